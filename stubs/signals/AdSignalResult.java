// Stand-in for a Mobile Ads signal result (renamed): type only.
package signals;

public class AdSignalResult {
}
