// Stand-in for FCM's binder callback (renamed): type only.
package app.binding;

public class BinderCallback {
    public BinderCallback(Object service, int kind) {
    }
}
