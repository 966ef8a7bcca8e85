/*
 * Click handler for list items that updates the owning adapter's selection by a type code, then
 * refreshes that adapter. Type 1 works on a ColorListAdapter's string items and tells its listener
 * about the new value. Every other type casts the owner to ColorAdapter and selects the color at
 * the stored position.
 */
package app.ui;

import ui.style.ColorListAdapter;
import ui.style.SelectionListener;

import android.view.View;

import recycler.RecyclerAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerAdapter owner;
    public final int position;

    public ItemClickListener(RecyclerAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        switch (type) {
            case 0:
                // The owner must match the type code, or the cast throws ClassCastException.
                ColorAdapter colorAdapter = (ColorAdapter) this.owner;
                colorAdapter.selectedColor = colorAdapter.colors[position];
                colorAdapter.notifyChanged();
                return;
            case 1:
                ColorListAdapter colorListAdapter = (ColorListAdapter) this.owner;
                // When toggling is allowed, choosing the selected item again clears the selection.
                if (colorListAdapter.toggleable) {
                    // equals is called on selected, so selected must not be null here.
                    if (colorListAdapter.selected.equals(colorListAdapter.items[position])) {
                        colorListAdapter.selected = "###";
                    } else {
                        colorListAdapter.selected = colorListAdapter.items[position];
                    }
                } else {
                    colorListAdapter.selected = colorListAdapter.items[position];
                }
                colorListAdapter.notifyChanged();
                // The listener receives the new value, which is "###" after a toggle-off.
                SelectionListener selectionListener = colorListAdapter.listener;
                if (selectionListener != null) {
                    selectionListener.onSelected(colorListAdapter.selected);
                    return;
                }
                return;
            default:
                // Behaves the same as type 0; ColorAdapter uses this code when it is not in mode
                // 0.
                ColorAdapter defaultAdapter = (ColorAdapter) this.owner;
                defaultAdapter.selectedColor = defaultAdapter.colors[position];
                defaultAdapter.notifyChanged();
                return;
        }
    }
}
