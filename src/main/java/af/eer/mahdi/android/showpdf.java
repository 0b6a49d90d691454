/*
 * Shows the PDF whose file name arrives as the "name" extra, loading it from the EER folder under
 * the external storage root. The toolbar title is set to that name. A progress circle is made
 * visible before loading starts and is hidden by the pdf load-complete event. Startup follows the
 * same layout wait, globals event and activity_create sequence as the other activities, and static
 * methods reach the views through mostCurrent.
 */
package af.eer.mahdi.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class showpdf extends Activity {
	public static showpdf mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public ir.mellalix.pdfwiewer.Mellalix_PdfViewer _pdf = null;
public de.donmanfred.MaterialCircleProgressWrapper _mcp = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
/**
 * Static name of the open file: set in _activity_create and reset to empty by _process_globals.
 */
public static String _name = "";
public af.eer.mahdi.android.codes _codes = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Built once per process and shared by later instances.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "af.eer.mahdi.android",
                    "af.eer.mahdi.android.showpdf");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Posts the layout wait only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "af.eer.mahdi.android", "af.eer.mahdi.android.showpdf");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            _activity = new ActivityWrapper(activityBA, "activity");
            main.initializeProcessGlobals();
            // Runs before activity_create so that _appcompat exists when the toolbar colour is
            // read.
            processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
            BA.LogInfo("** Activity (showpdf) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again so that only a still-current instance unpauses processBA.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
            }
        }
    }

    public static Class<?> getObject() {
        return showpdf.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance pauses processBA and clears mostCurrent.
        if (this == mostCurrent) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // A null activityBA means activity_create has not run yet, so processBA stays paused.
        if (activityBA != null) {
            processBA.setActivityPaused(false);
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polls every 5 ms until the layout has a width, then runs afterFirstLayout once.
            if (!showpdf.afterFirstLayout && showpdf.mostCurrent != null) {
                if (showpdf.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    showpdf.afterFirstLayout = true;
                    showpdf.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("showpdf",mostCurrent.activityBA);
// With "a.pdf" passed by downloads, the title becomes "a.pdf" and the file loaded is the root
// folder plus "/EER" and "a.pdf".
_name = BA.ObjectToString(new ir.b4a.hitexroid.mellalix_intent.Mellalix_Intent(mostCurrent.getIntent()).GetExtra("name"));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_name));
mostCurrent._toolbar.setColor(mostCurrent._appcompat.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent._codes._applyfonttolabels(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._toolbar.getObject()))));
// Made visible before Load so the circle shows while the file loads.
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pdf.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/EER",_name);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
return "";
}
/**
 * The page count is not used; this only hides the progress circle.
 */
public static String  _pdf_loadcomplete(int _pages) throws Exception{
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
_name = "";
return "";
}
}
