/*
 * Abstract contract for the platform layer that KLSDK forwards to. It covers init, login, payment,
 * role data, account switching, the logout listener, exit, certificate lookup, application init
 * and Activity callbacks. Results come back through the listener given to each call. exit is the
 * only method that returns a value, a boolean. KLSDK forwards init, onCreate, login, pay,
 * setExtData, switchAccount, setUserListener, exit, certificate lookup, key, activity-result and
 * permission calls. fgApplicationInit, onResume, onStart, onPause, onStop, onDestroy, onRestart,
 * onNewIntent and onConfigurationChanged are never reached through KLSDK.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.ResCertificate;

public abstract class Fgysdk {
	public abstract void FgInit(Context context, InitListener mListener);

	public abstract void FgLogin(Activity activity, IDdtListener<LoginMessageInfo> mDdtListener);

	public abstract void FgPay(Activity act, PaymentInfo paymentInfo, ApiListenerInfo mlistener);

	public abstract void setExtData(Context context, RoleData roleData);

	public abstract void switchAccount(IKLUserListener iKLUserListener);

	public abstract void setUserListener(UserApiListenerInfo userListener);

	/**
	 * KLSDK.exit hands this result back to the game unchanged.
	 */
	public abstract boolean exit(Activity activity, IKLExitListener mExitListener);

	public abstract void fgApplicationInit(Context context);

	public abstract void fgGetCertificateData(Context context, IDdtListener<ResCertificate> mDdtListener);

	public abstract void onCreate(Activity context);

	public abstract void onResume(Activity activity);

	public abstract void onStart(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void onKeyDown(int keyCode, KeyEvent keyEvent);

	public abstract void onNewIntent(Intent intent);

	public abstract void onConfigurationChanged(Configuration configuration);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
