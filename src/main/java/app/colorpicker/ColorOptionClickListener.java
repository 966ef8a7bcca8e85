/*
 * One click handler serves all three buttons of ColorPickerDialog, and its action code picks the
 * behaviour. Apply (0) saves the adapter's selected color, recolors the open settings screen,
 * refreshes home widgets, posts a ThemeChangedEvent and closes the dialog. Cancel (1) only closes
 * it. Any other code resets the grid selection to the default theme color and leaves the dialog
 * open. The dialog's adapter must already exist, which ColorPickerDialog.onCreate ensures before
 * wiring these listeners.
 */
package app.colorpicker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import common.Prefs;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.views.ThemeSwitch;
import com.dalmelin.notepad.widget.NoteWidget;

import analytics.Analytics;
import app.setting.listener.ThemeInsetsListener;
import app.ui.ColorAdapter;
import org.greenrobot.eventbus.EventBus;
import events.ThemeChangedEvent;
import theme.ThemeHelper;
import widget.ThemeAwareView;

public final class ColorOptionClickListener implements View.OnClickListener {
    /**
     * ColorPickerDialog.onCreate passes 0 for submit, 1 for cancel and 2 for reset; every value
     * other than 0 and 1 takes the reset path.
     */
    public final int action;
    public final ColorPickerDialog dialog;

    public ColorOptionClickListener(ColorPickerDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Loop index, used only by the switch-refresh loop in the apply branch.
        int i = 0;
        ColorPickerDialog colorPickerDialog = this.dialog;
        switch (this.action) {
            case 0:
                ThemeInsetsListener themeInsetsListener = colorPickerDialog.theme;
                // With no listener the apply button still closes the dialog, but nothing is saved
                // or recolored.
                if (themeInsetsListener != null) {
                    int i2 = colorPickerDialog.adapter.selectedColor;
                    SettingActivity settingActivity = themeInsetsListener.activity;
                    NotepadApplication.instance.getSharedPreferences("reward_function", 0);
                    Analytics.logEvent("ThemeSelected", "ColorValue", String.valueOf(i2));
                    // Picking exactly the default theme color stores an empty string instead of a
                    // number. Any other color is stored as its signed decimal int, e.g. 0xFF2196F3
                    // becomes "-14575885".
                    if (settingActivity.getResources().getColor(R.color.default_theme_color) == i2) {
                        int[] themeColors = ThemeHelper.colors;
                        Prefs.putString("theme_file", "theme_color", "");
                    } else {
                        int[] themeColors = ThemeHelper.colors;
                        Prefs.putString("theme_file", "theme_color", String.valueOf(i2));
                    }
                    // Recolors the toolbar and the five section headings of the settings screen in
                    // place with the chosen color.
                    settingActivity.toolbar.setBackgroundColor(i2);
                    settingActivity.themeText.setTextColor(i2);
                    settingActivity.languageText.setTextColor(i2);
                    settingActivity.fontText.setTextColor(i2);
                    settingActivity.securityText.setTextColor(i2);
                    settingActivity.backupText.setTextColor(i2);
                    Drawable drawable = settingActivity.getDrawable(R.drawable.ic_color_selected);
                    if (drawable != null) {
                        // mutate() gives this drawable its own state, so the tint does not leak
                        // into other drawables loaded from the same resource; the same instance
                        // then feeds both preview images.
                        drawable = drawable.mutate();
                        drawable.setTint(i2);
                    }
                    ((ImageView) settingActivity.findViewById(R.id.preview_theme_color)).setImageDrawable(drawable);
                    ((ImageView) settingActivity.findViewById(R.id.preview_theme_color_2)).setImageDrawable(drawable);
                    ThemeAwareView[] themeAwareViewArr = {settingActivity.vibrationSwitch, settingActivity.optionSwitch, settingActivity.autoCleanTrashSwitch, settingActivity.passwordAccessSwitch, settingActivity.biometricSwitch, settingActivity.userTipSwitch, settingActivity.backgroundThemeSwitch, settingActivity.spreadSwitch, settingActivity.inHomeSwitch, settingActivity.onlyShowTitleSwitch};
                    // The bound 10 equals the array length above and must change with it. Only
                    // entries that are ThemeSwitch instances are refreshed; others are skipped.
                    while (i < 10) {
                        ThemeAwareView themeAwareView = themeAwareViewArr[i];
                        if (themeAwareView instanceof ThemeSwitch) {
                            ((ThemeSwitch) themeAwareView).refreshThemeColor();
                        }
                        i++;
                    }
                    ThemeHelper.c(settingActivity);
                    // Home-screen widgets and EventBus subscribers are notified only after the new
                    // color has been stored above.
                    NoteWidget.updateAllWidgets(settingActivity);
                    EventBus.getDefault().post(new ThemeChangedEvent());
                }
                // Runs even when no listener is set, so the apply button always closes the dialog.
                colorPickerDialog.dismiss();
                break;
            case 1:
                colorPickerDialog.dismiss();
                break;
            default:
                // Reset only moves the grid selection and redraws it. Nothing is persisted and the
                // dialog stays open, so the user must still press apply to save the default.
                ColorAdapter colorAdapter = colorPickerDialog.adapter;
                colorAdapter.selectedColor = colorPickerDialog.getContext().getResources().getColor(R.color.default_theme_color);
                colorAdapter.notifyDataSetChanged();
                break;
        }
    }
}
