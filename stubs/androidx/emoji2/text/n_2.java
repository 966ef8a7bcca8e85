// Stand-in for androidx.emoji2 FontRequestMetadataLoader (obfuscated name): lock and executor.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class n_2 implements h {
    public final Object d = new Object();
    public Executor f;

    public void a(Object callback) {
    }
}
