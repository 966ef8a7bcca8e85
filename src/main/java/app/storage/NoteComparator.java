package app.storage;

import app.sorting.SortKeys;

import com.dalmelin.notepad.model.Note;

import java.util.Comparator;

/** Orders notes by the given sort keys; mode 2 (used for pinned notes) puts the latest pinned first. */
public final class NoteComparator implements Comparator {
    public final SortKeys sortKeys;

    public NoteComparator(SortKeys sortKeys) {
        this.sortKeys = sortKeys;
    }

    private static long time(Long value) {
        return value == null ? 0L : value;
    }

    @Override
    public int compare(Object a, Object b) {
        Note n1 = (Note) a;
        Note n2 = (Note) b;
        switch (sortKeys.mode) {
            case 1:
                return Long.compare(time(n2.lastModification), time(n1.lastModification));
            case 3:
                return (n1.getTitle() + n1.getContent()).compareToIgnoreCase(n2.getTitle() + n2.getContent());
            case 4:
                return (n2.getTitle() + n2.getContent()).compareToIgnoreCase(n1.getTitle() + n1.getContent());
            case 5:
                return Long.compare(time(n2.createdTime), time(n1.createdTime));
            case 6:
                return Long.compare(time(n1.createdTime), time(n2.createdTime));
            default:
                return Long.compare(time(n2.pinnedTime), time(n1.pinnedTime));
        }
    }
}
