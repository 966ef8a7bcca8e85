/*
 * Acts when the system splash screen begins its exit, and only when the splash view has a
 * ViewGroup parent.
 */
package splash;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.dalmelin.notepad.SplashActivity;

import java.util.Objects;

import util.DimenUtil;

/**
 * Moves the activity's progress bar into the splash screen's parent view when the splash screen exits.
 */
public final class SplashExitAnimationListener implements SplashScreen.OnExitAnimationListener {

    public final SplashActivity activity;
    public final FrameLayout.LayoutParams layoutParams;

    public SplashExitAnimationListener(final SplashActivity activity, final FrameLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onSplashScreenExit(SplashScreenView view) {
        Objects.toString(view.getParent());
        if (view.getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            // dpToPx converts 140 dp to pixels for this activity's density, so the margin has the
            // same physical size on any screen.
            this.layoutParams.bottomMargin = DimenUtil.dpToPx(this.activity, 140);
            // A view can have only one parent, and addView throws if the bar is still attached
            // elsewhere, so it is detached first.
            if (this.activity.progressBar.getParent() != null) {
                ((ViewGroup) this.activity.progressBar.getParent()).removeView(this.activity.progressBar);
            }
            // The splash view itself is not removed here; the bar joins the same parent beside it.
            parent.addView(this.activity.progressBar, this.layoutParams);
        }
    }
}
