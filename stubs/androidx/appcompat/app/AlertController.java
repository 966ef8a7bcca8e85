// Stand-in for AndroidX AlertController (AAR): the custom view an AlertDialog shows.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public View mView;
    public boolean mViewSpacingSpecified;
}
