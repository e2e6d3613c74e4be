/*
 * Runs the SDK the way a game would, under Robolectric and against StandInServer. The run covers
 * init and protocol agreement, login, a role report, a payment the server refuses until the
 * real-name screen is filled in, a second payment, logout through an account switch, and a
 * confirmed exit that finishes the game activity. Each callback value is printed and appended to
 * got. The waits count entries in got to know when a step has finished.
 */
package com.norvano;

import static android.content.DialogInterface.BUTTON_POSITIVE;

import android.app.Activity;

import com.norvano.listener.InitListener;
import com.norvano.model.data.*;
import com.norvano.ui.activity.RealNameActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import standin.StandInServer;

/** The example, not a test: a game's part, under Robolectric. Run: mvn -q test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	/**
	 * Every value the game receives ends up here in arrival order; the awaits at each step rely on
	 * its size.
	 */
	private final List<Object> got = new ArrayList<>();

	private void print(Object value) {
		System.out.println("game got: " + value);
		got.add(value);
	}

	@Test
	public void run() throws Exception {
		StandInServer server = new StandInServer();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		KLSDK sdk = KLSDK.getInstance();
		sdk.init(game, new InitListener() {
			public void Success(String msg) { print("init " + msg); }
			public void fail(String msg) { print("init fail " + msg); }
		});
		// Init delivers one callback, which is the first entry.
		KLSDKTest.await(() -> got.size() == 1);
		sdk.onCreate(game);
		KLSDKTest.click(BUTTON_POSITIVE); // the player agrees
		// SDK onCreate and the player's agreement add two more entries; KLSDKTest checks the same
		// count of three.
		KLSDKTest.await(() -> got.size() == 3);
		sdk.login(game, info -> print("login uid=" + info.getUid() + " uname=" + info.getUname()));
		KLSDKTest.await(() -> got.size() == 4);

		RoleData role = new RoleData();
		role.setScene_Id("createRole");
		role.setRoleid("1");
		role.setRolename("勇者");
		role.setRolelevel("1");
		sdk.setExtData(game, role);

		PaymentInfo payment = new PaymentInfo();
		payment.setAmount("6");
		payment.setSubject("60元宝");
		sdk.pay(game, payment, this::print);
		// The refused payment shows up as a toast, so this wait looks for a toast instead of a
		// count.
		KLSDKTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
		print("toast " + ShadowToast.getTextOfLatestToast()); // the server wants a real name first
		// Robolectric records activities that the SDK starts but does not launch them, so the
		// real-name screen is built here from the intent that was started on the game activity.
		Activity screen = Robolectric.buildActivity(RealNameActivity.class, Shadows.shadowOf(game)
				.getNextStartedActivity()).setup().get();
		// fill types the name and ID number and taps submit; the wait ends when the screen
		// finishes after the server accepts the real name.
		KLSDKTest.await(KLSDKTest.fill(screen, "kl_name", "张三", "kl_idcard", "110101199001011234", "kl_submit")::isFinishing);
		sdk.pay(game, payment, this::print);
		// With the real name on record the second payment goes through, and its result is the
		// sixth entry.
		KLSDKTest.await(() -> got.size() == 6);

		sdk.setUserListener(value -> print("logout " + value));
		sdk.switchAccount(value -> print("switch " + value));
		// The wait is for a seventh entry; KLSDKTest shows that after a switch only the logout
		// listener gets a value ("logout success").
		KLSDKTest.await(() -> got.size() == 7);
		// With a null listener the exit still shows its confirmation dialog, and confirming it
		// finishes the game activity.
		sdk.exit(game, null);
		KLSDKTest.click(BUTTON_POSITIVE); // the player confirms
		KLSDKTest.await(game::isFinishing);
		print("exit, game closed");
		// Frees port 18080, which StandInServer binds when it is constructed.
		server.stop();
	}
}
