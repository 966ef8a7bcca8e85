// Stand-in for datatransport SQLiteEventStore (renamed): stores nothing.
package store;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import metrics.DropReason;
import transport.EventContext;

public class EventDatabase {
    public StoreConfig config = new StoreConfig();

    public static String toIdList(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        return new ArrayList();
    }

    /**
     * Gives null; SQLiteEventStore opens its writable database.
     */
    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
    }
}
