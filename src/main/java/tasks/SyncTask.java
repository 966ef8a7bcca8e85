package tasks;

/**
 * Links a note-list row back to its owner: the list adapter reads the fragment from it to open a
 * tapped note, and an ad row reports its clicks through it.
 */
public final class SyncTask implements S1.AdClickListener {
    public final Object fragment;

    public SyncTask(Object fragment) {
        this.fragment = fragment;
    }

    /**
     * Ad clicks reported through this row do nothing here.
     */
    @Override
    public void onAdClicked() {
    }
}
