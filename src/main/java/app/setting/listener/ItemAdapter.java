package app.setting.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * The widget category list: one check box per SelectableItem. Row 0 is "all": ticking it ticks
 * every row, and it is ticked exactly when every other row is.
 */
public final class ItemAdapter extends BaseAdapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public Object callback;

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a CheckBox is reused. Any other recycled view is replaced by a new check box.
        CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
        SelectableItem item = (SelectableItem) items.get(position);
        row.setText(item.category.name);
        row.setChecked(item.selected);
        // The listener is set on every bind, so a recycled row toggles its current position.
        row.setOnClickListener(v -> toggle(position));
        return row;
    }

    /** Flips the row at position and keeps the "all" row in step. */
    public void toggle(int position) {
        SelectableItem item = (SelectableItem) items.get(position);
        item.selected = !item.selected;
        // Row 0 sets every row, itself included, to its own new state.
        if (position == 0) {
            for (Object other : items) {
                ((SelectableItem) other).selected = item.selected;
            }
        } else if (!items.isEmpty()) {
            boolean all = true;
            // Starts at 1, so row 0's own state never counts toward "all".
            for (int i = 1; i < items.size(); i++) {
                all &= ((SelectableItem) items.get(i)).selected;
            }
            ((SelectableItem) items.get(0)).selected = all;
        }
        // Every row is redrawn because row 0 and the other rows may all have changed.
        notifyDataSetChanged();
    }
}
