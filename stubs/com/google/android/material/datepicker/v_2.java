// Stand-in for Material DateFormatTextWatcher (obfuscated v_2, AAR): the fields its invalid-date message uses.
package com.google.android.material.datepicker;

import android.widget.TextView;

public class v_2 {
    /** outOfRange message format */
    public String r;
    /** textInputLayout */
    public TextView n;
    public TextView w;
    public Object x;
    public Listener v;

    public static class Listener {
        /** onInvalidDate */
        public void a() {
        }
    }
}
