/*
 * Opens a URL with an ACTION_VIEW intent, leaving the choice of handling app to Android.
 */
package com.brameLia.Coeur.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ActivitiesLauncher {

	public static void launchWebView(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
