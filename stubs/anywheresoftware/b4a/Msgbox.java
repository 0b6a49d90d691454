// Stand-in for the B4A runtime's modal message box state; this app shows no modal message box.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean closeAll) {
		isDismissing = true;
	}
}
