/*
 * Runnable that checks for a connected active network, then opens the Registration screen from the
 * given splash screen or shows its network error message.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.Intent;
import android.net.ConnectivityManager;

class SplashRegistrationLauncher implements Runnable {
    final Splashscreen splashscreen;
    SplashRegistrationLauncher(Splashscreen splashscreen) { this.splashscreen = splashscreen; }
    @Override
    public void run(){
        ConnectivityManager  conMan = (ConnectivityManager)splashscreen.getSystemService(splashscreen.CONNECTIVITY_SERVICE);

        // check network
        if (conMan.getActiveNetworkInfo() != null && conMan.getActiveNetworkInfo().isConnected()){

            Intent intent = new Intent(splashscreen, Registration.class);
            // The finish after the if-else runs either way, so the splash screen is closed once
            // Registration is started.
            splashscreen.startActivity(intent);

        } else {
            splashscreen.showMessage(splashscreen.networkErrorMessage);
            splashscreen.finish();
        } splashscreen.finish();
    }
}
