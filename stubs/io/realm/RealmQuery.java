/*
 * Stand-in for Realm's RealmQuery (io.realm): the first stored object of a class.
 */
package io.realm;

public class RealmQuery<E extends RealmObject> {

	private final Realm realm;
	private final Class<E> classe;

	RealmQuery(Realm realm, Class<E> classe) {
		this.realm = realm;
		this.classe = classe;
	}

	public E findFirst() {
		return realm.findFirst(classe);
	}
}
