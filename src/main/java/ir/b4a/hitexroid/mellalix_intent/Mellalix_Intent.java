package ir.b4a.hitexroid.mellalix_intent;

import android.content.ClipData;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.File;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;

import others.Actions;
import others.Categories;
import others.Extras;
import others.Fills;
import others.Flags;

/**
 * Wraps an android Intent for B4A; every method except IsInitialized and the constructors
 * dereferences the wrapped Intent, so Initialize, Initialize2, Initialize3 or Initialize4 must run
 * first.
 */
@BA.ShortName("Mellalix_Intent")
@BA.Version(1.20f)
public class Mellalix_Intent extends AbsObjectWrapper<Intent> {
    
    /**
     * The wrapper counts as initialized only once an Intent has been set; ExtrasToString checks
     * this before touching the Intent.
     */
    public boolean IsInitialized() {
        return getObject() != null;
    }
    public Mellalix_Intent() {
        super();
    }
    /**
     * CONSTRUCTOR
     * @param intent
     */
    public Mellalix_Intent(Intent intent) {
        // Leaves the wrapper pointing at the caller's Intent itself, so changes made through this
        // wrapper are seen by the caller.
        super();
        setObject(intent);
    }
    public Mellalix_Intent Initialize() {
        setObject(new Intent());
        return this;
    }
    /**
     * Initializes the Intent object with an action, a class, or a copy of another intent.<br/>
     * [PARAMETERS]:
     * @param ActionORClass Object <br/> '''Action:''' ''The intented action for the intent.'' <br/> '''Class Name:''' ''the name of intent's target class. (ie: "class com.mycompany.myapp.myclass").''
     * @return Mellalix_Intent
     */
    public Mellalix_Intent Initialize2(Object ActionORClass) {
        // A String, an Intent or a Class is accepted; any other type, including null, sets nothing
        // and leaves the wrapper as it was.
        if (ActionORClass instanceof String) {
            String Temp = String.valueOf(ActionORClass);
            // Strings starting with "class" are read as class names and all other strings as
            // actions, so an action string that happens to start with "class" is taken as a class.
            if (Temp.startsWith("class")) {
                Class<?> cls = null;
                try {
                    // Class.toString() format: strip the "class " prefix
                    cls = Class.forName(Temp.startsWith("class ") ? Temp.substring(6).trim() : Temp);
                } catch (ClassNotFoundException e) {
                    // A missing class is logged and, as with other unusable input, nothing is set.
                    BA.LogError(e.getMessage());
                    return this;
                }
                setObject(new Intent(BA.applicationContext, cls));
            }else {
                setObject(new Intent(Temp));
            }
        }else if (ActionORClass instanceof Intent) {
            // Copies the given intent, so later changes through this wrapper do not affect the
            // caller's Intent.
            setObject(new Intent((Intent)ActionORClass));
        }else if(ActionORClass instanceof Class) {
            setObject(new Intent(BA.applicationContext, (Class<?>)ActionORClass));
        }
        return this;
    }
    public Mellalix_Intent Initialize3(String action, Object Uri) {
        // Only a String or Uri is handled; any other type leaves the wrapper without a new Intent.
        if (Uri instanceof String) {
            String Temp = String.valueOf(Uri);
            // An empty string gives an intent with no data rather than an empty Uri.
            setObject(new Intent(action, Temp.length() > 0 ? android.net.Uri.parse(Temp) : null));
        }else if(Uri instanceof android.net.Uri) {
            setObject(new Intent(action, (android.net.Uri)Uri));
        }
        return this;
    }
    public Mellalix_Intent Initialize4(String uri, int flags) throws java.net.URISyntaxException {
        // Intent.parseUri throws URISyntaxException on a malformed uri; it propagates and the
        // wrapper keeps its previous Intent.
        setObject(ParseUri(uri,flags).getObject());
        return this;
    }
    
//--------------- Set Intent Class ---------
    
