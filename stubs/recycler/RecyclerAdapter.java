// Stand-in for AndroidX RecyclerView.Adapter (AAR, obfuscated name): the item count, row types, row creation/binding and change notices.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerAdapter {
    /** Sends change notices to the RecyclerViews showing this adapter. */
    public static final class Observable {
        final ArrayList<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView.AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public void notifyItemChanged(int position) {
            for (RecyclerView.AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1);
        }

        public void notifyItemInserted(int position) {
            for (RecyclerView.AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(position, 1);
        }

        public void notifyItemRemoved(int position) {
            for (RecyclerView.AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(position, 1);
        }
    }

    public final Observable observer = new Observable();

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(RecyclerViewHolder holder, int position) {
    }

    public final void notifyDataSetChanged() {
        observer.notifyChanged();
    }

    public final void notifyChanged() {
        observer.notifyChanged();
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver o) {
        // Duplicates are added here; RecyclerView's Observable throws IllegalStateException
        // instead.
        observer.observers.add(o);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver o) {
        // An unregistered observer is ignored here; RecyclerView's Observable throws.
        observer.observers.remove(o);
    }
}
