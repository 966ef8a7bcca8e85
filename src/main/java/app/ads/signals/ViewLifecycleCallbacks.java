/*
 * Declares two no-argument callbacks, zzdg and zzdh, for implementers.
 */
package app.ads.signals;

public interface ViewLifecycleCallbacks {

    void zzdg();

    void zzdh();
}
