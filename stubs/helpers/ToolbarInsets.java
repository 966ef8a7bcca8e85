// Stand-in for an AndroidX/Material helper that fits a toolbar under the system bars (renamed).
package helpers;

import android.view.View;
import android.view.ViewGroup;
import graphics.InsetValues;

public final class ToolbarInsets {
    /**
     * Pads the given sides (0 left, 1 top, 2 right, 3 bottom) by the insets; with the top side the
     * view's height becomes height + top inset, so its content keeps its height below the status bar.
     */
    public static void apply(View view, int height, InsetValues insets, Integer[] sides) {
        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        for (Integer side : sides) {
            if (side == 0) {
                left = insets.left;
            } else if (side == 1) {
                top = insets.top;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.height = height + insets.top;
                    view.setLayoutParams(params);
                }
            } else if (side == 2) {
                right = insets.right;
            } else if (side == 3) {
                bottom = insets.bottom;
            }
        }
        view.setPadding(left, top, right, bottom);
    }
}
