// Stand-in for AndroidX AlertDialog (AAR): a dialog that shows its controller's custom view.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends AppCompatDialog {
    public final AlertController mAlert = new AlertController();

    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the custom view is shown; AndroidX also lays out title, message and buttons.
        if (mAlert.mView != null) {
            setContentView(mAlert.mView);
        }
    }
}
