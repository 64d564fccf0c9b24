/*
 * Decides what happens after the registration page loads in the Registration WebView.
 * onPageFinished reads registrationStatus: 1 stores Valid=7 and restarts at Splashscreen, 0 opens
 * MainActivity directly, and any other value shows an error. A load error also returns to
 * Splashscreen.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class RegistrationWebViewClient extends WebViewClient {
	final Registration registration;
	RegistrationWebViewClient(Registration registration) {
		this.registration = registration;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if (registration.registrationStatus == 1){
			Toast.makeText(registration.getApplicationContext(), registration.appName, Toast.LENGTH_LONG).show();
			SharedPreferences myPrefs = registration.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			// Splashscreen checks for exactly 7 to take the connection-check path on later starts.
			editor.putInt("Valid", 7);
			editor.commit();
			
			Intent i = new Intent(registration, Splashscreen.class);
			registration.startActivity(i);
			registration.finish();
		} else if (registration.registrationStatus == 0) {
			Toast.makeText(registration.getApplicationContext(), "Admin Mode", Toast.LENGTH_LONG).show(); 
			Intent i2 = new Intent(registration, MainActivity.class);
			registration.startActivity(i2);
			registration.finish();
		} else {
			registration.showMessage("Error code:1");
		}
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Shows the network message, then restarts at Splashscreen and closes the form.
		registration.showMessage(registration.networkErrorMessage);
		Intent i = new Intent(registration, Splashscreen.class);
		registration.startActivity(i);
		registration.finish();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link loads in the same WebView; returning true tells WebView that the app handled
		// it.
		registration.webView.loadUrl(url);
	    return true;
	}
}
