/*
 * Critical-section task that runs one of two queries for a transport context against the
 * scheduler's SQLite event store. Mode 0 reports, inside its own transaction, whether any event
 * row exists for the context. Any other mode runs TransactionAction with code 5 through
 * inTransaction and returns its result cast to Iterable.
 */
package notepad.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import actions.TransactionAction;
import eventstore.SQLiteEventStore;
import synchronization.CriticalSection;
import transport.TransportContext;

public final class ContextQueryTask
    implements CriticalSection
{

    public final TransportContext batch;
    public final TaskScheduler backend;
    public final int mode;

    public ContextQueryTask(TaskScheduler taskscheduler, TransportContext transportContext, int taskMode)
    {
        mode = taskMode;
        backend = taskscheduler;
        batch = transportContext;
    }

    @Override
    public final Object execute()
    {
        switch (mode)
        {
        default:
        {
            SQLiteEventStore store = (SQLiteEventStore)backend.eventStore;
            return (Iterable)store.inTransaction(new TransactionAction(5, store, batch));
        }

        case 0:
        {
            TransportContext transportContext = batch;
            SQLiteEventStore store = (SQLiteEventStore)backend.eventStore;
            SQLiteDatabase sqlitedatabase = store.getDatabase();
            sqlitedatabase.beginTransaction();

            try {
                Boolean result;
                // A context with no stored id cannot have events, so false is returned without
                // querying the events table.
                Long contextId = SQLiteEventStore.getContextId(sqlitedatabase, transportContext);
                if (contextId == null) {
                    result = Boolean.FALSE;
                } else {
                    // LIMIT 1 stops at the first matching row, so moveToNext is true only when at
                    // least one row exists.
                    Cursor cursor = store.getDatabase().rawQuery(
                            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            new String[]{contextId.toString()});
                    try {
                        result = Boolean.valueOf(cursor.moveToNext());
                    } finally {
                        // The cursor is closed even if moveToNext throws.
                        cursor.close();
                    }
                }

                // Marked successful before returning; the endTransaction in finally then commits,
                // or rolls back if any earlier step threw.
                sqlitedatabase.setTransactionSuccessful();
                return result;
            } finally {
                sqlitedatabase.endTransaction();
            }
        }
        }
    }
}
