/*
 * Shows a searchable list of downloadable files read from a remote JSON index, downloads the
 * chosen file with a progress dialog, moves it into a public folder and opens already-downloaded
 * PDFs in another activity. The Android lifecycle methods create one shared processBA per process
 * and a BALayout per instance. WaitForLayout polls until that layout has a size, and
 * afterFirstLayout then builds activityBA, runs the globals and raises activity_create and
 * activity_resume. The static underscore-prefixed handlers reach every view through mostCurrent.
 * _modules feeds the _lv callbacks, and _currenturl and _currentfilename carry the chosen item
 * from the click handler to the dialog handlers.
 */
package af.eer.mahdi.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.materialdialogs.MaterialDialogsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * Per-instance fields belong to one activity object. The static fields (processBA, mostCurrent,
 * isFirst, previousOne and the shared strings) outlive each instance and persist for the whole
 * process.
 */
public class loadfile extends MaterialDialogsActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause. The static handlers below
	 * dereference it without a null check, so they must run while an instance is current.
	 */
	public static loadfile mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a
	 * width. It stops the poll from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event has been raised, then stays false for the
	 * rest of the process. It is passed to that event and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null in onCreate, so it survives activity recreation within the same
	 * process.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it. onResume uses that null to tell a first creation,
	 * which raises resume itself, from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. While it is null and no hook handles the menu,
     * onCreateOptionsMenu returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. The next onCreate that finds processBA
     * already set finishes that instance, if it is another object, so that only one instance
     * remains alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key event, then it caches whether the handler exists so the lookup runs
     * only once per instance. onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These wrapper fields are replaced with fresh objects by _globals each time an instance reaches
 * afterFirstLayout, so views and helpers never carry over from an earlier instance.
 */
public de.donmanfred.MaterialCircleProgressWrapper _mcp = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public wir.mellalix.recycler.Mellalix_LayoutView _lv = null;
public ir.aghajari.retrofit.Retrofit _retrofit = null;
public ir.aghajari.retrofit.Amir_RetrofitRequest _downloadrequest = null;
/**
 * The list currently displayed. _lv_getitemcount, _lv_getitemviewtype, _lv_onbindviewholder and
 * _lv_itemclick all index into it, and _search_querychanged replaces it with a filtered list.
 */
public anywheresoftware.b4a.objects.collections.List _modules = null;
/**
 * After a successful fetch it points at the same List object as _modules. A later search reassigns
 * only _modules, so this field keeps the full set that every search filters from.
 */
public anywheresoftware.b4a.objects.collections.List _allmodules = null;
/**
 * Set to 1 and 2 by _globals. _lv_oncreateviewholder matches the requested view type against them.
 * That type is the record's vt taken from the JSON, and the switches in this file list only the
 * values 1 and 2 as cases.
 */
public static int _viewtypepdf = 0;
public static int _viewtypedoc = 0;
/**
 * Set from the clicked record's Down link in _lv_itemclick and shortened in _dialog_buttonpressed
 * before the download starts. Because it is static, it survives an instance change between the
 * click and the button press.
 */
public static String _currenturl = "";
/**
 * The Down link with a fixed host-and-folder prefix removed. It is matched against the
 * downloaded-file list and tested for ".pdf" before opening.
 */
