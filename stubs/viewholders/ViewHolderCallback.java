// Stand-in for the FragmentManager permission-result callback (renamed).
package viewholders;

public interface ViewHolderCallback {
    void onPermissionsResult(Object result);
}
