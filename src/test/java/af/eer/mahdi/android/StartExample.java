/*
 * Starts the catalogue with storage granted and waits until every module has a row and the first
 * row's image has a drawable. It then prints each text on screen and saves a PNG of the window;
 * NATIVE graphics mode is what lets draw produce real pixels.
 */
package af.eer.mahdi.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** README's start command: starts the app as a user does, prints the catalogue screen and writes a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void start() throws Exception {
		Device.reset();
		loadfile catalogue = Device.start();
		Device.grantStorage(catalogue);
		RecyclerView list = catalogue._lv.getObject();
		// The child-count check guards getChildAt(0); the first child of the first row is taken to
		// be its ImageView.
		Device.waitFor(() -> list.getChildCount() == catalogue._modules.getSize() && list.getChildCount() > 0
				&& ((ImageView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getDrawable() != null);
		View screen = catalogue.getWindow().getDecorView();
		for (String text : Device.texts(screen)) {
			System.out.println(text);
		}
		// ARGB_8888 keeps full colour; PNG is lossless, so the quality argument of 100 has no
		// effect.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/catalogue.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/catalogue.png");
	}
}
