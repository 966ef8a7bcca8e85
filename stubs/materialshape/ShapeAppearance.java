// Stand-in for Material's ShapeAppearanceModel (AAR, obfuscated name).
package materialshape;

public class ShapeAppearance {
}
