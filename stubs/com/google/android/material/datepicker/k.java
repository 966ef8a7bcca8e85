// Stand-in for Material MaterialCalendar (obfuscated datepicker.k, AAR): its day/year toggle view.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class k extends Fragment {
    /** yearFrame */
    public View u0;

    /** requireContext */
    public final Context K() {
        return requireContext();
    }
}
