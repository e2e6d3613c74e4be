// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt): it answers at once,
// keeps what it is given, and answers unpaid unless a test calls setPayCodeForTest(4).
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.ArrayList;
import java.util.List;

public class TYRSDK {

	private static final TYRSDK INSTANCE = new TYRSDK();

	public String userId = "10001";
	public final List<String> calls = new ArrayList<>();
	public TYRPayGameParams payParams;
	public TYRUploadInfo uploadInfo;
	private int payCode = 5;
	private TYRSDKListener listener;

	public static TYRSDK getInstance() {
		return INSTANCE;
	}

	public void setPayCodeForTest(int payCode) {
		this.payCode = payCode;
	}

	public void TYRInit(Activity activity, TYRSDKListener listener) {
		this.listener = listener;
		listener.onInitChange(1, "init success");
	}

	public void login() {
		listener.onLoginChange(2, new TYRLoginBean(userId));
	}

	public void setLogout() {
		listener.onLogout();
	}

	public void setSubSDKLogout() {
		calls.add("setSubSDKLogout");
	}

	public void pay(TYRPayGameParams params) {
		payParams = params;
		listener.onPayResult(payCode, new TYRPayBean());
		payCode = 5;
	}

	public void reportedRoleInfo(TYRUploadInfo info) {
		uploadInfo = info;
	}

	public void onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack) {
		callBack.onGameExcit();
	}

	public void onCreate(Activity activity) { calls.add("onCreate"); }
	public void onStart(Activity activity) { calls.add("onStart"); }
	public void onRestart(Activity activity) { calls.add("onRestart"); }
	public void onResume(Activity activity) { calls.add("onResume"); }
	public void onPause(Activity activity) { calls.add("onPause"); }
	public void onStop(Activity activity) { calls.add("onStop"); }
	public void onDestroy(Activity activity) { calls.add("onDestroy"); }

	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		calls.add("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results, Activity activity) {
		calls.add("onRequestPermissionsResult " + requestCode + " " + permissions.length);
	}
}
