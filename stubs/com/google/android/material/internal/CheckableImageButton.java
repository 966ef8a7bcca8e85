// Stand-in for Material CheckableImageButton (AAR internals): checked and checkable flags.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    /** checked */
    public boolean q;
    /** checkable */
    public boolean r = true;

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Flips even when not checkable, unlike Material.
     */
    public void toggle() {
        q = !q;
    }
}
