/*
 * Robolectric tests of LoginApiManager against ServeurApi, a local HTTP API started before each
 * test on a free port. Each test points ApiConfig.API_BASE_URL at that API, puts an account in the
 * user-account store, calls the manager, and waits for the callback that Rappels turns into a word
 * in the reponses queue. The assertions then read the stored account and the forms the server
 * received, in the order they arrived.
 */
package com.brameLia.Coeur.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brameLia.Coeur.API.Classes.GlobalApi;
import com.brameLia.Coeur.API.Config.ApiConfig;
import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.Objects.SQLLite.Utilisateur;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serveur.ServeurApi;

@RunWith(RobolectricTestRunner.class)
public class LoginApiManagerTest {

	private ServeurApi serveurApi;

	/**
	 * Records each callback of both kinds as a word, for the test to wait on.
	 */
	private final BlockingQueue<String> reponses = new LinkedBlockingQueue<>();
	private final Rappels rappels = new Rappels();

	/**
	 * One object serves as both kinds of callback, so every test reads the same queue.
	 */
	private class Rappels implements GlobalApi.OnUserLoggedOrRegister, GlobalApi.onElementDownloaded {
		public void onUserLoggedOrRegister(int code) {
			reponses.add("reussi " + code);
		}

		public void onElementDownloaded() {
			reponses.add("reussi");
		}

		public void onError(int codeErreur) {
			reponses.add("erreur " + codeErreur);
		}
	}

	@Before
	public void demarrerLApi() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reads back.
		serveurApi = new ServeurApi(0);
		// Must end in "/" and match the server's /api/ routes.
		ApiConfig.API_BASE_URL = "http://localhost:" + serveurApi.getPort() + "/api/";
		// Gives Robolectric's device a known ANDROID_ID before any request is made.
		Settings.Secure.putString(MonumentTrackerApplication.context.getContentResolver(),
				Settings.Secure.ANDROID_ID, "appareil-de-test");
	}

	@After
	public void arreterLApi() {
		serveurApi.stop();
	}

	private String reponse() throws InterruptedException {
		// Waits up to 20 seconds and returns null on timeout, so a missing callback fails the
		// assertion instead of hanging the test.
		return reponses.poll(20, TimeUnit.SECONDS);
	}

	/**
	 * Stores the account as the app's sign-up does; the store lives as long as the process, so
	 * the account left by an earlier test is filled again.
	 */
	private Utilisateur stockerCompte(String email, String motDePasse) throws Exception {
		// Three bytes are enough: the tests only check that the file is copied to brest/avatar,
		// never its content.
		File avatar = new File(MonumentTrackerApplication.context.getCacheDir(), "avatar.png");
		Files.write(avatar.toPath(), new byte[] { 1, 2, 3 });
		Realm realm = Realm.getInstance(MonumentTrackerApplication.getUserAccountConfiguration());
		realm.beginTransaction();
		// Reuses the account an earlier test left, so the store keeps a single account; a second
		// one would never be read, because Utilisateur reads only the first.
		Utilisateur utilisateur = realm.where(Utilisateur.class).findFirst();
		if (utilisateur == null) {
			utilisateur = realm.copyToRealm(new Utilisateur());
		}
		// Reset to "not signed up" so each test starts from the same state, whatever earlier tests
		// changed.
		utilisateur.setIdUser(0);
		utilisateur.setaCreeSonCompte(false);
		utilisateur.setPseudo("marin");
		utilisateur.setEmail(email);
		utilisateur.setMotDePasse(motDePasse);
		utilisateur.setNom("Le Gall");
		utilisateur.setPrenom("Yann");
		utilisateur.setLogoNomFichierLocal(avatar.getPath());
		realm.commitTransaction();
		realm.close();
		// The returned object is the stored one, so the tests see the id and flag that the manager
		// writes back.
		return utilisateur;
	}

	/**
	 * Stores the account and signs it up with the API through the app.
	 */
	private void inscrireCompte(String email) throws Exception {
		stockerCompte(email, "secret");
		// registerUserFor reports through onElementDownloaded, hence "reussi" with no code.
		LoginApiManager.registerUserFor(rappels);
		assertEquals("reussi", reponse());
	}

	@Test
	public void unCompteInconnuDeLApiEstInscrit() throws Exception {
		Utilisateur utilisateur = stockerCompte("nouveau@brest.example", "secret");

		LoginApiManager.loginOrRegisterUserFor(rappels);

		// Code 0 because the API did not know the account, so it was signed up; a known account
		// gives 1 in the next test.
		assertEquals("reussi 0", reponse());
		// The server numbers accounts from 1 as they are added, and this test's server is new, so
		// the first account gets 1.
		assertEquals(1, utilisateur.getIdUser());
		assertTrue(utilisateur.isaCreeSonCompte());
		assertTrue(new File(MonumentTrackerApplication.context.getFilesDir(), "brest/avatar/avatar.png").isFile());
		// Form 0 is the refused login, form 1 the sign-up that followed it.
		Map<String, String> inscription = serveurApi.formulairesRecus.get(1);
		assertEquals("Yann", inscription.get("FIRSTNAME"));
		assertEquals("Le Gall", inscription.get("LASTNAME"));
	}

	@Test
	public void unCompteConnuDeLApiEstConnecte() throws Exception {
		inscrireCompte("connu@brest.example");

		LoginApiManager.loginOrRegisterUserFor(rappels);

		// Code 1 because the API already knew the account, so it was logged in rather than signed
		// up.
		assertEquals("reussi 1", reponse());
		// Both logins send the current city's key, and the app id that the sign-up sends
		List<Map<String, String>> formulaires = serveurApi.formulairesRecus;
		assertEquals(formulaires.get(2).get("APP_KEY"), formulaires.get(1).get("APP_KEY"));
		// Form 0 is the sign-up that inscrireCompte made.
		assertEquals(formulaires.get(0).get("APP_ID"), formulaires.get(2).get("APP_ID"));
	}

	@Test
	public void uneApiInjoignableDonneUneErreur() throws Exception {
		stockerCompte("hors-ligne@brest.example", "secret");
		// Stopped before the call, so the connection fails and the manager has to report the
		// failure through onError.
		serveurApi.stop();

		LoginApiManager.loginOrRegisterUserFor(rappels);

		// An unreachable API gives error code 0, the same code as a refused password below.
		assertEquals("erreur 0", reponse());
	}

	@Test
	public void laConnexionReussitAvecLeBonMotDePasseEtEchoueAvecUnAutre() throws Exception {
		inscrireCompte("connexion@brest.example");

		LoginApiManager.loginUserFor(rappels);
		assertEquals("reussi", reponse());

		// Same email with another password overwrites the stored account, while the API still
		// holds "secret", so this login is refused.
		stockerCompte("connexion@brest.example", "mauvais");
		LoginApiManager.loginUserFor(rappels);
		assertEquals("erreur 0", reponse());
	}

	@Test
	public void lInscriptionDUnEmailDejaPrisEchoueSansDonnerDIdentifiant() throws Exception {
		inscrireCompte("pris@brest.example");

		Utilisateur utilisateur = stockerCompte("pris@brest.example", "autre");
		LoginApiManager.registerUserFor(rappels);

		assertEquals("erreur 0", reponse());
		// The refused sign-up leaves the id and flag as stockerCompte reset them.
		assertEquals(0, utilisateur.getIdUser());
		assertFalse(utilisateur.isaCreeSonCompte());
	}
}
