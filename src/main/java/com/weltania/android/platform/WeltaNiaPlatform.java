/*
 * Sends a player's real-name identity as a form POST to the URL stored under the IdentifyUrl
 * parameter. The outcome goes back through the listener as a Boolean.
 */
package com.weltania.android.platform;

import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BRValueListener;
import com.weltania.android.utils.BRLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeltaNiaPlatform {

    public enum PiStatus { unknown, success, failure }

    /**
     * One shared client for every call, so requests reuse OkHttp's connection and thread pools.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void onSendIdentify(String uid, String realname, String idNumber, String pi, PiStatus status,
            final BRValueListener<Boolean> listener) {
        // The status is sent as the enum constant's name, for example "success".
        FormBody body = new FormBody.Builder().add("uid", uid).add("realname", realname).add("idNumber", idNumber)
                .add("pi", pi).add("status", status.name()).build();
        // If IdentifyUrl is not set, the empty default is not a URL OkHttp can parse, so building
        // the request throws before any call is made.
        Request request = new Request.Builder().url(WeltaNiaApi.getInstance().getParams("IdentifyUrl", ""))
                .post(body).build();
        // enqueue returns at once, and OkHttp runs both callbacks on its own background thread,
        // not the main thread.
        CLIENT.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                BRLogger.w(e);
                // A connection failure or timeout is logged and reported as false.
                listener.onValue(false);
            }

            @Override
            public void onResponse(Call call, Response res) {
                // The body is closed without being read; the status code stays on the Response, so
                // isSuccessful (codes 200 to 299) still works after close.
                res.close();
                listener.onValue(res.isSuccessful());
            }
        });
    }
}
