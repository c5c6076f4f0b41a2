/*
 * Builds relative paths for per-city offline content under the build-time root directory, and
 * stores which city is current. The city id is read from shared preferences under the key
 * CURRENT_CITY, with the build default as fallback. Getters without an id follow that stored
 * value, while the For variants take the id as an argument. Each path is root/id plus a subfolder,
 * so city 7 gives images at root/7/images.
 */
package com.brameLia.Coeur.API.Config;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.BuildConfig;
import com.brameLia.Coeur.GestionException.ExceptionManager;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

public class LocalConfig {

	public static final Integer CURRENT_APPLICATION = BuildConfig.CURRENT_APPLICATION;

	public static Integer getCurrentCity(){
		// Seeded with the build default so that a failed preference read still returns a city id
		// after the error is reported.
		Integer idCurrentCity = BuildConfig.CURRENT_CITY;
		try {
			idCurrentCity = Prefs.getInt("CURRENT_CITY",
					 BuildConfig.CURRENT_CITY);
		} catch (Exception e) {
			new ExceptionManager(e,
					MonumentTrackerApplication.context);
		}
		return idCurrentCity;
	}
	
	public static void setCurrentCity(Integer idCity){
		// Uses the same key that getCurrentCity reads, so every id-less path getter follows this
		// value afterwards.
		Prefs.putInt("CURRENT_CITY",
				idCity);
	}


	public static final String KML_FILE = "";
	public static String getCurrentOfflineLocalDirectory() {
		return BuildConfig.OFFLINE_LOCAL_DIRECTORY_NAME+"/"+getCurrentCity();
	}

	public static String getCurrentOfflineLocalDirectoryFor(Integer idCity) {
		return BuildConfig.OFFLINE_LOCAL_DIRECTORY_NAME+"/"+idCity;
	}

	public static String getOfflineImageLocalDirectoryName() {
		return getCurrentOfflineLocalDirectory()+"/images";
	}

	public static String getOfflineImageLocalDirectoryNameFor(Integer idCurrentCity) {
		return getCurrentOfflineLocalDirectoryFor(idCurrentCity)+"/images";
	}

	public static String getOfflineAudioLocalDirectoryName() {
		return getCurrentOfflineLocalDirectory()+"/audio";
	}
	
	public static String getOfflineAudioLocalDirectoryNameFor(Integer idCurrentCity) {
		return getCurrentOfflineLocalDirectoryFor(idCurrentCity)+"/audio";
	}

	public static String getOfflineRoutesEtCartesLocalDirectoryName() {
		return getCurrentOfflineLocalDirectory()+"/maps";
	}
	public static String getOfflineRoutesEtCartesLocalDirectoryNameFor(Integer idCurrentCity) {
		return getCurrentOfflineLocalDirectoryFor(idCurrentCity)+"/maps";
	}
	public static final String NOM_FILE_MAP = "carte.map";

	public static String getOfflineCartesLocalFilePathFor(Integer idCurrentCity) {
		// Equals the maps directory plus the map file name, so city 7 gives root/7/maps/carte.map.
		return getCurrentOfflineLocalDirectoryFor(idCurrentCity)+"/maps/"+NOM_FILE_MAP;
	}

	public static String getLocalUserAvatarDirectory() {
		// The folder is created under the app's internal files directory, but the returned path is
		// relative and ends with a slash, so callers must resolve it against getFilesDir
		// themselves.
		if (!(new File(MonumentTrackerApplication.context.getFilesDir(), BuildConfig.OFFLINE_LOCAL_DIRECTORY_NAME+"/avatar/").exists())) {
			(new File(MonumentTrackerApplication.context.getFilesDir(), BuildConfig.OFFLINE_LOCAL_DIRECTORY_NAME+"/avatar/")).mkdirs();
		}
		return BuildConfig.OFFLINE_LOCAL_DIRECTORY_NAME+"/avatar/";
	}
}
