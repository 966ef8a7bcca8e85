// Stand-in for Material MaterialTimePicker under its plain name: the same class as timepicker.i_2.
package com.google.android.material.timepicker;

public class MaterialTimePicker extends i_2 {
}
