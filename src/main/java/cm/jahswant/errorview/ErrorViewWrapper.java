package cm.jahswant.errorview;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import tr.xip.errorview.ErrorView;

/**
 * A simple and customizable wrapper of ErrorView
 */
@BA.ShortName("ErrorView")
@BA.Version(0.5f)
@BA.Author("Sample Author")
public class ErrorViewWrapper extends ViewWrapper<ErrorView> implements Common.DesignerCustomView {

	private String eventName;
	private BA ba;


	/**
	 * Initializes ErrorView
	 *
	 * @param ba BA.
	 */
	public void Initialize(final BA ba, final String eventName) {
		_initialize(ba, null, eventName);
	}

	@BA.Hide
	public void _initialize(BA ba, Object tag, String eventName) {
		// The name is stored lowercased because event sub names are matched in lower case.
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;
		// The wrapped view exists only after this, so Capture must run after setObject.
		setObject(new ErrorView(ba.context));
		// Without these listeners neither retry nor click events are raised.
		Capture();
	}

	@BA.Hide
	public void Capture() {
		getObject().setOnRetryListener(new ErrorView.RetryListener() {
			@Override
			public void onRetry() {
				// Raised as "<eventname>_onretry"; lowercasing again is harmless since the name is
				// already lowercase.
				ba.raiseEvent(this, eventName.toLowerCase(BA.cul) + "_onretry");
			}
		});

		getObject().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ba.raiseEvent(this, eventName.toLowerCase(BA.cul) + "_onclick");
			}
		});
	}

	/**
	 * Sets the left pos of the view.
	 *
	 * @param length int.
	 */
	public void setLeft(int length) {
		((BALayout.LayoutParams) getObject().getLayoutParams()).left = length;
		// Changing layout params alone does not move the view; the parent must relayout. Throws if
		// the view has no parent yet.
		getObject().getParent().requestLayout();
	}

	/**
	 * Gets the left pos of the view.
	 *
	 * @return int.
	 */
	public int getLeft() {
		// Assumes the view sits in a BALayout; any other parent's params fail the cast.
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
	}

	/**
	 * Sets the top pos of the view.
	 *
	 * @param length int.
	 */
	public void setTop(int length) {
		((BALayout.LayoutParams) getObject().getLayoutParams()).top = length;
		getObject().getParent().requestLayout();
	}

	/**
	 * Gets the top pos of the view.
	 *
	 * @return int.
	 */
	public int getTop() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
	}

	/**
	 * Sets error layout.
	 *
	 * @param layoutRes The desired layout identifier
	 */
	public void setError(@LayoutRes int layoutRes) {
		getObject().setError(layoutRes);
	}

	/**
	 * Sets a Bitmap as the content of this ErrorView
	 *
	 * @param bm The bitmap to set
	 */
	@Deprecated
	public void setImageBitmap(Bitmap bm) {
		getObject().setImageBitmap(bm);
	}

	/**
	 * Sets a Bitmap as the content of this ErrorView
	 *
	 * @param bm The bitmap to set
	 */
	public void setImage(Bitmap bm) {
		getObject().setImage(bm);
	}

	/**
	 * Sets title to be displayed
	 *
	 * @param text Title
	 */
	public void setTitle(String text) {
		getObject().setTitle(text);
	}

	/**
	 * Returns title
	 *
	 * @return title
	 */
	public String getTitle(){
		// Throws if the title is null.
		return getObject().getTitle().toString();
	}

	/**
	 * Sets the color of title
	 *
	 * @param color int color
	 */
	public void setTitleColor(@ColorInt int color) {
		getObject().setTitleColor(color);
	}

	/**
	 * Returns the title color
	 * @return int.
	 */
	public int getTitleColor() {
		return getObject().getTitleColor();
	}

	/**
	 * Sets subtitle to be displayed
	 *
	 * @param text Subtitle
	 */
	public void setSubtitle(String text) {
		getObject().setSubtitle(text);
	}

	/**
	 * Returns subtitle
	 *
	 * @return subtitle
	 */
	public String getSubtitle() {
		return getObject().getSubtitle();
	}

	/**
	 * Sets the color of subtitle
	 *
	 * @param color int color
	 */
	public void setSubtitleColor(@ColorInt int color) {
		getObject().setSubtitleColor(color);
	}

	/**
	 * Returns the subtitle color
	 * @return int
	 */
	public int getSubtitleColor() {
		return getObject().getSubtitleColor();
	}

	/**
	 * Sets text for the retry btn
	 *
	 * @param text Retry btn title
	 */
	public void setRetryButtonText(String text) {
		getObject().setRetryButtonText(text);
	}

	/**
	 * Returns title for the retry btn
	 *
	 * @return String
	 */
	public String getRetryButtonText() {
		return getObject().getRetryButtonText();
	}

	/**
	 * Sets the color of retry btn title
	 *
	 * @param color int color
	 */
	public void setRetryButtonTextColor(@ColorInt int color) {
		getObject().setRetryButtonTextColor(color);
	}

	/**
	 * Returns the retry btn title color
	 * @return int.
	 */
	public int getRetryButtonTextColor() {
		return getObject().getRetryButtonTextColor();
	}

	/**
	 * Sets visibility for the title
	 *
	 * @param visible The visibility value for the title
	 */
	public void showTitle(boolean visible) {
		getObject().showTitle(visible);
	}

	public boolean isTitleVisible() {
		return getObject().isTitleVisible();
	}

	/**
	 * Sets visibility for the subtitle
	 *
	 * @param visible The visibility value for the subtitle
	 */
	public void showSubtitle(boolean visible) {
		getObject().showSubtitle(visible);
	}

	public boolean isSubtitleVisible() {
		return getObject().isSubtitleVisible();
	}

	/**
	 * Sets visibility for the retry button
	 *
	 * @param visible The visibility value for the retry button
	 */
	public void showRetryButton(boolean visible) {
		getObject().showRetryButton(visible);
	}

	public boolean isRetryButtonVisible() {
		return getObject().isRetryButtonVisible();
	}

	/**
	 * Sets subtitle alignment and gravity
	 *
	 * @param alignment Alignment value
	 */
	public void setSubtitleAlignment(int alignment) {
		getObject().setSubtitleAlignment(alignment);
	}

	/**
	 * Adds the view to the desired Parent.
	 *
	 * @param viewGroup ViewGroup.
	 * @param left      @BA.Pixel int.
	 * @param top       @BA.Pixel int.
	 * @param width     @BA.Pixel int.
	 * @param height    @BA.Pixel int.
	 */
	public void AddToParent(ViewGroup viewGroup, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {
		// Positions are absolute pixels in a BALayout parent.
		viewGroup.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper t, Map props) {
		// Takes the designer placeholder's parent and bounds, then removes the placeholder so only
		// this view stays.
		AddToParent((ViewGroup)base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		base.RemoveView();
	}
}
