package com.norvano.model.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Snapshot of the package name, app version name, device model and OS release, taken at
 * construction. The version is empty when the package lookup fails.
 */
public class DeviceInfo {
	private final String packageName, version, model, osVersion;

	public DeviceInfo(Context context) {
		packageName = context.getPackageName();
		String name;
		try {
			name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			name = "";
		}
		version = name;
		model = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
	}
}