public static String _currentfilename = "";
public de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialogbuilder = null;
public de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
public cm.jahswant.errorview.ErrorViewWrapper _errorview = null;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public smdeveloper.font.SMFont _font = null;
public anywheresoftware.b4a.ariagplib.ARIAlib _arialib = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _searchmenuitem = null;
public wir.mellalix.recycler.Mellalix_Utils _utils = null;
public af.eer.mahdi.android.main _main = null;
public af.eer.mahdi.android.downloads _downloads = null;
public af.eer.mahdi.android.showpdf _showpdf = null;
public af.eer.mahdi.android.codes _codes = null;
public af.eer.mahdi.android.starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else so that WaitForLayout and afterFirstLayout recognise this
        // object as the current instance.
        mostCurrent = this;
        // A null processBA means this is the first instance in the process. Otherwise the activity
        // is being recreated, and any earlier instance still held by previousOne is finished.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "af.eer.mahdi.android",
                    "af.eer.mahdi.android.loadfile");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (loadfile).");
                previous.finish();
            }
        }
        // Stays marked as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to run before setContentView and throws if the order is
        // reversed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the shared reference to the previous instance's activityBA. It stays null until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset for this instance so that WaitForLayout starts polling again.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms layout poll is started here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance, after the layout has been measured, and does nothing if another
     * instance became current in the meantime. The order is fixed: activityBA, process globals,
     * activity globals, activity_create, then activity_resume.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "af.eer.mahdi.android", "af.eer.mahdi.android.loadfile");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "af.eer.mahdi.android.loadfile", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The globals must run before activity_create. The 'globals' event handler _globals
            // creates the wrapper objects that _activity_create configures immediately.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (loadfile) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after the create event, so only the first instance in the process sees
            // true.
            isFirst = false;
            // mostCurrent is read again after the create event. The instance is marked resumed,
            // and activity_resume is raised, only if it is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (loadfile) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Called reflectively, and only on API 11 and above, so the options menu is
                // rebuilt. Any failure is printed and ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are kept in the order they were added, and that order is the order in which
        // onCreateOptionsMenu adds them to the menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled reflectively, and only when an
            // activity_actionbarhomeclick handler exists. Reflection failures are printed and do
            // not stop the menu build.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem b4aItem : menuItems) {
                MenuItem menuItem = menu.add(b4aItem.title);
                if (b4aItem.drawable != null) {
                    menuItem.setIcon(b4aItem.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (b4aItem.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul. Clicking the item raises
                // "<name>_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(b4aItem.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises activity_actionbarhomeclick. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always returns true, so the menu is shown whatever the hook did.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return loadfile.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // back key on newer devices is handled after the current event
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    // Returns true at once so the system does not act on back. The posted
                    // HandleKeyDelayed later decides whether to finish the activity.
                    return handled;
                }
                // Other keys, and back on older versions, run the handler synchronously. A false
                // result for a key other than back falls through to super.onKeyDown.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result counts as handled, like an explicit true. Only an explicit false
                // passes the key on to super.onKeyUp.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that has finished afterFirstLayout raises the pause event. A
        // pause that arrives before the first layout skips all of this.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (loadfile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared before the onpause hook. A ResumeMessage still queued for this instance then
            // finds no current instance and does nothing.
            mostCurrent = null;
            // An instance paused without finishing is remembered. The next onCreate finishes it
            // when the activity is recreated.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned on every resume, so the instance in the foreground is current again after
        // another one paused.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A null activityBA means afterFirstLayout has not run, and it will raise activity_resume
        // itself. Otherwise the resume event is posted to run after the current callback.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes reach the hook. The intent data goes only to
        // processBA.onActivityResult.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the 'globals' event, which _globals below handles. afterFirstLayout calls this
        // after the process globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing it with whether
        // grantResults marks it as granted. Empty arrays, as Android delivers for an interrupted
        // request, raise no event.
        for (int index = 0; index < permissions.length; index++) {
            Object[] params = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, params);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Invokes initializeProcessGlobals on the package's main class through reflection. Any
            // failure, including a missing class or method, is rethrown unchecked and aborts
            // afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * One record of the JSON index. _amir_onnext fills it key by key. vt selects the row layout and
 * the detail text, Down is the download link, and the other strings are shown in rows and dialogs.
 */
public static class _module{
public boolean IsInitialized;
public int id;
public String Name;
public String prov;
public String desc;
public String year;
public String pub;
public String img;
public String Down;
public String siz;
public int vt;
public String lang;
/**
 * Sets every field to an empty string or zero and marks the record initialized. _amir_onnext calls
 * it before overwriting each field from the JSON.
 */
public void Initialize() {
IsInitialized = true;
id = 0;
Name = "";
prov = "";
desc = "";
year = "";
pub = "";
img = "";
Down = "";
siz = "";
vt = 0;
lang = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The order matters: the layout is loaded first, the fetch is sent, the lists are initialized, the
 * widgets are styled, and finally the connection test picks which view is visible. Exceptions are
 * caught, stored with setLastException and logged, so a failure here leaves the screen partly set
 * up instead of crashing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {

// The toolbar, list, error view and progress widgets configured below come from this layout, so it
// must load first.
mostCurrent._activity.LoadLayout("Menu",mostCurrent.activityBA);
// The answer arrives in _activity_permissionresult, which creates the EER folder that later
// downloads are copied into.
mostCurrent._permissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("\u0645\u0646\u0627\u0628\u0639 \u0622\u0645\u0648\u0632\u0634\u06cc \u06a9\u0627\u0646\u06a9\u0648\u0631"));
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._toolbar.setColor(mostCurrent._appcompat.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
// The helpers in _codes apply the shared typeface to the toolbar's labels and set right-to-left
// direction on the toolbar.
mostCurrent._codes._applyfonttolabels(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._toolbar.getObject()))));
mostCurrent._codes._setrtl(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._toolbar.getObject()))));
// The request uses the tag "Amir", which matches the handlers _amir_onnext and _amir_onerror.
// _errorview_onretry repeats these two calls unchanged.
mostCurrent._retrofit.Initialize2(processBA,"http://files.example/");
mostCurrent._retrofit.Get("Amir","Json/main.json",(Map)(anywheresoftware.b4a.keywords.Common.Null));
// The lists are initialized after the request is sent. _amir_onnext adds to _modules, so it relies
// on the response being handled after this method returns.
mostCurrent._allmodules.Initialize();
mostCurrent._modules.Initialize();
mostCurrent._lv.Ripple();
// Adds a 1 dip gray divider between rows, together with the ripple effect, before the list is
// shown.
mostCurrent._lv.Divider().Add1(anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lv.Show();
mostCurrent._errorview.showRetryButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._errorview.setRetryButtonText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
mostCurrent._errorview.showTitle(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._errorview.setTitle("\u062e\u0637\u0627\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a !");
mostCurrent._errorview.setSubtitle("\u0644\u0637\u0641\u0627 \u0648\u0636\u0639\u06cc\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
mostCurrent._codes._applyfonttolabels(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._errorview.getObject()))));
// Both arc colors are the same fully opaque ARGB value, so the spinner keeps a single color.
mostCurrent._mcp.setColors(new int[]{(int) (0xff0098ff),(int) (0xff0098ff)});
mostCurrent._mcp.setCircleBackgroundEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcp.setProgressStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._mcp.setInnerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
mostCurrent._mcp.setShowArrow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcp.setArrowHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._mcp.setArrowWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The connection test only chooses which view is visible. The request was already sent either way,
// and _amir_onerror can still switch to the error view later.
if (mostCurrent._arialib.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._errorview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._errorview.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("1917564",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Reached through _onCreateOptionsMenu. Item 0 carries the search view, whose "Search" event
 * prefix leads to _search_querychanged. Items 1 to 3 are the ids that _toolbar_menuitemclick
 * handles.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
mostCurrent._searchview.Initialize2(mostCurrent.activityBA,"Search",(int) (1));
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchview.setQueryHint(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648..."));
// The menu is cleared first, so rebuilding it after invalidateOptionsMenu does not duplicate
// items.
_menu.Clear();
mostCurrent._searchmenuitem = _menu.Add2((int) (0),(int) (0),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),mostCurrent._xmllayoutbuilder.GetDrawable("baseline_search_white_24"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu.Add((int) (1),(int) (1),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0627"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add((int) (2),(int) (2),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add((int) (3),(int) (3),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Acts only on a granted WRITE_EXTERNAL_STORAGE. It creates EER under the external root when that
// folder is missing. A denial, or any other permission, does nothing.
if ((_permission).equals(mostCurrent._permissions.PERMISSION_WRITE_EXTERNAL_STORAGE) && _result==anywheresoftware.b4a.keywords.Common.True) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"EER")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"EER");
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shows the error view with its retry button, hides the list and the spinner, and logs the
 * message. The error code is not used.
 */
public static String  _amir_onerror(String _error,int _errorcode) throws Exception{
mostCurrent._errorview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("11572869","Logs : Error"+anywheresoftware.b4a.keywords.Common.CRLF+"Error Message : "+_error,0);
return "";
}
/**
 * Expects a JSON object whose "RECORDS" key holds an array of objects. For example,
 * {"RECORDS":[{"id":3,"name":"A","vt":1}]} adds one record with id 3, Name "A" and vt 1. The list
 * is refreshed after the loop.
 */
public static String  _amir_onnext(ir.aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _parser = null;
anywheresoftware.b4a.objects.collections.List _responselist = null;
anywheresoftware.b4a.objects.collections.Map _feeditem = null;
af.eer.mahdi.android.loadfile._module _c = null;
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._errorview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.False);
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_responsebody.getString());
_parser = new anywheresoftware.b4a.objects.collections.Map();
_parser = _json.NextObject();
_responselist = new anywheresoftware.b4a.objects.collections.List();
_responselist.setObject((java.util.List)(_parser.Get((Object)("RECORDS"))));
// A single Map wrapper is reused. setObject points it at each array entry in turn instead of
// allocating one per record.
_feeditem = new anywheresoftware.b4a.objects.collections.Map();
{
// The limit is the size minus one, so an empty RECORDS array gives -1 and the loop body never
// runs.
final int limit = (int) (_responselist.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_feeditem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responselist.Get(_i)));
_c = new af.eer.mahdi.android.loadfile._module();
_c.Initialize();
_c.id = (int) (BA.ObjectToNumber(_feeditem.Get((Object)("id"))));
_c.Name = BA.ObjectToString(_feeditem.Get((Object)("name")));
_c.desc = BA.ObjectToString(_feeditem.Get((Object)("desc")));
_c.year = BA.ObjectToString(_feeditem.Get((Object)("year")));
_c.pub = BA.ObjectToString(_feeditem.Get((Object)("publisher")));
_c.prov = BA.ObjectToString(_feeditem.Get((Object)("province")));
_c.Down = BA.ObjectToString(_feeditem.Get((Object)("downlink")));
_c.img = BA.ObjectToString(_feeditem.Get((Object)("image")));
_c.siz = BA.ObjectToString(_feeditem.Get((Object)("size")));
_c.vt = (int) (BA.ObjectToNumber(_feeditem.Get((Object)("vt"))));
_c.lang = BA.ObjectToString(_feeditem.Get((Object)("lang")));
mostCurrent._modules.Add((Object)(_c));
 }
};
// A reference assignment, not a copy, so both fields name the same list until a search reassigns
// _modules.
mostCurrent._allmodules = mostCurrent._modules;
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * Handles the buttons of the "Dialog" download prompt built in _lv_itemclick. Only the positive
 * button, case 0, does anything. It opens a progress dialog and starts the download, whose "Downl"
 * tag matches the _downl_ handlers.
 */
