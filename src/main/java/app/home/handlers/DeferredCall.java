/*
 * Runs one deferred action chosen by an int kind. The constructor stores the kind, an int value
 * and a target object. run() casts the target to the type that kind expects and passes the value
 * to it. The two-argument constructor sets kind 5, which has no case of its own. Kind 5 and every
 * other unmatched kind take the default branch, which treats the target as a
 * ProductDetailsCallback.
 */
package app.home.handlers;

import android.view.View;

import com.dalmelin.notepad.home.HomeActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ad.cache.LoadCallback;
import analytics.Analytics;
import rating.HeaderAnimTarget;

import java.util.ArrayList;

import purchase.ProductDetailsCallback;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public DeferredCall(int i, ProductDetailsCallback callback) {
        this.kind = 5;
        this.value = i;
        this.target = callback;
    }

    /**
     * Arguments come in the order target, value, kind. The target must be the type that run()
     * casts for that kind, or run() throws ClassCastException.
     */
    public DeferredCall(Object target, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        int value = this.value;
        switch (this.kind) {
            case 0:
                HomeActivity activity = (HomeActivity) target;
                // The Runnable may run after the activity has started closing, so the header
                // animation is skipped once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    HeaderAnimTarget animTarget = new HeaderAnimTarget(activity, value);
                    animTarget.show();
                }
                return;
            case 1:
                ((F.b_2) target).h(value);
                return;
            case 2:
                ((LoadCallback) target).onFailed(value);
                return;
            case 3:
                ((a2.b_2) target).a(value);
                return;
            case 4:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.p.get();
                // When the referenced view is null, the value is dropped and nothing else happens.
                if (view != null) {
                    sideSheetBehavior.y(view, value, false);
                    return;
                }
                return;
            default:
                // The value is appended to the event name, so value 3 logs "QueryResponseNotOK3".
                // The callback then receives an empty list, so it still gets a result.
                Analytics.logEvent("QueryResponseNotOK" + value);
                ArrayList arrayList = new ArrayList();
                ((ProductDetailsCallback) target).onProductDetails(arrayList);
                return;
        }
    }
}
