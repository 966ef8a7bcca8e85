package app.widget;

import android.view.View;

import com.dalmelin.notepad.widget.AddWidgetActivity;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

/**
 * A tap on one widget preview asks to pin that widget. slot: 0 toolbar, 1 note list, 2 small
 * note list, 3 sticker, 4 small sticker.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final AddWidgetActivity activity;
    public final int slot;

    public WidgetClickListener(AddWidgetActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        // Each preview passes its own SlotState, so counts are kept per preview.
        switch (slot) {
            case 0:
                activity.requestWidgetPin(WidgetToolBar.class, activity.slotState0);
                break;
            case 1:
                activity.requestWidgetPin(NoteWidget.class, activity.slotState1);
                break;
            case 2:
                activity.requestWidgetPin(NoteSmallWidget.class, activity.slotState2);
                break;
            case 3:
                activity.requestWidgetPin(WidgetStickers.class, activity.slotState3);
                break;
            // Any slot other than 0 to 3 pins the small sticker widget.
            default:
                activity.requestWidgetPin(SmallWidgetStickers.class, activity.slotState4);
                break;
        }
    }
}
