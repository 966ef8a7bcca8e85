// Stand-in for Material MaterialDatePicker (obfuscated n_2, AAR): a plain platform date dialog; OK tells each listener the day as UTC midnight.
package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.internal.CheckableImageButton;

import java.util.Calendar;
import java.util.LinkedHashSet;

public class n_2<S> extends DialogFragment {
    /** onPositiveButtonClickListeners */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super S>> y0 = new LinkedHashSet<>();
    /** inputMode */
    public int K0;
    /** headerToggleButton */
    public CheckableImageButton V0;
    /** confirmButton */
    public Button X0;
    private w_2 selector;

    /** getDateSelector */
    public final w_2 R() {
        if (selector == null) {
            Bundle args = getArguments();
            selector = args == null ? null : (w_2) args.getParcelable("DATE_SELECTOR_KEY");
            if (selector == null) {
                selector = new w_2();
            }
        }
        return selector;
    }

    /** startPickerFragment */
    public final void V() {
    }

    /** updateToggleContentDescription */
    public final void X(CheckableImageButton toggle) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        w_2 dateSelector = R();
        b_2 constraints = args.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        Calendar shown = z_2.g(null);
        shown.setTimeInMillis(dateSelector.n != null ? dateSelector.n : z_2.f().getTimeInMillis());
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar day = z_2.g(null);
            day.clear();
            day.set(year, month, dayOfMonth);
            dateSelector.n = day.getTimeInMillis();
            for (MaterialPickerOnPositiveButtonClickListener<? super S> listener : new LinkedHashSet<>(y0)) {
                listener.onPositiveButtonClick((S) dateSelector.n);
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (constraints != null && constraints.validator != null && constraints.validator.point != Long.MIN_VALUE) {
            // The first valid UTC day, as the same calendar day in local time.
            Calendar utc = z_2.g(null);
            utc.setTimeInMillis(constraints.validator.point);
            Calendar local = Calendar.getInstance();
            local.clear();
            local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(local.getTimeInMillis());
        }
        int titleRes = args.getInt("TITLE_TEXT_RES_ID_KEY");
        CharSequence title = args.getCharSequence("TITLE_TEXT_KEY");
        if (title != null) {
            dialog.setTitle(title);
        } else if (titleRes != 0) {
            dialog.setTitle(titleRes);
        }
        return dialog;
    }
}
