/*
 * Shows a list of file names and opens the entries whose names contain ".pdf" in the showpdf
 * activity. onCreate builds the process-wide BA once and shows an empty layout. WaitForLayout then
 * polls every 5 ms until that layout has a width, and calls afterFirstLayout. afterFirstLayout
 * builds the per-activity BA, runs the process globals, and raises the globals and activity_create
 * events, which reach the static methods of the same names. Those static methods reach views and
 * fields only through mostCurrent, so they depend on an instance being current; onPause clears it
 * and onResume sets it again.
 */
package af.eer.mahdi.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class downloads extends Activity {
	/**
	 * The live instance that every static event method below reads its views and lists through.
	 * onCreate and onResume set it, and onPause clears it.
	 */
	public static downloads mostCurrent;
	/**
	 * Reset to false by each onCreate, so that each new instance waits for its own layout before
	 * activity_create is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. Because the field is static and set to
	 * false after the first create, only the first creation in the process sees true.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Static, so it outlives one activity instance. The first onCreate in the process builds it,
	 * and later instances reuse it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses that to tell whether this instance has
	 * been created yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
/**
 * The list whose row count, rows and clicks are handled by the _lv_ methods below.
 */
public wir.mellalix.recycler.Mellalix_LayoutView _lv = null;
/**
 * The names that the list shows, filled in _activity_create; the position of a row is its index
 * here.
 */
public anywheresoftware.b4a.objects.collections.List _files = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
public smdeveloper.font.SMFont _font = null;
public af.eer.mahdi.android.codes _codes = null;
public af.eer.mahdi.android.showpdf _showpdf = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its subs, so all
        // instances share one BA.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "af.eer.mahdi.android",
                    "af.eer.mahdi.android.downloads");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Kept paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, the layout wait starts here after 5 ms; when it
        // returns false, this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance that is no longer current when its layout finishes does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "af.eer.mahdi.android", "af.eer.mahdi.android.downloads");
            // Held weakly, so the shared process state does not keep this activity alive.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            _activity = new ActivityWrapper(activityBA, "activity");
            main.initializeProcessGlobals();
            // globals runs before activity_create so that _files, _appcompat and _font exist; in
            // the other order, _files.Initialize would be called on null.
            processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
            BA.LogInfo("** Activity (downloads) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again after the event, so processBA is unpaused only by an instance that is
            // still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
            }
        }
    }

    public static Class<?> getObject() {
        return downloads.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // An older instance pausing after a newer one became current leaves mostCurrent and the
        // paused state alone.
        if (this == mostCurrent) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // A null activityBA means afterFirstLayout has not run yet, so processBA stays paused
        // until it does.
        if (activityBA != null) {
            processBA.setActivityPaused(false);
        }
    }

    /**
     * Reposts itself every 5 ms while the layout width is 0. It stops once the flag is set or when
     * no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!downloads.afterFirstLayout && downloads.mostCurrent != null) {
                if (downloads.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    downloads.afterFirstLayout = true;
                    downloads.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
/**
 * Loads the "downloads" layout, then styles the toolbar with the theme's colorPrimary and with the
 * font and right-to-left helpers. It fills _files by splitting the list text on "\n" and skipping
 * empty pieces: "\na.pdf\nb.txt" gives "", "a.pdf" and "b.txt", so two names are added. It then
 * adds a 1 dip gray divider and shows the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("downloads",mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0627"));
mostCurrent._toolbar.setColor(mostCurrent._appcompat.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent._codes._applyfonttolabels(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._toolbar.getObject()))));
mostCurrent._codes._setrtl(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._toolbar.getObject()))));
mostCurrent._files.Initialize();
// codes._getfilelist starts each name with a new line
for (String _n : mostCurrent._codes._getfilelist(mostCurrent.activityBA).split("\n")) {
// Drops the empty piece before a leading "\n" and any empty piece between two newlines in a row.
if (_n.length()>0) { 
mostCurrent._files.Add((Object)(_n));
 };
 }
mostCurrent._lv.Divider().Add1(anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Called after _files is filled, so _lv_getitemcount sees the full size.
mostCurrent._lv.Show();
return "";
}
/**
 * Creates the per-activity objects again for each instance; the globals event runs it before
 * _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._files = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._font = new smdeveloper.font.SMFont();
return "";
}
/**
 * Returns 0 when no names were found.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._files.getSize();
}
/**
 * Builds one label per row: black, 16 size, one line cut with an ellipsis at the end,
 * right-aligned and vertically centred. It sits 16 dip from the left and is 100% of the width
 * minus 32 dip, so it is 328 dip on a 360 dip screen, and it is 56 dip high.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_tit.Initialize(mostCurrent.activityBA,"");
_tit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tit.setTextSize((float) (16));
_tit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_tit.setEllipsize("END");
_tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_tit.setTypeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
_panel.AddView((android.view.View)(_tit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
return "";
}
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
// Child 0 is the label that _lv_oncreateviewholder added.
_tit.setObject((android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_tit.setText(BA.ObjectToCharSequence(mostCurrent._files.Get(_position)));
_panel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
return "";
}
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
String _name = "";
_name = BA.ObjectToString(mostCurrent._files.Get(_position));
// contains is case-sensitive and matches anywhere: "a.pdf.txt" is opened, while "a.PDF" gets the
// snackbar.
if (_name.contains(".pdf")==anywheresoftware.b4a.keywords.Common.False) { 
de.amberhome.objects.SnackbarWrapper _snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u0646\u0645\u06cc \u062a\u0648\u0627\u0646 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0631\u062f!"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),_snack.DURATION_SHORT);
_snack.Show();
 }else {
// Passes the name as the "name" extra, which showpdf reads in its _activity_create.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,new ir.b4a.hitexroid.mellalix_intent.Mellalix_Intent().Initialize2(mostCurrent._showpdf.getObject()).PutExtra("name",_name).getObject());
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
