package app.notedetail.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Holds a single image source reference.
 */
public final class SourceHolder implements MaterialPickerOnPositiveButtonClickListener {

    public final ImageSource source;

    public SourceHolder(ImageSource source) {
        this.source = source;
    }

    /**
     * The date picker's OK: the chosen day (UTC midnight) goes on to the source.
     */
    @Override
    public void onPositiveButtonClick(Object selection) {
        source.onTimeSelected((Long) selection);
    }
}
