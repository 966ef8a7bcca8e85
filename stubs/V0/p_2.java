// Stand-in for WorkManager's WorkSpec under its obfuscated name: worker class, initial delay (g), interval (h) and flex (i).
package V0;

public class p_2 {
    public String c;
    public long g;
    public long h;
    public long i;

    public p_2(String workerClassName) {
        this.c = workerClassName;
    }
}
