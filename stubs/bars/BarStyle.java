// Stand-in for AndroidX Activity SystemBarStyle under another name: a bar colour for light and dark content.
package bars;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;

    private BarStyle(int lightScrim, int darkScrim) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public static BarStyle solid(int color) {
        return new BarStyle(color, color);
    }

    public static BarStyle translucent(int lightScrim, int darkScrim) {
        return new BarStyle(lightScrim, darkScrim);
    }
}
