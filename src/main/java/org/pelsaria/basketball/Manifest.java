/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package org.pelsaria.basketball;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "org.pelsaria.basketball.permission.JPUSH_MESSAGE";
	}
}
