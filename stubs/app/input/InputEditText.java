// Stand-in for AndroidX AppCompatEditText (AAR, renamed): the editor's EditText base.
package app.input;

import android.content.Context;
import android.util.AttributeSet;

public class InputEditText extends EditorText {
    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
