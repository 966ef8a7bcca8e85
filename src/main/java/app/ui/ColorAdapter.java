/*
 * Recycler adapter that shows color swatches, each an icon tinted with its color, with a check
 * mark on any swatch equal to selectedColor. A mode fixed by the constructor picks the holder type
 * and the click code. Mode 0 uses ColorViewHolder and click type 0. Any other mode uses
 * ColorViewHolderCompat and click type 2. Both click types set selectedColor and refresh the list.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmelin.notepad.R;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import app.colorpicker.ColorViewHolderCompat;

public final class ColorAdapter extends RecyclerAdapter {
    public final int mode;
    /**
     * The no-argument constructor leaves colors null, so it must be assigned before the adapter is
     * counted or bound.
     */
    public int[] colors;
    /**
     * Compared by value with each color, so if several entries share the selected color, all of
     * them show the check.
     */
    public int selectedColor;

    /**
     * Sets mode 1, which sends creation and binding down the compat holder path.
     */
    public ColorAdapter() {
        this.mode = 1;
    }

    public ColorAdapter(int[] colors, int selectedColor) {
        this.mode = 0;
        this.colors = colors;
        this.selectedColor = selectedColor;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the length of colors.
        switch (this.mode) {
            case 0:
                return this.colors.length;
            default:
                return this.colors.length;
        }
    }

    @Override
    public final void onBindHolder(RecyclerViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
                // colors is indexed by the holder's own bound position rather than by the position
                // argument.
                int holderPosition = colorViewHolder.getBoundPosition();
                ImageView imageView = colorViewHolder.icon;
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    // mutate gives this drawable its own state, so tinting one swatch does not
                    // tint others loaded from the same drawable resource.
                    Drawable tinted = drawable.mutate();
                    tinted.setTint(this.colors[holderPosition]);
                    imageView.setImageDrawable(tinted);
                }
                // Type 0 tells ItemClickListener to treat the owner as a ColorAdapter and select
                // this position's color.
                imageView.setOnClickListener(new ItemClickListener(this, holderPosition, 0));
                if (this.selectedColor == this.colors[holderPosition]) {
                    // Only the item whose color equals selectedColor shows the check.
                    colorViewHolder.check.setVisibility(View.VISIBLE);
                } else {
                    colorViewHolder.check.setVisibility(View.GONE);
                }
                return;
            default:
                ColorViewHolderCompat colorViewHolderCompat = (ColorViewHolderCompat) holder;
                int compatPosition = colorViewHolderCompat.getBoundPosition();
                ImageView compatIcon = colorViewHolderCompat.icon;
                Drawable compatDrawable = compatIcon.getDrawable();
                if (compatDrawable != null) {
                    Drawable compatTinted = compatDrawable.mutate();
                    compatTinted.setTint(this.colors[compatPosition]);
                    compatIcon.setImageDrawable(compatTinted);
                }
                // Type 2 selects the color the same way as type 0.
                compatIcon.setOnClickListener(new ItemClickListener(this, compatPosition, 2));
                if (this.selectedColor == this.colors[compatPosition]) {
                    colorViewHolderCompat.check.setVisibility(View.VISIBLE);
                } else {
                    colorViewHolderCompat.check.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Inflated without a parent, so layout params from the item's root are not applied
                // against one.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, null);
                ColorViewHolder colorViewHolder = new ColorViewHolder(itemView);
                // The icon and check views are looked up once here and reused at each bind.
                colorViewHolder.icon = (ImageView) itemView.findViewById(R.id.icon);
                colorViewHolder.check = (ImageView) itemView.findViewById(R.id.checked);
                return colorViewHolder;
            default:
                View compatItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, null);
                ColorViewHolderCompat colorViewHolderCompat = new ColorViewHolderCompat(compatItemView);
                colorViewHolderCompat.icon = (ImageView) compatItemView.findViewById(R.id.icon);
                colorViewHolderCompat.check = (ImageView) compatItemView.findViewById(R.id.checked);
                return colorViewHolderCompat;
        }
    }
}
