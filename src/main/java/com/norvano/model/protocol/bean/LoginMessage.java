package com.norvano.model.protocol.bean;

/**
 * Login reply that HttpRequestClient parses with Gson; its fields have no setters.
 */
public class LoginMessage {
	private String uid, uname, psd;

	public String getUid() { return uid; }
	public String getUname() { return uname; }
	public String getPsd() { return psd; }
}
