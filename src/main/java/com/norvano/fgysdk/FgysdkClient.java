/*
 * Connects a game's SDK calls to WeltaNiaApi and to fusion server endpoints under /Api/Common and
 * /Api/Member. FgInit posts device info, copies the returned session values into shared config
 * and, on success, keeps the init listener. onCreate registers the WeltaNia event listener whose
 * callbacks drive the later steps. A WeltaNia login result is exchanged for a fusion login, which
 * saves the account and starts the update check that may show an update dialog. FgPay asks the
 * server for an order, then either hands it to WeltaNia pay or opens a URL, and the WeltaNia pay
 * outcome goes to the stored pay listener.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BREventListener;
import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.model.data.Fgpy;
import com.norvano.fgysdk.model.data.Fguser;
import com.norvano.fgysdk.model.protocol.bean.RhPymentInfo;
import com.norvano.fgysdk.model.protocol.params.FygInitParams;
import com.norvano.fgysdk.model.protocol.params.FygLoginParams;
import com.norvano.fgysdk.model.protocol.params.FygPayParams;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.manager.KLAppManager;
import com.norvano.model.data.DeviceInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.InitMsg;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;
import com.norvano.model.protocol.bean.UpdateApp;
import com.norvano.model.protocol.params.NoDataParams;
import com.norvano.ui.activity.KLLoginActivity;
import com.norvano.ui.activity.RealNameActivity;
import com.norvano.utils.Base64;
import com.norvano.utils.GsonUtils;
import com.norvano.utils.HashmapToJson;
import com.norvano.utils.LogUtil;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;
import com.norvano.utils.Utils;
import com.norvano.view.UpdataDialog;

import java.util.HashMap;

/**
 * Bridges this SDK's init, login, pay, role and lifecycle calls to WeltaNiaApi and the fusion server.
 * State is held in static fields, so the last caller's listener and dialog win.
 */
public class FgysdkClient extends Fgysdk {
	/**
	 * Set by setUserListener and called by onLogoutFinished, so it must be set before a WeltaNia
	 * logout completes.
	 */
	private static UserApiListenerInfo userApiListenerInfo;
	/**
	 * Price in hundredths computed by the most recent thirdPay call; each pay overwrites it.
	 */
	public static int amount;
	/**
	 * Assigned only when the FusionInit request succeeds; contrastUpdate and onInitFinished call
	 * it, so both rely on an earlier successful FgInit.
	 */
	private static InitListener mInitlistener;
	/**
	 * Listener of the most recent FgPay; onPayFinished reports to it, and a newer FgPay replaces
	 * it.
	 */
	private static ApiListenerInfo paylistener;
	/**
	 * coerce is rebuilt on every forced update, while select is built once and then reused.
	 */
	private static UpdataDialog coerce,select;
	/**
	 * Created in FgInit and used by startFusionLogin to save the account, so FgInit must run
	 * before any login completes.
	 */
	private static Seference selfSeference;

