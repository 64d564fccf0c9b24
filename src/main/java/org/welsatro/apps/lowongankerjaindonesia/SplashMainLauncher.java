/*
 * Runnable that checks for a connected active network, then opens MainActivity from the given
 * splash screen or shows its network error message.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.content.Intent;
import android.net.ConnectivityManager;

// runnable / intent launcher
class SplashMainLauncher implements Runnable {
    final Splashscreen splashscreen;
    SplashMainLauncher(Splashscreen splashscreen) { this.splashscreen = splashscreen; }
    @Override
    public void run(){
        ConnectivityManager  conMan = (ConnectivityManager)splashscreen.getSystemService(splashscreen.CONNECTIVITY_SERVICE);

        // check network
        if (conMan.getActiveNetworkInfo() != null && conMan.getActiveNetworkInfo().isConnected()){

            Intent intent = new Intent(splashscreen, MainActivity.class);
            // The finish call after the if-else runs in both branches, so the splash screen closes
            // even when MainActivity starts.
            splashscreen.startActivity(intent);

        } else {
            splashscreen.showMessage(splashscreen.networkErrorMessage);
            splashscreen.finish();
        } splashscreen.finish();
    }
}
