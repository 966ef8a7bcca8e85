package repository;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.widget.RemoteViews;

import app.storage.NoteListLoader;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

import java.util.ArrayList;

/**
 * Notes for the home-screen list widgets, and what the launcher allows for pinning widgets.
 */
public final class NoteRepository {
    /**
     * The notes the home list shows by default: neither archived nor trashed, in the user's sort
     * order.
     */
    public static ArrayList loadNotes() {
        return new NoteListLoader().load("getAllActiveNote");
    }

    /**
     * One list row. Its fill-in intent is merged into the widget's template and opens the note
     * through ExternalEnterAppActivity.
     */
    public static RemoteViews toRemoteItem(Context context, Note note) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_note);
        row.setTextViewText(R.id.widget_item_title, note.getTitle());
        row.setTextViewText(R.id.widget_item_content, note.getContent());
        Intent fillIn = new Intent();
        fillIn.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ITEM_LIST_CLICK");
        // The cast picks the Parcelable overload of putExtra, so Note must implement Parcelable.
        fillIn.putExtra("extra_note", (Parcelable) note);
        // Rows inside a collection widget take a fill-in intent, which is merged into the
        // PendingIntent template set on the list.
        row.setOnClickFillInIntent(R.id.widget_item_root, fillIn);
        return row;
    }

    /** Called once the rows of one widget are built; rows hold nothing to free. */
    public static void release() {
    }

    public static boolean isPinSupported() {
        // isRequestPinAppWidgetSupported exists only from API 26; older systems report false here.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(NotepadApplication.instance);
        return manager != null && manager.isRequestPinAppWidgetSupported();
    }

    /** Whether pinning has worked: one of the app's widgets is placed. */
    public static boolean canPinWidget() {
        // Counts any placed widget, whether it was pinned or dragged from the widget picker.
        return hasWidgets();
    }

    /** Whether one of the app's widgets is placed on the home screen. */
    public static boolean hasWidgets() {
        Context context = NotepadApplication.instance;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A new widget provider must be added here, or its placed widgets are not counted.
        Class[] providers = {NoteWidget.class, NoteSmallWidget.class, WidgetToolBar.class, WidgetStickers.class, SmallWidgetStickers.class};
        for (Class provider : providers) {
            // The null check sits inside the loop, so a null manager yields false.
            if (manager != null && manager.getAppWidgetIds(new ComponentName(context, provider)).length > 0) {
                return true;
            }
        }
        return false;
    }
}
