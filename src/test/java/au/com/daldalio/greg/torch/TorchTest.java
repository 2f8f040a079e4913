/*
 * Robolectric tests for the torch app's launcher activity and its About screen. Each test builds
 * an activity through the helpers below. start sets the camera feature flag and launches the
 * package's launch intent. tap presses the switch and reports its background resource and label.
 * click presses a view found by its text and returns the class of the next started activity.
 * camera reads the activity's private camera field by reflection, so assertions can check flash
 * mode, preview and release.
 */
package au.com.daldalio.greg.torch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.*;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TorchTest {

	/**
	 * hasCamera only sets the camera system feature. The launch-intent assertion checks that the
	 * manifest launches Main before the activity is built.
	 */
	private static Main start(boolean hasCamera) {
		var app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, hasCamera);
		var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Main.class, launch).setup().get();
	}

	private static String click(Activity activity, String text) {
		var found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Takes the first match. If no view shows the text, get(0) throws and the test fails.
		found.get(0).performClick();
		var next = shadowOf(activity).getNextStartedActivity();
		// A null result means the click started no activity, which is what Exit is expected to do.
		return next == null ? null : next.getComponent().getClassName();
	}

	private static String tap(Main main) {
		View btnSwitch = main.findViewById(R.id.imageButtonSelector);
		btnSwitch.performClick();
		// The result has the form "<drawable id> <label>", so one string comparison checks both
		// the icon and the text.
		return shadowOf(btnSwitch.getBackground()).getCreatedFromResId() + " "
				+ ((TextView) main.findViewById(R.id.textView2)).getText();
	}

	private static Camera camera(Main main) {
		return ReflectionHelpers.getField(main, "camera");
	}

	@Test
	public void tapsSwitchTorchOnAndOff() {
		Main main = start(true);
		assertEquals(R.drawable.off + " Click to turn Torch OFF", tap(main));
		// After the first tap, flash mode should read "torch" and the preview should be running.
		assertEquals("torch", camera(main).getParameters().getFlashMode());
		assertTrue(shadowOf(camera(main)).isPreviewing());
		assertEquals(R.drawable.on + " Click to turn Torch ON", tap(main));
		assertEquals("off", camera(main).getParameters().getFlashMode());
		assertFalse(shadowOf(camera(main)).isPreviewing());
	}

	/**
	 * Shadow that makes Camera.open throw, as if another app held the camera.
	 */
	@Implements(Camera.class)
	public static class CameraInUse {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException();
		}
	}

	@Test
	@Config(shadows = CameraInUse.class)
	public void withoutFreeCameraTapChangesNothingAndButtonsStillWork() {
		Main main = start(false);
		assertEquals(R.drawable.on + " Click to turn Torch ON", tap(main));
		// Even an activity started with the camera feature tap-switches the same as one without
		// it, because open still fails.
		assertEquals(tap(main), tap(start(true)));
		assertNull(click(main, "Exit"));
		assertEquals(About.class.getName(), click(main, "About"));
	}

	@Test
	public void aboutReleasesCameraFinishesAndOpensAbout() {
		Main main = start(true);
		assertEquals(About.class.getName(), click(main, "About"));
		assertTrue(main.isFinishing() && shadowOf(camera(main)).isReleased());
	}

	@Test
	public void exitOrDestroyReleasesCameraAndExitFinishes() {
		Main main = start(true);
		assertNull(click(main, "Exit"));
		assertTrue(main.isFinishing() && shadowOf(camera(main)).isReleased());
		// A fresh activity is built without the launch intent and destroyed without any click, so
		// this checks that destroy alone releases the camera.
		main = Robolectric.buildActivity(Main.class).setup().destroy().get();
		assertTrue(shadowOf(camera(main)).isReleased());
	}

	@Test
	public void portraitOnPhonesLandscapeFromSmallestWidth600() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, start(false).getRequestedOrientation());
		// The sw600dp qualifier only affects activities started after it is set.
		RuntimeEnvironment.setQualifiers("sw600dp");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start(false).getRequestedOrientation());
	}

	@Test
	public void aboutShowsBannerStoreLinkAndCopyrightToThisYear() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertSame(about.adView, about.findViewById(R.id.ad));
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				((TextView) about.findViewById(R.id.webLink1)).getUrls()[0].getURL());
		// The expected year is read from the clock at run time, so this assertion tracks the
		// current year.
		assertEquals("© Sample Author 2012-" + Calendar.getInstance().get(Calendar.YEAR),
				((TextView) about.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void returnFinishesAboutAndStartsMainAnew() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals(Main.class.getName(), click(about, "Return"));
		assertTrue(about.isFinishing());
	}
}
