// Stand-in for Material's AbsoluteCornerSize (AAR, obfuscated name).
package materialshape;

public final class FixedCorner implements Corner {
    public final float size;

    public FixedCorner(float size) {
        this.size = size;
    }
}
