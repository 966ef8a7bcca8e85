package app.picker;

/**
 * Told by the checklist view that its items changed.
 */
public interface PickerCallback {
}
