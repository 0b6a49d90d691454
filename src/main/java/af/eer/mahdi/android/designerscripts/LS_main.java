/*
 * Centers one image view on the screen for one variant, and scales every view in the general case.
 */
package af.eer.mahdi.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main
{

public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// center imageview1 on the screen
views.get("imageview1").vw.setLeft((int)((50d*width/100.0 - views.get("imageview1").vw.getWidth()/2)));
// getHeight()/2 is integer division, so a 101-pixel view on a 480 screen gets top 240 - 50 = 190.
views.get("imageview1").vw.setTop((int)((50d*height/100.0 - views.get("imageview1").vw.getHeight()/2)));
return;
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
