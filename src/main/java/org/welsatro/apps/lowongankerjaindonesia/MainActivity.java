/*
 * Hosts the jobs site in a WebView inside a Sherlock action-bar activity, with banner and
 * interstitial ads, a rating prompt and an update check. onCreate sets everything up only when a
 * network is connected; otherwise it hands off to Splashscreen and finishes. MainChromeClient
 * parks a pending file-upload callback in fileUploadCallback, and onActivityResult answers it.
 * Menu items and the Back key drive the same WebView, and the yes/no string fields switch the
 * action bar, menu and rating prompt.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class MainActivity extends SherlockActivity {

	private WebView webView;
	protected ProgressBar progressBar;
	
	// Start page, loaded on create and again by both Home menu items.
	String homeUrl = "http://www.storefront.example/apps/jobs/";
	String shareTextPrefix = "Check Out link ini: ";
	String networkErrorMessage = "Error dengan koneksi Internet anda! Coba ulang sebentar lagi.";
	String playStoreUrl = "https://play.google.com/store/apps/details?id=org.welsatro.apps.lowongankerjaindonesia";
	// These three yes/no switches are read in onCreate and onCreateOptionsMenu.
	String rateEnabled = "yes";
	String actionBarVisible = "yes";
	String menuEnabled = "yes";
	String mailboxUrl = "http://storefront.example/kotak-surat/";
	
	private LinearLayout adContainer;
    private AdView adView;
    // The interstitial is shown when pageVisitCount reaches this value, and it is requested one
    // call earlier.
    private final int adInterval = 6;
    // Set by MainChromeClient when a page opens a file input, and cleared by onActivityResult once
    // the result is delivered.
    ValueCallback fileUploadCallback;
    
 private static int pageVisitCount = 0; // used to control the number of interstitial Ad calls
 
 private com.google.android.gms.ads.InterstitialAd interstitialAd; // Interstitial view
 
 static final int FILECHOOSER_RESULTCODE = 1;
 
 String mailboxUrlAlt = "http://storefront.example/kotak-surat/";
 

 // The count lives in the static pageVisitCount, which outlives this activity instance, so the
 // cycle spans several creations within one process. Example: calls 1 to 4 do nothing, call 5
 // requests an ad, and call 6 resets the count to 0 and shows the ad only if loading has finished.
 // An ad that is not ready is skipped, and the next request comes five calls later.
 void showInterstitialAd()
 {
    // Create the interstitial once
    if(interstitialAd == null){
    	// Created once and reused by later calls on this activity instance.
    	interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
    	
    	interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }
    pageVisitCount++;
    
    // Load the interstitial one call before it is due
    if (pageVisitCount == 5){
    	AdRequest adRequest = new AdRequest.Builder().build();
    	interstitialAd.loadAd(adRequest);
    }
    
    // Show the interstitial after interval
    if (pageVisitCount == adInterval){
    	pageVisitCount = 0;
    	if (interstitialAd.isLoaded()) {
    	interstitialAd.show();
    	}
    }
 }

 // Applies the scrolling, file access, script and plugin settings; onCreate calls it before the
 // first loadUrl.
 private void configureWebView(){
    webView.setHorizontalScrollBarEnabled(false);
    webView.setVerticalScrollBarEnabled(false);
    webView.setScrollbarFadingEnabled(true);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().getPluginState();  
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);  
 }
 
 private void configureWebCache(){
	 webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setDomStorageEnabled(true);
	    // 15 × 1024 × 1024 = 15,728,640 bytes of application cache, kept in the app's cache
	    // directory.
	    webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 15);
	    
	    webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
	    webView.getSettings().setAllowFileAccess(true);
	    webView.getSettings().setAppCacheEnabled(true);
 }

 private void shareApp(){
    Intent i=new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");
    // Shares the store link unless playStoreUrl holds the text "null"; in that case the current
    // page URL is shared.
    String shareBody = (playStoreUrl != "null") ? (shareTextPrefix+playStoreUrl) : (shareTextPrefix+webView.getUrl());
    i.putExtra(Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(i, "How do you want to share?"));
 }
 
 // Needs setContentView to have run, because the banner is added to the admobLayout container from
 // the layout.
 public void setupBannerAd(){
	 
	 adContainer = (LinearLayout) findViewById(R.id.admobLayout);
     
     adView = new AdView(this);
     adView.setAdSize(AdSize.BANNER);
     
     adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      
     adContainer.addView(adView);
     
     AdRequest adRequest = new AdRequest.Builder().build();
     adView.loadAd(adRequest);
 }

 // Hands the picked file back to the pending upload callback.
 @Override
 protected void onActivityResult(int requestCode , int resultCode, Intent intent) 
 {
     // Only the file-chooser request is handled; results for other request codes are ignored.
     if(requestCode==FILECHOOSER_RESULTCODE) 
     {   
         Uri result = null;
         
         if (null == fileUploadCallback)
        	 return;
         // A cancelled pick or a missing intent gives null, which the callback receives as no file
         // chosen.
         result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
         fileUploadCallback.onReceiveValue(result == null ? null : new Uri[] { result });
         // Cleared so a later chooser starts with a fresh callback and this one is never answered
         // twice.
         fileUploadCallback = null;
     } 
 }

	// Main On Create Function
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		//Turning on Ad
		showInterstitialAd();

		//Handling Action Bar Visibility
		if (actionBarVisible == "no"){
			// With actionBarVisible set to "no" the page fills the screen with no bar; any other
			// value shows the bar and clears fullscreen.
			getSupportActionBar().hide();
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getSupportActionBar().show();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.new_layout);

		// handling webView on UI
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar)findViewById(R.id.loadingProgressBar);
		
		// Checking Internet Connection Before Functioning.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// The clients, page, script bridge, cache, launch count and banner are set up only when
		// the active network is connected.
		if ((cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected())) {
			configureWebView();
			webView.setWebViewClient(new MainWebViewClient(this));
			webView.setWebChromeClient(new MainChromeClient(this));
			webView.loadUrl(homeUrl);
			if (Build.VERSION.SDK_INT >= 17) { // below 17 every public method, reflection included, is open to page script
				webView.addJavascriptInterface(new ActivityBridge(this), "handler");
			}
			configureWebCache();
			if (rateEnabled == "yes"){
				// Counts this launch; the third and later launches show the rating dialog until
				// the user rates or declines.
				AppRater.countLaunch(this);
			}
			setupBannerAd();
		} else {
			Intent i = new Intent(MainActivity.this, Splashscreen.class);
			startActivity(i);
			finish();
		}
		
		String updateURL;
		try {
			updateURL = "http://storefront.example/apps/mobilestores/updatechecker.php?pkg="
					+ getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			updateURL = null;
		}
		
		// The update check runs in both branches, even after finish() has been requested; a failed
		// package lookup leaves updateURL null.
		new UpdateChecker(updateURL, this).execute();
	}

	// Menu Handlers
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		// When menuEnabled is not "yes" nothing is inflated, yet true is still returned, so the
		// menu shows with no items.
		if (menuEnabled == "yes"){
		inflater.inflate(R.menu.full_menu, menu);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		switch (item.getItemId()) {
		
		case R.id.item_exit:
			finish();
			break;
			
		case R.id.item_home:
		case R.id.item_home_alt:
			progressBar.setVisibility(View.VISIBLE);
			webView.loadUrl(homeUrl);
			break;
	
		case R.id.item_share:
		case R.id.item_share_alt:
			shareApp();
			break;
			
		case R.id.item_rate:
		case R.id.item_rate_alt:
			// Opens the store search for the publisher's apps rather than this app's own page.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Publisher")));
			break;
	
		case R.id.item_website:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://storefront.example/")));
			break;
		default:
			// Items not handled here go to the superclass, and its result is returned.
			flag = super.onOptionsItemSelected(item);
		}
		
		return flag;
	}
	
	// Back key walks the WebView history
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history; on the first page the default Back
		// handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// On a page whose URL contains "index" the activity is asked to finish, but goBack
			// still runs before it closes.
			if (webView.getUrl().contains("index")){
				finish();
			}
		    webView.goBack();
		    return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	
	// Stopping Adview onDestroy

	@Override
	public void onDestroy() {
		// adView stays null when the offline branch skipped setupBannerAd; it is destroyed before
		// the superclass tears down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
		
		
	}

}
