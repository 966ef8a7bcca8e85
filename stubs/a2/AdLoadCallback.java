// Stand-in for the ad SDK's native load callback (AAR): the load failed with a code.
package a2;

public interface AdLoadCallback {
    void onLoadFailed(int code);
}
