/*
 * Has no assertions and passes as long as each step runs without an exception; the target folder
 * must already exist, or FileOutputStream fails.
 */
package com.ixvovo.physicsnotesclass12;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Runs the app from its launcher activity and writes a PNG of each screen it reaches under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Activity splash = Robolectric.setupActivity(Splash_Activity.class);
		png(splash, "target/splash.png");
		// No time limit here, unlike AppTest's bounded poll, so a splash that never finishes hangs
		// the run.
		while (!splash.isFinishing()) {
			Thread.sleep(100);
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The next screen's class comes from the splash's intent, so the capture follows whatever
		// it launches.
		Class<Activity> home = (Class<Activity>) Class.forName(next.getComponent().getClassName());
		png(Robolectric.buildActivity(home, next).setup().get(), "target/home.png");
	}

	private static void png(Activity activity, String file) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// Needs a laid-out window: a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}
