// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig loader (renamed).
package app.emoji;

import android.content.Context;

public class EmojiLoader {
    public Context context;
}
