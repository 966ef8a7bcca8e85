// Stand-in for Mobile Ads internals (checksums listener).
package com.google.android.gms.internal.ads;

public interface zzayk extends android.content.pm.PackageManager.OnChecksumsReadyListener {
}
