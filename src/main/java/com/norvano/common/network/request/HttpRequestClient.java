/*
 * Posts a JSON request to the configured server and delivers the parsed reply on the main thread.
 * sendPostRequest turns the params object into a JSON object and adds the session id, the token
 * and, when a user is logged in, the uid. It then sends the request asynchronously through one
 * shared OkHttpClient. ResultHandler callbacks always run on the main looper. onResponse runs
 * before onSuccess, and onSuccess runs only when the reply's result is true.
 */
package com.norvano.common.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.manager.AccountManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestClient {
	private static final OkHttpClient CLIENT = new OkHttpClient();
	private static final Gson GSON = new Gson();

	public static <T> void sendPostRequest(String path, Object params, final Class<T> type,
			final ResultHandler<T> handler) {
		// params must serialize to a JSON object, such as a bean or a map. A null, a list or a
		// primitive throws IllegalStateException here, on the caller's thread.
		JsonObject body = GSON.toJsonTree(params).getAsJsonObject();
		// addProperty replaces existing keys, so these values override any entries of the same
		// name in params.
		body.addProperty("sessid", AppConstants.Sessid);
		body.addProperty("token", AppConstants.Token);
		if (AccountManager.getLoginMessage() != null) {
			body.addProperty("uid", AccountManager.getLoginMessage().getUid());
		}
		Request request = new Request.Builder().url(AppConfig.URL + path)
				.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString())).build();
		final Handler main = new Handler(Looper.getMainLooper());
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				main.post(() -> handler.onFailure(e));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
					// If result is missing, get returns null and the resulting
					// NullPointerException is caught below, which ends in onFailure.
					boolean result = json.get("result").getAsBoolean();
					String msg = json.has("msg") ? json.get("msg").getAsString() : "";
					// On success, data is mapped to the requested type; on failure, the raw JSON
					// element is kept. Example: {"result":false,"msg":"bad"} yields a BaseBean
					// with false, "bad" and null data, and only onResponse runs.
					Object data = result ? GSON.fromJson(json.get("data"), type) : json.get("data");
					BaseBean bean = new BaseBean(result, msg, data);
					main.post(() -> {
						handler.onResponse(bean);
						if (result) {
							handler.onSuccess(type.cast(data));
						}
					});
				} catch (IOException | RuntimeException e) {
					main.post(() -> handler.onFailure(e));
				}
			}
		});
	}

	/**
	 * Only onSuccess must be implemented. onFailure and onResponse do nothing unless overridden,
	 * so errors go unreported by default.
	 */
	public abstract static class ResultHandler<T> {
		/** The context is unused: results already come on the main thread. */
		public ResultHandler(Context context) {
		}

		public abstract void onSuccess(T result);

		public void onFailure(Throwable error) {
		}

		public void onResponse(BaseBean result) {
		}
	}
}
