/*
 * On a long click, dismisses the dialog and opens EditCategoryActivity for a result, passing a
 * NamedAttachment as "extra_category" with request code 10010. The constructor used fixes the mode
 * and decides what the anchor and context fields hold, and onLongClick casts them back
 * accordingly.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.attachments.NamedAttachment;


import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import dialog.ActionDialog;

public final class EditLongClickListener implements View.OnLongClickListener {

    public final int mode;
    /**
     * In mode 0 this holds the View and context holds the Activity; in mode 1 it holds the
     * NoteDetailActivity and context holds the NamedAttachment. The casts below therefore depend
     * on which constructor was used.
     */
    public final KeyEvent.Callback anchor;
    public final Object context;
    public final ActionDialog dialog;

    public EditLongClickListener(ActionDialog dialog, View v, Activity activity) {
        mode = 0;
        this.dialog = dialog;
        this.anchor = v;
        this.context = activity;
    }

    public EditLongClickListener(NoteDetailActivity activity, ActionDialog dialog, NamedAttachment data) {
        mode = 1;
        this.anchor = activity;
        this.dialog = dialog;
        this.context = data;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 1:
                return onLongClickEditCategory((NamedAttachment)context, (NoteDetailActivity)anchor, dialog);
            default:
                // The view passed to onLongClick is ignored; mode 0 reads from the view captured
                // at construction.
                return onLongClickEditWidget((Activity)context, (View)anchor, dialog);
        }
    }

    private boolean onLongClickEditCategory(NamedAttachment namedAttachment, ComponentActivity activity, ActionDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(activity, EditCategoryActivity.class);
        intent.putExtra("extra_category", namedAttachment);
        activity.startActivityForResult(intent, 10010);
        // Returning true consumes the long click.
        return true;
    }

    private boolean onLongClickEditWidget(Activity activity, View v, ActionDialog dialog) {
        dialog.dismiss();
        // The category is carried as the anchor view's tag
        NamedAttachment category = (NamedAttachment) v.getTag();
        // A null tag puts a null extra, and a tag of any other type fails the cast above with a
        // ClassCastException.
        Intent intent = new Intent(activity, EditCategoryActivity.class);
        intent.putExtra("extra_category", category);
        activity.startActivityForResult(intent, 10010);
        return true;
    }
}
