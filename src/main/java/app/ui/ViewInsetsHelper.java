package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * Pads a view by the window insets on top of its own padding.
 */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    /** Mode 1 pads the top by basePadding plus the top inset; other modes pad the bottom. */
    public static void applyInsets(View view, int basePadding, Insets insets, int mode) {
        if (mode == 1) {
            // basePadding replaces the old padding rather than adding to it, so repeated calls do
            // not accumulate. For example, 16 plus a 24 inset always gives 40.
            view.setPadding(view.getPaddingLeft(), basePadding + insets.top, view.getPaddingRight(), view.getPaddingBottom());
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + insets.bottom);
        }
    }
}
