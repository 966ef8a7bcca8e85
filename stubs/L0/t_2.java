// Stand-in for WorkManager's WorkRequest under its obfuscated name: holds its WorkSpec.
package L0;

import V0.p_2;

public class t_2 {
    public final p_2 b;

    public t_2(p_2 spec) {
        this.b = spec;
    }
}
