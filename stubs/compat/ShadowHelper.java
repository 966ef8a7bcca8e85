// Stand-in for an AndroidX ViewCompat API-29 helper used on the saved-tip view: leaves the view as drawn.
package compat;

public final class ShadowHelper {
    public static void apply(android.view.View view) {
    }
}
