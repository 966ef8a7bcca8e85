// Stand-in for AndroidX AlertController (obfuscated g.d_2, AAR): the custom view an AlertDialog shows.
package g;

import android.view.View;

public class d_2 {
    /** view */
    public View f_3;
    /** viewSpacingSpecified */
    public boolean g;
}
