package app.events;

/** Set on a checklist row editor by the code that owns the row, to hear about its edits. */
public interface EditTextEventListener {
}
