// Stands in for PDFium-android's native renderer: reads documents with PDFBox, paints pages white.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context ctx) {
        densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Not closed: the descriptor belongs to the caller.
        return newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(Loader.loadPDF(data, password == null ? "" : password));
    }

    public synchronized int getPageCount(PdfDocument d) {
        return d.doc.getNumberOfPages();
    }

    public synchronized Size getPageSize(PdfDocument d, int pageIndex) {
        PDPage page = d.doc.getPage(pageIndex);
        PDRectangle box = page.getMediaBox();
        int w = (int) (box.getWidth() * densityDpi / 72f);
        int h = (int) (box.getHeight() * densityDpi / 72f);
        return page.getRotation() % 180 != 0 ? new Size(h, w) : new Size(w, h);
    }

    /**
     * Opens nothing and returns the page index as the handle, whereas PDFium-android loads the
     * page natively and returns its pointer.
     */
    public long openPage(PdfDocument d, int pageIndex) {
        return pageIndex;
    }

    /**
     * Only fills the bitmap with white, whereas PDFium-android draws the page's content into it.
     */
    public void renderPageBitmap(PdfDocument d, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public synchronized PdfDocument.Meta getDocumentMeta(PdfDocument d) {
        PDDocumentInformation info = d.doc.getDocumentInformation();
        PdfDocument.Meta m = new PdfDocument.Meta();
        m.title = info.getTitle();
        m.author = info.getAuthor();
        m.subject = info.getSubject();
        m.keywords = info.getKeywords();
        m.creator = info.getCreator();
        m.producer = info.getProducer();
        m.creationDate = pdfDate(info.getCreationDate());
        m.modDate = pdfDate(info.getModificationDate());
        return m;
    }

    private static String pdfDate(Calendar c) {
        return c == null ? null : String.format("D:%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", c);
    }

    public synchronized List<PdfDocument.Link> getPageLinks(PdfDocument d, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation a : d.doc.getPage(pageIndex).getAnnotations()) {
                // Keeps only URI links, each with a null page index; PDFium-android also returns
                // links to pages within the document.
                if (a instanceof PDAnnotationLink link && link.getAction() instanceof PDActionURI action) {
                    PDRectangle r = a.getRectangle();
                    links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(),
                            r.getUpperRightX(), r.getLowerLeftY()), null, action.getURI()));
                }
            }
        } catch (IOException e) {
            // Unreadable annotations: no links.
        }
        return links;
    }

    /**
     * Always empty here; PDFium-android returns the document's outline.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument d) {
        return new ArrayList<>();
    }

    public synchronized RectF mapRectToDevice(PdfDocument d, int pageIndex, int startX, int startY,
                                              int sizeX, int sizeY, int rotate, RectF coords) {
        PDRectangle box = d.doc.getPage(pageIndex).getMediaBox();
        float sx = sizeX / box.getWidth(), sy = sizeY / box.getHeight();
        float x0 = box.getLowerLeftX(), top = box.getUpperRightY();
        return new RectF(startX + (coords.left - x0) * sx, startY + (top - coords.top) * sy,
                startX + (coords.right - x0) * sx, startY + (top - coords.bottom) * sy);
    }

    public synchronized void closeDocument(PdfDocument d) {
        try {
            d.doc.close();
        } catch (IOException e) {
            // Nothing left to release.
        }
    }
}
