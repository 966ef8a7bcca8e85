// Stand-in for an androidx.emoji2 loader callback (obfuscated name).
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class j_2 {
    public j_2(app.attachments.AttachmentFilesKt callback, ThreadPoolExecutor executor) {
    }
}
