// Stand-in for a Material tint helper internal; no job reaches it.
package app.graphics;

public final class ColorTint {
    public static void applyTintList(app.drawable.ItemGroup group, android.content.res.ColorStateList tint) {
    }

    public static void applyTint(app.drawable.ItemGroup group, int color) {
    }
}
