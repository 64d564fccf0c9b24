/*
 * Gives pages in the main WebView a system file picker. The callback is parked in the activity
 * field before the chooser starts, any openable type is offered, and returning true tells WebView
 * the callback will be answered later.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainChromeClient extends WebChromeClient {
	final MainActivity activity;
	MainChromeClient(MainActivity activity){
		this.activity = activity;
	}

	// A page's file input: the picked file comes back through MainActivity.onActivityResult
	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
		activity.fileUploadCallback = callback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), MainActivity.FILECHOOSER_RESULTCODE);
		return true;
	}
}
