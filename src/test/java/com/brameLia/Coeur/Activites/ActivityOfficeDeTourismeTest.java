/*
 * Robolectric tests that open the tourism-office screen for the default city. They check the
 * title, texts, logo and visible sections, and what the call and email buttons start. The first
 * test also reads the analytics store for the screen-view event that opening the screen records.
 */
package com.brameLia.Coeur.Activites;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameLia.Coeur.Objects.SQLLite.AnalyticsEvent;
import com.brameLia.Coeur.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityOfficeDeTourismeTest {

	@Test
	public void ouvrirLEcranMontreLOfficeDeBrest() {
		// setupActivity runs create, start and resume, so the views and the action bar are ready
		// to read.
		ActivityOfficeDeTourisme activite = Robolectric.setupActivity(ActivityOfficeDeTourisme.class);

		assertEquals("Office de tourisme", activite.getSupportActionBar().getTitle().toString());
		assertTrue(((TextView) activite.findViewById(R.id.descriptionOfficeDeTourisme)).getText().toString()
				.contains("au cœur de Brest"));
		assertTrue(((TextView) activite.findViewById(R.id.detailsOfficeDeTourisme)).getText().toString()
				.contains("place de la Liberté, 29200 Brest"));
		// Checks only that some drawable was set, not which one.
		assertNotNull(((ImageView) activite.findViewById(R.id.imageViewOfficeDeTourisme)).getDrawable());
		assertEquals(View.VISIBLE, activite.findViewById(R.id.conteneur_call_and_email_office_tourisme).getVisibility());
		// Both sections must be hidden on this screen for this city.
		assertEquals(View.GONE, activite.findViewById(R.id.conteneur_contact_adp).getVisibility());
		assertEquals(View.GONE, activite.findViewById(R.id.grande_image_office_de_tourisme).getVisibility());
		// Opens the store under the same name AnalyticsEvent writes to and reads the first event
		// in it.
		AnalyticsEvent evenement = Realm.getInstance(new RealmConfiguration.Builder().name("analytics.realm").build())
				.where(AnalyticsEvent.class).findFirst();
		assertEquals("Office de tourisme", evenement.getEcran());
	}

	/**
	 * Opens the screen, clicks the button and gives what it started.
	 */
	private static Intent activiteLanceeParLeBouton(int bouton) {
		ActivityOfficeDeTourisme activite = Robolectric.setupActivity(ActivityOfficeDeTourisme.class);
		activite.findViewById(bouton).performClick();
		// Robolectric records the intent instead of launching it; the result is null if the click
		// started nothing.
		return shadowOf(activite).getNextStartedActivity();
	}

	@Test
	public void leBoutonAppelerOuvreLeComposeurSurLeNumeroDeLOffice() {
		Intent intent = activiteLanceeParLeBouton(R.id.callOfficeDeTourisme);
		// ACTION_DIAL fills in the number in the dialer without placing the call.
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:0298000000", intent.getDataString());
	}

	@Test
	public void leBoutonEmailOuvreUnChoixDeMessagerieVersLOffice() {
		Intent choix = activiteLanceeParLeBouton(R.id.sendEmailOfficeDeTourisme);
		assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
		// The email intent is wrapped in a chooser; the message itself is the chooser's
		// EXTRA_INTENT.
		Intent message = choix.getParcelableExtra(Intent.EXTRA_INTENT);
		// This type narrows the choice to apps that handle email.
		assertEquals("message/rfc822", message.getType());
		assertArrayEquals(new String[] { "office-de-tourisme@brest.example" },
				message.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