public static String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog1,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._dialog.ACTION_POSITIVE,mostCurrent._dialog.ACTION_NEGATIVE)) {
case 0: {
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"Downloader");
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f..."));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()),(android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
mostCurrent._dialogbuilder.Progress2(anywheresoftware.b4a.keywords.Common.False,(int) (100),anywheresoftware.b4a.keywords.Common.False);
// The dialog cannot close itself. _downl_onsucess, _downl_onerror and the cancel handler
// _downloader_buttonpressed each dismiss it.
mostCurrent._dialogbuilder.AutoDismiss(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialogbuilder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialogbuilder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialogbuilder.TitleGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.ContentGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.NegativeText(BA.ObjectToCharSequence("\u0644\u063a\u0648 \u062f\u0627\u0646\u0644\u0648\u062f"));
// _dialog now refers to this progress dialog, and the download handlers update or dismiss it
// through this field.
mostCurrent._dialog = mostCurrent._dialogbuilder.Show();
// the download request takes a path relative to the retrofit base url
_currenturl = _currenturl.replace("files.example/","");
anywheresoftware.b4a.keywords.Common.LogImpl("11966099",_currenturl,0);
// The request is kept in _downloadrequest so that _downloader_buttonpressed can unsubscribe it.
mostCurrent._downloadrequest = mostCurrent._retrofit.Download("Downl",_currenturl);
mostCurrent._downloadrequest.DownloadRequest();
 break; }
}
;
return "";
}
/**
 * Handles the positive button of the "Doned" prompt, which _lv_itemclick shows when the file is
 * already downloaded. A name containing ".pdf", such as "a.pdf", opens showpdf with the name as
 * the extra "name". Any other name shows a short snackbar.
 */
