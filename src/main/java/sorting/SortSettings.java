package sorting;

import android.content.Context;

/**
 * The order notes are listed in, as NotesDatabase.queryNotes takes it (1/2 last modification
 * newest/oldest, 3/4 title, 5/6 creation newest/oldest first). No setting offers another order,
 * so it is always 5, newest created first.
 */
public final class SortSettings {
    private SortSettings() {
    }

    public static int getSortType(Context context) {
        // The value goes straight to NotesDatabase.queryNotes as its sort type.
        return 5;
    }
}
