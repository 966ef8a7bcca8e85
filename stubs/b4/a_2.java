// Stand-in for Mobile Ads AdChoicesView under its obfuscated name.
package b4;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }
}
