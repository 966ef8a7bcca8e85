/*
 * Sends an ad click's destination URL either to the navigator or, when the config flag allows it,
 * to each configured URL template as a ping. It also reports whether the click should be handled
 * locally instead. The config is built once in the constructor from a false flag and an empty
 * list.
 */
package app.ads.signals;

import V3.B_2;
import V3.S_2;
import S3.m_2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbuw;
import com.google.android.gms.internal.ads.zzbxy;

import java.util.Collections;
import java.util.List;

public final class ClickHandler {
    public final Context context;
    public final zzbuw clickConfig;
    public final zzbxy navigator;
    public boolean pendingClick;

    public ClickHandler(Context context, zzbxy navigator) {
        this.context = context;
        this.navigator = navigator;
        zzbuw clickConfig = new zzbuw(false, Collections.EMPTY_LIST);
        this.clickConfig = clickConfig;
    }

    public final void navigate(String url) {
        zzbuw cfg = this.clickConfig;
        zzbxy nav = this.navigator;
        // Precedence makes this (navigator present and its zzf set) or config flag set. When
        // neither holds, the call does nothing.
        if (nav != null && nav.zza().zzf || cfg.zza) {
            if (url == null) {
                url = "";
            }
            // A present navigator wins, even when only the config flag let the call through.
            if (nav != null) {
                nav.zze(url, null, 3);
            } else if (cfg.zza) {
                List<String> urls = cfg.zzb;
                if (urls != null) {
                    for (String template : urls) {
                        if (TextUtils.isEmpty(template)) {
                            continue;
                        }
                        // Each non-empty template has {NAVIGATION_URL} replaced by the URL-encoded
                        // target. For example, url "a b" is inserted as "a%20b".
                        String substituted = template.replace("{NAVIGATION_URL}", Uri.encode(url));
                        S_2 util = m_2.D.c;
                        B_2 pinger = new B_2(this.context, "", substituted, null);
                        pinger.zzb();
                    }
                }
            }
        }
    }

    public final boolean shouldHandleLocally() {
        // True when neither navigate's navigator flag nor its config flag is set, which is the
        // negation of navigate's guard, or whenever pendingClick is true.
        return (navigator == null || !navigator.zza().zzf) && !clickConfig.zza || pendingClick;
    }
}
