// Stand-in for WorkManager's WorkRequest.Builder under its obfuscated name: b is the WorkSpec being built, b() builds the request.
package L0;

import V0.p_2;

public abstract class v_2 {
    public Object b;

    public v_2(Class workerClass) {
        this.b = new p_2(workerClass.getName());
    }

    public t_2 b() {
        return new t_2((p_2) b);
    }
}
