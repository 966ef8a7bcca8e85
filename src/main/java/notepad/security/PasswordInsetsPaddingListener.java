/*
 * Pads a top view by the window's top inset and a bottom view by its bottom inset, then returns
 * CONSUMED so child views receive no further insets. Both action values apply the same padding;
 * they differ only in which class constant is read first.
 */
package notepad.security;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.password.PasswordActivity;

public final class PasswordInsetsPaddingListener implements OnApplyWindowInsetsListener  {
    public final int action;
    public final View topView;
    public final View bottomView;

    public PasswordInsetsPaddingListener(View topView, View bottomView, int action) {
        this.action = action;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override  // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        View container = this.bottomView;
        View header = this.topView;
        switch(this.action) {
            case 0: {
                int state = PasswordActivity.STATE_NONE;
                // 135: system bars and display cutout
                Insets insets = windowInsets.getInsets(135);
                // setPadding replaces all four edges and zeroes the other sides. Repeated inset
                // passes therefore overwrite rather than accumulate, and any layout padding on
                // these views is lost.
                header.setPadding(0, insets.top, 0, 0);
                container.setPadding(0, 0, 0, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                int DEFAULT_INT = AboutActivity.DEFAULT_INT;
                Insets insets = windowInsets.getInsets(135);
                header.setPadding(0, insets.top, 0, 0);
                container.setPadding(0, 0, 0, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }
}
