/*
 * Holder for one colour row; its two image views are set by ColorListAdapter.onCreateViewHolder,
 * not by this constructor.
 */
package ui.style;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

public final class ColorViewHolder extends RecyclerViewHolder {

    public ImageView colorImage;
    public ImageView checkImage;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
