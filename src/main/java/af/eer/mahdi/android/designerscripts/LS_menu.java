/*
 * Places a toolbar, a list, an error view and mcp for one variant, and scales every view in the
 * general case. The toolbar height is set first because the list and the error view are both
 * placed from its bottom edge.
 */
package af.eer.mahdi.android.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_menu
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
views.get("lv").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
views.get("lv").vw.setHeight((int)((100d*height/100.0 - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()))));
// The error view gets the same top and height as the list, so the two cover exactly the same band.
views.get("errorview").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
views.get("errorview").vw.setHeight((int)((100d*height/100.0 - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()))));
views.get("mcp").vw.setLeft((int)((50d*width/100.0 -views.get("mcp").vw.getWidth()/2)));
// mcp is centered horizontally, with its middle at 55% of the height. For example, height 800 and
// a 60-pixel view give top 440 - 30 = 410.
views.get("mcp").vw.setTop((int)((0.55*height -views.get("mcp").vw.getHeight()/2)));
return;
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
