/*
 * Applies window insets to the settings screen. ViewInsetsHelper adjusts the toolbar using the
 * toolbar_height dimension, and the root container's bottom padding is set to the bottom inset.
 */
package app.setting.listener;

import androidx.core.graphics.Insets;
import app.insets.InsetsListener;
import app.ui.ViewInsetsHelper;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.setting.SettingActivity;

public final class ThemeInsetsListener implements InsetsListener {
    public final SettingActivity activity;

    public ThemeInsetsListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // app.insets.InsetsListener
    public void onApplyInsets(Insets insets) {
        SettingActivity settingActivity = this.activity;
        ViewInsetsHelper.applyInsets(settingActivity.toolbar, settingActivity.getResources().getDimensionPixelSize(R.dimen.toolbar_height), insets, 1);
        // setPadding replaces all four sides, so any left, top or right padding on the container
        // becomes 0.
        settingActivity.findViewById(R.id.setting_root_container).setPadding(0, 0, 0, insets.bottom);
    }
}
