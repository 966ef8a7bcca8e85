/*
 * Fixes the height to the rv_card_width dimension in pixels, measured EXACTLY, and passes the
 * width spec through untouched; with disableSpread set, the parent class measures both specs as
 * given.
 */
package com.dalmelin.notepad.home.notelist.view;

import M2.SpreadLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalmelin.notepad.R;

public class VerticalSpreadLinearLayout extends SpreadLayout {

    public VerticalSpreadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (disableSpread) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height comes only from the resource, so the incoming heightMeasureSpec has no effect
        // here; the dimension is read again on every measure pass.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getContext().getResources().getDimensionPixelSize(R.dimen.rv_card_width), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
