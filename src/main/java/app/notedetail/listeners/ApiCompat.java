/*
 * Static one-line wrappers around platform calls from recent Android API levels. They cover
 * reading the top-left and top-right rounded corners of window insets, building and filling a
 * ContentInfo, marking a job as expedited, requesting package checksums, and setting the sample
 * rate and language on a track-change event builder. Each method passes its arguments straight
 * through and keeps no state. Callers must check the SDK level before calling, because the wrapped
 * methods do not exist on older devices.
 */
package app.notedetail.listeners;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzaum;
import com.google.android.gms.internal.ads.zzayk;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiCompat {
    /**
     * RoundedCorner position 1 is the top-right corner and position 0 is the top-left. The
     * platform returns null when the display reports no rounding for that corner.
     */
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Both checksum methods make the same call, with split APKs excluded and 8 passed as the
     * required-types mask. They differ only in the listener type they accept. Exceptions thrown by
     * the platform call propagate to the caller.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzaum listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void requestPackageChecksumsCallback(PackageManager packageManager, String str, ArrayList arrayList, zzayk listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void setTrackLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
