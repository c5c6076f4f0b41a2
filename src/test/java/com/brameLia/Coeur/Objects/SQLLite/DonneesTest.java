/*
 * Checks lookups in the shipped data. City 1 has an app key but gives "" for the office email,
 * unknown city 404 gives "", and phone code "de", which no language matches, falls back to the
 * first language's code, FR.
 */
package com.brameLia.Coeur.Objects.SQLLite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonneesTest {

	@Test
	public void uneVilleAbsenteDonneRienEtUneLangueAbsenteLaPremiere() {
		assertEquals("CLE_APPLICATION_AEROPORTS", Ville.getAppKeyForCurrentCity(1));
		assertEquals("", Ville.getOfficeDeTourismeEmail(1));
		assertEquals("", Ville.getDescriptionForCurrentCity(404));
		assertEquals("EN", Langue.getApiCodeForCodeTel("en"));
		assertEquals("FR", Langue.getApiCodeForCodeTel("de"));
	}
}
