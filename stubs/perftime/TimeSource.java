// Stand-in for Firebase Performance Timer/Clock (renamed): type only.
package perftime;

public class TimeSource {
}
