// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener (AAR): told the selection when OK is pressed.
package com.google.android.material.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
