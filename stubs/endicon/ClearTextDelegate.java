// Stand-in for Material TextInputLayout's clear-text end icon delegate (AAR internals; no job reaches it).
package endicon;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refreshClearIcon() {
    }
}
