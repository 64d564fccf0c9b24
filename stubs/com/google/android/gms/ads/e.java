// Stand-in for Google's ads SDK (not served by any registry here): the banner size, named as the app names it.
package com.google.android.gms.ads;

public final class e {
	public static final e f = new e();
}
