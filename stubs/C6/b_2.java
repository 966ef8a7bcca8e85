// Stand-in for Firebase Performance under its obfuscated name: records nothing, a() (collection enabled) included.
package C6;

public final class b_2 {
    public void a(boolean enabled) {
    }
}
