// Stand-in for FirebaseRemoteConfig under its obfuscated name: no server, so a fetch completes with nothing new and every value is the code's default.
package Q6;

import R4.r_2;

public final class b_2 {
    private static b_2 instance;

    public final R6.i_2 h_2 = new R6.i_2();

    public static synchronized b_2 e() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** fetchAndActivate */
    public r_2 a() {
        r_2 task = new r_2();
        R4.k.a.execute(() -> task.setResult(Boolean.FALSE));
        return task;
    }
}
