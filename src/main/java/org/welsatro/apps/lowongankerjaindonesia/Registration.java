/*
 * Collects name, phone and age in a form and submits them through a WebView.
 * RegistrationClickListener checks the inputs against the limits held in these fields, loads the
 * form URL and sets registrationStatus. RegistrationWebViewClient then reads that status when the
 * page finishes to decide which screen comes next.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Registration extends Activity {
	EditText nameInput, phoneInput, ageInput;
	Button submitButton;
	WebView webView;
	/**
	 * Written by the click listener before the page finishes: 0 when the name contains
	 * adminKeyword, 1 otherwise; onPageFinished reads it.
	 */
	int registrationStatus;

	String validationEnabled = "yes";
	int minNameLength = 3;
	int minAge = 18;
	
	/**
	 * The phone rules apply only in the listener branch where validationEnabled is not "yes".
	 */
	int phoneLength = 8;
	char phonePrefix = '9';
	
	String adminKeyword = "admin";
	
	String formUrl = "null";
	String appName = "Lowongan Kerja Indonesia";
	String networkErrorMessage = "Error dengan koneksi Internet anda! Coba ulang sebentar lagi.";
	
	String underageMessage = "Under age are not allowed to register";
	String invalidAgeMessage = "Masukan umur yang valid";
	String invalidNameMessage = "Masukan nama yang benar";
	String invalidPhoneMessage = "Masukan nomor telpon atau handphone anda";
	String incompleteFormMessage = "Masukan informasi yang lengkap";
	String loadingMessage = "Loading...";
	
	public void setupSubmitListener(){
		submitButton.setOnClickListener(new RegistrationClickListener(this));
	}
	
	public void showMessage(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show(); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		
		nameInput = (EditText)findViewById(R.id.registerName);
		phoneInput = (EditText)findViewById(R.id.registerPhone);
		ageInput = (EditText)findViewById(R.id.registerAge);
		submitButton = (Button)findViewById(R.id.submitRegister);
		
		webView = (WebView)findViewById(R.id.webView);
		// Script is enabled, and the custom client keeps every navigation inside this WebView.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RegistrationWebViewClient(this));
		
		setupSubmitListener();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.registration, menu);
		return true;
	}

}
