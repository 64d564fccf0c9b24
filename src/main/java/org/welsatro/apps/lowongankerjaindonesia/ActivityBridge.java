/*
 * Holds the activity for the object that page script reaches as "handler".
 */
package org.welsatro.apps.lowongankerjaindonesia;

class ActivityBridge {
	final MainActivity activity;

	ActivityBridge(MainActivity activity){
		this.activity = activity;

	}
}
