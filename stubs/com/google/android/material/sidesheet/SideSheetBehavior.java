// Stand-in for Material SideSheetBehavior (AAR): state and sheet view as the merged runnables use them.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public int state = 5;
    /** viewRef */
    public WeakReference<View> p;

    /** setStateInternal */
    public void w(int newState) {
        state = newState;
    }

    /** startSettling(child, state, isReleasingView) */
    public void y(View child, int newState, boolean isReleasingView) {
        w(newState);
    }
}
