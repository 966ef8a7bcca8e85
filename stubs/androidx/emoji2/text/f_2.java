// Stand-in for androidx.emoji2 EmojiCompat.Config (obfuscated name): its metadata loader.
package androidx.emoji2.text;

public class f_2 {
    public Object b;
}
