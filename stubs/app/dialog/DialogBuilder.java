// Stand-in for a Material dialog builder internal: a dismissable dialog; no job reaches it.
package app.dialog;

public interface DialogBuilder extends app.dialog.DialogHandle {
}
