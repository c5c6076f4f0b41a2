/*
 * Stand-in for Realm's RealmObject (io.realm). Realm's core is native Android code and its model
 * classes need its Gradle plugin's bytecode transform, so it cannot run on the JVM under
 * Robolectric: objects of this stand-in are plain Java objects kept in memory by Realm.
 */
package io.realm;

public abstract class RealmObject {
}
