package app.storage;

import app.sorting.SortKeys;

import com.dalmelin.notepad.model.Note;

import java.util.Comparator;

/** Orders the pinned notes: the latest pinned first. */
public final class NoteComparator implements Comparator {
    public NoteComparator(SortKeys sortKeys) {
    }

    private static long time(Long value) {
        // A null pin time counts as 0, so such notes sort after every pinned one.
        return value == null ? 0L : value;
    }

    @Override
    public int compare(Object a, Object b) {
        Note n1 = (Note) a;
        Note n2 = (Note) b;
        // b is compared before a, giving descending order, latest first.
        return Long.compare(time(n2.pinnedTime), time(n1.pinnedTime));
    }
}
