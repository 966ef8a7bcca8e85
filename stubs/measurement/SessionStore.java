// Stand-in for Google Analytics for Firebase internals (session prefs); no job reaches it.
package measurement;

public class SessionStore {
    public LongPreference firstOpenTime = new LongPreference();
    public LongPreference backgroundFlag = new LongPreference();

    public SessionStore(MeasurementService service) {
    }

    public void initialize() {
    }
}
