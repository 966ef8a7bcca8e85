// Stand-in for WorkContinuationImpl (obfuscated M0.k, AAR): enqueues unique work; a name already scheduled is kept.
package M0;

import java.util.List;

import L0.t_2;
import V0.p_2;

public class k {
    final M0.p_2 workManager;
    final String name;
    final int policy;
    final List<? extends t_2> work;

    public k(M0.p_2 workManager, String name, int policy, List<? extends t_2> work) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    /** enqueue */
    public void E() {
        // The policy is ignored; unlike WorkManager, REPLACE never replaces here.
        if (workManager.unique.containsKey(name)) {
            return;
        }
        for (t_2 request : work) {
            p_2 spec = request.b;
            workManager.schedule(name, spec.c, spec.g, spec.h);
        }
    }
}
