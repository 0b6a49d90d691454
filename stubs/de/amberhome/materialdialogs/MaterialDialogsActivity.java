// Stand-in for AmberHome MaterialDialogs' activity base: a plain Activity.
package de.amberhome.materialdialogs;

public class MaterialDialogsActivity extends android.app.Activity {
}
