package org.welsatro.apps.lowongankerjaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// MainActivity counts each launch through AppRater
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// clicks the rating dialog's button (1 Rate, 2 Remind later, 3 No thanks), then launches again
	private Dialog clickAndRelaunch(int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		((Button) buttons.getChildAt(button)).performClick();
		assertTrue(shadowOf(dialog).hasBeenDismissed());
		ShadowDialog.reset();
		launch();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void thirdLaunchAsksAndNoThanksStopsItForGood() {
		launch();
		launch();
		assertNull(ShadowDialog.getLatestDialog());
		launch();
		assertEquals("Rate Lowongan Kerja Indonesia", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

		assertTrue(clickAndRelaunch(2).isShowing());
		assertNull(clickAndRelaunch(3));
	}

	@Test
	public void rateOpensTheStoreAndStopsIt() {
		launch();
		launch();
		MainActivity activity = launch();
		assertNull(clickAndRelaunch(1));
		assertEquals("market://details?id=org.welsatro.apps.lowongankerjaindonesia", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