    /**
     * If you used this cmd, you don't need the [SetClassName] cmd.
     * @param cls Class<?>
     * @return Mellalix_Intent
     */
    public Mellalix_Intent SetClass(Class<?> cls) {
        // Resolves the class against the application context, so the target is inside this app's
        // package.
        getObject().setClass(BA.applicationContext, cls);
        return this;
    } 
    /**
     * Explicit Class Dependency (ie: "com.mycompany.myapp.myclass")
     * @param ActivityClass String
     * @return Mellalix_Intent
     */
    public Mellalix_Intent SetClassName(String ActivityClass) {
        // The package comes from the application context; use SetClassName2 for a component in
        // another package.
        getObject().setClassName(BA.applicationContext, ActivityClass);
        return this;
    }
    /**
     * Sets the target component by its package name and its explicit class name.
     */
    public Mellalix_Intent SetClassName2(String ActivityPackage, String ActivityClass) {
        getObject().setClassName(ActivityPackage, ActivityClass);
        return this;
    }
    
    // -------- New Static Cmd ----------
        
    /**
     * Create an intent from a URI.
     * This URI may encode the action, category, and other intent fields.	 
     * @param flags int : 
     * @return IntentWrapper
     * @throws java.net.URISyntaxException
     */
    public IntentWrapper ParseUri(String uri, int flags) throws java.net.URISyntaxException {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(Intent.parseUri(uri, flags));
        return iw;
    }
    
    /**
     *  `<intent>`
     * @param resources
     * @param parser
     * @param set
     * @return
     * @throws java.io.IOException
     * @throws org.xmlpull.v1.XmlPullParserException
     */
    public IntentWrapper ParseIntent(Resources resources , XmlPullParser parser, AttributeSet set) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException{
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(Intent.parseIntent(resources, parser, set));
        return iw;
    }
    /**
     * Replaces this intent with a chooser intent for it.<br>
     * The source can be the default, or any activity matching the target intent.<br>
     * To also pass an [IntentSender], use the [createChooser3] cmd.
     * @param title
     */
    public void CreateChooser(CharSequence title) {
        // Replaces the wrapped intent: afterwards this wrapper holds the chooser and the original
        // survives only inside it.
        setObject(Intent.createChooser(getObject(), title));
    }
    /**
     * make chooser from a specific intent wrapper
     * Intent Wrapper
     * @return IntentWrapper
     */
    public IntentWrapper CreateChooser2(IntentWrapper target_wrapper, CharSequence title) {
        // Unlike CreateChooser, leaves both this wrapper and the target unchanged and returns a
        // new wrapper.
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(Intent.createChooser(target_wrapper.getObject(), title));
        return iw;
    }
    /**
     * Make a chooser for the target intent, together with an [IntentSender].
     * @param in Intent
     * @param sender IntentSender
     * @return
     */
    public IntentWrapper CreateChooser3(Intent in, CharSequence title, IntentSender sender) {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(Intent.createChooser(in, title, sender));
        return iw;
    }
    public IntentWrapper GetIntentOld(String uri) throws java.net.URISyntaxException{ 
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(Intent.getIntentOld(uri));
        return iw;
    }
    
    // -------- New Cmds ----------
    
    /**
     * Set extra data to be passed to the target component.
     *  See the class description for the extra types supported. 
     * @param Name String : ''Intented name of extra.''
     * @param Value Object : ''Intended Value of extra which should be (Parcelable, Serializable).''
     * @return Mellalix_Intent
     */
    public Mellalix_Intent PutExtra(String Name, Object Value) {
        // Serializable is tested first, so a value that is both is stored as Serializable; a value
        // that is neither, or null, is silently dropped.
        if (Value instanceof Serializable) {
            getObject().putExtra(Name, (Serializable)Value);
        }else if(Value instanceof Parcelable) {
            getObject().putExtra(Name, (Parcelable)Value);
        }
        return this;
    }
    
    /**
     * Returns the value of the data associated with the `Name`.
     * @param Name String
     * @return Object
     */
    public Object GetExtra(String Name) {
        // Reads from the extras Bundle, so both the Serializable and the Parcelable branch of
        // PutExtra are found; null when there are no extras.
        Bundle extras = getObject().getExtras();
        return extras == null ? null : extras.get(Name);
    }
    
    public boolean HasExtra(String key) {
        return getObject().hasExtra(key);
    }
    
