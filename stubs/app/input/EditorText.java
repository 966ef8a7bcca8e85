// Stand-in for an AppCompat/EmojiCompat edit text internal: an EditText with a text-updated hook that does nothing here.
package app.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditorText extends EditText {
    public EditorText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onTextUpdated(EditorText editorText) {
    }
}
