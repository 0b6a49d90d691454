/*
 * Static helpers for Android views and files: they put a typeface from the app's assets and a
 * fixed text size on the text views in a panel, set a view's layout direction to right-to-left
 * through reflection, and join the file names in an external-storage folder into one string. The
 * methods keep no shared state between calls, and _applyfonttolabels calls _loadtypeface once for
 * each text child.
 */
package af.eer.mahdi.android;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class codes {
    private static codes mostCurrent = new codes();
    public Common __c = null;
    public static String _process_globals() throws Exception{
        return "";
    }
    public main _main = null;
    public loadfile _loadfile = null;
    public downloads _downloads = null;
    public showpdf _showpdf = null;
    public starter _starter = null;

    public static Object getObject() {
        // Calling this always fails, so callers must use the static methods directly.
        throw new RuntimeException("Code module does not support this method.");
    }

public static String  _applyfonttolabels(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _label = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_label = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int groupLen1 = _p.getSize();
// Only the panel's direct children are visited, so views inside nested panels keep their own font.
for (int index1 = 0;index1 < groupLen1 ;index1++){
_label.setObject((android.view.View)(_p.Get(index1)));
// The instanceof test skips views that show no text; subclasses of TextView, such as buttons, also
// match.
if (_label.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_label.getObject()));
// The typeface is loaded again for every matching child rather than once before the loop.
_l.setTypeface(_loadtypeface(_ba).getObject());
_l.setTextSize((float) (18));
 };
 }
};
return "";
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _loadtypeface(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f = null;
_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_f = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_f, anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("IRANSansMobile_Light.ttf"));
return _f;
}
public static String  _setrtl(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _build = null;
anywheresoftware.b4j.object.JavaObject _view = null;
_build = new anywheresoftware.b4j.object.JavaObject();
_view = new anywheresoftware.b4j.object.JavaObject();
_view.InitializeStatic("android.view.View");
// setLayoutDirection is only available from API level 17
if (BA.ObjectToNumber(_build.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_build.setObject((java.lang.Object)(_v.getObject()));
// The constant is read from the View class by reflection, so the call compiles on any SDK.
_build.RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
public static String _getfilelist(BA ba) throws Exception {
	ariagp.amin.shahedi.files.AriaFile _l = null;
	int _i = 0;
	String _s = "";
	ariagp.amin.shahedi.files.AriaFile[] _f = null;
	_l = new ariagp.amin.shahedi.files.AriaFile();
	// The folder searched is EER at the root of external storage.
	_l.initialize2(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/EER");
	_f = _l.ListFiles();
	{
		final int step4 = 1;
		final int limit4 = (int) (_l.ListFiles().length-1);
		_i = (int) (0) ;
		for (;_i <= limit4 ;_i = _i + step4 ) {
			// Every name is preceded by a newline, so two files a and b give "\na\nb", and an
			// empty folder gives "".
			_s = _s+"\n"+_f[_i].GetName();
		}
	};
	return _s;
}
}
