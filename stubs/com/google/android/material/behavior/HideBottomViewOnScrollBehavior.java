// Stand-in for Material HideBottomViewOnScrollBehavior (AAR): the animator field the merged listener clears.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator h;
}
