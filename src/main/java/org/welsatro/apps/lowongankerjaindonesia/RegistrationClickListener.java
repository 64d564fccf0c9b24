/*
 * Validates the registration form and, on success, sends it as a GET query to the form URL, saves
 * the name and age, and records an admin or normal status. The two branches differ only in the
 * phone check, which runs when validationEnabled is not "yes". Checks run in a fixed order, and
 * the first failure shows its message and stops the submission.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RegistrationClickListener implements View.OnClickListener {
	final Registration registration;
	RegistrationClickListener(Registration registration) { 	this.registration = registration;}
	
	public void onClick(View v) {
	    
		String name = registration.nameInput.getText().toString();
		String phone = registration.phoneInput.getText().toString();
		String age = registration.ageInput.getText().toString();
		
		if (registration.validationEnabled == "yes"){
			
			// String.matches("") is true only for empty text, so any empty field stops here.
			if (name.matches("") || phone.matches("") || age.matches(""))
		    {
		      registration.showMessage(registration.incompleteFormMessage);
		    } else {
		    	// Only one or two digits count as an age. Examples: "25" gives 25 and "7" gives 7,
		    	// while "123", "-5" or "2a" give -1, which the next checks report as an invalid
		    	// age.
		    	int testage = age.matches("\\d{1,2}") ? Integer.parseInt(age) : -1;
		    	
		    	if (name.length() < registration.minNameLength ){
		    		registration.showMessage(registration.invalidNameMessage);
		    	} else if (testage < 0){
	    			registration.showMessage(registration.invalidAgeMessage);
	    		} else if (testage < registration.minAge){
	    			// With minAge 18, "17" shows the underage message and "18" passes.
	    			registration.showMessage(registration.underageMessage);
	    		} else{
	    			registration.submitButton.setText(registration.loadingMessage);
	    	    	
	    			// Phone and name are URI-encoded; age is appended as is, since it already
	    			// passed the digit check.
	    			registration.webView.loadUrl(registration.formUrl + "?w=" + Uri.encode(phone)+ "&x=" + Uri.encode(name) +"&e="+age);
	    	    	
	    	    	// Stored under SharedSname and SharedSage in the "MyPref" preferences, the
	    	    	// same file Splashscreen reads.
	    	    	SharedPreferences myPrefs = registration.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	    			SharedPreferences.Editor editor = myPrefs.edit();
	    			editor.putString("SharedSname", name);
	    			editor.putString("SharedSage", age);
	    			editor.commit();
	    			
	    	    	// The status is set in this click handler, which finishes before
	    	    	// onPageFinished can run, so the web client sees the new value.
	    	    	if (name.contains(registration.adminKeyword)){
	    	    		registration.registrationStatus = 0; //ADMIN
	    	    	} else {
	    	    		registration.registrationStatus = 1; //OK
	    	    	}
	    		}
		    }
		} else {
			
			if (name.matches("") || phone.matches("") || age.matches(""))
		    {
		      registration.showMessage(registration.incompleteFormMessage);
		    } else {
		    	int testage = age.matches("\\d{1,2}") ? Integer.parseInt(age) : -1;
		    	
		    	if (name.length() < registration.minNameLength ){
		    		registration.showMessage(registration.invalidNameMessage);
		    	} else if (phone.length() != registration.phoneLength || phone.charAt(0) != registration.phonePrefix){
		    		registration.showMessage(registration.invalidPhoneMessage); 
		    	} else if (testage < 0){
	    			registration.showMessage(registration.invalidAgeMessage);
	    		}  else if (testage < registration.minAge){
	    			registration.showMessage(registration.underageMessage);
	    		}else{
	    	    	registration.submitButton.setText(registration.loadingMessage);
	    	    	registration.webView.loadUrl(registration.formUrl + "?w=" + Uri.encode(phone)+ "&x=" + Uri.encode(name) +"&e="+age);
	    	    	
	    	    	SharedPreferences myPrefs = registration.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	    			SharedPreferences.Editor editor = myPrefs.edit();
	    			editor.putString("SharedSname", name);
	    			editor.putString("SharedSage", age);
	    			editor.commit();
	    			
	    	    	if (name.contains(registration.adminKeyword)){
	    	    		registration.registrationStatus = 0; //ADMIN
	    	    	} else {
	    	    		registration.registrationStatus = 1; //OK
	    	    	}
	    		}
		    }
		} 
	}
}
