// Stand-in for Firebase Performance under its obfuscated name: records nothing; a() sets collection.
package C6;

public final class b_2 {
    public Boolean collectionEnabled;

    public void a(boolean enabled) {
        collectionEnabled = enabled;
    }
}
