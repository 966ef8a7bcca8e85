// Stand-in for kotlinx.coroutines.JobSupport (renamed): its parent handle field accessor.
package job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobBase implements Job {
    public volatile Object parentHandle;
    public static final AtomicReferenceFieldUpdater<JobBase, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "parentHandle");
}
