package testsupport;

import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host stand-in: Robolectric gives android.graphics.pdf.PdfDocument no native side, so a new
 * document reads as closed. This one lets the app's code run: pages draw on a plain canvas, and
 * writeTo writes a PDF with one blank page of each finished page's size. It renders nothing.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject private PdfDocument document;

    @Implementation
    protected long nativeCreateDocument() {
        // Non-zero so the document is not treated as closed.
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // A fixed handle for every page; what is drawn on a page is never written out.
        return 1;
    }

    @Implementation
    protected void nativeWriteTo(long handle, OutputStream out, byte[] chunk) throws IOException {
        // With no finished pages, Kids is empty and Count is 0.
        List<PdfDocument.PageInfo> pages = document.getPages();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        // Holds the slot for object 2, the page tree the catalog points at; it is filled in once
        // the kids are known.
        objects.add(null);
        for (PdfDocument.PageInfo page : pages) {
            // Object numbers start at 1, so the first page is object 3; two pages give kids "3 0 R
            // 4 0 R ".
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.getPageWidth() + " " + page.getPageHeight() + "] >>");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // The count includes free object 0; two pages make 4 objects, so "0 5".
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            // Each xref offset is exactly ten digits, and it is a byte count that matches the text
            // because every string is written as ASCII.
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            write(pdf, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        // startxref must give the offset of the xref keyword, so it is taken before the xref is
        // written.
        int start = pdf.size();
        write(pdf, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        // Built in memory first so that every offset is known before any byte reaches out.
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }
}
