// Stand-in for Material BottomSheetBehavior (AAR): state, drag helper and sheet view as the merged runnables use them.
package com.google.android.material.bottomsheet;

import java.lang.ref.WeakReference;

import drag.DragTracker;

public class BottomSheetBehavior<V> {
    /** state */
    public int L = 4;
    /** viewDragHelper */
    public DragTracker M;
    /** viewRef */
    public WeakReference<V> U;

    /** setStateInternal */
    public void I(int state) {
        L = state;
    }
}
