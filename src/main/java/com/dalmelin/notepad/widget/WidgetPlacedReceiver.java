package com.dalmelin.notepad.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.view.SlotState;

import com.dalmelin.notepad.R;

/**
 * The launcher's callback once a widget asked for on the add-widget screen has been placed.
 */
public final class WidgetPlacedReceiver extends BroadcastReceiver {
    public final AddWidgetActivity activity;
    public final SlotState slot;

    public WidgetPlacedReceiver(AddWidgetActivity activity, SlotState slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resets the slot's count once the launcher confirms placement.
        slot.count = 0;
        // Uses the activity as the toast's context, not the receiver's context.
        Toast.makeText(activity, R.string.add_widget_success, Toast.LENGTH_SHORT).show();
    }
}
