/*
 * Login screen that prefills the saved user name and password and posts them to the account login
 * endpoint. On success it stores the account and returns control to the game. The success path
 * keeps a fixed order. AccountManager is set first because KLSDK.wrapLoginInfo reads it. The reply
 * is then saved to preferences for the next launch. Only after that does the game's login listener
 * fire and the screen close. A failed reply is shown as a toast. Network errors show nothing,
 * because onFailure keeps the base no-op.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.manager.AccountManager;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

public class KLLoginActivity extends Activity {
	private EditText account, password;
	private Seference seference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and views are resolved by resource name at runtime, so these names must exist
		// in the host app.
		setContentView(AppConfig.resourceId(this, "kl_login", "layout"));
		seference = new Seference(this);
		account = findViewById(AppConfig.resourceId(this, "kl_account", "id"));
		password = findViewById(AppConfig.resourceId(this, "kl_password", "id"));
		account.setText(seference.getUname());
		password.setText(seference.getPsd());
		findViewById(AppConfig.resourceId(this, "kl_login_button", "id")).setOnClickListener(view -> login());
	}

	private void login() {
		String uname = account.getText().toString().trim();
		// Unlike the user name, the password is not trimmed, so any surrounding spaces are sent
		// exactly as typed.
		String psd = password.getText().toString();
		if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(psd)) {
			ToastUtils.showShort(this, "请输入账号和密码");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uname", uname);
		params.put("psd", psd);
		HttpRequestClient.sendPostRequest("/Api/Common/AccountLogin", params, LoginMessage.class,
				new HttpRequestClient.ResultHandler<LoginMessage>(this) {
					@Override
					public void onSuccess(LoginMessage result) {
						AccountManager.setLoginMessage(result);
						seference.saveAccount(result.getUname(), result.getPsd(), result.getUid());
						KLSDK.getInstance().wrapLoginInfo();
						finish();
					}

					@Override
					public void onResponse(BaseBean result) {
						if (!result.isResult()) {
							ToastUtils.showShort(KLLoginActivity.this, result.getMsg());
						}
					}
				});
	}
}
