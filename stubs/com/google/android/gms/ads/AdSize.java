// Stand-in for Google's ads SDK (not served by any registry here): the banner size.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
