/*
 * Robolectric tests of KLSDK against StandInServer and the TYRSDK class from com.tygrm. They cover
 * init and the protocol dialog, init without a server, channel login with identity upload, a wrong
 * sign, update dialogs, the SDK's own login screen, payment refused until real name, role reports,
 * account switch, exit and lifecycle forwarding. KLSDK and TYRSDK are singletons, so setUp resets
 * the state they share across tests and starts a new server and game activity. await drives the
 * main looper while network replies arrive, and start takes the SDK through init and agreement so
 * that later steps begin from a ready state.
 */
package com.norvano;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norvano.constants.*;
import com.norvano.listener.InitListener;
import com.norvano.manager.AccountManager;
import com.norvano.model.data.*;
import com.norvano.model.protocol.bean.ResCertificate;
import com.norvano.ui.activity.*;
import com.norvano.utils.Seference;
import com.tygrm.sdk.core.TYRSDK;
import com.weltania.android.platform.BoRanSplashActivity;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KLSDKTest {
	/**
	 * Both SDKs are process-wide singletons, so whatever one test leaves in them is still there in
	 * the next test unless setUp resets it.
	 */
	private final KLSDK sdk = KLSDK.getInstance();
	private final TYRSDK channelSdk = TYRSDK.getInstance();
	private final List<Object> got = new ArrayList<>();
	private final InitListener initListener = new InitListener() {
		public void Success(String msg) { got.add("init " + msg); }
		public void fail(String msg) { got.add("fail " + msg); }
	};
	private StandInServer server;
	private ActivityController<Activity> controller;
	private Activity game;
	private LoginMessageInfo info;
	private ResCertificate certificate;

	@Before
	public void setUp() throws Exception {
		server = new StandInServer();
		// Reset because the own-login test leaves it false after the server asks for self login.
		AppConfig.isThirdSDK = true;
		// Sets the stored login message to null so that no test starts with an account from an
		// earlier test.
		AccountManager.setLoginMessage(null);
		// TYRSDK keeps its records of lifecycle calls across tests, so they are cleared before
		// each test.
		channelSdk.calls.clear();
		controller = Robolectric.buildActivity(Activity.class).setup();
		game = controller.get();
	}

	@After
	public void tearDown() {
		// Each setUp binds port 18080 again, so the previous server must release it here.
		server.stop();
	}

	/** Runs the main thread until done holds, for five seconds at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds, each running queued main-thread work and then sleeping 10 ms, so
		// about five seconds. Callbacks that network threads post to the main looper only run
		// during idle.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// If the condition still does not hold after the last round, the test fails here.
		assertTrue(done.getAsBoolean());
	}

	static void click(int button) {
		// Acts on the most recent alert dialog; idling afterwards runs the work the click posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void start() throws InterruptedException {
		sdk.init(game, initListener);
		await(() -> got.contains("init success"));
		sdk.onCreate(game);
		click(BUTTON_POSITIVE);
		// Clearing got after init, onCreate and agreement means each test counts only its own
		// results.
		got.clear();
	}

	private LoginMessageInfo login() throws InterruptedException {
		// Reset so the wait below finishes on this login's result and not on an earlier one.
		info = null;
		sdk.login(game, loginInfo -> info = loginInfo);
		await(() -> info != null);
		return info;
	}

	private Intent started() {
		// peek leaves the intent in place, so a test can read it several times.
		return shadowOf(game).peekNextStartedActivity();
	}

	/** Types the texts into the screen's fields, then taps the view named last. */
	static <T extends Activity> T fill(T screen, String... idsAndTexts) {
		// The arguments come as id and text pairs, followed by the id of the view to tap. For
		// example, ("kl_account", "player", "kl_login_button") sets one field and taps the button.
		// With only ("kl_submit") the loop does nothing and the call just taps.
		for (int i = 0; i < idsAndTexts.length - 1; i += 2) {
			((TextView) screen.findViewById(AppConfig.resourceId(screen, idsAndTexts[i], "id"))).setText(idsAndTexts[i + 1]);
		}
		screen.findViewById(AppConfig.resourceId(screen, idsAndTexts[idsAndTexts.length - 1], "id")).performClick();
		return screen;
	}

	private void awaitToast(String text) throws InterruptedException {
		// The wait ends only when the latest toast text matches exactly.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void initTakesServerSessionThenChannelInitAndProtocolReachGame() throws Exception {
		sdk.init(game, initListener);
		await(() -> got.contains("init success"));
		// The qq value comes from the server's FusionInit reply, which shows that the session data
		// was stored.
		assertEquals("800100200", AppConstants.qq);
		assertTrue(channelSdk.calls.contains("onCreate"));
		sdk.onCreate(game);
		shadowOf(Looper.getMainLooper()).idle();
		// SDK onCreate delivers a second "init success" before the player agrees.
		assertEquals(Arrays.asList("init success", "init success"), got);
		// SDK onCreate is what starts the splash screen.
		assertEquals(BoRanSplashActivity.class.getName(), started().getComponent().getClassName());
		click(BUTTON_POSITIVE);
		// Agreeing to the protocol adds the third entry.
		assertEquals(3, got.size());
	}

	@Test
	public void initWithoutServerToastsAndFails() throws Exception {
		// Stopping the server first makes the init request fail, which gives the network toast and
		// a fail callback.
		server.stop();
		sdk.init(game, initListener);
		awaitToast("网络连接失败，请检查您的网络连接");
		assertTrue(got.get(0).toString().startsWith("fail "));
	}

	@Test
	public void channelLoginVerifiesSendsIdentityAndGivesGameItsAccount() throws Exception {
		// Channel user 10001 counts as real-named, so token verification returns that identity.
		server.realNamed.put("10001", new String[] {"张三", "110101199001011234", "pi-1"});
		start();
		LoginMessageInfo first = login();
		// The server names a channel account "ty" plus the channel's user id.
		assertEquals("ty10001", first.getUname());
		// The identity upload reached the server's /identify handler with the ID number.
		assertEquals("110101199001011234", server.identities.get("10001"));
		assertEquals("ty10001", new Seference(game).getUname());
		channelSdk.userId = "10002";
		// A different channel user gets a different uid, and returning to user 10001 gets the
		// first uid again.
		assertNotEquals(first.getUid(), login().getUid());
		channelSdk.userId = "10001";
		assertEquals(first.getUid(), login().getUid());
		sdk.getCertificateData(game, data -> certificate = data);
		// There is no await here, so in channel login mode the certificate callback must run
		// before getCertificateData returns, or certificate would still be null.
		assertNull(certificate.getMsg());
	}

	@Test
	public void wrongSignFailsLoginAndGameGetsNothing() throws Exception {
		// The server checks signatures with a different key, so token verification fails.
		server.gameKey = "another-key";
		start();
		sdk.login(game, loginInfo -> info = loginInfo);
		// A missing result cannot be awaited, so this idles for about 900 ms and then checks that
		// no login arrived.
		for (int i = 0; i < 3; i++) {
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(info);
	}

	@Test
	public void updateCheckForcesOrOffersNewVersion() throws Exception {
		// The server's version differs from the one the device sends, so it reports a new version;
		// update type 1 gives the forced dialog, which cannot be cancelled.
		server.latestVersion = "2.0";
		server.updateType = "1";
		start();
		login();
		await(() -> got.contains("init update"));
		Dialog forced = ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(forced).isCancelable());
		forced.findViewById(AppConfig.resourceId(game, "button_updata", "id")).performClick();
		// The update button opens the server's download URL through an intent.
		assertEquals("http://127.0.0.1:18080/download", started().getDataString());
		assertFalse(forced.isShowing());

		// Update type 2 gives an optional dialog that the next button closes, and init reports
		// success instead of update.
		server.updateType = "2";
		login();
		await(() -> got.contains("init success"));
		Dialog optional = ShadowDialog.getLatestDialog();
		optional.findViewById(AppConfig.resourceId(game, "next_button_updata", "id")).performClick();
		assertFalse(optional.isShowing());
	}

	@Test
	public void ownLoginScreenLogsInWithServerAccountAndGetsCertificate() throws Exception {
		// Self login set to 1 in the init reply makes the SDK leave third-party mode and open its
		// own login screen.
		server.selflogin = 1;
		// The first account on a new server gets uid 100001 (100001 plus 0 existing accounts).
		String uid = server.addAccount("player", "secret");
		start();
		sdk.login(game, loginInfo -> info = loginInfo);
		assertFalse(AppConfig.isThirdSDK);
		assertEquals(KLLoginActivity.class.getName(), started().getComponent().getClassName());
		KLLoginActivity screen = Robolectric.buildActivity(KLLoginActivity.class, started()).setup().get();
		fill(screen, "kl_account", "player", "kl_login_button");
		// With no password typed, the screen answers at once with a toast, so no wait is needed.
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		fill(screen, "kl_password", "wrong", "kl_login_button");
		// A wrong password is rejected by the server.
		awaitToast("账号或密码错误");
		fill(screen, "kl_password", "secret", "kl_login_button");
		await(() -> info != null);
		assertEquals(uid, info.getUid());
		assertTrue(screen.isFinishing());
		sdk.getCertificateData(game, data -> certificate = data);
		await(() -> certificate != null);
		assertTrue(certificate.isResult());
		assertEquals(0, certificate.getIsautonym());
		// Overwriting the session id means the server no longer finds the session, so the next
		// certificate result is false.
		AppConstants.Sessid = "expired";
		sdk.getCertificateData(game, data -> certificate = data);
		await(() -> !certificate.isResult());
	}

	@Test
	public void refusedPayOpensRealNameThenPaysThroughChannelOrPayPage() throws Exception {
		start();
		login();
		PaymentInfo payment = new PaymentInfo();
		payment.setAmount("12.50");
		sdk.pay(game, payment, got::add);
		awaitToast("请先实名后再支付！");
		Intent realName = started();
		assertEquals(RealNameActivity.class.getName(), realName.getComponent().getClassName());
		// Submitting with both fields empty gives an immediate toast.
		fill(Robolectric.buildActivity(RealNameActivity.class, realName).setup().get(), "kl_submit");
		assertEquals("请输入姓名和身份证号", ShadowToast.getTextOfLatestToast());
		RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class, realName).setup().get();
		// A 10-digit ID number is rejected with the format toast.
		fill(screen, "kl_name", "张三", "kl_idcard", "1101011990", "kl_submit");
		awaitToast("身份证号格式不正确");
		fill(screen, "kl_idcard", "110101199001011234", "kl_submit");
		await(screen::isFinishing);
		assertEquals(1, AppConstants.isautonym);

		sdk.pay(game, payment, got::add);
		await(() -> got.contains("close"));
		// The amount "12.50" reaches the channel as 12.0, so its fractional part is dropped.
		assertEquals(12.0, channelSdk.payParams.getAmount(), 0);
		// TYRSDK answers pay with code 5 unless set, and it goes back to 5 after each pay, so code
		// 4 applies to the next payment only.
		channelSdk.setPayCodeForTest(4);
		payment.setAmount("6");
		sdk.pay(game, payment, got::add);
		// A second entry means the code-4 payment delivered its own result after "close".
		await(() -> got.size() == 2);
		assertEquals(6.0, channelSdk.payParams.getAmount(), 0);

		server.payself = "1";
		sdk.pay(game, payment, got::add);
		// Order KL3: the refused payment returned before an order number was used, and the two
		// channel payments took KL1 and KL2.
		await(() -> "http://127.0.0.1:18080/pay/KL3".equals(started().getDataString()));
		AppConstants.Sessid = "expired";
		sdk.pay(game, payment, got::add);
		// With the session id overwritten, the server rejects the payment with its expired-session
		// message.
		awaitToast("会话已失效，请重新初始化");
	}

	@Test
	public void roleEventsMapToChannelUploadTypes() throws Exception {
		start();
		// The split happens only at a space followed by a lowercase letter or a digit. That gives
		// the pairs "createRole CREATE_ROLE", "1 CREATE_ROLE", "enterServer JOIN_SERVER", "2
		// JOIN_SERVER", "levelUp UPGRADE", "3 UPGRADE" and "9 UPGRADE", each a scene id and its
		// expected upload type.
		for (String scene : "createRole CREATE_ROLE 1 CREATE_ROLE enterServer JOIN_SERVER 2 JOIN_SERVER levelUp UPGRADE 3 UPGRADE 9 UPGRADE".split(" (?=[a-z0-9])")) {
			RoleData role = new RoleData();
			role.setScene_Id(scene.split(" ")[0]);
			// The whole pair is used as the role id, so the last report that arrived can be
			// identified.
			role.setRoleid(scene);
			sdk.setExtData(game, role);
			assertEquals(scene.split(" ")[1], channelSdk.uploadInfo.getType().name());
		}
		// The last report is still "3 UPGRADE", so scene 9 sent no report; its type check passed
		// only because the previous report was UPGRADE.
		assertEquals("3 UPGRADE", channelSdk.uploadInfo.getRoleid());
	}

	@Test
	public void switchAccountLogsOutThenNextLoginStartsOver() throws Exception {
		start();
		String uid = login().getUid();
		sdk.setUserListener(data -> got.add("logout " + data));
		sdk.switchAccount(data -> got.add("user " + data));
		await(() -> got.contains("logout success"));
		// The channel user has not changed, so logging in again gives the same uid.
		assertEquals(uid, login().getUid());
		// After the switch only the logout listener got a value, and the switch callback got none.
		assertEquals(Arrays.asList("logout success"), got);
	}

	@Test
	public void exitAsksAndClosesGameOnlyWhenConfirmed() throws Exception {
		start();
		// exit returns true and shows a dialog; cancelling it leaves the game running.
		assertTrue(sdk.exit(game, null));
		click(BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		// The back key goes through TYRSDK.onKeyDown, which here calls onGameExcit and brings up
		// the same confirmation dialog.
		sdk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void keptActivityLifecycleAndResultsReachChannelSdk() throws Exception {
		start();
		channelSdk.calls.clear();
		controller.pause().stop().restart().resume();
		// A second activity adds only "onCreate" to the calls, and none of its later lifecycle
		// events, as the expected list shows.
		Robolectric.buildActivity(Activity.class).setup();
		sdk.onActivityResult(game, 7, 1, null);
		// TYRSDK records the number of permissions, so one permission appears as 1.
		sdk.onRequestPermissionsResult(8, new String[] {"android.permission.CAMERA"}, new int[] {0});
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onCreate",
				"onActivityResult 7 1", "onRequestPermissionsResult 8 1", "onPause", "onStop", "onDestroy"),
				channelSdk.calls);
	}
}
