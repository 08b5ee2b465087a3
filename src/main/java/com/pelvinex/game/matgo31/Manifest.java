/*
 * Holds permission-name string constants so other code can reference them instead of repeating the
 * literal names.
 */
package com.pelvinex.game.matgo31;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelvinex.game.matgo31.permission.C2D_MESSAGE";
        public static final java.lang.String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
