// Stand-in for Material TextInputLayout's password-toggle end icon delegate (AAR internals; no job reaches it).
package endicon;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText textView;

    public void refreshToggleIcon() {
    }
}
