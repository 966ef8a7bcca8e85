/*
 * LinearLayout that refuses every touch: dispatchTouchEvent returns false without calling super,
 * so neither the layout nor its children see the event, and the gesture is reported as unhandled
 * to the parent.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterruptEventLinearLayout extends LinearLayout {

    public InterruptEventLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
