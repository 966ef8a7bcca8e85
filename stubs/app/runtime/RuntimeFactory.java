// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.runtime;

import app.common.CombinedFactory;
import app.messaging.InitializerFactory;
import app.worker.WorkerFactory;

public final class RuntimeFactory {
    public RuntimeFactory(CombinedFactory combined, WorkerFactory worker, InitializerFactory initializer, int kind) {
    }
}
