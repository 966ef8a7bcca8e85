package com.dalmelin.notepad.home.notedetail;

/**
 * The note editor as opened for a sticker widget. stickerNoteId is the note that the widget being
 * pinned from the editor ("send to desktop") will show.
 */
public class WidgetNoteDetailActivity extends NoteDetailActivity {
    /**
     * Static, so one value is shared across all editor instances.
     */
    public static Long stickerNoteId;
}
