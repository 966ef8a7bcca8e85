/*
 * Produces one printed page bitmap at a time by handing the drawing to the UI thread and blocking
 * until it finishes or ten seconds pass.
 */
package app.notedetail.listeners;

import analytics.Analytics;

import android.graphics.Bitmap;

import app.messaging.CallbackTask;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PagePrinter {
    public final NoteDetailActivity activity;
    public final int chunkSize;
    public final int width;
    public final int height;
    public final int tileSize;
    public final int pageCount;

    public PagePrinter(NoteDetailActivity activity, int chunkSize, int width, int height, int tileSize, int pageCount) {
        this.activity = activity;
        this.chunkSize = chunkSize;
        this.width = width;
        this.height = height;
        this.tileSize = tileSize;
        this.pageCount = pageCount;
    }

    public final Bitmap renderPage(int index) {
        CountDownLatch latch = new CountDownLatch(1);
        // Cleared first so that a timed-out render returns null rather than the previous page.
        activity.drawingBitmap = null;
        // The caller must not be on the UI thread, or the posted task cannot run while this thread
        // waits.
        activity.runOnUiThread(new PageRenderTask(this, index, chunkSize, width, height, tileSize, latch));

        try {
            latch.await(10L, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        if (activity.drawingBitmap == null) {
            Analytics.logEvent("PrintBitmapNull");
        }

        // A page count of zero or less is treated as one page, matching the render task.
        int total = pageCount > 0 ? pageCount : 1;
        if (index == total - 1) {
            activity.runOnUiThread(new CallbackTask(this, 3));
        }

        return activity.drawingBitmap;
    }
}
