/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package com.ixvovo.physicsnotesclass12;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.ixvovo.physicsnotesclass12.permission.C2D_MESSAGE";
    }
}
