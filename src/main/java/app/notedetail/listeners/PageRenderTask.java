/*
 * Runs on the UI thread to draw one page. It asks the activity for a captured slice, draws it onto
 * a fresh bitmap of the output size, and releases the waiting printer.
 */
package app.notedetail.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.util.concurrent.CountDownLatch;

public final class PageRenderTask implements Runnable {
    public final CountDownLatch latch;
    public final PagePrinter renderer;
    public final int width;
    public final int height;
    public final int tileSize;
    public final int chunk;
    public final int index;

    public PageRenderTask(PagePrinter renderer, int index, int chunk, int width, int height, int tileSize, CountDownLatch latch) {
        this.renderer = renderer;
        this.index = index;
        this.chunk = chunk;
        this.width = width;
        this.height = height;
        this.tileSize = tileSize;
        this.latch = latch;
    }

    @Override
    public final void run() {
        NoteDetailActivity activity = renderer.activity;
        int pages = renderer.pageCount;
        if (pages <= 0) {
            pages = 1;
        }
        // The result goes into the activity's shared field, which PagePrinter reads after the
        // latch opens.
        activity.drawingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(activity.drawingBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap page;
        // With tileSize 2500, chunk 1000 and three pages, pages 0 and 1 pass 1000 as the third
        // argument, and page 2 passes 2500 - 2000 = 500.
        if (pages == 1) {
            page = activity.capturePage(index, chunk, tileSize, tileSize);
        } else if (index == pages - 1) {
            // the last page only takes what is left
            page = activity.capturePage(index, chunk, tileSize - chunk * index, tileSize);
        } else {
            page = activity.capturePage(index, chunk, chunk, tileSize);
        }
        // centered vertically on the output bitmap
        canvas.drawBitmap(page, 0.0F, (height - chunk) >> 1, paint);
        // Recycled once drawn, since its pixels are already on the output canvas.
        page.recycle();
        // Counted down last so the waiter sees the finished bitmap. If any step above throws, the
        // latch stays closed and the printer waits out its ten seconds.
        latch.countDown();
    }
}
