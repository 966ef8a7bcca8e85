// Stand-in for the Play services IObjectWrapper under its obfuscated name.
package C4;

public interface a_2 {
}
