/*
 * Singleton bridge between the game and one WeltaNiaChannel chosen at runtime. init must run
 * first. It reads the app's manifest meta-data, loads the class named by the Channel entry and
 * keeps the Application for registering lifecycle listeners. Game actions are forwarded to the
 * channel, and results come back through report on the main thread. Activity results and
 * permission results are passed to every listener added since the last init.
 */
package com.weltania.android.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaState.Code;
import com.weltania.android.event.BREventListener;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.platform.WeltaNiaChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class WeltaNiaApi {

    private static final WeltaNiaApi INSTANCE = new WeltaNiaApi();

    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
    private Application application;
    private Bundle params;
    private Activity activity;
    private WeltaNiaChannel channel;
    private BREventListener eventListener;
    private boolean auto;

    public static WeltaNiaApi getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        // Clears only the list used to forward results. Lifecycle callbacks already registered on
        // an Application are left in place.
        this.lifecycleListeners.clear();
        this.auto = true;
        try {
            this.params = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // The Channel entry must name a class that has a public no-argument constructor. A
            // missing entry, a missing class or a failed meta-data lookup all end in
            // IllegalStateException.
            this.channel = (WeltaNiaChannel) Class.forName(getParams("Channel", "")).newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("WeltaNia channel not set up", e);
        }
    }

    /**
     * Any meta-data value comes back as text, so an integer 5 is returned as "5". A missing key or
     * missing meta-data returns the default.
     */
    public String getParams(String key, String defaultValue) {
        Object value = params == null ? null : params.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public Activity getActivity() {
        return activity;
    }

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void addLifecycleListener(BRLifecycleListener listener) {
        lifecycleListeners.add(listener);
        application.registerActivityLifecycleCallbacks(listener);
    }

    public void setEventListener(BREventListener listener) {
        this.eventListener = listener;
    }

    public void report(Consumer<BREventListener> call) {
        // The listener is read when the posted task runs, not when report is called. If no
        // listener is set, the consumer receives null.
        new Handler(Looper.getMainLooper()).post(() -> call.accept(eventListener));
    }

    /**
     * Needs a current activity from setActivity. The agree button reports success through
     * onProtocolEnd, and the refuse button reports failure.
     */
    public void showProtocol() {
        new AlertDialog.Builder(activity).setTitle("用户协议").setCancelable(false)
                .setMessage("请阅读并同意用户协议与隐私政策后开始游戏。")
                .setPositiveButton("同意", (dialog, which) -> report(l -> l.onProtocolEnd(new WeltaNiaState(Code.success))))
                .setNegativeButton("拒绝", (dialog, which) -> report(l -> l.onProtocolEnd(new WeltaNiaState(Code.failure))))
                .show();
    }

    public void onInit() {
        channel.onInit(new WeltaNiaState(Code.success));
    }

    public void onLogin() {
        // Passes the current flag to the channel and then resets it to true, so the false set by
        // onLogout affects only the next login. Example: onLogout followed by onLogin gives
        // onLogin(false), and a second onLogin gives onLogin(true).
        channel.onLogin(auto);
        auto = true;
    }

    public void onPay(WeltaNiaPay pay) {
        // Removing the hyphens from a UUID leaves 32 hex characters. The caller's own object is
        // changed and then passed on.
        channel.onPayment(pay.setOrderNum(UUID.randomUUID().toString().replace("-", "")));
    }

    public void onUpRole(WeltaNiaRole role) {
        channel.onUpRole(new WeltaNiaState(Code.success), role);
    }

    public void onLogout() {
        auto = false;
        channel.onLogout(new WeltaNiaState(Code.success));
    }

    public void onExit() {
        channel.onExit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BRLifecycleListener listener : lifecycleListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (BRLifecycleListener listener : lifecycleListeners) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
