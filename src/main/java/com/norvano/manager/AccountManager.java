package com.norvano.manager;

import com.norvano.model.protocol.bean.LoginMessage;

/**
 * Static holder of the current login. It is null until set, and HttpRequestClient reads its uid.
 */
public class AccountManager {
	private static LoginMessage loginMessage;

	public static void setLoginMessage(LoginMessage message) {
		loginMessage = message;
	}

	public static LoginMessage getLoginMessage() {
		return loginMessage;
	}
}
