// Stand-in for ShortcutBadger (launcher icon badges): this host's launcher has no badge, so every count is refused.
package badge;

import android.content.Context;

public final class BadgeHelper {
    private BadgeHelper() {
    }

    public static void applyCount(Context context, int count) throws BadgeException {
        throw new BadgeException("No launcher badge support");
    }
}
