// Stand-in for androidx.core ContentInfoCompat.Compat (renamed).
package datastore;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoHolder {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