public static String  _doned_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog1,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._dialog.ACTION_POSITIVE,mostCurrent._dialog.ACTION_NEGATIVE)) {
case 0: {
if (_currentfilename.contains(".pdf")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._font = new smdeveloper.font.SMFont();
de.amberhome.objects.SnackbarWrapper _snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u0646\u0645\u06cc \u062a\u0648\u0627\u0646 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0631\u062f!"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),_snack.DURATION_SHORT);
_snack.Show();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,new ir.b4a.hitexroid.mellalix_intent.Mellalix_Intent().Initialize2(mostCurrent._showpdf.getObject()).PutExtra("name",_currentfilename).getObject());
 };
 break; }
}
;
return "";
}
public static String  _downl_onerror(String _error,int _errorcode) throws Exception{
// Closes the progress dialog opened in _dialog_buttonpressed before showing the failure snackbar.
mostCurrent._dialog.Dismiss();
anywheresoftware.b4a.keywords.Common.LogImpl("14456451",_error,0);
de.amberhome.objects.SnackbarWrapper _snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062f\u0627\u0646\u0644\u0648\u062f!"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),_snack.DURATION_SHORT);
_snack.Show();
return "";
}
public static String  _downl_onprogress(String _path,int _progress,long _downloadedulong,long _totalulong) throws Exception{
// Forwards the progress value to the progress dialog. The byte counts and the path are not used.
mostCurrent._dialog.setCurrentProgress(_progress);
return "";
}
public static void  _downl_onsucess(String _key,String _path,String _name,long _filesize) throws Exception{
// The sub is created with no parent and started at state 0. Its Sleep calls return to the caller,
// and the copy and delete steps run in later resume calls.
ResumableSub_Downl_onSucess rsub = new ResumableSub_Downl_onSucess(null,_key,_path,_name,_filesize);
rsub.resume(processBA, null);
}
/**
 * Canonicalizes both dir and dir/name, resolving "..", and returns true only when the target lies
 * strictly below dir. For example, dir "/a/b" with name "c.pdf" gives "/a/b/c.pdf", which starts
 * with "/a/b/", so the result is true. Name "../x" gives "/a/x", so the result is false. I/O
 * errors propagate to the caller.
 */
