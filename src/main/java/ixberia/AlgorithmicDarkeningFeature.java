/*
 * Decides whether algorithmic darkening may be used: it counts as available from API 33. The
 * enabled check starts from the superclass result and adds a WebView version gate only on API
 * levels below 29. There the installed WebView package is read from WebViewPackages on API 26 to
 * 28, or by reflection through WebViewCompat below 26.
 */
package ixberia;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webview.WebViewCompat;

public final class AlgorithmicDarkeningFeature extends IxbeRia {
    /**
     * Anchored at the start of the string, so "104.0.5112.97" yields 104, and a name with no
     * leading digits yields no match.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isAvailableOnDevice() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabledOnDevice() {
        Matcher matcher;
        boolean isEnabledOnDevice = super.isEnabledOnDevice();
        if (isEnabledOnDevice && Build.VERSION.SDK_INT < 29) {
            int state = WebViewCompat.NONE;
            PackageInfo packageInfo = null;
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = WebViewPackages.currentPackage();
            } else {
                try {
                    // A reflection failure leaves packageInfo null, which the check below turns
                    // into false.
                    packageInfo = WebViewCompat.getWebViewPackageInfo();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                }
            }
            // On older platforms the WebView major version must be at least 105.
            if (packageInfo == null || !(matcher = this.versionPattern.matcher(packageInfo.versionName)).find() || Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) < 105) {
                // A null package, no leading digits, or a major version under 105 all end here;
                // "105.0" passes.
                return false;
            }
            return true;
        }
        return isEnabledOnDevice;
    }
}
