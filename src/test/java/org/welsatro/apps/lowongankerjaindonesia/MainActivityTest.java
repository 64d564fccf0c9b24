package org.welsatro.apps.lowongankerjaindonesia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final WebView webView = (WebView) activity.findViewById(R.id.webView);
	private final ShadowWebView shadowWebView = shadowOf(webView);

	@Test
	public void mainScreenBrowsesInsideTheWebView() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals(activity.homeUrl, shadowWebView.getLastLoadedUrl());
		WebViewClient client = shadowWebView.getWebViewClient();
		assertTrue(client instanceof MainWebViewClient);

		int visits = ReflectionHelpers.getStaticField(MainActivity.class, "pageVisitCount");
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.storefront.example/apps/jobs/1"));
		assertEquals("http://www.storefront.example/apps/jobs/1", shadowWebView.getLastLoadedUrl());
		assertEquals((visits + 1) % 6, (int) ReflectionHelpers.getStaticField(MainActivity.class, "pageVisitCount"));

		client.onPageFinished(webView, "http://www.storefront.example/apps/jobs/1");
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "down", "http://www.storefront.example/apps/jobs/2");
		assertEquals(activity.networkErrorMessage, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineStartGoesBackToTheSplash() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Splashscreen.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
		assertTrue(offline.isFinishing());
	}

	@Test
	public void optionsMenuItemsDoTheirJobs() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		ShadowActivity shadow = shadowOf(activity);

		activity.progressBar.setVisibility(View.GONE);
		shadowWebView.pushEntryToHistory("http://www.storefront.example/apps/jobs/1");
		assertTrue(shadow.clickMenuItem(R.id.item_home));
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		assertEquals(activity.homeUrl, shadowWebView.getLastLoadedUrl());

		assertTrue(shadow.clickMenuItem(R.id.item_share));
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.shareTextPrefix + activity.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));

		assertTrue(shadow.clickMenuItem(R.id.item_rate));
		assertEquals("market://search?q=pub:Sample+Publisher", shadow.getNextStartedActivity().getDataString());
		assertTrue(shadow.clickMenuItem(R.id.item_website));
		assertEquals("http://storefront.example/", shadow.getNextStartedActivity().getDataString());

		assertFalse(activity.isFinishing());
		assertTrue(shadow.clickMenuItem(R.id.item_exit));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyWalksTheWebViewHistory() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		shadowWebView.pushEntryToHistory(activity.homeUrl);
		shadowWebView.pushEntryToHistory("http://www.storefront.example/apps/jobs/1");
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(activity.homeUrl, webView.getUrl());
		assertFalse(activity.isFinishing());

		shadowWebView.pushEntryToHistory("http://www.storefront.example/apps/jobs/index.php");
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fileUploadHandsThePickedFileToThePage() {
		Uri[][] received = new Uri[1][];
		ValueCallback<Uri[]> callback = value -> received[0] = value;
		ShadowActivity shadow = shadowOf(activity);

		assertTrue(shadowWebView.getWebChromeClient().onShowFileChooser(webView, callback, null));
		ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		Uri picked = Uri.parse("content://files/cv.pdf");
		shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertArrayEquals(new Uri[] { picked }, received[0]);

		shadowWebView.getWebChromeClient().onShowFileChooser(webView, callback, null);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(received[0]);
	}

	@Test
	public void interstitialLoadsAtTheFifthVisitAndShowsAtTheSixth() {
		ReflectionHelpers.setStaticField(MainActivity.class, "pageVisitCount", 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout adContainer = (LinearLayout) main.findViewById(R.id.admobLayout);
		assertTrue(adContainer.getChildAt(0) instanceof AdView);

		WebView view = (WebView) main.findViewById(R.id.webView);
		WebViewClient client = shadowOf(view).getWebViewClient();
		for (int visit = 2; visit <= 4; visit++) client.shouldOverrideUrlLoading(view, "http://www.storefront.example/apps/jobs/" + visit);
		InterstitialAd interstitial = ReflectionHelpers.getField(main, "interstitialAd");
		assertFalse(interstitial.isLoaded());
		client.shouldOverrideUrlLoading(view, "http://www.storefront.example/apps/jobs/5");
		assertTrue(interstitial.isLoaded());
		assertFalse(interstitial.shown);
		client.shouldOverrideUrlLoading(view, "http://www.storefront.example/apps/jobs/6");
		assertTrue(interstitial.shown);
	}
}