private static boolean isWithinFolder(String dir, String name) throws java.io.IOException {
java.io.File base = new java.io.File(dir).getCanonicalFile();
java.io.File target = new java.io.File(base, name).getCanonicalFile();
return target.getPath().startsWith(base.getPath() + java.io.File.separator);
}
/**
 * A state machine: each Sleep arranges a later resume call and returns, and that later call enters
 * the state set just before returning. State 0 shows the success snackbar, state 1 copies the file
 * and state 2 deletes the source.
 */
public static class ResumableSub_Downl_onSucess extends BA.ResumableSub {
public ResumableSub_Downl_onSucess(af.eer.mahdi.android.loadfile parent,String _key,String _path,String _name,long _filesize) {
this.parent = parent;
this._key = _key;
this._path = _path;
this._name = _name;
this._filesize = _filesize;
}
af.eer.mahdi.android.loadfile parent;
String _key;
String _path;
String _name;
long _filesize;
de.amberhome.objects.SnackbarWrapper _snack = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0: {
// Setting the state to -1 first means that an exception, or a missing next state, ends the sub
// instead of repeating this step.
this.state = -1;
loadfile.mostCurrent._dialog.Dismiss();
_snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(loadfile.mostCurrent.activityBA,"Snack",(android.view.View)(loadfile.mostCurrent._activity.getObject()),loadfile.mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f!"),loadfile.mostCurrent._codes._loadtypeface(loadfile.mostCurrent.activityBA)),_snack.DURATION_SHORT);
_snack.Show();
anywheresoftware.b4a.keywords.Common.Sleep(loadfile.mostCurrent.activityBA,this,(int) (500));
this.state = 1;
return;
}
case 1: {
this.state = -1;
// moves the downloaded file from the app folder to the public EER folder
if (!isWithinFolder("/storage/emulated/0/Android/data/af.eer.mahdi.android/files/DownLoads/",_name) || !isWithinFolder(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/EER",_name)) {
return;
}
anywheresoftware.b4a.keywords.Common.File.Copy("/storage/emulated/0/Android/data/af.eer.mahdi.android/files/DownLoads/",_name,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/EER",_name);
// The source is deleted only in the next state, after this copy call and a 500 ms pause.
anywheresoftware.b4a.keywords.Common.Sleep(loadfile.mostCurrent.activityBA,this,(int) (500));
this.state = 2;
return;
}
case 2: {
this.state = -1;
anywheresoftware.b4a.keywords.Common.File.Delete("/storage/emulated/0/Android/data/af.eer.mahdi.android/files/DownLoads/",_name);
// The state is now -1, so this continue re-enters the switch and returns.
continue;
}
default:
continue;
}
}
}
	}
/**
 * Handles the cancel button of the progress dialog. The only listed case is the negative action.
 * It unsubscribes the stored download request, so the _downl_ callbacks should stop, then closes
 * the dialog and shows a snackbar.
 */
public static String  _downloader_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog1,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._dialog.ACTION_NEGATIVE)) {
case 0: {
mostCurrent._downloadrequest.Unsubscribe();
mostCurrent._dialog.Dismiss();
de.amberhome.objects.SnackbarWrapper _snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),mostCurrent._font.GetTextWithFont(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0644\u063a\u0648 \u0634\u062f!"),mostCurrent._codes._loadtypeface(mostCurrent.activityBA)),_snack.DURATION_SHORT);
_snack.Show();
 break; }
}
;
return "";
}
public static String  _errorview_onclick() throws Exception{
return "";
}
/**
 * Sends the same base address and request as _activity_create, then repeats the same
 * connection-based choice of visible view.
 */
