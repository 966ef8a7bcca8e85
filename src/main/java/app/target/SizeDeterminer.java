/*
 * Works out one target dimension for an image view. It falls back from the layout parameter to the
 * measured view size, and then to the screen size.
 */
package app.target;

import A.f_2;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

import util.Preconditions;

public final class SizeDeterminer {
    /**
     * Shared by all instances, filled the first time it is needed, then reused.
     */
    public static Integer maxDisplayLength;
    public f_2 layoutListener;
    public final ArrayList callbacks = new ArrayList();
    public final ImageView view;

    public SizeDeterminer(ImageView view) {
        this.view = view;
    }

    /**
     * Padding is subtracted first: paramSize 300 with padding 20 gives 280. A MATCH_PARENT param
     * of -1 gives -21, so a view size of 500 then gives 480 instead.
     */
    public final int getTargetDimen(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        } else {
            int adjustedViewSize = viewSize - padding;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            } else if (this.view.isLayoutRequested() || paramSize != -2) {
                return 0;
            } else {
                Log.isLoggable("ViewTarget", Log.INFO);
                Context context = this.view.getContext();

                // WRAP_CONTENT with no laid-out size: fall back to the larger display dimension
                if (maxDisplayLength == null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Preconditions.checkNotNull(windowManager, "Argument must not be null");
                    Display display = windowManager.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // Taking the larger side keeps the value the same in either orientation.
                    maxDisplayLength = Math.max(size.x, size.y);
                }

                return maxDisplayLength;
            }
        }
    }
}
