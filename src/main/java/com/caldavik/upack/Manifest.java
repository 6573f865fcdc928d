/*
 * Holds the fully qualified C2D_MESSAGE permission name as a string constant.
 */
package com.caldavik.upack;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.caldavik.upack.permission.C2D_MESSAGE";
    }
}
