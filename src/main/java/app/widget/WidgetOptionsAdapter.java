package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelin.notepad.R;

import java.util.ArrayList;

/**
 * Sample rows in the list-widget previews, drawn like the widgets' own rows. type 0 is the large
 * list, 1 the small one.
 */
public final class WidgetOptionsAdapter extends BaseAdapter {
    public final int type;
    /**
     * Starts empty, so getCount is 0 until rows are added. A replacement list must not be null.
     */
    public ArrayList items = new ArrayList();

    public WidgetOptionsAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return items.size();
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
        // Any recycled view is reused as is, so it must come from item_widget_note. Otherwise
        // findViewById finds no text views.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_note, parent, false);
        WidgetOption option = (WidgetOption) items.get(position);
        ((TextView) view.findViewById(R.id.widget_item_title)).setText(option.title);
        ((TextView) view.findViewById(R.id.widget_item_content)).setText(option.text);
        return view;
    }
}
