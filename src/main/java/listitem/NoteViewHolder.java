package listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import M2.SpreadLayout;

import recycler.RecyclerViewHolder;

/** The views of one note row in the home list. */
public final class NoteViewHolder extends RecyclerViewHolder {
    public View root;
    public SpreadLayout spreadView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public ImageView pinIcon;
    public ImageView starIcon;
    public ImageView reminderIcon;
    public ImageView attachmentIcon;
    public View mediaContainer;
    public ImageView imageFirst;
    public ImageView imageSecond;
    public ImageView imageThird;

    /**
     * Every field starts null and is filled from itemView by the binding code; the constructor
     * finds nothing.
     */
    public NoteViewHolder(View itemView) {
        super(itemView);
    }
}
