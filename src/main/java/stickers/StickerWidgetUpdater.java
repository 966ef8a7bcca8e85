package stickers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.RemoteViews;

import app.storage.DatabaseHolder;

import common.Prefs;
import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.model.Note;

/**
 * Renders one sticker widget: the note the editor stored for this widget id in
 * file_sticker_widget, or an empty sticker whose tap starts a new note for it.
 */
public final class StickerWidgetUpdater {
    public static void updateWidget(Context context, AppWidgetManager manager, int widgetId, int layoutId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        Note note = null;
        // Keyed by the widget id as a string; -1 means no note is stored for this widget.
        long noteId = Prefs.getLong("file_sticker_widget", String.valueOf(widgetId), -1L);
        if (noteId != -1L) {
            note = DatabaseHolder.instance.getNote(noteId);
        }
        // Null covers both a missing stored id and a lookup that found nothing.
        if (note == null) {
            remoteViews.setTextViewText(R.id.sticker_title, "");
            remoteViews.setTextViewText(R.id.sticker_content, context.getString(R.string.sticker_widget_empty));
            // A blank Note still goes into the intent, so the screen that opens always receives a
            // note.
            note = new Note();
        } else {
            remoteViews.setTextViewText(R.id.sticker_title, note.getTitle());
            remoteViews.setTextViewText(R.id.sticker_content, note.getContent());
        }
        Intent intent = new Intent(context, ExternalEnterAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_2x2_CLICK");
        intent.putExtra("extra_note", (Parcelable) note);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The widget id is the request code, so each widget keeps its own PendingIntent.
        // UPDATE_CURRENT refreshes its extras, and FLAG_IMMUTABLE is required on newer Android
        // versions.
        remoteViews.setOnClickPendingIntent(R.id.sticker_root, PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        manager.updateAppWidget(widgetId, remoteViews);
    }
}
