/*
 * Holder for one color swatch item that keeps the tinted icon and its check mark; ColorAdapter
 * assigns both views after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

public final class ColorViewHolder extends RecyclerViewHolder {
    public ImageView icon;
    public ImageView check;

    public ColorViewHolder(View view) {
        super(view);
    }
}
