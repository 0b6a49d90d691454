/*
 * Lays out a toolbar and a list view for one screen variant, and scales every view in the general
 * case. The variant method fixes the toolbar height first, then places the list below it so that
 * it fills the rest of the screen.
 */
package af.eer.mahdi.android.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_downloads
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
// These lines read the toolbar height set just above, so they must follow it. For example, a
// toolbar at top 0 with height 112 on an 800-pixel screen gives the list top 112 and height 688.
views.get("lv").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
views.get("lv").vw.setHeight((int)((100d*height/100.0 - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()))));
return;
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
