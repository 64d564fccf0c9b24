package org.welsatro.apps.lowongankerjaindonesia;

import android.webkit.WebChromeClient;

class MainChromeClient extends WebChromeClient {
	final MainActivity activity;
	MainChromeClient(MainActivity activity){
		this.activity = activity;
	}
}
