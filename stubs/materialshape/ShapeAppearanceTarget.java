// Stand-in for Material's Shapeable (AAR, obfuscated name).
package materialshape;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearance);
}
