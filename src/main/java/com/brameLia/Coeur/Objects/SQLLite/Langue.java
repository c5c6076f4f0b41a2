package com.brameLia.Coeur.Objects.SQLLite;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.GestionException.ExceptionManager;

import org.json.JSONArray;

/**
 * The languages of the app, from the shipped data.
 */
public class Langue {

	/**
	 * The API's language code for the phone's language; a language the app lacks gets the code
	 * of the first language.
	 */
	public static String getApiCodeForCodeTel(String codeTel) {
		try {
			JSONArray langues = Ville.getDonnees().getJSONArray("langues");
			for (int i = 0; i < langues.length(); i++) {
				if (langues.getJSONObject(i).getString("code_tel").equals(codeTel)) {
					return langues.getJSONObject(i).getString("code_api");
				}
			}
			return langues.getJSONObject(0).getString("code_api");
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
		return "";
	}
}
