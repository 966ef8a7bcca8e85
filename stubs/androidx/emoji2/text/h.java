// Stand-in for androidx.emoji2 MetadataRepoLoader (obfuscated name).
package androidx.emoji2.text;

public interface h {
    void a(Object callback);
}
