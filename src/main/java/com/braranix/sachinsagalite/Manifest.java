/*
 * Declares the app's custom permission name as a compile-time string constant.
 */
package com.braranix.sachinsagalite;

public final class Manifest {
	 public static final class permission {
	        public static final String C2D_MESSAGE = "com.braranix.sachinsagalite.permission.C2D_MESSAGE";
	    }

}
