package app.notes.ui;

/**
 * Gets a SelectionAwareEditText's selection changes (the editor's selection menu).
 */
public interface SelectionMenuListener {
}
