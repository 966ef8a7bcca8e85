package tasks;

/** The note-list loader's owner; the list reaches the loader through util.DimenUtil.getExecutor(). */
public final class NoteTaskRunner {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final NoteTaskRunner instance = new NoteTaskRunner();

    private NoteTaskRunner() {
    }
}
