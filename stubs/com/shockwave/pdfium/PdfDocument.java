// Stands in for PDFium-android's document handle; wraps a PDFBox document.
package com.shockwave.pdfium;

import android.graphics.RectF;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument doc;

    PdfDocument(PDDocument doc) { this.doc = doc; }

    public static class Meta {
        String title, author, subject, keywords, creator, producer, creationDate, modDate;

        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() { return bounds; }
        public Integer getDestPageIdx() { return destPageIdx; }
        public String getUri() { return uri; }
    }

    /**
     * Carries no title, page index or children, unlike PDFium-android's Bookmark.
     */
    public static class Bookmark {
    }
}
