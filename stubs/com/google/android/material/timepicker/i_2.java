// Stand-in for Material MaterialTimePicker (obfuscated timepicker.i_2, AAR): a plain platform time dialog; OK stores the time in S0 and runs each listener.
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashSet;

public class i_2 extends DialogFragment {
    /** positiveButtonListeners */
    public final LinkedHashSet<View.OnClickListener> y0 = new LinkedHashSet<>();
    /** time */
    public com.google.android.material.timepicker.l_2 S0 = new com.google.android.material.timepicker.l_2(0);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        com.google.android.material.timepicker.l_2 model = args == null ? null : args.getParcelable("TIME_PICKER_TIME_MODEL");
        if (model != null) {
            S0 = model;
        }
        TimePickerDialog[] holder = new TimePickerDialog[1];
        holder[0] = new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
            S0.q = hourOfDay;
            S0.t = hourOfDay < 12 ? 0 : 1;
            S0.d(minute);
            View button = holder[0].getButton(DialogInterface.BUTTON_POSITIVE);
            for (View.OnClickListener listener : new LinkedHashSet<>(y0)) {
                listener.onClick(button);
            }
        }, S0.q, S0.r, S0.format == 1);
        int titleRes = args == null ? 0 : args.getInt("TIME_PICKER_TITLE_RES");
        if (titleRes != 0) {
            holder[0].setTitle(titleRes);
        }
        return holder[0];
    }
}
