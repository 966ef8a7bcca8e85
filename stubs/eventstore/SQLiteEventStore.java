// Stand-in for Firebase datatransport's SQLiteEventStore (AAR, obfuscated name): analytics transport records nothing here, so it holds no database.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import actions.TransactionAction;
import synchronization.CriticalSection;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

public class SQLiteEventStore extends EventStore implements SynchronizationGuard {
    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No event database in this host");
    }

    public static Long getContextId(SQLiteDatabase database, TransportContext context) {
        return null;
    }

    public Object inTransaction(TransactionAction action) {
        // Runs the action with no database transaction, unlike the real store.
        return action.run();
    }

    @Override
    public Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }
}
