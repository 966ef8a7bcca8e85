// Stand-in for Google Analytics for Firebase internals (config); everything off.
package measurement;

public class MeasurementConfig {
    public ConfigSource configSource;

    public boolean isRestricted() {
        return true;
    }

    public boolean isEnabled(Object scope, Flag flag) {
        return false;
    }
}
