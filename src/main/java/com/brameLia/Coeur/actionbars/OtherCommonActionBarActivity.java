/*
 * Construction sets the support action bar's title to the activity's title. A null action bar
 * throws inside the try, is only logged, and leaves the title unset.
 */
package com.brameLia.Coeur.actionbars;

import android.app.Activity;
import android.support.v7.app.ActionBar;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.GestionException.ExceptionManager;

/**
 * Puts the activity's title in its action bar.
 */
public class OtherCommonActionBarActivity {

	public OtherCommonActionBarActivity(Activity activity, ActionBar actionBar) {
		try {
			actionBar.setTitle(activity.getTitle());
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
	}
}
