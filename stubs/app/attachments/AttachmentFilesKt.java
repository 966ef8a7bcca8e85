// Stand-in for androidx.emoji2 MetadataRepoLoaderCallback (renamed).
package app.attachments;

public class AttachmentFilesKt {
    public void onFailed(Throwable error) {
    }
}
