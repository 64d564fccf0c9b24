/*
 * Shows a splash layout, then after a 4000 ms delay posts one runnable on the main-thread Handler.
 * SplashCheckRunnable is chosen when "MyPref" holds Valid equal to 7; otherwise
 * registrationRequired picks SplashMainLauncher or SplashRegistrationLauncher. onDestroy drops
 * whatever is still pending.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

public class Splashscreen extends Activity {
	private static int splashDelayMs = 4000;
	private final Handler handler = new Handler();
	
	
	String networkErrorMessage = "Error dengan koneksi Internet anda! Coba ulang sebentar lagi.";
	/**
	 * With "no", users not yet registered are sent to SplashMainLauncher.
	 */
	String registrationRequired = "no";
	
	public void showMessage(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show(); 
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);
		
		if (getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getInt("Valid", 0) == 7){
			handler.postDelayed(new SplashCheckRunnable(this), splashDelayMs);
		} else {
			if (registrationRequired == "no"){
				handler.postDelayed(new SplashMainLauncher(this), splashDelayMs);
			} else {
				handler.postDelayed(new SplashRegistrationLauncher(this), splashDelayMs);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_splashscreen, menu);
		return true;
	}

	// Leaving during the delay (Back) must not open the next screen
	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message from this handler.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
