package app.ad.splash;

import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.backup.BackupException;
import com.dalmelin.notepad.backup.BackupFinishTask;

/**
 * A request object whose kind says what it carries. Kind 22 presents a Drive restore on its
 * BackupActivity (activity and target both name it); kinds 0 and 5 carry an ad request or a
 * WebView provider in payload.
 */
public final class ProductRequest {
    public static volatile ProductRequest instance;

    public final int kind;
    public final Object activity;
    public final Object target;
    public Object payload;

    public ProductRequest(int kind) {
        this(null, kind);
    }

    public ProductRequest(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        // target always equals activity, since both come from the same argument.
        this.target = activity;
    }

    public Object get() {
        return payload;
    }

    public void onResult(Object result) {
        payload = result;
    }

    /**
     * Ends the running restore and shows why it failed: no backup on Drive (code 4) or a failed
     * restore. Always handled, so it returns true.
     */
    public boolean handleError(Exception e) {
        BackupActivity backupActivity = (BackupActivity) activity;
        // Task 0 is always posted first; the main handler runs the result task after it, in
        // posting order.
        backupActivity.mainHandler.post(new BackupFinishTask(this, 0));
        // The missing-backup case is tested before IOException, so it gets task 2; other I/O
        // errors get 1 and anything else 3.
        if (e instanceof BackupException && ((BackupException) e).getCode() == BackupException.CODE_RESTORE_NOT_FOUNT_BACKUP_FILE) {
            backupActivity.mainHandler.post(new BackupFinishTask(this, 2));
        } else if (e instanceof java.io.IOException) {
            backupActivity.mainHandler.post(new BackupFinishTask(this, 1));
        } else {
            backupActivity.mainHandler.post(new BackupFinishTask(this, 3));
        }
        return true;
    }
}
