/*
 * Dispatches clicks on the category edit screen by an action code fixed at construction. 0 closes
 * the screen, and 1 opens a delete confirmation dialog. Any other value checks that the name is
 * not empty and then saves it on a background thread through CategorySaveTask with action 0. The
 * dialog's delete and cancel buttons each get a listener bound to the same dialog instance.
 */
package app.ui;

import app.home.handlers.DialogDismissListener;
import app.home.handlers.HomeClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;

import dialog.ActionDialog;

import executor.BackgroundExecutor;

public final class CategoryEditClickListener implements View.OnClickListener {
    public final int action;
    public final EditCategoryActivity activity;

    public CategoryEditClickListener(EditCategoryActivity editCategoryActivity, int action) {
        this.action = action;
        this.activity = editCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        EditCategoryActivity editCategoryActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeDefault = EditCategoryActivity.DEFAULT_VALUE;
                editCategoryActivity.finish();
                return;
            case 1:
                int deleteDefault = EditCategoryActivity.DEFAULT_VALUE;
                ActionDialog actionDialog = new ActionDialog(editCategoryActivity);
                // Inflated with a null parent; the view becomes the dialog's content below.
                View dialogView = LayoutInflater.from(editCategoryActivity).inflate(R.layout.category_delete_dialog, null);
                TextView deleteView = (TextView) dialogView.findViewById(R.id.delete);
                ((TextView) dialogView.findViewById(R.id.message)).setText(R.string.category_delete_dialog_message);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel);
                // Both buttons' listeners receive this dialog; the delete listener also gets the
                // activity.
                deleteView.setOnClickListener(new HomeClickListener(1, editCategoryActivity, actionDialog));
                cancelView.setOnClickListener(new DialogDismissListener(actionDialog, 3));
                actionDialog.setContentView(dialogView);
                actionDialog.show();
                return;
            default:
                // An empty name only shows a toast and saves nothing; a name made of spaces
                // passes, because the text is not trimmed.
                if (editCategoryActivity.editText.getText().toString().length() == 0) {
                    Toast.makeText(editCategoryActivity.getApplicationContext(), editCategoryActivity.getString(R.string.category_name_toast_message), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The database write runs off the main thread, and CategorySaveTask action 0
                    // posts its result back through the activity's handler.
                    BackgroundExecutor.execute(new CategorySaveTask(editCategoryActivity, 0));
                    return;
                }
        }
    }
}
