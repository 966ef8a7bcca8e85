/*
 * Handles clicks on the buttons of the note-detail screen's dialogs, with the action code fixed at
 * construction picking one of cases 0 to 15 or the default. Most branches dismiss the dialog and
 * then act on the owning NoteDetailActivity. They open permission or settings screens, launch
 * camera, gallery or document pickers through startActivityForResultSafely, edit the note's
 * category, checklist, attachments or reminder, or finish the screen. The permission branches set
 * a pending flag on the activity before dismissing. DialogDismissListener reads that flag when the
 * dismiss callback fires, to decide whether the reminder is kept.
 */
package app.notedetail.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import analytics.Analytics;
import common.AppState;
import common.Prefs;
import compat.ActivityStarter;
import app.dialog.DialogHandle;
import dialog.ActionDialog;
import files.AttachmentFilesKt;
import app.notes.tasks.NoteUpdateTask;
import permission.PermissionHelper;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.setting.SettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever builds the listener; DialogDismissListener, for example, passes 0 for its
     * notification prompt and 6 for its font-style prompt. A value outside 0 to 15 falls through
     * to the reminder-clearing default.
     */
    public final int action;
    public final NoteDetailActivity activity;
    public final ActionDialog dialog;

    public DialogClickListener(NoteDetailActivity noteDetailActivity, ActionDialog actionDialog, int action) {
        this.action = action;
        this.activity = noteDetailActivity;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        switch (this.action) {
            case 0:
                Intent intent = NoteDetailActivity.savedIntent;
                NoteDetailActivity activity = this.activity;
                activity.getClass();
                // On API 33 and above, the runtime prompt is used when the system wants a
                // rationale shown or when the app has never asked before. Otherwise the user is
                // sent to the notification settings screen. Example: on the first tap the stored
                // flag is false, so the prompt is shown and the flag is then written as true.
                if (Build.VERSION.SDK_INT >= 33 && (PermissionHelper.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS") || !Prefs.getBoolean("DetailPermission", "RequestNotificationPermission", false))) {
                    PermissionHelper.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 10088);
                    Prefs.putBoolean("DetailPermission", "RequestNotificationPermission", true);
                } else {
                    try {
                        // The intent carries both the platform extras and the older
                        // "app_package"/"app_uid" pair. If starting it throws, the app-details
                        // settings page is tried instead, and a second failure is only logged.
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent2.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                        intent2.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
                        intent2.putExtra("app_package", activity.getPackageName());
                        intent2.putExtra("app_uid", activity.getApplicationInfo().uid);
                        activity.startActivity(intent2);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        Intent intent3 = new Intent();
                        intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent3.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                        try {
                            activity.startActivity(intent3);
                        } catch (Exception e10) {
                            e10.printStackTrace();
                        }
                    }
                }
                // This is set on every path and before dismiss(), so DialogDismissListener case 1
                // sees true and does not remove the reminder.
                activity.notificationPermissionPending = true;
                this.dialog.dismiss();
                return;
            case 1:
                NoteDetailActivity activity2 = this.activity;
                DialogHandle handle = this.dialog;
                handle.dismiss();
                // The current note is wrapped in a one-element list and the task runs before
                // finish() closes the screen.
                List list = Collections.singletonList(activity2.currentNote);
                NoteUpdateTask task = new NoteUpdateTask(1, list);
                task.value = true;
                task.runTask();
                activity2.finish();
                return;
            case 2:
                NoteDetailActivity activity3 = this.activity;
                Uri parse = Uri.parse("package:" + activity3.getPackageName());
                // Opens the exact-alarm settings page scoped to this package through its
                // "package:" URI.
                Intent intent6 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", parse);
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityStarter.startActivity(activity3, intent6, null);
                // This is set before dismiss() for the same reason as the notification flag;
                // DialogDismissListener case 3 reads it.
                activity3.alarmPermissionPending = true;
                this.dialog.dismiss();
                return;
            case 3:
                NoteDetailActivity activity4 = this.activity;
                this.dialog.dismiss();
                activity4.finish();
                return;
            case 4:
                NoteDetailActivity activity5 = this.activity;
                activity5.getClass();
                this.dialog.dismiss();
                activity5.setCategory(null);
                return;
            case 5:
                ComponentActivity activity6 = this.activity;
                activity6.getClass();
                this.dialog.dismiss();
                int categoryValue = EditCategoryActivity.DEFAULT_VALUE;
                // 10086 is the request code the category editor's result returns with.
                activity6.startActivityForResult(new Intent(activity6, EditCategoryActivity.class), 10086);
                return;
            case 6:
                Context context = this.activity;
                context.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("SetFontStyleRightClicked");
                Intent intent11 = new Intent(context, SettingActivity.class);
                // Tells SettingActivity to scroll to its font-style section.
                intent11.putExtra("EXTRA_SCROLL_POSITION", "SCROLL_POSITION_FONT_STYLE");
                context.startActivity(intent11);
                return;
            case 7:
                NoteDetailActivity activity7 = this.activity;
                activity7.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("TakePictureClicked");
                activity7.takePhoto();
                return;
            case 8:
                NoteDetailActivity activity8 = this.activity;
                activity8.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("TakPictureFromGalleryClicked");
                // ALLOW_MULTIPLE lets the picker return several images; the result comes back
                // under request code 1006.
                Intent intent14 = new Intent("android.intent.action.PICK");
                intent14.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent14.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity8.startActivityForResultSafely(1006, intent14);
                return;
            case 9:
                NoteDetailActivity activity9 = this.activity;
                activity9.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("TakeVideoClicked");
                Intent intent16 = new Intent("android.media.action.VIDEO_CAPTURE");
                // A null file means the output file could not be created, so a failure toast is
                // shown and no camera is launched.
                File file = AttachmentFilesKt.createMediaFile(activity9, ".mp4");
                if (file == null) {
                    activity9.showToast(R.string.operation_failed);
                } else {
                    if (Build.VERSION.SDK_INT >= 24) {
                        activity9.cameraUri = FileProvider.getUriForFile(activity9, activity9.getPackageName() + ".file_provider", file);
                        intent16.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        activity9.cameraUri = Uri.fromFile(file);
                    }
                    // The URI is stored both on the activity and in AppState before being passed
                    // as the capture output.
                    AppState.cameraUri = activity9.cameraUri;
                    intent16.putExtra("output", AppState.cameraUri);
                    intent16.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent16.putExtra("android.intent.extra.videoQuality", 0);
                    // The recorded video's result returns under request code 1002.
                    activity9.startActivityForResultSafely(1002, intent16);
                }
                return;
            case 10:
                NoteDetailActivity activity10 = this.activity;
                activity10.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("TakeVideoFromGalleryClicked");
                Intent intent18 = new Intent("android.intent.action.PICK");
                intent18.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent18.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                // Gallery videos return under request code 1007, separate from images (1006) so
                // the two can be told apart.
                activity10.startActivityForResultSafely(1007, intent18);
                return;
            case 11:
                this.activity.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("DrawPictureClicked");
                return;
            case 12:
                NoteDetailActivity activity11 = this.activity;
                activity11.getClass();
                this.dialog.dismiss();
                Analytics.logEvent("TakeFileClicked");
                Intent intent21 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent21.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent21.addCategory("android.intent.category.OPENABLE");
                intent21.setType("*/*");
                // Any openable document type can be picked, several at once, with the result under
                // request code 1005.
                activity11.startActivityForResultSafely(1005, intent21);
                return;
            case 13:
                this.activity.toggleCheckList();
                this.dialog.dismiss();
                return;
            case 14:
                NoteDetailActivity activity12 = this.activity;
                DialogHandle handle2 = this.dialog;
                activity12.getClass();
                handle2.dismiss();
                // Clears the note's attachment list and then removes every CustomGridView that
                // shows attachments from the content container.
                activity12.currentNote.attachments.clear();
                activity12.contentContainer.clearFocus();
                ArrayList arrayList2 = new ArrayList();
                // The grids are first collected into a separate list, because removing views while
                // indexing by child position would shift later children down and skip some of
                // them. Example: with grids at positions 2 and 3, removing position 2 moves the
                // second grid to 2 while the index moves on to 3.
                int childCount = activity12.contentContainer.getChildCount();
                while (index < childCount) {
                    View childAt = activity12.contentContainer.getChildAt(index);
                    if (childAt instanceof CustomGridView) {
                        arrayList2.add(childAt);
                    }
                    index++;
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    activity12.contentContainer.removeView((View) it.next());
                }
                return;
            case 15:
                NoteDetailActivity activity13 = this.activity;
                activity13.getClass();
                this.dialog.dismiss();
                activity13.pickReminderDate();
                return;
            // Clears the reminder by nulling its time, emptying the repeat type and hiding the
            // reminder view. Unlike the permission dismiss paths, no toast is shown.
            default:
                NoteDetailActivity activity14 = this.activity;
                activity14.currentNote.reminderTime = null;
                activity14.currentNote.repeatType = "";
                activity14.reminderView.setVisibility(View.GONE);
                this.dialog.dismiss();
                return;
        }
    }
}
