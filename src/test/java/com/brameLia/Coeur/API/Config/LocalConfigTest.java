/*
 * Robolectric tests of LocalConfig's paths. The current city starts at 39, each offline folder
 * name has the form brest/<city>/<kind>, the map file sits in the maps folder, and the avatar
 * folder lies under the app files directory.
 */
package com.brameLia.Coeur.API.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalConfigTest {

	@Test
	public void laVilleCouranteEst39JusquACeQuOnLaChangeEtLesDossiersLaSuivent() {
		assertEquals(Integer.valueOf(39), LocalConfig.getCurrentCity());
		assertEquals("brest/39/images", LocalConfig.getOfflineImageLocalDirectoryName());

		// After this call every folder name takes 3 in place of 39; for example, brest/39/images
		// becomes brest/3/images.
		LocalConfig.setCurrentCity(3);

		assertEquals(Integer.valueOf(3), LocalConfig.getCurrentCity());
		assertEquals("brest/3/audio", LocalConfig.getOfflineAudioLocalDirectoryName());
		assertEquals("brest/3/maps", LocalConfig.getOfflineRoutesEtCartesLocalDirectoryName());
		assertEquals("brest/3/maps/carte.map", LocalConfig.getOfflineCartesLocalFilePathFor(LocalConfig.getCurrentCity()));
	}

	@Test
	public void leDossierDesAvatarsEstCreeSousLesFichiersDeLApplication() {
		File dossier = new File(MonumentTrackerApplication.context.getFilesDir(), "brest/avatar");

		assertEquals("brest/avatar/", LocalConfig.getLocalUserAvatarDirectory());
		// Checks that the folder exists on disk, not only that its name is right.
		assertTrue(dossier.isDirectory());
	}
}
