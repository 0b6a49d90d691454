/*
 * Stacks the pdf view under the toolbar and centers mcp a little below mid-screen for one variant,
 * and scales every view in the general case.
 */
package af.eer.mahdi.android.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_showpdf
{

public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// toolbar height depends on screen size and orientation
if (LayoutBuilder.getScreenSize()>6.5) { 
views.get("toolbar").vw.setHeight((int)((64d * scale)));
} else 
{
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
views.get("toolbar").vw.setHeight((int)((56d * scale)));
} else {
views.get("toolbar").vw.setHeight((int)((48d * scale)));
};
};
// This depends on the toolbar height chosen above. A toolbar at top 0 with height 96 on a 640
// screen gives pdf top 96 and height 544.
views.get("pdf").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
views.get("pdf").vw.setHeight((int)((100d*height/100.0 - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()))));
views.get("mcp").vw.setLeft((int)((50d*width/100.0 -views.get("mcp").vw.getWidth()/2)));
// The factor 0.55 puts mcp's center just below the middle. Height 640 and a 40-pixel view give 352
// - 20 = 332.
views.get("mcp").vw.setTop((int)((0.55*height -views.get("mcp").vw.getHeight()/2)));
return;
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
