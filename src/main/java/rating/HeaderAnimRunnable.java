package rating;

import analytics.Analytics;
import common.Prefs;

/** Kind 0 finishes a rating: five stars open the app's store page, fewer are only recorded. */
public final class HeaderAnimRunnable implements Runnable {
    public final HeaderAnimTarget target;
    public final int kind;

    public HeaderAnimRunnable(HeaderAnimTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Dismissed first, so the dialog is gone before the store page opens.
        target.dismiss();
        if (target.score >= 5) {
            Prefs.putBoolean("note_home", "note_home_have_jump_to_google_play", true);
            Analytics.openAppStore(target.activity);
        } else {
            // Either branch marks that the user has rated, each under its own key.
            Prefs.putBoolean("note_home", "note_home_have_rate", true);
        }
    }
}
