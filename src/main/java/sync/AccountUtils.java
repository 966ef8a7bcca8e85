package sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The app's own account, of type "<package>.account" (the authenticator's account type).
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** Adds the app's account unless it is there already. */
    public static void register(Context context) {
        String type = context.getPackageName() + ".account";
        AccountManager manager = AccountManager.get(context);
        // Checked first, so repeated calls add no second account.
        if (manager.getAccountsByType(type).length == 0) {
            // The account is named after the app label and has no password or extras.
            manager.addAccountExplicitly(new Account(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), type), null, null);
        }
    }
}
