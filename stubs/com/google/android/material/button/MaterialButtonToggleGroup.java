// Stand-in for Material MaterialButtonToggleGroup (AAR): a LinearLayout of buttons.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public static int x;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isChildVisible */
    public boolean c(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
