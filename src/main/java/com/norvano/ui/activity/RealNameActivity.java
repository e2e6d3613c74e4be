/*
 * Real-name form that posts a name, an ID number and a mode taken from the launching intent. On
 * success it marks the user as verified and passes a caller-supplied value to a listener. The
 * listener and the value live in static fields set by startRealNameActivity, so the screen must be
 * started through that method. A second launch replaces the listener and value still pending from
 * the first.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

public class RealNameActivity extends Activity {
	private static ApiListenerInfo listener;
	private static String result;
	private EditText realname, idcard;

	public static void startRealNameActivity(Activity activity, int mode, ApiListenerInfo apiListener, String value) {
		listener = apiListener;
		result = value;
		activity.startActivity(new Intent(activity, RealNameActivity.class).putExtra("mode", mode));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppConfig.resourceId(this, "kl_realname", "layout"));
		realname = findViewById(AppConfig.resourceId(this, "kl_name", "id"));
		idcard = findViewById(AppConfig.resourceId(this, "kl_idcard", "id"));
		findViewById(AppConfig.resourceId(this, "kl_submit", "id")).setOnClickListener(view -> submit());
	}

	private void submit() {
		String name = realname.getText().toString().trim();
		String number = idcard.getText().toString().trim();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
			ToastUtils.showShort(this, "请输入姓名和身份证号");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("realname", name);
		params.put("idcard", number);
		// Defaults to 0 when the intent carries no mode extra.
		params.put("mode", getIntent().getIntExtra("mode", 0));
		HttpRequestClient.sendPostRequest("/Api/Member/RealName", params, Object.class,
				new HttpRequestClient.ResultHandler<Object>(this) {
					@Override
					public void onSuccess(Object data) {
						// The global flag is set before the listener is notified, so the listener
						// already sees isautonym as 1. The listener receives the value stored at
						// launch, not the server's data.
						AppConstants.isautonym = 1;
						listener.onSuccess(result);
						finish();
					}

					@Override
					public void onResponse(BaseBean bean) {
						if (!bean.isResult()) {
							ToastUtils.showShort(RealNameActivity.this, bean.getMsg());
						}
					}
				});
	}
}