    /**
     * Gets an info string of the extras.
     * @return String
     */
    public String ExtrasToString() {
        String result = "";
        // The only method that tolerates an uninitialized wrapper.
        if (!IsInitialized()) return "not initialized";
        Bundle extras = getObject().getExtras();
        if (extras == null) {
            result = "no extras"; 
        }
        else {
            // Touching the Bundle makes it unparcel its contents first, so toString lists the
            // actual extras.
            extras.size();
            result = extras.toString();
        }
        return result;
    }
    
    /**
     * Add a new category to the intent. 
     * @param Category String : 
     * @return Mellalix_Intent
     */
    public Mellalix_Intent AddCategory(String Category) {
        getObject().addCategory(Category);
        return this;
    }
    /**
     * Returns the current Flags of this Intent.
     * 	 
     * @return int :
     */
    public int getFlag() {
        return getObject().getFlags();
    }
    /**
     * Set the flags of the intent (replaces the existing flags value).<br>
     * @param Flag int
     * @return Mellalix_Intent
     */
    public Mellalix_Intent SetFlag(int Flag) {
        // Overwrites all existing flags; combine values with a bitwise OR before calling to keep
        // earlier flags.
        getObject().setFlags(Flag);
        return this;
    }
    /**
     *  Retrieve data this Intent is operating on
     */
    public String getGetData() {  
        return getObject().getDataString();
    }
    /**
     * Set a data URL this Intent is to operate.
     * Intent Data : Object (String,Uri).
     */
    public Mellalix_Intent SetData(Object Data) {  
        if (Data instanceof String) {
            String Temp = String.valueOf(Data);
            // As in Initialize3, an empty string clears the data; other types besides String and
            // Uri are ignored.
            getObject().setData(Temp.length() > 0 ? android.net.Uri.parse(Temp) : null);
        }else if(Data instanceof android.net.Uri) {
            getObject().setData((android.net.Uri)Data);
        }
        return this;
    }
    /**
     * Set the explicit component to handle the intent.<br>
     * The string must be formatted as produced by [FlattenToString] or [FlattenToShortString].<br>
     * ('''Component:''' ''The name of the application component to handle this intent.'')
     * @param Component String :
     * @return Mellalix_Intent
     */
    public Mellalix_Intent SetComponent(String Component) {
        // unflattenFromString returns null for a string without "/", which clears the component
        // instead of failing.
        getObject().setComponent(android.content.ComponentName.unflattenFromString(Component));
        return this;
    }
    /**
     * Gets the intent action.
     * @return
     */
    public String getAction() {
        // Never returns null: an intent with no action gives "".
        return (getObject().getAction() == null? "" : getObject().getAction());
    }
    /**
     * Sets the intent action. 
     * Use the [Actions] object to fill in this cmd.
     * @param Action String
     * @return Mellalix_Intent
     */
    public Mellalix_Intent SetAction(String Action) {
        getObject().setAction(Action);
        return this;
    }
    /**
     * Sets the data type of current intent.
     * @return
     */
    public Mellalix_Intent SetType(String type) {  
        getObject().setType(type);
        return this;
    }
    // ------------ Other cmds ----------------------
    /**
     * Returns a Flags object.
     * @return
     */
    public Flags getFlags() {
        // Each of these getters returns a new helper object on every call.
        return new Flags();
    }
    /**
     * Returns a Categories object.
     */
    public Categories getCategories() {  
        return new Categories();
    }
    /**
     * Returns an Extras object.
     */
    public Extras getExtras() {  
        return new Extras();
    }
    /**
     * Returns an Actions object.
     */
    public Actions getActions() {  
        return new Actions();
    }
    /**
     * Returns a Fills object.
     */
    public Fills getFills() {  
        return new Fills();
    }
    /**
     * Creates a Uri from a local file path.
     */
    public Uri Uri_FromFile(String filesLocation) {  
        return  Uri.fromFile(new File(filesLocation));
    }
    /**
     * Parses a string into a Uri.
     */
    public Uri Uri_Parse(String UriString) {  
        return  Uri.parse(UriString);
    }
    /**
     * Set the ClipData contained in this intent.
     */
    public Mellalix_Intent SetClipData(ClipData clip) {
        getObject().setClipData(clip);
        return this;
    }
    public int getDescribeContents() {
        return getObject().describeContents();
    }
    public int getFilterHashCode() {
        return getObject().filterHashCode();
    }
    public boolean FilterEquals(IntentWrapper other) {
        return getObject().filterEquals(other.getObject());
    }
    /**
     * Despite the name this calls fillIn: it copies fields from the other intent into this one
     * according to flags and returns the mask of fields changed.
     */
    public int FilterEquals(IntentWrapper other, int flags) {
        return getObject().fillIn(other.getObject(), flags);
    }
    public String getScheme() {
        return getObject().getScheme();
    }
    public Mellalix_Intent SetDataAndType(Uri data, String ActionType) {
        getObject().setDataAndType(data, ActionType);
        return this;
    }
    
