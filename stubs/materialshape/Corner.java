// Stand-in for Material's CornerSize (AAR, obfuscated name).
package materialshape;

public interface Corner {
}
