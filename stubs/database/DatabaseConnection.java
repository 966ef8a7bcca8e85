// Stand-in for androidx.sqlite SupportSQLiteDatabase (renamed): type only.
package database;

public interface DatabaseConnection {
}
