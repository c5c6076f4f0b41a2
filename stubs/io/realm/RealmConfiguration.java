/*
 * Stand-in for Realm's RealmConfiguration (io.realm): only the name of the store, which Realm
 * stand-in uses to share one in-memory store per name.
 */
package io.realm;

public class RealmConfiguration {

	final String nom;

	private RealmConfiguration(String nom) {
		this.nom = nom;
	}

	public static class Builder {

		private String nom = "default.realm";

		public Builder name(String nom) {
			this.nom = nom;
			return this;
		}

		public RealmConfiguration build() {
			return new RealmConfiguration(nom);
		}
	}
}
