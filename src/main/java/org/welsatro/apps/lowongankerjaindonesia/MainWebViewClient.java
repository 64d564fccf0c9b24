package org.welsatro.apps.lowongankerjaindonesia;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class MainWebViewClient extends WebViewClient {
	final MainActivity activity;
	MainWebViewClient(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Toast.makeText(activity.getApplicationContext(), activity.networkErrorMessage, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		activity.showInterstitialAd();
		return true;
	}
}
