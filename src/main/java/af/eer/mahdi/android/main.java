/*
 * Launcher activity: it starts up in the same way as the other activities, waiting for a laid-out
 * view before raising activity_create. Its activity_create loads the "main" layout, starts the
 * loadfile activity and finishes itself. It also owns initializeProcessGlobals, which the other
 * activities call from their afterFirstLayout, so each module's process globals run once per
 * process, whichever activity lays out first.
 */
package af.eer.mahdi.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Static guard for initializeProcessGlobals; Device.reset clears it so that each test starts a
     * fresh process state.
     */
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public af.eer.mahdi.android.loadfile _loadfile = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Builds the shared BA only when no earlier instance in the process has built one.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "af.eer.mahdi.android",
                    "af.eer.mahdi.android.main");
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
        // An instance that is no longer current when its layout finishes creates nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "af.eer.mahdi.android", "af.eer.mahdi.android.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            _activity = new ActivityWrapper(activityBA, "activity");
            // Called before activity_create so that the modules' process globals exist when it
            // runs.
            initializeProcessGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this == mostCurrent) {
            // Clears mostCurrent only if it still points at this instance.
            mostCurrent = null;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

    /**
     * The flag is set before the calls, so if one of them throws, later calls do not run the
     * globals again. The checked exception is rethrown as a RuntimeException because callers do
     * not declare Exception. The globals run in a fixed order: main, codes, loadfile, downloads,
     * showpdf, starter.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                codes._process_globals();
                loadfile._process_globals();
                downloads._process_globals();
                showpdf._process_globals();
                starter._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Starts the next screen before finishing; finishing removes this activity from the back stack, so
// Back does not return to it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._loadfile.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
