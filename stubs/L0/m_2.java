// Stand-in for WorkManager's Logger under its obfuscated name: a() is the logger (it logs nothing), b() is Logger.tagWithPrefix.
package L0;

public final class m_2 {
    private static final m_2 instance = new m_2();

    public static m_2 a() {
        return instance;
    }

    public static String b(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
