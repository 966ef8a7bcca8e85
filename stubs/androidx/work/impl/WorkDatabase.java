// Stand-in for WorkManager's WorkDatabase (AAR internals; no job reaches it): transaction calls and the spec dao.
package androidx.work.impl;

public class WorkDatabase {
    final SpecDao dao = new SpecDao();

    /** beginTransaction */
    public void c() {
    }

    /** setTransactionSuccessful */
    public void o() {
    }

    /** endTransaction */
    public void k() {
    }

    /** workSpecDao */
    public SpecDao t() {
        return dao;
    }

    public static class SpecDao {
        /** markWorkSpecScheduled(startTime, id) */
        public int k(long startTime, String id) {
            // Always 0 here; WorkManager's dao returns the number of rows updated.
            return 0;
        }
    }
}
