// Stand-in for Material TimeModel under its plain name: the same class as timepicker.l_2.
package com.google.android.material.timepicker;

public class TimeModel extends l_2 {
    public TimeModel(int format) {
        super(format);
    }
}
