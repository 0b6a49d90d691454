/*
 * Exposes a loaded PDF document's metadata record as string properties, with each getter reading
 * straight from the wrapped record; the viewer's getDocumentMeta builds one of these around its
 * current document info.
 */
package ir.mellalix.pdfwiewer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.shockwave.pdfium.PdfDocument;

@BA.ShortName("PdfDocuments")
public class PdfDocuments extends AbsObjectWrapper<PdfDocument.Meta> {
	public PdfDocuments() {
		super();
	}
	/**
	 * The getters rely on the record set here, since the no-argument constructor never calls
	 * setObject.
	 */
	public PdfDocuments(PdfDocument.Meta m) {
		setObject(m);
	}
	
	public String getTitle() {
		return this.getObject().getTitle();
	}
	public String getAuthor() {
		return this.getObject().getAuthor();
	}
	public String getSubject() {
		return this.getObject().getSubject();
	}
	public String getKeywords() {
		return this.getObject().getKeywords();
	}
	public String getCreator() {
		return this.getObject().getCreator();
	}
	public String getProducer() {
		return this.getObject().getProducer();
	}
	public String getCreationDate() {
		return this.getObject().getCreationDate();
	}
	public String getModDate() {
		return this.getObject().getModDate();
	}
}
