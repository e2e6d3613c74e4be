/*
 * Full-screen splash screen made of a plain blue view that closes itself after 1.5 seconds. The
 * static start method launches it from any activity.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class BoRanSplashActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BoRanSplashActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = new View(this);
        view.setBackgroundColor(Color.rgb(30, 90, 160));
        setContentView(view);
        // The finish is posted to the main looper with a 1500 ms delay, so onCreate returns at
        // once and the splash screen stays visible until the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1500);
    }
}
