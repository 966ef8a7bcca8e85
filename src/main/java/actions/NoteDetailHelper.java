package actions;

import android.content.Context;

import checklist.CheckListItem;
import checklist.CheckListView;

import common.AppState;
import java.lang.ref.WeakReference;

/**
 * Holds the editor's checklist: the view, its change listener, and the text form of its items.
 */
public final class NoteDetailHelper {
    /**
     * Held weakly so this helper does not keep the screen's context alive.
     */
    public final WeakReference<Context> contextRef;
    public Object checkListView;
    public Object changeListener;

    public NoteDetailHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Items joined by the shared separator; unchecked items are always kept, checked ones only
     * when flag c is set, and flag d adds the "[x] " / "[ ] " prefixes. The hint row is skipped.
     */
    public String getCheckListText() {
        CheckListView view = (CheckListView) checkListView;
        // With no checklist view yet the text is empty, never null.
        if (view == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < view.getChildCount(); i++) {
            CheckListItem item = view.getItem(i);
            if (item.isHintItem()) {
                continue;
            }
            boolean checked = item.isChecked();
            if (checked && !AppState.checklistSettings().keepChecked) {
                continue;
            }
            // The separator goes only between written items: for A, checked B, C with keepChecked
            // off the text is A, separator, C.
            if (!first) {
                builder.append(AppState.checklistSettings().separator);
            }
            first = false;
            // The marker follows the separator, so each written item starts with its own prefix.
            if (AppState.checklistSettings().writeMarkers) {
                builder.append(checked ? "[x] " : "[ ] ");
            }
            builder.append(item.getText());
        }
        return builder.toString();
    }
}
