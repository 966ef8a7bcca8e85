package app.target;

import A.f_2;
import G1.h;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class d_2 {
    public static Integer d;
    public f_2 c;
    public final ArrayList b = new ArrayList();
    public final ImageView a;

    public d_2(ImageView a) {
        this.a = a;
    }

    /**
     * Resolves one dimension: params size minus padding first, then view size minus padding, else
     * 0 or the display size.
     */
    public final int a(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        } else {
            int adjustedViewSize = viewSize - padding;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            } else if (this.a.isLayoutRequested() || paramSize != -2) {
                return 0;
            } else {
                // The result is discarded; this call has no effect on the returned size.
                Log.isLoggable("ViewTarget", 4);
                Context context = this.a.getContext();

                // WRAP_CONTENT with no laid-out size: fall back to the larger display dimension
                if (d == null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    h.c(windowManager, "Argument must not be null");
                    Display display = windowManager.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // Taking the max of both axes keeps the value stable across rotation, e.g.
                    // 1080x2340 gives 2340.
                    d = Math.max(size.x, size.y);
                }

                return d;
            }
        }
    }
}
