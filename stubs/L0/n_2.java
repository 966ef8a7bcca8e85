// Stand-in for WorkManager's PeriodicWorkRequest.Builder under its obfuscated name.
package L0;

public final class n_2 extends v_2 {
    public final int kind;

    public n_2(int kind, Class workerClass) {
        super(workerClass);
        this.kind = kind;
    }
}
