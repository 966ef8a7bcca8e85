/*
 * Long-click handler for the settings screen that keeps a reference to the activity but never
 * consumes the event: onLongClick always returns false, so the view treats the long press as
 * unhandled.
 */
package app.setting.listener;

import app.messaging.ConsentManager;

import android.view.View;

import com.dalmelin.notepad.setting.SettingActivity;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity settingActivity, ConsentManager source) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int flags = SettingActivity.flags;
        return false;
    }
}
