// Stand-in for Firebase Performance AndroidLogger (renamed): type only.
package logging;

public class PerfLogger {
}
