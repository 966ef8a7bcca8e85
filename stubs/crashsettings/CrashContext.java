// Stand-in for Crashlytics SettingsProvider (renamed): type only.
package crashsettings;

public class CrashContext {
}
