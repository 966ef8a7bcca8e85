package adcache;

import adload.AdLoadListener;

import android.content.Context;

import app.messaging.NoteDetailSelectionListener;

import tasks.Task;

/** A native-ad load that waits in its cache's pending tasks until the cache is initialised. */
public final class AdCacheEntry extends Task {
    public final NoteDetailSelectionListener holder;
    public final Context context;
    public final AdLoadListener callback;

    public AdCacheEntry(NoteDetailSelectionListener holder, Context context, AdLoadListener callback) {
        this.holder = holder;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void start() {
        // Runs the queued load with the context and callback captured when the entry was created.
        this.holder.load(this.context, this.callback);
    }
}
