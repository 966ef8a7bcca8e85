// Stand-in for Material NavigationMenuItemView (AAR internals): its checkable flag.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationMenuItemView extends FrameLayout {
    /** checkable */
    public boolean K;

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
