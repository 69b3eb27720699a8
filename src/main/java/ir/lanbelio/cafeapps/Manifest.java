/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package ir.lanbelio.cafeapps;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "ir.lanbelio.cafeapps.permission.C2D_MESSAGE";
	}
}
