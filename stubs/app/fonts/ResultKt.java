// Stand-in for androidx.emoji2 DefaultEmojiCompatConfig.create (renamed): no font provider here.
package app.fonts;

import android.content.Context;

public final class ResultKt {
    public static androidx.emoji2.text.f_2 createConfig(Context context) {
        return null;
    }
}
