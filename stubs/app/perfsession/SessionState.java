// Stand-in for Firebase Performance PerfSession (renamed): type only.
package app.perfsession;

public class SessionState {
}
