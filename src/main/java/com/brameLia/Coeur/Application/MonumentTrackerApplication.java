/*
 * Keeps the application context in a static field for the app's static helpers, then sets up Prefs
 * on the default preferences under the package name. A setup failure is logged, not thrown.
 */
package com.brameLia.Coeur.Application;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.brameLia.Coeur.GestionException.ExceptionManager;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.RealmConfiguration;

public class MonumentTrackerApplication extends Application {

	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before Prefs so that ExceptionManager and the data helpers can read it even when
		// Prefs setup fails.
		context = getApplicationContext();
		try {
			new Prefs.Builder()
					.setContext(this)
					.setMode(ContextWrapper.MODE_PRIVATE)
					.setPrefsName(getPackageName())
					.setUseDefaultSharedPreference(true)
					.build();
		} catch (Exception e) {
			new ExceptionManager(e, context);
		}
	}

	/**
	 * The store that holds the user's account.
	 */
	public static RealmConfiguration getUserAccountConfiguration() {
		// Each call builds a new configuration. The store is matched by the name
		// user_account.realm, so every caller reaches the same account.
		return new RealmConfiguration.Builder().name("user_account.realm").build();
	}
}
