// Stand-in for ShortcutBadger (launcher icon badges, AAR only): sends the count the way its default launcher badger does.
package badge;

import android.content.Context;
import android.content.Intent;

public final class BadgeHelper {
    private BadgeHelper() {
    }

    /** Broadcasts the badge count for the app's launcher activity; with no launcher activity it is refused. */
    public static void applyCount(Context context, int count) throws BadgeException {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null || launcher.getComponent() == null) {
            throw new BadgeException("No launcher activity to badge");
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
