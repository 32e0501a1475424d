/*
 * Holds one permission name string as a constant for code references.
 */
package com.velledex.ithappenedhere;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.ithappenedhere.permission.MAPS_RECEIVE";
    }
}
