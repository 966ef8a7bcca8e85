/*
 * Callback contract with three no-argument hooks for destroy, pause and resume.
 */
package app.ads4;

public interface LifecycleCallbacks {
    void onDestroy();

    void onPause();

    void onResume();
}
