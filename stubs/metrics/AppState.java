// Stand-in for Firebase Performance ApplicationProcessState (renamed).
package metrics;

public enum AppState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
