package app.notes.ui;

/**
 * Told whether undo and redo are possible for the focused text block.
 */
public interface UndoStateCallback {
    /**
     * Both flags arrive in one call; false means there is nothing to undo or redo.
     */
    void updateNavButtons(boolean canUndo, boolean canRedo);
}
