/*
 * Handles the decline button of the rating dialog: sets and commits dntshow, which makes
 * countLaunch skip all later prompts, then closes the dialog; a null editor only closes it.
 */
package org.welsatro.apps.lowongankerjaindonesia;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NeverShowClickListener implements View.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;
    NeverShowClickListener(final SharedPreferences.Editor editor, final Dialog dialog) {this.editor=editor; this.dialog=dialog;}
    
    public void onClick(final View v) {
        if (editor!=null) {
                editor.putBoolean("dntshow", true);
                editor.commit();
        }
        dialog.dismiss();
    }
}
