/*
 * Holds the package-scoped name of the cloud messaging permission as a compile-time constant.
 */
package com.velnevel.DragonTear;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.velnevel.DragonTear.permission.C2D_MESSAGE";
	}
}
