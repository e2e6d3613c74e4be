/*
 * Connects the game's channel layer to the TYRSDK login, payment, role-report and exit flows, and
 * turns each SDK callback into the matching success or failure call on the base channel. onInit
 * registers a single SDK listener, which onLogin reuses to re-initialise. After an SDK login, the
 * user ID is checked against a server over HTTP before login success is reported. Activity
 * lifecycle events are forwarded to the SDK mostly for the activity captured in onInit.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.BRValueListener;
import com.weltania.android.utils.BRHashMap;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TianYuYouChannel extends WeltaNiaChannel implements BRLifecycleListener {

    static final String TAG = "天宇游";
    static final String FLAG = "brtianyuyou";

    /**
     * Payment in flight; onPayResult reports this same object, so a second onPayment before the
     * first result replaces it.
     */
    private WeltaNiaPay sdkPay;
    /**
     * Activity captured in onInit; the lifecycle callbacks compare against it, and the SDK calls
     * that need an activity use it.
     */
    private Activity activity;
    /**
     * Set by logout or account switch so that the next successful SDK init starts a login instead
     * of reporting init success again.
     */
    private boolean isQuickLogin = false;
    /**
     * Kept so that onLogin(false) can re-run TYRSDK init with the same listener built in onInit.
     */
    private TYRSDKListener sdkListener;
    private OkHttpClient okHttpClient;

    public TianYuYouChannel() {

        // Registers itself so that the base class delivers the Activity lifecycle callbacks below
        // to this object.
        addOnLifecycleListener(this);
        // Shared client for the token check; the 8-second connect and read timeouts bound how long
        // a login can wait before onFailure reports login failure.
        this.okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(8,TimeUnit.SECONDS)
        .readTimeout(8,TimeUnit.SECONDS)
        .build();

        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    /**
     * Signs the verify request by hashing the query string with BRUtils.getLongMd5; GameKey enters
     * only the hash and is never sent as a form field, and the field order here is part of the
     * signed text.
     */
    private String generationSign(TYRLoginBean sdkUser, String time) {
        return BRUtils.getLongMd5(
            String.format("cp_game_id=%s&time=%s&release_user_id=%s&app_key=%s", 
        getParams("GameId",""), time, sdkUser.getsID(), getParams("GameKey", "")));
    }

    private void verifyUserToken(TYRLoginBean bean) {

        // Unix time in seconds: 1234567 ms becomes "1234"; the same string goes into the form and
        // the signature, so both must use this one value.
        String time = String.valueOf(System.currentTimeMillis() / 1000);

        BRHashMap map = new BRHashMap()
        .put("cp_game_id", getParams("GameId", ""))
        .put("release_user_id", bean.getsID())
        .put("time", time);
        map.put("sign", generationSign(bean, time));

        FormBody.Builder builder = new FormBody.Builder();
        // Copies every map entry, sign included, into the form body; values go through
        // String.valueOf, so a null value is sent as "null".
        for (String k: map.keySet()) {
            builder.add(k, String.valueOf(map.get(k)));
        }

        Request request = new Request.Builder()
        .url(getParams("VerifyUrl", "https://release.tianyuyou.cn/api/notice/gamecp/queryReal.php"))
        .post(builder.build()).build();

        // Asynchronous: OkHttp runs these callbacks on its own worker thread, not on the UI
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                BRLogger.w(e);
                TianYuYouChannel.super.onLoginFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {

                try {

                    // A null body, non-JSON text or a missing key throws here or below, and the
                    // catch turns that into login failure.
                    JSONObject json = new JSONObject(res.body().string());
                    BRLogger.d("%s", json.toString());

                    // Any status other than 1 fails the login, with the server's msg as the
                    // reason.
                    if (json.getInt("status") != 1) {
                        throw new IllegalStateException(json.getString("msg"));
                    }

                    // For authenticated users the identity data is passed on first, and login
                    // success waits for its callback; the Boolean result is not checked, so
                    // success is reported either way.
                    if (json.getJSONObject("userinfo").getInt("isAuthenticated") == 1) {

                        JSONObject identityInfo = json.getJSONObject("userinfo1");

                        WeltaNiaPlatform.onSendIdentify(bean.getsID(), identityInfo.getString("realname"),
                            identityInfo.getString("Id"), identityInfo.getString("pi"),
                            WeltaNiaPlatform.PiStatus.unknown, new BRValueListener<Boolean>() {
                                @Override
                                public void onValue(Boolean b) {
                                    TianYuYouChannel.super.onLoginSuccess(bean.getsID());
                                }
                            });

                        return;
                    }

                    // Users who are not authenticated skip the identity step and log in directly.
                    TianYuYouChannel.super.onLoginSuccess(bean.getsID());

                } catch (Throwable e) {
                    BRLogger.w(e);
                    TianYuYouChannel.super.onLoginFailure(e.getMessage());
                }
            }
        });

        
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        BRLogger.d("onActivityCreated...start...%s...%s", activity, bundle);

        TYRSDK.getInstance().onCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        BRLogger.d("onActivityDestroyed...start...%s", activity);

        // Only the activity captured in onInit is forwarded; other activities are only logged.
        if (this.activity == activity) {
            TYRSDK.getInstance().onDestroy(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        BRLogger.d("onActivityPaused...start...%s", activity);

        if (this.activity == activity) {
            TYRSDK.getInstance().onPause(activity);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {

        BRLogger.d("onActivityResult...start...%d...%d...%s", reqCode, resCode, intent);

        // Always passes the stored activity, not one tied to the result.
        TYRSDK.getInstance().onActivityResult(reqCode, resCode, intent, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        BRLogger.d("onActivityResumed...start...%s", activity);

        if (this.activity == activity) {
            TYRSDK.getInstance().onResume(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {

        BRLogger.d("onActivityStarted...start...%s", activity);

        if (this.activity == activity) {
            // A start is forwarded to the SDK as both a restart and a start, in that order.
            TYRSDK.getInstance().onRestart(activity);
            TYRSDK.getInstance().onStart(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        BRLogger.d("onActivityStopped...start...%s", activity);

        if (this.activity == activity) {
            TYRSDK.getInstance().onStop(activity);
        }
    }

    @Override
    public void onConfiguration(Configuration configuration) {

        BRLogger.d("onConfiguration...start...%s", configuration);
    }

    @Override
    public void onExit() {

        BRLogger.d("onExit...start...");

        // Exit is driven by a synthetic back-key press; the SDK then chooses one of the two
        // callbacks.
        final KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        TYRSDK.getInstance().onKeyDown(this.activity, KeyEvent.KEYCODE_BACK, keyEvent, new ITYRBackCallBack(){

            // The SDK shows its own exit flow: report exit success first, then log out the
            // sub-SDK.
            public void onChannelExcit() {

                BRLogger.d("");

                TianYuYouChannel.super.onExitSuccess();

                TYRSDK.getInstance().setSubSDKLogout();
            }
    
            // The SDK gives exit back to the game, so the base class's own onExit handling runs.
            public void onGameExcit() {

                BRLogger.d("");

                TianYuYouChannel.super.onExit();
            }
        });

        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean isVisible) {

        BRLogger.d("onFloating...start...%s", String.valueOf(isVisible));
    }

    @Override
    public void onInit(WeltaNiaState state) {

        BRLogger.d("onInit...start...");

        // Assigns this.activity before TYRInit uses it, and opens the splash activity from it.
        BoRanSplashActivity.start(this.activity = getActivity());

        TYRSDK.getInstance().TYRInit(this.activity, this.sdkListener = new TYRSDKListener() {
            public void onInitChange(int code, String s) {

                BRLogger.d("%d %s", code, s);

                // 0: init failed, 1: init succeeded
                switch (code) {
                case 0:
                    TianYuYouChannel.super.onInitFailure(s);
                    break;
                case 1:
                    // After a logout or account switch, onLogin(false) re-runs init; this branch
                    // clears the flag and goes straight to the SDK login. Otherwise this is the
                    // first init, and init success is reported.
                    if (TianYuYouChannel.this.isQuickLogin) {
                        TianYuYouChannel.this.isQuickLogin = false;
                        TYRSDK.getInstance().login();
                    } else {
                        TianYuYouChannel.super.onInitSuccess();
                    }
                    break;
                }
            }

            public void onLoginChange(int code, TYRLoginBean bean) {

                BRLogger.d("%d %s", code, bean);

                // 2: login succeeded, 3: login failed
                switch (code) {
                case 3:
                    TianYuYouChannel.super.onLoginFailure("");
                    break;
                case 2:
                    // An SDK login is only accepted after the server check in verifyUserToken;
                    // codes other than 2 and 3 are ignored.
                    TianYuYouChannel.this.verifyUserToken(bean);
                    break;
                }
            }

            public void onLogout() {

                BRLogger.d("");

                // Marks the next init as a re-login and tells the base class that the user is
                // logged out.
                TianYuYouChannel.this.isQuickLogin = true;
                TianYuYouChannel.super.onLogoutSuccess();
            }

            public void onPayResult(int code, TYRPayBean bean) {

                BRLogger.d("%d %s", code, bean);

                // 4: paid, 5/6/7: not paid
                switch(code) {
                // Codes 5, 6 and 7 all count as failure, 4 counts as success, and other codes
                // produce no report.
                case 5:
                case 6:
                case 7:
                    TianYuYouChannel.super.onPaymentFailure(TianYuYouChannel.this.sdkPay);
                    break;
                case 4:
                    TianYuYouChannel.super.onPaymentSuccess(TianYuYouChannel.this.sdkPay);
                    break;
                }
            }
        
            public void onSwitchAccount(TYRLoginBean bean) {

                BRLogger.d("%s", bean);

                // An account switch is handled like a logout: the game sees logout success, and
                // the next login re-inits and logs in.
                TianYuYouChannel.this.isQuickLogin = true;
                TianYuYouChannel.super.onLogoutSuccess();
            }
        });

        BRLogger.d("onInit....end....");
    }

    @Override
    public void onLogin(boolean auto) {

        BRLogger.d("onLogin...start...%s", String.valueOf(auto));

        // An auto login goes straight to the SDK login. A manual one re-initialises with the
        // stored listener, and onInitChange then decides whether to log in or to report init.
        if (auto) {
            TYRSDK.getInstance().login();
        } else {
            TYRSDK.getInstance().TYRInit(this.activity, this.sdkListener);
        }

        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onLogout(WeltaNiaState state) {

        BRLogger.d("onLogout...start...");

        TYRSDK.getInstance().setLogout();

        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onPayment(WeltaNiaPay sdkPay) {

        BRLogger.d("onPayment...start...%s", BRJson.toJson(sdkPay));

        this.sdkPay = sdkPay;

        TYRPayGameParams payGameParams = new TYRPayGameParams();
        payGameParams.setRoleid(sdkPay.getRoleId());
        payGameParams.setCporder_sn(sdkPay.getOrderNum());
        // The price is taken as an integer amount divided by 100, so if fmtInt yields 650, the
        // amount is 6.5.
        payGameParams.setAmount(BRUtils.fmtInt(sdkPay.getProductPrice()) / 100.00);
        payGameParams.setProduct_name(sdkPay.getProductName());
        payGameParams.setBuyNum(sdkPay.getProductCount());
        payGameParams.setCoinNum(String.valueOf(sdkPay.getBalance()));
        payGameParams.setProduct_id(sdkPay.getProductId());
        payGameParams.setProduct_des(sdkPay.getProductDesc());
        payGameParams.setRoleLevel(sdkPay.getRoleLevel());
        payGameParams.setRolename(sdkPay.getRoleName());
        payGameParams.setServerId(sdkPay.getServerId());
        payGameParams.setServerName(sdkPay.getServerName());
        payGameParams.setVip(sdkPay.getVipLevel());
        TYRSDK.getInstance().pay(payGameParams);

        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] results) {

        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", reqCode,
            Arrays.toString(permissions), Arrays.toString(results));

        TYRSDK.getInstance().onRequestPermissionsResult(reqCode, permissions, results, this.activity);
    }

    @Override
    public void onUpRole(WeltaNiaState state, WeltaNiaRole sdkRole) {

        BRLogger.d("onUpRole...start...%s", BRJson.toJson(sdkRole));

        TYRUploadInfo uploadInfo = new TYRUploadInfo();
        // Events map to SDK report types in order; any other event, including a null one, is
        // reported as UPGRADE.
        if (sdkRole.getRoleEvent() == WeltaNiaRole.Event.online) {
            uploadInfo.setType(UserUploadType.JOIN_SERVER);
        } else if (sdkRole.getRoleEvent() == WeltaNiaRole.Event.create) {
            uploadInfo.setType(UserUploadType.CREATE_ROLE);
        } else if (sdkRole.getRoleEvent() == WeltaNiaRole.Event.toParty) {
            uploadInfo.setType(UserUploadType.FACTION);
        } else if (sdkRole.getRoleEvent() == WeltaNiaRole.Event.offline) {
            uploadInfo.setType(UserUploadType.EXIT);
        } else {
            uploadInfo.setType(UserUploadType.UPGRADE);
        }

        uploadInfo.setRoleid(sdkRole.getRoleId());
        uploadInfo.setRolename(sdkRole.getRoleName());
        uploadInfo.setRolelevel(sdkRole.getRoleLevel());
        uploadInfo.setZoneid(sdkRole.getServerId());
        uploadInfo.setZonename(sdkRole.getServerName());
        uploadInfo.setBalance(sdkRole.getBalance());
        uploadInfo.setVip(sdkRole.getVipLevel());
        uploadInfo.setPartyname(sdkRole.getPartyName());

        TYRSDK.getInstance().reportedRoleInfo(uploadInfo);
        // Success is reported right after handing the data to the SDK, without any result from
        // reportedRoleInfo.
        super.onUpRoleSuccess(sdkRole);

        BRLogger.d("onUpRole....end....");
    }

    @Override
    protected void setSdkCode(String channel, String name) {
        // Ignores both arguments and always registers FLAG as the channel and "brtianyuyou_sdk" as
        // the name.
        super.setSdkCode(FLAG, FLAG + "_sdk");
    }
}
