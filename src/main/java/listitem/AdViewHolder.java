package listitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmelin.ad.api.nativead.view.NativeAdContainerLayout;

import recycler.RecyclerViewHolder;

/** The views of the native-ad row in the home list. */
public final class AdViewHolder extends RecyclerViewHolder {
    public NativeAdContainerLayout adContainer;
    public ViewGroup mediaContainer;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionView;
    public ViewGroup iconContainer;
    public ViewGroup adChoicesContainer;

    /**
     * The fields start null and must be filled from itemView before binding; the constructor looks
     * none of them up.
     */
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
