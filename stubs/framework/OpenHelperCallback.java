// Stand-in for androidx.sqlite SupportSQLiteOpenHelper.Callback (renamed): type only.
package framework;

public class OpenHelperCallback {
}
