/*
 * View holder for one color cell with icon and check ImageView slots, which the constructor leaves
 * null for the binder to assign.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

public final class ColorViewHolderCompat extends RecyclerViewHolder {
    public ImageView icon;
    public ImageView check;

    public ColorViewHolderCompat(View view) {
        super(view);
    }
}
