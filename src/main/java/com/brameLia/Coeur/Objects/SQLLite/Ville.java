/*
 * Looks up per-city text fields in the shipped JSON. Each public getter names one field, and
 * getChamp then re-reads and parses the whole resource and scans the "villes" array for the entry
 * whose "id" matches. Langue parses the same resource through getDonnees, so both depend on one
 * data file and its keys.
 */
package com.brameLia.Coeur.Objects.SQLLite;

import android.widget.ImageView;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.GestionException.ExceptionManager;
import com.brameLia.Coeur.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The cities of the app, read from the data shipped in res/raw/donnees_villes.json. A city that
 * the data lacks gives "".
 */
public class Ville {

	/**
	 * Package-private and throwing, so each caller chooses what to return on failure. It needs the
	 * static application context, which is set in Application.onCreate.
	 */
	static JSONObject getDonnees() throws Exception {
		try (InputStream flux = MonumentTrackerApplication.context.getResources()
				.openRawResource(R.raw.donnees_villes)) {
			// Read in full as UTF-8; try-with-resources closes the stream even when parsing fails.
			return new JSONObject(new String(flux.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private static String getChamp(Integer idVille, String champ) {
		try {
			JSONArray villes = getDonnees().getJSONArray("villes");
			for (int i = 0; i < villes.length(); i++) {
				// idVille is unboxed here, so a null id throws, is logged and ends in "".
				if (villes.getJSONObject(i).getInt("id") == idVille) {
					// optString gives "" when the city lacks the field; the data test expects ""
					// for city 1's office email.
					return villes.getJSONObject(i).optString(champ);
				}
			}
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
		return "";
	}

	public static String getAppKeyForCurrentCity(Integer idVille) {
		return getChamp(idVille, "cle_application");
	}

	public static String getDescriptionForCurrentCity(Integer idVille) {
		return getChamp(idVille, "description");
	}

	public static String getDetailsForTourismOfficeCurrentCity(Integer idVille) {
		return getChamp(idVille, "details_office_de_tourisme");
	}

	public static String getOfficeDeTourismeContactPhone(Integer idVille) {
		return getChamp(idVille, "telephone_office_de_tourisme");
	}

	public static String getOfficeDeTourismeEmail(Integer idVille) {
		return getChamp(idVille, "email_office_de_tourisme");
	}

	/**
	 * Shows the logo of the city's tourism office, a drawable named in the data.
	 */
	public static void putLogoOfficeIn(ImageView imageView, Integer idVille) {
		try {
			// The drawable is found by name at run time; a name with no drawable gives identifier
			// 0.
			imageView.setImageResource(MonumentTrackerApplication.context.getResources().getIdentifier(
					getChamp(idVille, "logo_office_de_tourisme"), "drawable",
					MonumentTrackerApplication.context.getPackageName()));
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
	}
}