public static String  _errorview_onretry() throws Exception{
mostCurrent._retrofit.Initialize2(processBA,"http://files.example/");
mostCurrent._retrofit.Get("Amir","Json/main.json",(Map)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._arialib.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._errorview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._mcp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._errorview.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Replaces every per-instance wrapper with a new object and resets the view-type numbers and both
 * shared strings. It runs through initializeGlobals before activity_create, which configures these
 * objects.
 */
public static String  _globals() throws Exception{
mostCurrent._mcp = new de.donmanfred.MaterialCircleProgressWrapper();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._lv = new wir.mellalix.recycler.Mellalix_LayoutView();
mostCurrent._retrofit = new ir.aghajari.retrofit.Retrofit();
mostCurrent._downloadrequest = new ir.aghajari.retrofit.Amir_RetrofitRequest();
mostCurrent._modules = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._allmodules = new anywheresoftware.b4a.objects.collections.List();
_viewtypepdf = (int) (1);
_viewtypedoc = (int) (2);
mostCurrent._appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._dialogbuilder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._dialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
mostCurrent._errorview = new cm.jahswant.errorview.ErrorViewWrapper();
mostCurrent._permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_currenturl = "";
_currentfilename = "";
mostCurrent._font = new smdeveloper.font.SMFont();
mostCurrent._arialib = new anywheresoftware.b4a.ariagplib.ARIAlib();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._searchmenuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._utils = new wir.mellalix.recycler.Mellalix_Utils();
return "";
}
public static int  _lv_getitemcount() throws Exception{
// Counts _modules, so after a search the list shows only the filtered records.
return mostCurrent._modules.getSize();
}
/**
 * Returns the record's vt as the view type, which reaches _lv_oncreateviewholder as _viewtype.
 */
public static int  _lv_getitemviewtype(int _position) throws Exception{
af.eer.mahdi.android.loadfile._module _l = null;
_l = (af.eer.mahdi.android.loadfile._module)(mostCurrent._modules.Get(_position));
return _l.vt;
}
/**
 * Stores the clicked record's link and file name for the dialog handlers, then builds a detail
 * text. vt 1 uses Name, prov, year, siz and pub. vt 2 uses Name, siz, lang and pub. A file name
 * already returned by _codes._getfilelist gets the "Doned" open prompt; otherwise the "Dialog"
 * download prompt shows the details.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
af.eer.mahdi.android.loadfile._module _l = null;
String _details = "";
// The position indexes _modules, which is the list currently displayed, so it still matches the
// tapped row after a search.
_l = (af.eer.mahdi.android.loadfile._module)(mostCurrent._modules.Get(_position));
_currenturl = _l.Down;
_currentfilename = _l.Down.replace("files.example/Forms/","");
// Case 0 corresponds to vt 1 and case 1 to vt 2, following the order of the values after the first
// argument.
switch (BA.switchObjectToInt(_l.vt,(int) (1),(int) (2))) {
case 0: {
_details = "\u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 : "+_l.Name+anywheresoftware.b4a.keywords.Common.CRLF+"\u0648\u0644\u0627\u06cc\u062a : "+_l.prov+anywheresoftware.b4a.keywords.Common.CRLF+"\u0633\u0627\u0644 : "+_l.year+anywheresoftware.b4a.keywords.Common.CRLF+"\u0627\u0646\u062f\u0627\u0632\u0647 \u0641\u0627\u06cc\u0644 : "+_l.siz+anywheresoftware.b4a.keywords.Common.CRLF+"\u062a\u0631\u062a\u06cc\u0628 \u06a9\u0646\u0646\u062f\u0647 : "+_l.pub;
// The match is on the exact file-name string. A name missing from the returned list leads to the
// download prompt.
if (mostCurrent._codes._getfilelist(mostCurrent.activityBA).contains(_currentfilename)) { 
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"Doned");
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644"));
mostCurrent._dialogbuilder.Content(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 \u0642\u0628\u0644\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a \u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0627\u0632 \u0634\u0648\u062f\u061f"));
mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646"));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()),(android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
mostCurrent._dialogbuilder.TitleGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.ContentGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.Show();
 }else {
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"Dialog");
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644"));
mostCurrent._dialogbuilder.Content(BA.ObjectToCharSequence(_details));
mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f"));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()),(android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
mostCurrent._dialogbuilder.TitleGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.ContentGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.Show();
 };
 break; }
case 1: {
_details = "\u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 : "+_l.Name+anywheresoftware.b4a.keywords.Common.CRLF+"\u0627\u0646\u062f\u0627\u0632\u0647 \u0641\u0627\u06cc\u0644 : "+_l.siz+anywheresoftware.b4a.keywords.Common.CRLF+"\u0632\u0628\u0627\u0646 : "+_l.lang+anywheresoftware.b4a.keywords.Common.CRLF+"\u062a\u0631\u062a\u06cc\u0628 \u06a9\u0646\u0646\u062f\u0647 : "+_l.pub;
if (mostCurrent._codes._getfilelist(mostCurrent.activityBA).contains(_currentfilename)) { 
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"Doned");
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644"));
mostCurrent._dialogbuilder.Content(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 \u0642\u0628\u0644\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a \u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0627\u0632 \u0634\u0648\u062f\u061f"));
mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646"));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()),(android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
mostCurrent._dialogbuilder.TitleGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.ContentGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.Show();
 }else {
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"Dialog");
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644"));
mostCurrent._dialogbuilder.Content(BA.ObjectToCharSequence(_details));
mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f"));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()),(android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
mostCurrent._dialogbuilder.TitleGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.ContentGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.Show();
 };
 break; }
}
;
return "";
}
/**
 * Reads children 0, 1 and 2 as the icon, the title and the subtitle. This depends on the order in
 * which _lv_oncreateviewholder adds them. vt 1 rows show province and year in the subtitle; vt 2
 * rows show the publisher.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.LabelWrapper _descs = null;
af.eer.mahdi.android.loadfile._module _l = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
com.glide.Mellalix_Glide _glide = null;
_l = (af.eer.mahdi.android.loadfile._module)(mostCurrent._modules.Get(_position));
switch (BA.switchObjectToInt(_l.vt,(int) (1),(int) (2))) {
case 0: {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
_glide = new com.glide.Mellalix_Glide();
// Loads the bundled pdficon.jpg from the assets folder, scaled with center-inside, into the row's
// icon.
_glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pdficon.jpg").Apply(_glide.getRequestOptions().CenterInside()).Into(_iv);
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_tit.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_tit.setText(BA.ObjectToCharSequence(_l.Name));
_descs = new anywheresoftware.b4a.objects.LabelWrapper();
_descs.setObject((android.widget.TextView)(_panel.GetView((int) (2)).getObject()));
_descs.setText(BA.ObjectToCharSequence("\u0648\u0644\u0627\u06cc\u062a : "+_l.prov+" | \u0633\u0627\u0644 : "+_l.year));
 break; }
case 1: {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
_glide = new com.glide.Mellalix_Glide();
_glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pdficon.jpg").Apply(_glide.getRequestOptions().CenterInside()).Into(_iv);
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_tit.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_tit.setText(BA.ObjectToCharSequence(_l.Name));
_descs = new anywheresoftware.b4a.objects.LabelWrapper();
_descs.setObject((android.widget.TextView)(_panel.GetView((int) (2)).getObject()));
_descs.setText(BA.ObjectToCharSequence("\u062a\u0631\u062a\u06cc\u0628 \u06a9\u0646\u0646\u062f\u0647 : "+_l.pub));
 break; }
}
;
// Sets the same 72 dip height on every row after the switch, including a record whose vt matches
// neither case.
_panel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
return "";
}
/**
 * Adds an icon and two single-line labels, right-aligned and ellipsized, to a new row panel. On a
 * screen 360 dip wide, the icon sits at x 304 with width 40, leaving a 16 dip right margin. The
 * title starts at x 16 with width 272, so it ends at 288, 16 dip before the icon. The subtitle
 * sits below it at y 36.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.LabelWrapper _descs = null;
switch (BA.switchObjectToInt(_viewtype,_viewtypepdf,_viewtypedoc)) {
case 0: {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
// Subtracting 56 dip from the full width places the 40 dip icon with 16 dip to spare on its right.
_panel.AddView((android.view.View)(_iv.getObject()),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_tit.Initialize(mostCurrent.activityBA,"");
_tit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tit.setTextSize((float) (16));
_tit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_tit.setEllipsize("END");
_tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_tit.setTypeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
// Subtracting 88 dip from the width leaves room for the 16 dip left margin, the 16 dip gap, the 40
// dip icon and the 16 dip right margin.
_panel.AddView((android.view.View)(_tit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_descs = new anywheresoftware.b4a.objects.LabelWrapper();
_descs.Initialize(mostCurrent.activityBA,"");
_descs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_descs.setTextSize((float) (14));
_descs.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_descs.setEllipsize("END");
_descs.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_descs.setTypeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
_panel.AddView((android.view.View)(_descs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
 break; }
case 1: {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_panel.AddView((android.view.View)(_iv.getObject()),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_tit.Initialize(mostCurrent.activityBA,"");
_tit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tit.setTextSize((float) (16));
_tit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_tit.setEllipsize("END");
_tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_tit.setTypeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
_panel.AddView((android.view.View)(_tit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_descs = new anywheresoftware.b4a.objects.LabelWrapper();
_descs.Initialize(mostCurrent.activityBA,"");
_descs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_descs.setTextSize((float) (14));
_descs.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_descs.setEllipsize("END");
_descs.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_descs.setTypeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
_panel.AddView((android.view.View)(_descs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Filters the full list _allmodules by records whose Name contains the typed text and makes the
 * result the displayed list. It then scrolls to the top before refreshing, so the old scroll
 * offset cannot point past the shorter list. Exceptions are stored and logged instead of thrown.
 */
public static String  _search_querychanged(String _text) throws Exception{
try {
mostCurrent._modules = mostCurrent._utils.FilterSearchList("Name",mostCurrent._allmodules).Contains(_text);
mostCurrent._lv.ScrollToPosition((int) (0));
mostCurrent._lv.notifyDataSetChanged();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("11245190",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Handles the ids set in _activity_createmenu. Id 1 opens the downloads activity, id 2 shows the
 * about dialog and id 3 exits the application. Id 0, the search item, has no case here.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
switch (BA.switchObjectToInt(_item.getId(),(int) (1),(int) (2),(int) (3))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._downloads.getObject()));
 break; }
case 1: {
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0648\u06cc\u0633 : \u0646\u0648\u06cc\u0633\u0646\u062f\u0647 \u0646\u0645\u0648\u0646\u0647\n\n{R} \u0634\u0645\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0641\u0648\u0631\u0645 \u0647\u0627 \u0648 \u06a9\u062a\u0627\u0628 \u0647\u0627\u06cc \u0645\u0647\u0645 \u06a9\u0627\u0646\u06a9\u0648\u0631\u06cc \u0631\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0627\u06cc\u0645\u06cc\u0644 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0642\u0631\u0627\u0631 \u06af\u06cc\u0631\u062f : {R}\ndeveloper@mail.example"));
// The text between the {R} markers in the about string is drawn in red.
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"About");
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627"));
mostCurrent._dialogbuilder.Content(BA.ObjectToCharSequence(_rs.getObject()));
mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646"));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()),(android.graphics.Typeface)(mostCurrent._codes._loadtypeface(mostCurrent.activityBA).getObject()));
mostCurrent._dialogbuilder.TitleGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.ContentGravity(mostCurrent._dialogbuilder.GRAVITY_END);
mostCurrent._dialogbuilder.Show();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return "";
}

/**
 * Raises activity_createmenu with the menu wrapped for the handler. It returns false when no
 * handler exists, which reports that no menu was built.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
        boolean result = true;
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        } else {
            result = false;
        }
        return result;
    }

    /**
     * onResume posts this message so that activity_resume runs after the current callback. The
     * weak reference keeps a destroyed activity from being held by the queued message.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            loadfile current = loadfile.mostCurrent;
            // Acts only if the activity that posted the message is still the current instance when
            // the message runs. A pause in between clears mostCurrent and cancels it.
            if (current != null && current == activity.get()) {
                loadfile.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (loadfile) Resume **");
                if (current == loadfile.mostCurrent) {
                    loadfile.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * HandleKeyDelayed raises activity_keypress either immediately, through runDirectly, or from
     * the handler queue, through run.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * An explicit false from the handler leaves the key unhandled, except for back, which
         * finishes the activity and counts as handled. A true or null result counts as handled.
         * For example, back returning false finishes the activity and returns true, while another
         * key returning false returns false.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) loadfile.processBA.raiseEvent2(loadfile.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    loadfile.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * One listener is created per menu item with that item's lowercased event name. It always
     * returns true, so Android does no further handling of the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender when "<name>_click" is raised.
            loadfile.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms while the current layout still has zero width. It stops without
     * doing anything once the flag is set or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!loadfile.afterFirstLayout && loadfile.mostCurrent != null) {
                if (loadfile.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Writes the measured pixel size into the layout params, fixing the layout at
                    // the size it had when first measured.
                    loadfile.mostCurrent.layout.getLayoutParams().height = loadfile.mostCurrent.layout.getHeight();
                    loadfile.mostCurrent.layout.getLayoutParams().width = loadfile.mostCurrent.layout.getWidth();
                    // The flag is set before afterFirstLayout is called, so a poll that is still
                    // queued does not call it again.
                    loadfile.afterFirstLayout = true;
                    loadfile.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
