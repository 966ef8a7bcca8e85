/*
 * Closeable database handle exposing the underlying connection and a write-ahead-logging switch.
 */
package data.sqlite;

import database.DatabaseConnection;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    DatabaseConnection getDatabase();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
