// Stand-in for AndroidX PrintHelper's document adapter (print is hidden in the menu; no job reaches it).
package printing;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

public class PrintAdapter extends PrintDocumentAdapter {
    public PrintAdapter(PrintConfig config, String jobName, int scaleMode, Object pages) {
    }

    /**
     * Always cancels; PrintHelper's adapter lays the pages out.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        callback.onLayoutCancelled();
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        callback.onWriteCancelled();
    }
}
