package ir.mellalix.pdfwiewer;

import android.net.Uri;
import android.view.MotionEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.shockwave.pdfium.PdfDocument;

@BA.Author("Jane Doe")
@BA.ShortName("Mellalix_PdfViewer")
@BA.Version(1.1f)
@BA.ActivityObject
public class Mellalix_PdfViewer extends ViewWrapper<PDFView> implements Common.DesignerCustomView, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener,
									OnTapListener, OnLongPressListener, OnPageScrollListener{
	@BA.Hide
	public BA ba;
	private String EventName;
	public void Initialize(BA ba, String EventName){
		_initialize(ba, null, EventName);
	}
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object Tag, String EventName){
		this.ba = ba;
		// Lower-cased with BA.cul so the sub-name checks and raiseEvent calls below use one
		// consistent form.
		this.EventName = EventName.toLowerCase(BA.cul);
		setObject(new PDFView(ba.context, null));
	}
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		 CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	//region --------------------Load Cmds--------------------
	/**
	 * Load an specific File from local Storage .
	 * @param Location String
	 * @param FileName String
	 */
	public void Load(String Location, String FileName){
		// Only an exact match with the assets directory is rejected; fromFile reads a real file
		// path.
		if(Location.equals(File.getDirAssets())){
			BA.LogError("It is not possible to load files from the assets folder");
			return;
			}
		getObject().fromFile(new java.io.File(File.Combine(Location, FileName)))
		.onPageChange(ba.subExists(EventName + "_onpagechanged") ? this : null)
		.onLoad(ba.subExists(EventName + "_loadcomplete") ? this : null)
		.onPageError(ba.subExists(EventName + "_onpageerror") ? this : null)
		.onTap(ba.subExists(EventName + "_ontap") ? this : null)
		.onLongPress(ba.subExists(EventName + "_onlongpress")? this : null)
		.onPageScroll(ba.subExists(EventName + "_onpagescrolled")? this : null)
		.load();
	}
	/**
	 * Load an specific PDF file with using File Uri.<br>
	 * This method may be used to load a PDF from a file, for example from a share Intent
	 * @param Uri
	 */
	public void Load2(final Uri Uri){
		getObject().fromUri(Uri)
		.onPageChange(ba.subExists(EventName + "_onpagechanged") ? this : null)
		.onLoad(ba.subExists(EventName + "_loadcomplete") ? this : null)
		.onPageError(ba.subExists(EventName + "_onpageerror") ? this : null)
		.onTap(ba.subExists(EventName + "_ontap") ? this : null)
		.onLongPress(ba.subExists(EventName + "_onlongpress")? this : null)
		.onPageScroll(ba.subExists(EventName + "_onpagescrolled")? this : null)
		.load();
	}
	/**
	 * Load an specific PDF file with an advance way.<br>
	 * Note:Pdf files can't be loaded from Assets folder (using only File Folders).
	 * @param EnableSwipeScroll
	 */
	public void LoadAdvanced(String Location, String FileName, int defaultPage, String Password,boolean EnableSwipeScroll, boolean horizontalSwipe,
			boolean AutoSpacing, int Spacing){
		if(Location.equals(File.getDirAssets())){
			BA.LogError("It is not possible to load files from the assets folder");
			return;
			}
		// Same asset check and listener wiring as Load, plus the page, swipe, password and spacing
		// options.
		getObject().fromFile(new java.io.File(File.Combine(Location, FileName)))
		.defaultPage(defaultPage)
		.swipeHorizontal(horizontalSwipe)
		.password(Password)
		.onPageChange(ba.subExists(EventName + "_onpagechanged") ? this : null)
		.onLoad(ba.subExists(EventName + "_loadcomplete") ? this : null)
		.onPageError(ba.subExists(EventName + "_onpageerror") ? this : null)
		.onTap(ba.subExists(EventName + "_ontap") ? this : null)
		.onLongPress(ba.subExists(EventName + "_onlongpress")? this : null)
		.onPageScroll(ba.subExists(EventName + "_onpagescrolled")? this : null)
		.spacing(Spacing) // in dp
		.autoSpacing(AutoSpacing)
		.enableSwipe(EnableSwipeScroll)
		.pageFling(EnableSwipeScroll)
		.load();	
	}
	public void LoadAdvanced2(Uri Uri, int defaultPage, String Password,boolean EnableSwipeScroll, boolean horizontalSwipe,
			boolean AutoSpacing, int Spacing){
		
		getObject().fromUri(Uri)
		.defaultPage(defaultPage)
		.swipeHorizontal(horizontalSwipe)
		.password(Password)
		.onPageChange(ba.subExists(EventName + "_onpagechanged") ? this : null)
		.onLoad(ba.subExists(EventName + "_loadcomplete") ? this : null)
		.onPageError(ba.subExists(EventName + "_onpageerror") ? this : null)
		.onTap(ba.subExists(EventName + "_ontap") ? this : null)
		.onLongPress(ba.subExists(EventName + "_onlongpress")? this : null)
		.onPageScroll(ba.subExists(EventName + "_onpagescrolled")? this : null)
		.spacing(Spacing) // in dp
		.autoSpacing(AutoSpacing)
		.enableSwipe(EnableSwipeScroll)
		.pageFling(EnableSwipeScroll)
		.load();	
	}
	//endregion
	/**
	 * After the "loadcomplete" event fires the document information will be available.
	 * This method returns document information.
	 * @return
	 */
	public PdfDocuments getDocumentMeta(){
		// Meta is available only after the loadcomplete event; calling this earlier gives a
		// wrapper that may hold no document.
		return new PdfDocuments(getObject().getDocumentMeta());
	}
	/**
	 * Swipe even enabled or disabled
	 * @return Boolean
	 */
	public boolean getIsSwipeEnabled(){
		return getObject().isSwipeEnabled();
	}
	/**
	 * Vertical Swiping is happening or not.
	 * @return
	 */
	public boolean getIsSwipeVertical(){
		return getObject().isSwipeVertical();
	}
	/**
	 * Currently displayed page
	 * @return
	 */
	public int getCurrentPage(){
		return getObject().getCurrentPage();
	}

	public void setNightMode(boolean ToSet){
		 getObject().setNightMode(ToSet);
	}
	/**
	 * Jump to the page of PDF# with an ability to specify page (0-n)
	 * @param PageIndex
	 */
	public void JumpTo(int PageIndex){
		getObject().jumpTo(PageIndex);
	}
	/**
	 * Navigate to the given page, possibly with animation 
	 * @param PageIndex
	 * @param WithAnimation
	 */
	public void JumpTo(int PageIndex, boolean WithAnimation){
		getObject().jumpTo(PageIndex, WithAnimation);
	}
	/**
	 * Fits page to the given width keeping aspect ration
	 * @param WidthOfPdf
	 */
	public void FitToWidth(int WidthOfPdf){
		getObject().fitToWidth(WidthOfPdf);
	}
	/**
	 * Enables or disables rendering of the document's annotations.
	 * @param TrueOrFalse
	 */
	public void EnableAnnotationRendering(boolean TrueOrFalse){
		getObject().enableAnnotationRendering(TrueOrFalse);
	}
	/**
	 * Uses an antialiasing configuration over the document when rendering.<br>
	 * when it's enabled make the pages look much better, but it can slow down rendering.
	 * @param TrueOrFalse
	 */
	public void EnableAntialiasing(boolean TrueOrFalse){
		getObject().enableAntialiasing(TrueOrFalse);
	}
	/**
	 * Returns the link element that exists in the page with an specific page.<br>
	 * @param PageIndex
	 * @return List
	 */
	public List GetLinks(int PageIndex){
		java.util.List<PdfDocument.Link> list = getObject().getLinks(PageIndex);
		List links = new List();
		links.Initialize();
		// Only each link's uri is kept; a link target without a uri is added as null.
		for (PdfDocument.Link link : list){
			links.Add(link.getUri());
		}
		return links;
	}
	/**
	 * Return the horizontally scrolled ratio of the current page content.<br>
	 * usually ranges between 0 and 1 (0 means the current page starts at the left side of the window.<br>
	 * and 1 means the current page ends at the right side of the window.
	 * @return float
	 */
	public float getCurrentXOffset(){
		return getObject().getCurrentXOffset();
	}
	/**
	 * Return the vertically scrolled ratio of the current page content.<br>
	 * @return float
	 */
	public float getCurrentYOffset(){
		return getObject().getCurrentYOffset();
	}
	/**
	 * Returns the current zoom value.
	 * @return float
	 */
	public float getZoom(){
		return getObject().getZoom();
	}
	/**
	 * Returns the maximum zoom level
	 * @return float
	 */
	public float getMaxZoom(){
		return getObject().getMaxZoom();
	}
	/**
	 * Returns the minimum zoom level
	 * @return float
	 */
	public float getMinZoom(){
		return getObject().getMinZoom();
	}
	/**
	 * Returns the middle zoom level
	 * @return float
	 */
	public float getMidZoom(){
		return getObject().getMidZoom();
	}
	
	/**
	 * Returns the page index as float although it is an int.
	 */
	public float GetPageAtPositionOffset(float PositionOffset){
		return getObject().getPageAtPositionOffset(PositionOffset);
	}
	/**
	 * Total page count, PDF pages numbers
	 * @return
	 */
	public int getPageCount(){
		return getObject().getPageCount();
	}
	/**
	 * Return spacing between pages in pixels
	 * @return integer
	 */
	public int getSpacingPx(){
		return getObject().getSpacingPx();
	}
	
	public float getPositionOffset(){
		return getObject().getPositionOffset();
	}
	/**
	 * Sets the maximum zoom level allowed during zooming
	 * @param ToSet float
	 */
	public void setMaxZoom(float ToSet){
		getObject().setMaxZoom(ToSet);
	}
	/**
	 * Sets the midlevel zoom value.
	 * This should be less than the maximum level and greater than the minimum level.
	 * @param ToSet float
	 */
	public void setMidZoom(float ToSet){
		getObject().setMidZoom(ToSet);
	}
	/**
	 * The minimum zoom level allowed during zooming.
	 * @param ToSet
	 */
	public void setMinZoom(float ToSet){
		getObject().setMinZoom(ToSet);
	}
	/**
	 * Enable or disable snapping to pages.
	 * @param ToActive true/false
	 */
	public void setPageSnap(boolean ToActive){
		getObject().setPageSnap(ToActive);
	}
	/**
	 * Enable or disable the swipe capability of PdfView manually.
	 * @param ToActive
	 */
	public void setSwipeEnabled(boolean ToActive){
		getObject().setSwipeEnabled(ToActive);
	}
	/**
	 * After a fling on pdf views (auto scroll of multiple pages) this compensates for a flinged page landing on the middle (exactly).
	 * This sets the page to land on either the previous page or the next page according to where the page landed.
	 * @param ToActive
	 */
	public void setPageFling(boolean ToActive){
		getObject().setPageFling(ToActive);
	}
	/**
	 * Move to relative offset of the document, vertically or horizontally according to swipe type.
	 * @param Value float
	 */
	public void setPositionOffset(float Value){
		getObject().setPositionOffset(Value);
	}
	/**
	 * Move relatively and with an ability of animation to the offset of the document, vertically or horizontally according to swipe type.
	 * @param Value float
	 * @param WithAnimation
	 */
	public void SetPositionOffset2(float Value, boolean WithAnimation){
		getObject().setPositionOffset(Value, WithAnimation);
	}
	/**
	 * Reset Zoom level to its default
	 */
	public void ResetZoom(){
		getObject().resetZoom();
	}
	//region ------------Events-------------
	/**
	 * When a new page is opened
	 * @param newPage
	 * @param pageCount
	 */
	@BA.Hide
	public void onPageChanged(int newPage, int pageCount) {
		ba.raiseEvent(getObject(), EventName + "_onpagechanged", newPage, pageCount);
	}
	/**
	 * rises when error happened on opening a page
	 * @param page
	 * @param t
	 */
	@BA.Hide
	public void onPageError(int page, Throwable t) {
		// Only the message is passed on, which may be null; the Throwable itself does not reach
		// the sub.
		ba.raiseEvent(getObject(), EventName + "_onpageerror",page,t.getMessage());
	}
	/**
	 * ontap event
	 * @param e {@link MotionEvent}
	 */
	@BA.Hide
	public boolean onTap(MotionEvent e) {
		// The sub's result is unboxed to boolean, so the ontap sub must return a Boolean; a
		// missing or non-Boolean result throws here.
		return (boolean)ba.raiseEvent(getObject(), EventName + "_ontap");
	}
	/**
	 * Long Press event happened on touch screen it can't return a value.
	 * @param event
	 */
	@BA.Hide
	public void onLongPress(MotionEvent event) {
		ba.raiseEvent(getObject(), EventName + "_onlongpress");
	}
	/**
	 * Update Scroll state event
	 * @param page int
	 * @param positionOffset float
	 */
	@BA.Hide
	public void onPageScrolled(int page, float positionOffset) {
		ba.raiseEvent(getObject(), EventName + "_onpagescrolled", page, positionOffset);
	}
	/**
	 * After Document file successfully loaded
	 */
	@BA.Hide
	public void loadComplete(int nbPages) {
		// nbPages is the total page count of the loaded document.
		ba.raiseEvent(getObject(), EventName + "_loadcomplete", nbPages);
	}
	//endregion
}