    public Mellalix_Intent SetDataAndNormalize(Uri data) {
        getObject().setDataAndNormalize(data);
        return this;
    }
    
    public Mellalix_Intent SetSelector(IntentWrapper intent) {
        getObject().setSelector(intent.getObject());
        return this;
    }
    public Mellalix_Intent SetSourceBounds(CanvasWrapper.RectWrapper rw) {
        getObject().setSourceBounds(rw.getObject());
        return this;
    }
    
    public Mellalix_Intent ReplaceExtras(IntentWrapper iw) {
        getObject().replaceExtras(iw.getObject());
        return this;
    }
    
    public Mellalix_Intent ReplaceExtras2(Bundle bundle) {
        getObject().replaceExtras(bundle);
        return this;
    }
    
    public String getResolveType() {
        return getObject().resolveType(BA.applicationContext);
    }
    
    public Mellalix_Intent RemoveExtra(String name) {
        getObject().removeExtra(name);
        return this;
    }
    
    public Mellalix_Intent RemoveCategory(String category) {
        getObject().removeCategory(category);
        return this;
    }
    
    public Mellalix_Intent CloneFilter() {
        // A new wrapper around a copy of only the filter parts; this wrapper and its intent are
        // left unchanged.
        return new Mellalix_Intent(getObject().cloneFilter());
    }
    
    public Mellalix_Intent Clone() {
        // Likewise a new wrapper around a full copy of the intent.
        return new Mellalix_Intent((Intent)getObject().clone());
    }
    
    public Mellalix_Intent ReadFromParcel(Parcel in) {
        getObject().readFromParcel(in);
        return this;
    }
    
    public Mellalix_Intent WriteToParcel(Parcel out, int flags) {
        getObject().writeToParcel(out, flags);
        return this;
    }
    /**
     * Convert this Intent into a uri either suitable for use with [ParseUri]
     * @param flags int
     * @return
     */
    public String ToUri(int flags) {
        return getObject().toUri(flags);
    }
    /**
     * Returns the string representation of the intent.
     * @return
     */
    public String ToString() {
        return getObject().toString();
    }
    /**
     * Sets the data type of the intent, normalized.
     * @return
     */
    public Mellalix_Intent SetTypeAndNormalize(String type) {
        getObject().setTypeAndNormalize(type);
        return this;
    }
    /**
     * Aliases of the platform Intent constants, so the strings passed to SetAction match those in
     * Intent exactly.
     */
    public static final String 
        /**
         * Start Activity
         */
         ACTION_MAIN = Intent.ACTION_MAIN,
         /**
          * Display the data to the user.
          */
          ACTION_VIEW = Intent.ACTION_VIEW,
         /** 
          * it will start an activity with Action of dialing a number or contact.
          */ 
          ACTION_DIAL = Intent.ACTION_DIAL, 
         /**
          * Perform a call to someone.
          */
          ACTION_CALL = Intent.ACTION_CALL, 
         /** 
          * Let the user pick an item from the data.
          */
          ACTION_PICK = Intent.ACTION_PICK,
         /** 
          * Give the user the ability to edit the data specified by the action.
          */
          ACTION_EDIT = Intent.ACTION_EDIT,
         /**
          * Deliver some data to someone else.
          */
          ACTION_SEND = Intent.ACTION_SEND;
              
}
