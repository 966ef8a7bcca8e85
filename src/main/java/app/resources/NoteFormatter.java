package app.resources;

import android.text.TextUtils;

import com.dalmelin.notepad.model.Note;

import common.AppState;
import java.text.DateFormat;
import java.util.Date;

/**
 * Note text as shown outside the editor.
 */
public final class NoteFormatter {
    /**
     * The note's content with the checklist marks removed and items on separate lines.
     */
    public static String contentText(Note note) {
        String content = note.getContent();
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String separator = AppState.checklistSettings().separator;
        // Separators are replaced first, putting each item on its own line before the marks are
        // removed.
        if (!TextUtils.isEmpty(separator)) {
            content = content.replace(separator, "\n");
        }
        // Only marks followed by a space are removed; a bare "[x]" at the end of a line stays.
        return content.replace("[x] ", "").replace("[ ] ", "");
    }

    public static String formatDate(long time) {
        // Medium date style in the device's default locale and time zone.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time));
    }
}
