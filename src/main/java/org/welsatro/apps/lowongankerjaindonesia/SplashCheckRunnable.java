/*
 * Runs after the splash delay for registered users: opens MainActivity when a network is
 * connected, otherwise shows the network error toast. The splash activity finishes either way.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class SplashCheckRunnable implements Runnable {
	final Splashscreen splashscreen;
	
	SplashCheckRunnable(Splashscreen splashscreen){
		this.splashscreen = splashscreen;
	}
	
	@Override
	public void run() {
		ConnectivityManager cm = (ConnectivityManager) splashscreen.getSystemService(Context.CONNECTIVITY_SERVICE);
		if ((cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected())){
			Intent i = new Intent(splashscreen, MainActivity.class);
			splashscreen.startActivity(i);
		} else {
			splashscreen.showMessage(splashscreen.networkErrorMessage);
			splashscreen.finish();
		}
		// Reached from both branches, so the splash never stays open.
		splashscreen.finish();
	}

}
