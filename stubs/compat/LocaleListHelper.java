// Stand-in for AndroidX Core LocaleListCompat helpers under another name.
package compat;

import android.os.LocaleList;

public final class LocaleListHelper {

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
