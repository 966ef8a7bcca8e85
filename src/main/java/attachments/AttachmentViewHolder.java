/*
 * Holds one attachment row's child views, stored in the row's tag by AttachmentListAdapter.
 */
package attachments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AttachmentViewHolder {
    public TextView infoText;
    public View rootView;
    public ImageView thumbIcon;
    public ImageView preview;
}
