/*
 * Checks a server for a newer build off the UI thread and offers it in an alert dialog.
 * doInBackground fetches JSON through JsonFetcher when a network is up, and onPostExecute hands
 * the result to showUpdateDialog on the UI thread. showUpdateDialog compares the server's
 * versionCode with the installed one. The dialog's buttons get listeners that hold this task, so
 * the open listener can use its context.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker extends AsyncTask<String, String, JSONObject>{
	private String url;
	
	Context context;
	private UpdateChecker(){}
	public UpdateChecker(String url, Context context) {
	     this.url = url;
	     this.context = context;
	}
	
	/**
	 * Sent to JsonFetcher as the request parameters; nothing is ever added to it, so it stays
	 * empty.
	 */
	private ArrayList params = new ArrayList(1);
	
	@Override
	protected void onPreExecute() {
	     super.onPreExecute();
	}
	
	@Override
	protected JSONObject doInBackground(String... param) { 
	    // The execute arguments are passed on, but fetchInfo ignores them and uses url.
	    return fetchInfo(param);  
	}
	
	@Override
	protected void onPostExecute(JSONObject result) {
	    showUpdateDialog(result);
	}
	
	
	/**
	* =====================================
	* UpdateChecker methods below this line
	* =====================================
	*/
	
	@SuppressWarnings("unchecked")
	protected JSONObject fetchInfo(String... param){
		// Offline returns null, which showUpdateDialog treats as nothing to show.
		if (!isNetworkAvailable(context)) return null;
		return new JsonFetcher().fetchJson(url,params);
	}
	 	
	
	protected void showUpdateDialog(JSONObject upd_data){
		if (upd_data != null) {
			
			// The installed versionCode stays 1 if the package lookup fails.
			int vc = 1;
			String vr = "";
			String pkg = "";
			try {
				vc = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionCode;
				vr = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
				pkg = context.getPackageManager().getPackageInfo(context.getPackageName(),0).packageName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			JSONObject jso = null;
			try {
				jso = upd_data.getJSONObject("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if (jso != null) {
				
				String version = "";
				String message = "";
				String downloadURL = "";
				String marketURL = "";
				String packageName = "";
				String ol = "OK";
				String cl = "CANCEL";
				// Keys are read in order, so a missing key stops the reads there and later fields
				// keep their defaults. For example, with no "message" key, downloadURL and
				// marketURL stay empty and the labels stay OK and CANCEL.
				try{
					packageName = jso.getString("packageName");
					version = jso.getString("versionCode");
					message = jso.getString("message");
					downloadURL = jso.getString("downloadURL");
					marketURL = jso.getString("marketURL");
					ol = jso.getString("oklabel");
					cl = jso.getString("cancellabel");
				} catch(JSONException e){
					e.printStackTrace();
				}
								
				// An empty versionCode means no update information, so no dialog is shown.
				if (version.length()>=1){
				    
					// Labels that arrive empty fall back to OK and CANCEL.
					if (ol == null || ol.length() < 1) ol = "OK";
					if (cl == null || cl.length()  < 1) cl = "CANCEL";
					
					// Example: installed version 4 with server "5" shows the dialog, while "4" or
					// "3" shows nothing.
					if (vc < Integer.parseInt(version))  /* new version available */
					{
						Resources r = context.getResources();
						Dialog dialog = new Dialog(context);
						dialog.setTitle(r.getString(R.string.update_dialog_title));
						
						// A marketURL of three or more characters wins; otherwise downloadURL is
						// opened.
						String url = marketURL.length() >= 3 ? marketURL : downloadURL;
						DialogInterface.OnClickListener ocl, clc;
						
						ocl = new UpdateDialogOpenListener(this,url);
						clc = new UpdateDialogCancelListener(this);
						
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						
						builder.setTitle(r.getString(R.string.update_dialog_title));
						builder.setIcon(R.drawable.icon);
						builder.setMessage(message);
						builder.setPositiveButton(ol, ocl);
						builder.setNegativeButton(cl, clc);
						builder.show();
					}
				}
			}
		}
	} //showUpdateDialog
	 
	protected boolean isNetworkAvailable(Context c) {
	    ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Requires an active network that is both available and connected.
	    return (cm.getActiveNetworkInfo() != null && 
	            cm.getActiveNetworkInfo().isAvailable() && 
	            cm.getActiveNetworkInfo().isConnected());
	}
}
