package com.norvano.model.data;

/**
 * Immutable uid and user name that KLSDK.wrapLoginInfo hands to the game.
 */
public class LoginMessageInfo {
	private final String uid, uname;

	public LoginMessageInfo(String uid, String uname) {
		this.uid = uid;
		this.uname = uname;
	}

	public String getUid() { return uid; }
	public String getUname() { return uname; }
}
