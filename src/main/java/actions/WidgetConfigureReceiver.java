package actions;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmelin.notepad.home.notedetail.WidgetNoteDetailActivity;
import com.dalmelin.notepad.widget.NoteWidget;
import common.Prefs;

/**
 * Receives the launcher's "widget added" callback for a sticker widget pinned from the editor
 * (kind 1): the new widget shows the note in WidgetNoteDetailActivity.stickerNoteId.
 */
public final class WidgetConfigureReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public WidgetConfigureReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a missing extra; real widget ids are zero or more.
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        Long noteId = WidgetNoteDetailActivity.stickerNoteId;
        // With no note id no mapping is stored and no widget is refreshed.
        if (widgetId > -1 && noteId != null) {
            // Maps the widget id, as text, to the note id.
            Prefs.putLong("file_sticker_widget", String.valueOf(widgetId), noteId);
            // Refreshes every widget so the new one shows its note at once.
            NoteWidget.updateAllWidgets(context.getApplicationContext());
        }
    }
}
