// Stand-in for kotlinx.coroutines.Job.Key (renamed).
package job;

import coroutine.Key;

public final class JobKey implements Key {
    public static final JobKey INSTANCE = new JobKey();
}
