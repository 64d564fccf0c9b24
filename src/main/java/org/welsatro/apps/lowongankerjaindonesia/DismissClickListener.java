/*
 * Closes the rating dialog without touching preferences, so the prompt appears again on the next
 * launch.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	private final Dialog dialog;
	DismissClickListener(final Dialog dialog) {this.dialog=dialog;}
	
	public void onClick(final View v) {
	  dialog.dismiss();
	}
}
