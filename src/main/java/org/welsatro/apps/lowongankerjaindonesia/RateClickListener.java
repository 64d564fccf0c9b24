/*
 * Opens this app's store page from the rating dialog and closes the dialog. It then sets and
 * commits dntshow through the shared editor, so countLaunch never prompts again.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;
	
	RateClickListener(final Context context, final Dialog dialog,final SharedPreferences.Editor ed) {
		this.context=context;this.dialog=dialog;this.editor=ed;}
 
 public void onClick(final View v) {
 context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=org.welsatro.apps.lowongankerjaindonesia")));
 dialog.dismiss();
 editor.putBoolean("dntshow", true);editor.commit();}}
