// Stand-in for Mobile Ads overlay internals; no job reaches it.
package overlay;

public class OverlayTask {
    public void zzc() {
    }
}
