/*
 * Shows a rating prompt once the app has launched often enough, keeping its state in the private
 * "apprater" preferences. countLaunch adds one to launch_count on each call and opens
 * showRateDialog at or beyond the limit. The dialog's buttons share the caller's editor, and two
 * of them set dntshow, which stops all later counting and prompting.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Asks for a rating once the app has been launched often enough

public class AppRater {
	private final static String appname = "Lowongan Kerja Indonesia";
	private final static String pkname = "org.welsatro.apps.lowongankerjaindonesia";
	/**
	 * With 3, launches 1 and 2 only count, and launch 3 and every later one show the dialog.
	 */
	private final static int launchCountLimit = 3;
	
	
 	public static void countLaunch(final Context context) {
 		 	
 		final SharedPreferences preferences=context.getSharedPreferences("apprater",Context.MODE_PRIVATE);
 		if (preferences.getBoolean("dntshow", false)==false) {
          final SharedPreferences.Editor ed=preferences.edit();
          final long lc=preferences.getLong("launch_count", 0)+1;
          ed.putLong("launch_count", lc);
          // The commit saves the new count even when the dialog is shown; its buttons may commit
          // again later through the same editor.
          if (lc>=launchCountLimit) showRateDialog(context, ed); ed.commit();}}
  
 	public static void showRateDialog(final Context context, final SharedPreferences.Editor ed) {
  	final Dialog dialog=new Dialog(context);
  	dialog.setTitle("Rate "+appname);
  	final LinearLayout ll=new LinearLayout(context);
  	ll.setOrientation(LinearLayout.VERTICAL);
  	final TextView tv=new TextView(context); 
  	tv.setText("Suka dengan aplikasi "+appname+"? Mohon dukungan moral anda dengan memberikan rating untuk aplikasi kami. Terima kasih sebelumnya :) !");
  	tv.setWidth(240);
  	tv.setPadding(4, 0, 4, 10);
  	ll.addView(tv);
  	final Button b1=new Button(context);
  	b1.setText("Rate "+appname);b1.setOnClickListener(new RateClickListener(context,dialog,ed));
  	ll.addView(b1);
  	
  	final Button b2=new Button(context);
  	// Only closes the dialog, so the count stays at or above the limit and the prompt returns on
  	// the next launch.
  	b2.setText("Ingatkan saya lagi.");b2.setOnClickListener(new DismissClickListener(dialog));
  	ll.addView(b2);
  	
  	final Button b3=new Button(context);
  	b3.setText("Tidak, terima kasih.");b3.setOnClickListener(new NeverShowClickListener(ed,dialog));
  	ll.addView(b3);
  	dialog.setContentView(ll);dialog.show();}
}
