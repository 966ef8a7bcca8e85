package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.view.SlotState;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.widget.AddWidgetActivity;

/**
 * The launcher's callback once a widget asked for on the add-widget screen has been placed.
 */
public final class G_2 extends BroadcastReceiver {
    public final AddWidgetActivity activity;
    public final SlotState slot;

    public G_2(AddWidgetActivity activity, SlotState slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        slot.count = 0;
        Toast.makeText(activity, R.string.add_widget_success, Toast.LENGTH_SHORT).show();
    }
}
