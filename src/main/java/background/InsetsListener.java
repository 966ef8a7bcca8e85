package background;

import android.content.Context;
import android.view.View;

/** Keeps the home root's themed background when window insets change. */
public final class InsetsListener {
    public final View view;
    public final Context context;

    public InsetsListener(View view, Context context) {
        this.view = view;
        this.context = context;
    }
}
