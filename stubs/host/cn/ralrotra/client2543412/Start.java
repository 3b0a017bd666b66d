/*
 * The host's part of the start: Robolectric stands in for the device. It runs the stub server,
 * starts the launcher activity as a new user would, prints what the screen shows and writes a
 * picture of it to target/start.png.
 */
package cn.ralrotra.client2543412;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start extends ServerTestCase {
	@Test
	public void start() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		final View screen = activity.getWindow().getDecorView();
		waitFor(() -> main.getLoadingView(activity).getVisibility() != View.VISIBLE
				|| ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen;
		System.out.println("== The screen shows ==\n" + texts(screen)
				+ (shown != screen ? "== and a dialog ==\n" + texts(shown) : ""));
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== Picture: target/start.png ==");
	}
}
