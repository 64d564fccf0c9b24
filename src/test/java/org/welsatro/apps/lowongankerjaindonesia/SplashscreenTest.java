package org.welsatro.apps.lowongankerjaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

	private String routeAfterDelay(ActivityController<Splashscreen> controller) {
		Splashscreen splash = controller.setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(splash.isFinishing());
		android.content.Intent next = shadowOf(splash).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void connectedOpensMainActivityAfterTheDelay() {
		assertEquals(MainActivity.class.getName(), routeAfterDelay(Robolectric.buildActivity(Splashscreen.class)));
	}

	@Test
	public void backDuringTheDelayOpensNothing() {
		ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void offlineShowsTheErrorAndCloses() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class);
		assertNull(routeAfterDelay(controller));
		assertEquals(controller.get().networkErrorMessage, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registeredUserIsCheckedAndOthersRegisterWhenRequired() {
		ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class);
		controller.get().registrationRequired = "yes";
		assertEquals(Registration.class.getName(), routeAfterDelay(controller));

		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("Valid", 7).commit();
		controller = Robolectric.buildActivity(Splashscreen.class);
		controller.get().registrationRequired = "yes";
		assertEquals(MainActivity.class.getName(), routeAfterDelay(controller));
	}
}
