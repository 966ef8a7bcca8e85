package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard.
 */
public final class KeyboardUtil {
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first, because showSoftInput only acts on the view that holds input focus.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the view's window token; a view not attached to a window has none to hide from.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
