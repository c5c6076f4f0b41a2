package com.brameLia.Coeur.API.Classes;

import com.brameLia.Coeur.API.Config.LocalConfig;
import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.GestionException.ExceptionManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UtilisateurApi {

	/**
	 * Copies the chosen avatar into the avatar folder under the app files directory; a failure
	 * (no avatar chosen) is reported, not thrown.
	 */
	public static void storeAvatar(File avatar) {
		try {
			File dossier = new File(MonumentTrackerApplication.context.getFilesDir(),
					LocalConfig.getLocalUserAvatarDirectory());
			Files.copy(avatar.toPath(), new File(dossier, avatar.getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
	}
}
