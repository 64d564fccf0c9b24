/*
 * When the positive button is pressed, starts an ACTION_VIEW intent for the chosen update link
 * through the checker's context. AlertDialog closes itself after the click.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateDialogOpenListener implements DialogInterface.OnClickListener {
	final UpdateChecker updateChecker;
	private final String url;
	UpdateDialogOpenListener(UpdateChecker updateChecker, String url) { 
		this.updateChecker = updateChecker;
		this.url = url; 
	}
	
	public void onClick(DialogInterface dialog, int which) {
	  updateChecker.context.startActivity(
	     new Intent(Intent.ACTION_VIEW, Uri.parse(url))
	  ); 
	}
}
