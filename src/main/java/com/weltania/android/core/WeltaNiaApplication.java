/*
 * Application subclass that registers itself for activity lifecycle callbacks and then initializes
 * the WeltaNiaApi singleton. Each time an activity is created or resumed it is passed to
 * WeltaNiaApi.setActivity, which is where channel code gets its activity from through
 * WeltaNiaChannel.getActivity. The other five lifecycle callbacks are empty.
 */
package com.weltania.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class WeltaNiaApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before init means no activity created after this point is missed, since
        // Android runs Application.onCreate before any activity's onCreate.
        registerActivityLifecycleCallbacks(this);
        WeltaNiaApi.getInstance().init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        WeltaNiaApi.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Setting the activity again on resume means that, when the user returns to an activity,
        // that activity is the one handed to WeltaNiaApi.
        WeltaNiaApi.getInstance().setActivity(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
