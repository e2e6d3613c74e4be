/*
 * Single entry point the game calls for init, login, pay, role data, account switching, exit,
 * certificate lookup and activity callbacks. Each call is passed straight to one Fgysdk
 * implementation, a FgysdkClient created with the singleton. Login is the only call that keeps
 * state: its listener is stored so that wrapLoginInfo can later hand the account held by
 * AccountManager back to the game. onCreate also registers the activity with KLAppManager, so
 * exitApp finishes it.
 */
package com.norvano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.norvano.fgysdk.Fgysdk;
import com.norvano.fgysdk.FgysdkClient;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.manager.KLAppManager;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;

public class KLSDK {
	private static final KLSDK INSTANCE = new KLSDK();
	private final Fgysdk fgysdk = new FgysdkClient();
	/**
	 * Set only by login and stays null until then; a later login replaces it.
	 */
	private IDdtListener<LoginMessageInfo> loginListener;

	public static KLSDK getInstance() {
		return INSTANCE;
	}

	/**
	 * KLLoginActivity calls this after it stores a successful login. Both login and
	 * AccountManager.setLoginMessage must have run before this, because it reads the stored
	 * message and the kept listener without any null check.
	 */
	public void wrapLoginInfo() {
		LoginMessage message = AccountManager.getLoginMessage();
		loginListener.onSuccess(new LoginMessageInfo(message.getUid(), message.getUname()));
	}

	public void init(Activity activity, InitListener listener) {
		fgysdk.FgInit(activity, listener);
	}

	public void onCreate(Activity activity) {
		KLAppManager.getInstance().addActivity(activity);
		fgysdk.onCreate(activity);
	}

	public void login(Activity activity, IDdtListener<LoginMessageInfo> listener) {
		// Stored before delegating, so wrapLoginInfo answers the same listener that the delegate
		// receives.
		loginListener = listener;
		fgysdk.FgLogin(activity, listener);
	}

	public void pay(Activity activity, PaymentInfo paymentInfo, ApiListenerInfo listener) {
		fgysdk.FgPay(activity, paymentInfo, listener);
	}

	public void setExtData(Context context, RoleData roleData) {
		fgysdk.setExtData(context, roleData);
	}

	public void switchAccount(IKLUserListener listener) {
		fgysdk.switchAccount(listener);
	}

	public void setUserListener(UserApiListenerInfo listener) {
		fgysdk.setUserListener(listener);
	}

	/**
	 * The boolean comes unchanged from the delegate.
	 */
	public boolean exit(Activity activity, IKLExitListener listener) {
		return fgysdk.exit(activity, listener);
	}

	public void getCertificateData(Context context, IDdtListener<ResCertificate> listener) {
		fgysdk.fgGetCertificateData(context, listener);
	}

	public void onKeyDown(int keyCode, KeyEvent event) {
		fgysdk.onKeyDown(keyCode, event);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		fgysdk.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		fgysdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
