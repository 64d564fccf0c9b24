/*
 * Listener for the update dialog's negative button; it does nothing, and AlertDialog closes itself
 * after the click.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnClickListener {
	final UpdateChecker updateChecker;
	
	UpdateDialogCancelListener(UpdateChecker updateChecker) { 
		this.updateChecker = updateChecker;
	}
	
	public void onClick(DialogInterface dialog, int which) {}
}
