package com.brameLia.Coeur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric creates the Application named in the manifest, then this
 * starts the manifest's MAIN/LAUNCHER activity as Android does and prints what the screen shows.
 * Run with: mvn test -Dtest=DemarrageApplication
 */
@RunWith(RobolectricTestRunner.class)
public class DemarrageApplication {

	@Test
	public void demarrer() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent lanceur = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activite = Robolectric.buildActivity(
				Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class), lanceur).setup().get();

		System.out.println("Application : " + context.getClass().getName());
		System.out.println("Titre : " + ((AppCompatActivity) activite).getSupportActionBar().getTitle());
		System.out.println("Description : " + texte(activite, R.id.descriptionOfficeDeTourisme));
		System.out.println("Détails : " + texte(activite, R.id.detailsOfficeDeTourisme));
		for (int bouton : new int[] { R.id.callOfficeDeTourisme, R.id.sendEmailOfficeDeTourisme, R.id.goToTweeter }) {
			View vue = activite.findViewById(bouton);
			System.out.println("Bouton « " + ((TextView) vue).getText() + " » : " + (vue.isShown() ? "affiché" : "caché"));
		}
	}

	private static String texte(Activity activite, int id) {
		return ((TextView) activite.findViewById(id)).getText().toString();
	}
}
