package sharing;

import android.text.TextUtils;

import app.resources.NoteFormatter;

import com.dalmelin.notepad.model.Note;

/**
 * The text a note is shared as: its title, a blank line, then its content (checklist items one per
 * line, without their marks).
 */
public final class ShareText {
    public static String buildShareText(Note note) {
        String title = note.getTitle();
        String content = NoteFormatter.contentText(note);
        // Title "Shop" with content "milk" gives "Shop\n\nmilk"; an empty part drops the blank
        // line.
        if (TextUtils.isEmpty(title)) {
            return content;
        }
        if (TextUtils.isEmpty(content)) {
            return title;
        }
        return title + "\n\n" + content;
    }
}
