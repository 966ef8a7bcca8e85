// Stand-in for AndroidX ComponentActivity under its obfuscated name (o_2, AAR): the activity and its lifecycle registry.
package androidx.activity;

import android.app.Activity;

import androidx.lifecycle.z_2;

public class o_2 extends Activity {
    public static int F_3;
    /** lifecycleRegistry */
    public final z_2 n_3 = new z_2();
}
