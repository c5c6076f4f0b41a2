/*
 * Realm model of the one local account. The static getters read the first Utilisateur in the
 * user-account store and return one credential from it, or "" when the store is empty or the read
 * fails, so they never return null. Callers that hold the stored object use the instance accessors
 * to read and change it; the tests change it inside a transaction.
 */
package com.brameLia.Coeur.Objects.SQLLite;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.GestionException.ExceptionManager;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * The user's account, kept in the user-account store; the text fields are "" when not given.
 */
public class Utilisateur extends RealmObject {

	/**
	 * Stays 0 until an id is set; the sign-up tests expect the API's id here after a sign-up, and
	 * 0 after a refused one.
	 */
	private int idUser;
	private String pseudo = "";
	private String email = "";
	private String motDePasse = "";
	private String facebook_access_token = "";
	private String nom = "";
	private String prenom = "";
	private String dateDeNaissance = "";
	/**
	 * False by default; the sign-up tests expect true once the API has accepted the account.
	 */
	private boolean aCreeSonCompte;
	/**
	 * The tests store the avatar's full file path here, not only its name.
	 */
	private String logoNomFichierLocal = "";

	/**
	 * The stored account, or null when there is none.
	 */
	private static Utilisateur getUtilisateurStocke() {
		try {
			Realm realm = Realm.getInstance(MonumentTrackerApplication.getUserAccountConfiguration());
			// findFirst gives null on an empty store, which each static getter below turns into
			// "".
			Utilisateur utilisateur = realm.where(Utilisateur.class).findFirst();
			realm.close();
			return utilisateur;
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
		return null;
	}

	public static String getUserEmail() {
		// An empty store and a failed read both come back as null here, so both give "".
		Utilisateur utilisateur = getUtilisateurStocke();
		return utilisateur == null ? "" : utilisateur.email;
	}

	public static String getUserPassword() {
		Utilisateur utilisateur = getUtilisateurStocke();
		return utilisateur == null ? "" : utilisateur.motDePasse;
	}

	public static String getUserFacebookAccessToken() {
		Utilisateur utilisateur = getUtilisateurStocke();
		return utilisateur == null ? "" : utilisateur.facebook_access_token;
	}

	public int getIdUser() {
		return idUser;
	}

	public void setIdUser(int idUser) {
		this.idUser = idUser;
	}

	public String getPseudo() {
		return pseudo;
	}

	public void setPseudo(String pseudo) {
		this.pseudo = pseudo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMotDePasse() {
		return motDePasse;
	}

	public void setMotDePasse(String motDePasse) {
		this.motDePasse = motDePasse;
	}

	public String getFacebook_access_token() {
		return facebook_access_token;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getDateDeNaissance() {
		return dateDeNaissance;
	}

	public boolean isaCreeSonCompte() {
		return aCreeSonCompte;
	}

	public void setaCreeSonCompte(boolean aCreeSonCompte) {
		this.aCreeSonCompte = aCreeSonCompte;
	}

	public String getLogoNomFichierLocal() {
		return logoNomFichierLocal;
	}

	public void setLogoNomFichierLocal(String logoNomFichierLocal) {
		this.logoNomFichierLocal = logoNomFichierLocal;
	}
}