	public static void CoerceUpdata(final Context context, String updatecontent, final String app_url) {
		// The update button opens app_url and closes the dialog; the other button only closes it.
		coerce = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), updatecontent, true,
				new UpdataDialog.UpdataListener() {
					@Override
					public void onClick(View view) {
						// Buttons are matched against resource ids looked up by name at click
						// time, not against fixed constants.
						if (view.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
							Downloadwebview(context, app_url);
							coerce.dismiss();
						} else if (view.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
							coerce.dismiss();
						}
					}
				});
		// Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
		coerce.setCancelable(false);
		coerce.show();
	}

	public static void Downloadwebview(Context context, String app_url) {
		// ACTION_VIEW lets the system choose a handler for the URL, such as a browser.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_url));
		context.startActivity(intent);
	}

	public static void SelectUpdata(final Context context, String updatecontent, final String app_url) {
		// Built only on the first call, so later calls show the same dialog with the first call's
		// context, text and URL.
		if (select == null) {
			select = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), updatecontent,
					false, new UpdataDialog.UpdataListener() {
						@Override
						public void onClick(View view) {
							if (view.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
								Downloadwebview(context, app_url);
								select.dismiss();
							} else if (view.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
								select.dismiss();
							}
						}
					});
		}
		select.show();
	}

	public static void contrastUpdate(Context context, Boolean newversion, String updatetype, String app_url,
			String updatecontent) {
		// With newversion false nothing happens and the init listener is not called from here.
		if (newversion) {
			// Type "2" is optional: the dialog can be dismissed and init is reported as "success".
			// Any other type forces the update and reports "update".
			if (updatetype.equals("2")) {
				FgysdkClient.SelectUpdata(context, updatecontent, app_url);
				mInitlistener.Success("success");
			} else {
				FgysdkClient.CoerceUpdata(context, updatecontent, app_url);
				mInitlistener.Success("update");
			}
		}
	}

	private void ddtPay(final Context context, RhPymentInfo rhPymentInfo) {
		// The pay URL from the server opens in an outside viewer. No result reaches the pay
		// listener from this path.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rhPymentInfo.getPurl()));
		context.startActivity(intent);
	}

	private void sdkDoLogin(final Activity activity) {
		// The outcome arrives in onLoginFinished, registered in onCreate.
		WeltaNiaApi.getInstance().onLogin();
	}

	/**
	 * Swaps the WeltaNia uid and token for a fusion login. The JSON is Base64-encoded before posting.
	 * On failure nothing is reported to the caller.
	 */
	private static void startFusionLogin(final Context context, Fguser user) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ssoid", user.getSsoid());
		params.put("token", user.getToken());

		String jsonStr = HashmapToJson.toJson(params);
		String logininfo = Base64.encode(jsonStr.getBytes());
		HttpRequestClient.sendPostRequest("/Api/Common/FusionLogin", new FygLoginParams(logininfo), LoginMessage.class,
				new HttpRequestClient.ResultHandler<LoginMessage>(context) {
					@Override
					public void onSuccess(LoginMessage result) {
						// Order: the login message is stored, the update check starts, then KLSDK
						// wraps the login info. The account is saved last under the returned name,
						// password and uid.
						AccountManager.setLoginMessage(result);
						updateVersion(context);
						KLSDK.getInstance().wrapLoginInfo();

						selfSeference.saveAccount(result.getUname(), result.getPsd(), result.getUid());
					}

					@Override
					public void onFailure(Throwable error) {
					}
				});

	}

	private static void thirdPay(RhPymentInfo rhPymentInfo) {
		// Drops any fraction and scales by 100: "12.50" gives integer part "12" and amount 1200,
		// and "6" gives 600. A non-numeric amount throws NumberFormatException from parseInt.
		if (rhPymentInfo.getAmount().contains(".")) {
			String amountTxt = rhPymentInfo.getAmount();
			int pos1 = amountTxt.indexOf(".");
			String integerPart = amountTxt.substring(0, pos1);
			amount = Integer.parseInt(integerPart) * 100;
		} else {
			amount = Integer.parseInt(rhPymentInfo.getAmount()) * 100;
		}

		// The fusion order id goes in extInfo, and the price is the scaled amount as a string.
		// Count and exchange rate are fixed at "1".
		WeltaNiaPay item = new WeltaNiaPay().setExtInfo(rhPymentInfo.getBillno())
				.setProductId(rhPymentInfo.getAmount())
				.setProductName(rhPymentInfo.getSubject())
				.setProductDesc(rhPymentInfo.getSubject())
				.setProductCount("1")
				.setProductPrice(String.valueOf(amount))
				.setCurrencyName("金币")
				.setExchangeRate("1")
				.setRoleId(rhPymentInfo.getRoleid())
				.setRoleName(rhPymentInfo.getRolename())
				.setServerId(rhPymentInfo.getServerid())
				.setServerName(rhPymentInfo.getServerid());

		// The result arrives in onPayFinished.
		WeltaNiaApi.getInstance().onPay(item);
	}

	public static void updateHttp(final Context context, String agent) {
		// The reply's fields go straight to contrastUpdate, and no failure handler is given here.
		HttpRequestClient.sendPostRequest("/Api/Common/SdkUpdate", new NoDataParams(), UpdateApp.class,
				new HttpRequestClient.ResultHandler<UpdateApp>(context) {
					@Override
					public void onSuccess(UpdateApp result) {
						contrastUpdate(context, result.getNewversion(), result.getUpdatetype(), result.getVersionurl(),
								result.getUpdatecontent());
					}
				});
	}

	public static void updateVersion(final Context context) {

		// Exceptions, such as from reading the agent, are printed and swallowed, so the caller's
		// login success handler keeps running.
		try {
			String agent = Utils.getAgent(context);
			// ver_id is used when it is non-empty, otherwise the device agent.
			if (("").equals(AppConstants.ver_id)) {
				updateHttp(context, agent);
			} else {
				updateHttp(context, AppConstants.ver_id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void FgInit(final Context context, final InitListener mListener) {
		// Created before the request so it exists by the time a later login saves the account.
		selfSeference = new Seference(context);
		HttpRequestClient.sendPostRequest("/Api/Common/FusionInit", new FygInitParams(new DeviceInfo(context)),
				InitMsg.class, new HttpRequestClient.ResultHandler<InitMsg>(context) {
					@Override
					public void onSuccess(InitMsg result) {
						// Server values are copied into shared static config read elsewhere.
						// SELFLOGIN here decides the path taken in FgLogin and switchAccount.
						AppConstants.Sessid = result.getSessid();
						AppConstants.Token = result.getToken();
						AppConstants.qq = result.getQq();
						AppConstants.phone = result.getPhone();
						AppConfig.SELFLOGIN = result.getSelflogin();
						AppConstants.customer_qq = result.getServiceqq();
						AppConstants.H5LoginLink = result.getH5LoginLink();
						// Kept only on success. The update check and the WeltaNia init callback
						// report to it again later.
						mInitlistener = mListener;
						mInitlistener.Success("success");
					}

					@Override
					public void onFailure(Throwable error) {
						// On failure a toast is shown and the init listener gets fail.
						ToastUtils.showShort(context, "网络连接失败，请检查您的网络连接");
						// Uses mListener directly, because mInitlistener is not assigned on
						// failure.
						mListener.fail(error.getMessage());
					}
				});
	}

	@Override
	public void FgLogin(final Activity activity, IDdtListener<LoginMessageInfo> mDdtListener) {
		// SELFLOGIN == 1 means our own login screen is used, so the third-party flag is cleared.
		// Any other value goes through WeltaNia.
		if (AppConfig.SELFLOGIN == 1) {
			AppConfig.isThirdSDK = false;
			activity.startActivity(new Intent(activity, KLLoginActivity.class));
		} else {
			sdkDoLogin(activity);
		}
	}

	@Override
	public void FgPay(final Activity act, final PaymentInfo paymentInfo, final ApiListenerInfo mlistener) {
		// Stored statically so onPayFinished can reach it after WeltaNia pay returns.
		paylistener = mlistener;
		// The order is created on the server first, and the pay route then depends on its reply.
		HttpRequestClient.sendPostRequest("/Api/Member/FusionPay",
				new FygPayParams(paymentInfo.getAmount(), paymentInfo.getBillno(), paymentInfo.getExtrainfo(),
						paymentInfo.getSubject(), paymentInfo.getServerid(), paymentInfo.getIstest(),
						paymentInfo.getRolename(), paymentInfo.getRolelevel(), paymentInfo.getRoleid(),""),
				Fgpy.class, new HttpRequestClient.ResultHandler<Fgpy>(act) {
					@Override
					public void onSuccess(Fgpy fgpy) {
						// Merges the server reply (payself, uid, order id, pay URL) with the
						// caller's payment fields. The server order id takes the place of the
						// caller's billno.
						RhPymentInfo rhPymentInfo = new RhPymentInfo();
						rhPymentInfo.setPayself(fgpy.getPayself());
						rhPymentInfo.setUid(fgpy.getUid());
						rhPymentInfo.setBillno(fgpy.getOrderid());
						rhPymentInfo.setAgent(paymentInfo.getAgent());
						rhPymentInfo.setAmount(paymentInfo.getAmount());
						rhPymentInfo.setExtrainfo(paymentInfo.getExtrainfo());
						rhPymentInfo.setIstest(paymentInfo.getIstest());
						rhPymentInfo.setRoleid(paymentInfo.getRoleid());
						rhPymentInfo.setRolelevel(paymentInfo.getRolelevel());
						rhPymentInfo.setRolename(paymentInfo.getRolename());
						rhPymentInfo.setServerid(paymentInfo.getServerid());
						rhPymentInfo.setSubject(paymentInfo.getSubject());
						rhPymentInfo.setPurl(fgpy.getPurl());
						// Payself "0" routes through WeltaNia in-app pay. Any other value opens the
						// server's pay URL.
						if (rhPymentInfo.getPayself().equals("0")) {
							thirdPay(rhPymentInfo);
						} else {
							ddtPay(act, rhPymentInfo);
						}
					}

					@Override
					public void onResponse(BaseBean result) {
						// Acts only when the result flag is false.
						if (!result.isResult()) {
							String tip = result.getData() == null ? null : result.getData().toString();
							String msg = result.getMsg();

							if (tip != null) {

								// data is parsed as a JSON object of string pairs. A present
								// isnonage or isautonym overwrites the shared flag as an int, so
								// {"isautonym":"0"} sets isautonym to 0 and leads to the real-name
								// screen below.
								HashMap<String, String> hashMap = GsonUtils.createObj(tip);
								if (hashMap.size() > 0) {
									if (!TextUtils.isEmpty(hashMap.get("isnonage"))) {
										AppConstants.isnonage = Integer.parseInt(hashMap.get("isnonage"));
									}
									if (!TextUtils.isEmpty(hashMap.get("isautonym"))) {
										AppConstants.isautonym = Integer.parseInt(hashMap.get("isautonym"));
									}
								}
							}
							// With isautonym 1 only the server message is shown. Any other value
							// shows the message, or a default when it is empty, and opens the
							// real-name screen with argument 3.
							if (AppConstants.isautonym == 1) {
								Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(act,
										TextUtils.isEmpty(msg) ? "请先实名后再支付！" : msg,
										Toast.LENGTH_LONG).show();

								// The pay is not retried after verification; the callback only
								// logs a successful result.
								RealNameActivity.startRealNameActivity(act, 3, new ApiListenerInfo() {
									@Override
									public void onSuccess(Object data) {
										if (data!=null&&"success".equals(data.toString())){
											Log.e("shiming","实名成功");
										}
									}
								},"success");

							}
						}

					}
				});
	}

	@Override
	public void setExtData(Context context, RoleData roleData) {
		// Logs zone id and name, but the uploads below use serverid and servername instead.
		LogUtil.i("额外信息场景=" + roleData.getScene_Id() + ", 角色id=" + roleData.getRoleid() + ", 角色名="
				+ roleData.getRolename() + ", 角色等级=" + roleData.getRolelevel() + ", 服务器id=" + roleData.getZoneid()
				+ ", 服务器名=" + roleData.getZonename() + ", 游戏币余额=" + roleData.getBalance() + ", 用户vip等级="
				+ roleData.getVip() + ", 帮派=" + roleData.getPartyname() + ", 创建时间=" + roleData.getRolectime()
				+ ", 升级时间=" + roleData.getRolelevelmtime());

		// Each scene accepts a name or a number: createRole or "1", enterServer or "2", levelUp or
		// "3". Any other scene is only logged.
		if ("createRole".equals(roleData.getScene_Id()) || "1".equals(roleData.getScene_Id())) {

			// Create time is the current Unix time in seconds. Party id and name both take
			// partyname, and role power takes the level.
			WeltaNiaRole item = new WeltaNiaRole()
					.setRoleId(roleData.getRoleid())
					.setRoleName(roleData.getRolename())
					.setRoleLevel(roleData.getRolelevel())
					.setServerId(roleData.getServerid())
					.setServerName(roleData.getServername())
					.setBalance(roleData.getBalance())
					.setCreateTime(System.currentTimeMillis() / 1000 + "")
					.setPartyId(roleData.getPartyname())
					.setPartyName(roleData.getPartyname())
					.setVipLevel(roleData.getVip())
					.setRolePower(roleData.getRolelevel())
					.setRoleEvent(WeltaNiaRole.Event.create)
					.setReincarnation("")
					.setProfession("")
					.setGender(WeltaNiaRole.Gender.unknown);

			WeltaNiaApi.getInstance().onUpRole(item);

		} else if ("enterServer".equals(roleData.getScene_Id()) || "2".equals(roleData.getScene_Id())) {

			WeltaNiaRole item = new WeltaNiaRole()
					.setRoleId(roleData.getRoleid())
					.setRoleName(roleData.getRolename())
					.setRoleLevel(roleData.getRolelevel())
					.setServerId(roleData.getServerid())
					.setServerName(roleData.getServername())
					.setBalance(roleData.getBalance())
					.setCreateTime(System.currentTimeMillis() / 1000 + "")
					.setPartyId(roleData.getPartyname())
					.setPartyName(roleData.getPartyname())
					.setVipLevel(roleData.getVip())
					.setRolePower(roleData.getRolelevel())
					.setRoleEvent(WeltaNiaRole.Event.online)
					.setReincarnation("")
					.setProfession("")
					.setGender(WeltaNiaRole.Gender.unknown);

			WeltaNiaApi.getInstance().onUpRole(item);

		} else if ("levelUp".equals(roleData.getScene_Id()) || "3".equals(roleData.getScene_Id())) {

			WeltaNiaRole item = new WeltaNiaRole()
					.setRoleId(roleData.getRoleid())
					.setRoleName(roleData.getRolename())
					.setRoleLevel(roleData.getRolelevel())
					.setServerId(roleData.getServerid())
					.setServerName(roleData.getServername())
					.setBalance(roleData.getBalance())
					.setCreateTime(System.currentTimeMillis() / 1000 + "")
					.setPartyId(roleData.getPartyname())
					.setPartyName(roleData.getPartyname())
					.setVipLevel(roleData.getVip())
					.setRolePower(roleData.getRolelevel())
					.setRoleEvent(WeltaNiaRole.Event.levelUp)
					.setReincarnation("")
					.setProfession("")
					.setGender(WeltaNiaRole.Gender.unknown);

			WeltaNiaApi.getInstance().onUpRole(item);
		}
	}

	@Override
	public void switchAccount(IKLUserListener iKLUserListener) {
		Log.i("klsdk", "触发切换账号");
		// With our own login the game is told of the logout right away. The WeltaNia logout runs in
		// every case.
		if (AppConfig.SELFLOGIN == 1) {
			iKLUserListener.onLogout("success");
		}
		WeltaNiaApi.getInstance().onLogout();
	}

	@Override
	public void setUserListener(UserApiListenerInfo userListener) {
		userApiListenerInfo = userListener;
	}

	@Override
	public boolean exit(Activity activity, IKLExitListener mExitListener) {
		// Always returns true. Whether the app closes is decided later in onExitFinished.
		WeltaNiaApi.getInstance().onExit();
		return true;
	}

	@Override
	public void fgApplicationInit(Context context) {

	}

	@Override
	public void fgGetCertificateData(final Context context, final IDdtListener<ResCertificate> mDdtListener) {
		// The certificate is fetched only when isThirdSDK is false, which FgLogin sets on the
		// own-login path. Otherwise an empty ResCertificate is returned at once.
		if (!AppConfig.isThirdSDK) {
			HttpRequestClient.sendPostRequest("/Api/Member/getcertificate", new NoDataParams(), ResCertificate.class,
					new HttpRequestClient.ResultHandler<ResCertificate>(context) {
						@Override
						public void onSuccess(ResCertificate result) {

						}

						@Override
						public void onResponse(BaseBean result) {
							// Uses the response data when it is a ResCertificate, else a blank
							// one. The result flag and message are copied onto it, so every
							// response yields an object.
							ResCertificate data = result.getData() instanceof ResCertificate ? (ResCertificate) result.getData()
									: new ResCertificate();
							data.setResult(result.isResult());
							data.setMsg(result.getMsg());
							mDdtListener.onSuccess(data);
						}

						@Override
						public void onFailure(Throwable error) {
							LogUtil.e("getCertificateData error,statusCode is:" + error.getMessage());
							// A failure is also delivered through onSuccess, with an empty
							// certificate, so callers learn of it only from its contents.
							mDdtListener.onSuccess(new ResCertificate());
						}
					});
		} else {
			mDdtListener.onSuccess(new ResCertificate());
		}
	}

	@Override
	public void onCreate(final Activity context) {

		// Registered before showProtocol and onInit, so no WeltaNia callback is lost.
		WeltaNiaApi.getInstance().setEventListener(new BREventListener() {

			@Override
			public void onInitFinished(WeltaNiaState state) {
				// Reports to the listener kept by a successful FgInit.
				if (state.getCode() == WeltaNiaState.Code.success) {
					mInitlistener.Success("success");
				} else {
					mInitlistener.fail("success");
				}
			}

			@Override
			public void onLoginFinished(WeltaNiaState state, WeltaNiaUser user) {
				// Only a successful WeltaNia login goes on to the fusion login. Other outcomes are
				// not reported to the game here.
				if (state.getCode() == WeltaNiaState.Code.success) {
					Fguser fguser = new Fguser();
					fguser.setSsoid(user.getUid());
					fguser.setToken(user.getToken());
					startFusionLogin(context, fguser);

				}
			}

			@Override
			public void onPayFinished(WeltaNiaState state, WeltaNiaPay item) {
				// Success, cancel and failure all report "close" to the pay listener, so the game
				// cannot tell them apart from this value.
				if (state.getCode() == WeltaNiaState.Code.success) {
					paylistener.onSuccess("close");
				} else if (state.getCode() == WeltaNiaState.Code.cancel) {
					paylistener.onSuccess("close");
				} else {
					paylistener.onSuccess("close");
				}
			}

			@Override
			public void onExitFinished(WeltaNiaState state) {
				// Success closes the app through KLAppManager. A cancel leaves it running.
				if (state.getCode() == WeltaNiaState.Code.success) {
					KLAppManager.getInstance().exitApp();
				} else {
					if (state.getCode() == WeltaNiaState.Code.cancel) {
					}
				}
			}

			@Override
			public void onLogoutFinished(WeltaNiaState state) {
				// Only a successful logout reaches the game's user listener.
				if (state.getCode() == WeltaNiaState.Code.success) {

					userApiListenerInfo.onLogout("success");

				}

			}

			@Override
			public void onProtocolEnd(WeltaNiaState state) {
				// Init is also started when the protocol is accepted successfully.
				if (state.getCode() == WeltaNiaState.Code.success) {
					WeltaNiaApi.getInstance().onInit();
				}
			}

			@Override
			public void onUpRoleFinished(WeltaNiaState state, WeltaNiaRole item) {
				if (state.getCode() == WeltaNiaState.Code.success) {
					// Logs the uploaded role level on success and a failure note otherwise;
					// nothing is passed back to the game.
					Log.e("JIYUEROLE", item.getRoleLevel() + "=========");

				} else {
					Log.e("JIYUEROLE", "角色信息上传失败=========");
				}
			}
		});

		// The protocol prompt is shown, then init is started directly.
		WeltaNiaApi.getInstance().showProtocol();
		WeltaNiaApi.getInstance().onInit();
	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back is handed to WeltaNia's exit flow instead of finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			WeltaNiaApi.getInstance().onExit();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Passed through unchanged; the activity argument is not forwarded.
		WeltaNiaApi.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Passed through unchanged so WeltaNia receives the permission answers.
		WeltaNiaApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
