// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt).
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

	void onInitChange(int code, String msg);

	void onLoginChange(int code, TYRLoginBean bean);

	void onLogout();

	void onPayResult(int code, TYRPayBean bean);

	void onSwitchAccount(TYRLoginBean bean);
}
