/*
 * Either runs an attachment action from a dialog or inserts a page view into a container,
 * depending on kind. Kinds 0 to 3 dismiss the ActionDialog first, then call onAttachmentAction on
 * the note detail activity with the stored position and adapter, passing action codes 1, 4, 2 and
 * 3 respectively; the page constructor sets kind 4, which reaches the default branch.
 */
package app.notedetail.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import attachments.AttachmentListAdapter;
import dialog.ActionDialog;
import pages.PageView;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Typed as KeyEvent.Callback so one field can hold either the ActionDialog or the page
     * container ViewGroup.
     */
    public final KeyEvent.Callback dialog;

    public final KeyEvent.Callback activity;

    public final int position;

    /**
     * Holds the AttachmentListAdapter for kinds 0 to 3 and the PageView to insert for kind 4.
     */
    public final Object target;

    public final int kind;

    public DialogActionClickListener(NoteDetailActivity activity, ActionDialog dialog, int position,
                                     AttachmentListAdapter target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
        this.target = target;
    }

    public DialogActionClickListener(PageView activity, ViewGroup dialog, PageView target, int position) {
        kind = 4;
        this.activity = activity;
        this.dialog = dialog;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                PageView pageView = (PageView) activity;
                ViewGroup pages = (ViewGroup) dialog;
                // Inserts the page at the stored index and then marks it attached; addView throws
                // if the page already has a parent.
                pages.addView(((PageView) target), position);
                ((PageView) target).attached = true;
                return;

            case 0:
                NoteDetailActivity context = (NoteDetailActivity) activity;
                ((ActionDialog) dialog).dismiss();
                context.onAttachmentAction(this.position, (AttachmentListAdapter) target, 1);
                return;

            case 1:
                NoteDetailActivity context1 = (NoteDetailActivity) activity;
                ((ActionDialog) dialog).dismiss();
                context1.onAttachmentAction(position, (AttachmentListAdapter) target, 4);
                return;

            case 2:
                NoteDetailActivity context2 = (NoteDetailActivity) activity;
                ((ActionDialog) dialog).dismiss();
                context2.onAttachmentAction(position, (AttachmentListAdapter) target, 2);
                return;

            case 3:
                NoteDetailActivity context3 = (NoteDetailActivity) activity;
                ((ActionDialog) dialog).dismiss();
                context3.onAttachmentAction(position, (AttachmentListAdapter) target, 3);
                return;
        }
    }
}
