// Stand-in for Google Analytics for Firebase internals (local store); holds no database.
package measurement;

public class MeasurementStore {
    public Object host;

    public MeasurementStore(MeasurementService service) {
    }

    public void initialize() {
    }

    public void deleteExpired() {
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public boolean hasDatabase() {
        return false;
    }

    public android.database.sqlite.SQLiteDatabase database() {
        return null;
    }

    public EventLogger zzj() {
        return new EventLogger();
    }
}
