/*
 * Recycler adapter that shows an array of colour strings as tinted swatches. The row whose string
 * equals the selected one gets a check icon: the light icon when the colour parses to opaque
 * white, the dark one otherwise. setSelectedColor stores a new selection and rebinds every row,
 * and each swatch gets an ItemClickListener carrying its position.
 */
package ui.style;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ItemClickListener;
import com.dalmelin.notepad.R;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class ColorListAdapter extends RecyclerAdapter {

    public final String[] items;

    public ColorListAdapter(String[] items) {
        toggleable = true;
        this.items = items;
    }

    public final boolean toggleable;

    /**
     * "###" matches none of EditorSettings.COLORS, so with that palette no row is checked until a
     * colour is set.
     */
    public String selected = "###";

    public void setSelectedColor(String selectedColor) {
        this.selected = selectedColor;
        notifyDataSetChanged();
    }

    public SelectionListener listener;

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_colors, null);
        ColorViewHolder holder = new ColorViewHolder(itemView);
        holder.colorImage = itemView.findViewById(R.id.image);
        holder.checkImage = itemView.findViewById(R.id.image_check);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = ((ColorViewHolder) holder);
        int adapterPosition = colorViewHolder.getAdapterPosition(); //获取adapter position
        Drawable drawable = colorViewHolder.colorImage.getDrawable();
        if (drawable != null) {
            // mutate() gives this row its own drawable state, so tinting one swatch does not tint
            // the others loaded from the same resource.
            drawable = drawable.mutate();
            try {
                // Color.parseColor throws on a string it cannot read; the catch below keeps the
                // swatch's current tint.
                drawable.setTint(Color.parseColor(items[adapterPosition]));
                colorViewHolder.colorImage.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        colorViewHolder.colorImage.setOnClickListener(new ItemClickListener(this, adapterPosition, 1));

        if (selected.equals(items[adapterPosition])) {
            colorViewHolder.checkImage.setVisibility(View.VISIBLE);
            // Compared as parsed ints, so both "#FFFFFF" and "#FFFFFFFF" count as white.
            if (Color.parseColor(selected) == Color.parseColor("#FFFFFFFF")) {
                colorViewHolder.checkImage.setImageResource(R.drawable.ic_check_light);
            } else {
                colorViewHolder.checkImage.setImageResource(R.drawable.ic_check_dark);
            }
        } else {
            colorViewHolder.checkImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
