package checklist;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.picker.PickerCallback;

import java.lang.ref.WeakReference;

/**
 * A vertical list of checklist rows. Rows are the view's children, so getChildCount() and
 * getItem(i) walk the items in order; the hint row, when present, is last.
 */
public class CheckListView extends LinearLayout {
    public boolean showDeleteIcon;
    public String newEntryHint = "";

    public CheckListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CheckListView(WeakReference<Context> contextRef) {
        this(contextRef.get());
    }

    /**
     * Has no effect in this view.
     */
    public void setMoveCheckedOnBottom(int mode) {
    }

    public void setUndoBarEnabled(boolean enabled) {
    }

    public void setShowDeleteIcon(boolean show) {
        this.showDeleteIcon = show;
        // Every child is a CheckListItem, so each row re-reads the flag at once.
        for (int i = 0; i < getChildCount(); i++) {
            getItem(i).updateState();
        }
    }

    public void setNewEntryHint(String hint) {
        this.newEntryHint = hint;
    }

    public void setCheckListChangedListener(PickerCallback listener) {
    }

    /**
     * Adds an item before the hint row; position null means after the last item.
     */
    public CheckListItem addItem(String text, boolean checked, Integer position) {
        CheckListItem item = new CheckListItem(getContext(), this, text, checked, false);
        // Clamped to the hint row's index so real items never go below it; a position past the end
        // also lands just above the hint.
        int index = position != null ? position : getChildCount();
        int hint = hintIndex();
        if (hint >= 0 && index > hint) {
            index = hint;
        }
        // -1 is MATCH_PARENT, so each row spans the list's width.
        addView(item, index, new LayoutParams(-1, -2));
        return item;
    }

    public void addHintItem() {
        // At most one hint row: a call while one exists does nothing.
        if (hintIndex() < 0) {
            addView(new CheckListItem(getContext(), this, "", false, true), new LayoutParams(-1, -2));
        }
    }

    public EditText getHintItemEditText() {
        int hint = hintIndex();
        return hint < 0 ? null : getItem(hint).editText;
    }

    public CheckListItem getItem(int index) {
        return (CheckListItem) getChildAt(index);
    }

    private int hintIndex() {
        // Searches from the end because the hint row, when present, is last.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getItem(i).isHintItem()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Typing into the hint row turns it into an item and adds a new hint row below it.
     */
    final void promoteHintItem(CheckListItem item) {
        // Cleared before addHintItem, which would otherwise find this row and add nothing.
        item.hintItem = false;
        item.updateState();
        addHintItem();
    }

    final void removeItem(CheckListItem item) {
        removeView(item);
    }
}
