/*
 * Base class for a channel integration. A subclass implements the abstract init, login, logout,
 * payment, role and floating hooks, and calls the protected success and failure helpers when the
 * channel SDK answers. Each helper wraps the outcome in a WeltaNiaState and passes
 * WeltaNiaApi.report a callback that calls the matching BREventListener method. Activity,
 * parameters and lifecycle listeners all come from the WeltaNiaApi singleton, so it must be
 * initialized before a channel is used.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.app.AlertDialog;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaState.Code;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRLogger;

import java.util.UUID;

public abstract class WeltaNiaChannel {

    public WeltaNiaChannel() {
        // Runs for every subclass with its simple and fully qualified class name; this base
        // version only writes a debug log line.
        setSdkCode(getClass().getSimpleName(), getClass().getName());
    }

    protected void addOnLifecycleListener(BRLifecycleListener listener) {
        WeltaNiaApi.getInstance().addLifecycleListener(listener);
    }

    protected String getParams(String key, String defaultValue) {
        return WeltaNiaApi.getInstance().getParams(key, defaultValue);
    }

    protected Activity getActivity() {
        return WeltaNiaApi.getInstance().getActivity();
    }

    protected void setSdkCode(String channel, String name) {
        BRLogger.d("setSdkCode...%s...%s", channel, name);
    }

    protected void onInitSuccess() {
        WeltaNiaApi.getInstance().report(l -> l.onInitFinished(new WeltaNiaState(Code.success)));
    }

    protected void onInitFailure(String msg) {
        BRLogger.d("onInitFailure...%s", msg);
        WeltaNiaApi.getInstance().report(l -> l.onInitFinished(new WeltaNiaState(Code.failure)));
    }

    protected void onLoginSuccess(String uid) {
        // The token is a random UUID with its four dashes removed, so it is 32 hex characters; a
        // new token is made on each successful login, even for the same uid.
        WeltaNiaUser user = new WeltaNiaUser(uid, UUID.randomUUID().toString().replace("-", ""));
        WeltaNiaApi.getInstance().report(l -> l.onLoginFinished(new WeltaNiaState(Code.success), user));
    }

    protected void onLoginFailure(String msg) {
        BRLogger.d("onLoginFailure...%s", msg);
        // A failed login reports a null user alongside the failure state.
        WeltaNiaApi.getInstance().report(l -> l.onLoginFinished(new WeltaNiaState(Code.failure), null));
    }

    protected void onLogoutSuccess() {
        WeltaNiaApi.getInstance().report(l -> l.onLogoutFinished(new WeltaNiaState(Code.success)));
    }

    protected void onPaymentSuccess(WeltaNiaPay pay) {
        WeltaNiaApi.getInstance().report(l -> l.onPayFinished(new WeltaNiaState(Code.success), pay));
    }

    protected void onPaymentFailure(WeltaNiaPay pay) {
        WeltaNiaApi.getInstance().report(l -> l.onPayFinished(new WeltaNiaState(Code.failure), pay));
    }

    protected void onUpRoleSuccess(WeltaNiaRole role) {
        WeltaNiaApi.getInstance().report(l -> l.onUpRoleFinished(new WeltaNiaState(Code.success), role));
    }

    protected void onExitSuccess() {
        WeltaNiaApi.getInstance().report(l -> l.onExitFinished(new WeltaNiaState(Code.success)));
    }

    public void onExit() {
        // The dialog is built on the activity currently held by WeltaNiaApi and cannot be
        // cancelled, so one of its two buttons must close it. The positive button reports a
        // successful exit and the negative one reports Code.cancel.
        new AlertDialog.Builder(getActivity()).setMessage("确定要退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> onExitSuccess())
                .setNegativeButton("取消", (dialog, which) -> WeltaNiaApi.getInstance()
                        .report(l -> l.onExitFinished(new WeltaNiaState(Code.cancel))))
                .show();
    }

    public abstract void onInit(WeltaNiaState state);

    public abstract void onLogin(boolean auto);

    public abstract void onLogout(WeltaNiaState state);

    public abstract void onPayment(WeltaNiaPay pay);

    public abstract void onUpRole(WeltaNiaState state, WeltaNiaRole role);

    public abstract void onFloating(boolean isVisible);
}
