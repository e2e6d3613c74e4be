/*
 * Mutable global settings, including the base URL that every request path is appended to.
 */
package com.norvano.constants;

import android.content.Context;

public class AppConfig {
	public static String URL = "http://127.0.0.1:18080";
	public static int SELFLOGIN;
	public static boolean isThirdSDK = true;

	/**
	 * Looks up a resource by name in the app's own package and returns 0 when nothing matches.
	 */
	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
