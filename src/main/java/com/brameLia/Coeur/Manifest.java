/*
 * Exposes one permission-name string constant inside a nested permission class.
 */
package com.brameLia.Coeur;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.msinnovations.monumenttracker.bresttracker.permission.C2D_MESSAGE";
    }
}
