// Stand-in for AndroidX AppCompat's AppLocalesStorageHelper under another name: reads the stored app locales file.
package store;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

public final class LocaleStorage {

    public static String readLocales(Context context) {
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            String xml = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // Found by text search; the AndroidX helper parses the XML.
            int start = xml.indexOf("application_locales=\"");
            if (start < 0) {
                return "";
            }
            start += "application_locales=\"".length();
            return xml.substring(start, xml.indexOf('"', start));
        } catch (IOException e) {
            return "";
        }
    }
}
