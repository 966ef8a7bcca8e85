// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package S3;

import com.google.android.gms.internal.ads.zzbda;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final zzbda c = new zzbda();
}
