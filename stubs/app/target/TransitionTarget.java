// Stand-in for Glide ImageViewTarget (renamed): the view a transition draws into.
package app.target;

import android.widget.ImageView;

public class TransitionTarget {
    public ImageView view;
}
