// Stand-in for Google's ads SDK (not served by any registry here): a plain ad request, no network.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
