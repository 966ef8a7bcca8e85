package app.notedetail.listeners;

/**
 * Holds a single image source reference.
 */
public final class SourceHolder {

    public final ImageSource source;

    public SourceHolder(ImageSource source) {
        this.source = source;
    }
}
