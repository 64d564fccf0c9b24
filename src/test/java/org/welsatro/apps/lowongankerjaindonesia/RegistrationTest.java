package org.welsatro.apps.lowongankerjaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	private final Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
	private final SharedPreferences myPref = registration.getSharedPreferences("MyPref", 0);

	private void submit(String name, String phone, String age) {
		registration.nameInput.setText(name);
		registration.phoneInput.setText(phone);
		registration.ageInput.setText(age);
		registration.submitButton.performClick();
	}

	// plays the WebView's part: the form's page finishes (or fails), then says where the app went
	private String pageDone(boolean failed) {
		WebViewClient client = shadowOf(registration.webView).getWebViewClient();
		if (failed) client.onReceivedError(registration.webView, WebViewClient.ERROR_CONNECT, "down", "null");
		else client.onPageFinished(registration.webView, shadowOf(registration.webView).getLastLoadedUrl());
		assertTrue(registration.isFinishing());
		return shadowOf(registration).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void invalidFormsShowTheirMessages() {
		submit("Budi", "", "25");
		assertEquals(registration.incompleteFormMessage, ShadowToast.getTextOfLatestToast());
		submit("Bu", "91234567", "25");
		assertEquals(registration.invalidNameMessage, ShadowToast.getTextOfLatestToast());
		submit("Budi", "91234567", "125");
		assertEquals(registration.invalidAgeMessage, ShadowToast.getTextOfLatestToast());
		submit("Budi", "91234567", "99999999999");
		assertEquals(registration.invalidAgeMessage, ShadowToast.getTextOfLatestToast());
		submit("Budi", "91234567", "17");
		assertEquals(registration.underageMessage, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void validFormIsSentAndMarksTheUserRegistered() {
		submit("Budi", "91234567", "25");
		assertEquals("null?w=91234567&x=Budi&e=25", shadowOf(registration.webView).getLastLoadedUrl());
		assertEquals("Budi", myPref.getString("SharedSname", null));
		assertEquals("25", myPref.getString("SharedSage", null));
		assertEquals(Splashscreen.class.getName(), pageDone(false));
		assertEquals(7, myPref.getInt("Valid", 0));
	}

	@Test
	public void adminNameOpensTheMainScreen() {
		submit("admin Budi", "91234567", "25");
		assertEquals(MainActivity.class.getName(), pageDone(false));
		assertEquals("Admin Mode", ShadowToast.getTextOfLatestToast());
		assertEquals(0, myPref.getInt("Valid", 0));
	}

	@Test
	public void loadErrorGoesBackToTheSplash() {
		submit("Budi", "91234567", "25");
		assertEquals(Splashscreen.class.getName(), pageDone(true));
		assertEquals(registration.networkErrorMessage, ShadowToast.getTextOfLatestToast());
	}
}
