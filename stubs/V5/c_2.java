// Stand-in for Firebase Crashlytics under its obfuscated name: records nothing.
package V5;

public final class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    public void b(Throwable throwable) {
    }

    public void c(boolean enabled) {
    }
}
