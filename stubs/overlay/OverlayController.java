// Stand-in for Mobile Ads overlay internals; no job reaches it.
package overlay;

public class OverlayController {
    public boolean finishRequested;
    public android.app.Activity activity;
}
