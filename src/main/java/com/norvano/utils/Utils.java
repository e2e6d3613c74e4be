package com.norvano.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the KL_AGENT value from the app's manifest meta-data and returns it as text.
 */
public class Utils {
	public static String getAgent(Context context) throws PackageManager.NameNotFoundException {
		Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA).metaData;
		// A missing meta-data bundle and a missing key both yield an empty string. A missing
		// package throws instead.
		Object agent = meta == null ? null : meta.get("KL_AGENT");
		return agent == null ? "" : agent.toString();
	}
}
