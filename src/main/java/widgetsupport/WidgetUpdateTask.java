package widgetsupport;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

import stickers.StickerWidgetUpdater;

/**
 * Updates the given ids of one widget family off the broadcast thread. type: 0 note list, 1 small
 * note list, 2 small sticker, 3 sticker, 4 toolbar.
 */
public final class WidgetUpdateTask implements Runnable {
    public final Context context;
    public final AppWidgetManager manager;
    public final int[] ids;
    public final int type;

    public WidgetUpdateTask(Context context, AppWidgetManager manager, int[] ids, int type) {
        this.context = context;
        this.manager = manager;
        this.ids = ids;
        this.type = type;
    }

    /**
     * This builds the same task as the main constructor and only takes the arguments in a
     * different order.
     */
    public WidgetUpdateTask(int[] ids, Context context, AppWidgetManager manager, int type) {
        this(context, manager, ids, type);
    }

    @Override
    public void run() {
        // Type 4 and any unknown type both fall to the default branch and update the toolbar
        // widgets.
        switch (type) {
            case 0:
                NoteWidget.updateWidgets(context, manager, ids);
                break;
            case 1:
                NoteSmallWidget.updateWidgets(context, manager, ids);
                break;
            case 2:
                // Sticker widgets are updated one id at a time. Type 2 uses the small layout.
                for (int id : ids) {
                    StickerWidgetUpdater.updateWidget(context, manager, id, R.layout.widget_sticker_small);
                }
                break;
            case 3:
                for (int id : ids) {
                    // Type 3 uses the full-size sticker layout for each id.
                    StickerWidgetUpdater.updateWidget(context, manager, id, R.layout.widget_sticker);
                }
                break;
            default:
                WidgetToolBar.updateWidgets(context, manager, ids);
                break;
        }
    }
}
