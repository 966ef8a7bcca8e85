// Stand-in for kotlin.Unit under its obfuscated name.
package m7;

public final class Unit {
    public static final Unit a = new Unit();
}
