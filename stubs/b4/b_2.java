// Stand-in for Mobile Ads MediaView under its obfuscated name.
package b4;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }

    public void setMediaContent(Object content) {
    }
}
