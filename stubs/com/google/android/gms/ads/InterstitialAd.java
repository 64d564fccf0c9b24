// Stand-in for Google's ads SDK (not served by any registry here): an interstitial that is
// loaded by loadAd and leaves a trace in "shown" when shown; no network, nothing drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;
	public boolean shown;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		shown = true;
	}
}
