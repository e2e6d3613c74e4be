package com.norvano.manager;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the activities registered through KLSDK.onCreate. exitApp finishes them all, empties the
 * list and then kills the app's own process.
 */
public class KLAppManager {
	private static final KLAppManager INSTANCE = new KLAppManager();
	/**
	 * Entries are removed only by exitApp, and an activity that is added twice appears twice.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	public static KLAppManager getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
		Process.killProcess(Process.myPid());
	}
}
