/*
 * Activity lifecycle callbacks extended with activity results, configuration changes and
 * permission results. A channel registers one through WeltaNiaChannel.addOnLifecycleListener to
 * receive all of these.
 */
package com.weltania.android.event;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {

    void onActivityResult(int reqCode, int resCode, Intent intent);

    void onConfiguration(Configuration configuration);

    void onRequestPermissionsResult(int reqCode, String[] permissions, int[] results);
}
