// Stand-in for AndroidX AppCompatDelegate's static night-mode setting (obfuscated g.l_2, AAR).
package g;

public class l_2 {
    /** sDefaultNightMode */
    public static int mode = -100;

    /** setDefaultNightMode */
    public static void l(int nightMode) {
        // Stores any value; AppCompat ignores unknown modes and reapplies to live activities.
        mode = nightMode;
    }
}
