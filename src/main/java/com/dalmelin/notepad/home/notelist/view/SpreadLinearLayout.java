/*
 * Measures the layout as a square while spreading is on, by forcing the height to exactly the
 * width the parent offers. When disableSpread, read from SpreadLayout, is set, the parent class
 * measures with the specs unchanged.
 */
package com.dalmelin.notepad.home.notelist.view;

import M2.SpreadLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpreadLinearLayout extends SpreadLayout {

    public SpreadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (disableSpread) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width spec of 540 px gives an EXACTLY height spec of 540 px, and the
        // incoming height spec is ignored.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
