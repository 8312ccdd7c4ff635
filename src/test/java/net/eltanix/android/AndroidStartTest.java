/*
 * Checks the Android start under Robolectric. The activity that the package's launch intent
 * resolves to must start AndroidLauncher and finish itself. AndroidLauncher, created with
 * ShadowAndroidGraphics, must hand an EltaNixGame to libGDX.
 */
package net.eltanix.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.eltanix.EltaNixGame;

@RunWith(RobolectricTestRunner.class)
public class AndroidStartTest {

	@Test
	public void theLauncherActivityHandsOffToTheGameAndFinishes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher is found through the manifest's launch intent rather than by name, so the
		// test follows whichever activity the manifest declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ResolveInfo resolved = app.getPackageManager().resolveActivity(launch, 0);
		Class<? extends Activity> launcher = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);

		// setup runs the activity through create, start and resume before the started intent is
		// checked.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * There is no GL surface here, so libGDX's GL thread waits and the game's frames never run.
	 */
	@Test
	@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
	public void theGameLauncherHandsTheGameToLibgdx() {
		// Only create is run; the config swaps AndroidGraphics.checkGL20 for the shadow inside the
		// instrumented libGDX backend package.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
		assertTrue(launcher.getApplicationListener() instanceof EltaNixGame);
	}
}
