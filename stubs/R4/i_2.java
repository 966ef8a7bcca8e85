// Stand-in for Play services Task under its obfuscated name.
package R4;

public abstract class i_2 {
}
