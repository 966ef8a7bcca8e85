// Stand-in for AndroidX RecyclerView.ViewHolder (AAR, obfuscated name): one row view and the position it is bound to.
package recycler;

import android.view.View;

public abstract class RecyclerViewHolder {
    public final View itemView;
    public int itemViewType;
    public int position = -1;

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int getBoundPosition() {
        return position;
    }
}
