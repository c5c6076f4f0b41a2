/*
 * Stand-in for Realm (io.realm), the app's object store. Realm's core is native Android code and
 * its model classes need its Gradle plugin's bytecode transform, so it cannot run on the JVM under
 * Robolectric. This one keeps the objects in memory: one store per configuration name, shared by
 * every instance in the process; objects are changed in place, so a transaction has nothing to do.
 */
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

	private static final Map<String, List<RealmObject>> STORES = new HashMap<>();

	private final List<RealmObject> objets;

	private Realm(List<RealmObject> objets) {
		this.objets = objets;
	}

	public static synchronized Realm getInstance(RealmConfiguration configuration) {
		return new Realm(STORES.computeIfAbsent(configuration.nom, nom -> new ArrayList<>()));
	}

	public <E extends RealmObject> RealmQuery<E> where(Class<E> classe) {
		return new RealmQuery<>(this, classe);
	}

	<E extends RealmObject> E findFirst(Class<E> classe) {
		synchronized (objets) {
			for (RealmObject objet : objets) {
				if (classe.isInstance(objet)) {
					return classe.cast(objet);
				}
			}
		}
		return null;
	}

	public void beginTransaction() {
	}

	public void commitTransaction() {
	}

	public <E extends RealmObject> E copyToRealm(E objet) {
		synchronized (objets) {
			objets.add(objet);
		}
		return objet;
	}

	public void close() {
	}
}
