/*
 * Stores a list in HomeActivity.cachedItems. Kind 0 only caches it, and any other kind also opens
 * FilterDialog with that list. HomeClickHandler's filter button then reuses the cache instead of
 * queuing another load.
 */
package app.home.handlers;

import com.dalmelin.notepad.home.HomeActivity;

import java.util.ArrayList;

public final class ListUpdater implements Runnable {
    public final int kind;
    public final HomeActivity activity;
    public final ArrayList list;

    public ListUpdater(HomeActivity activity, ArrayList arrayList, int i) {
        this.kind = i;
        this.activity = activity;
        this.list = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.cachedItems = this.list;
                return;
            default:
                ArrayList list = this.list;
                HomeActivity activity = this.activity;
                activity.cachedItems = list;
                FilterDialog.show(activity, list);
                return;
        }
    }
}
