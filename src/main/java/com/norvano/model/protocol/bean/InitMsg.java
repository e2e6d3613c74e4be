package com.norvano.model.protocol.bean;

/**
 * Read-only init reply holding the session id, token, contact fields, H5 login link and the
 * selflogin flag. Only reflection such as Gson parsing can fill it.
 */
public class InitMsg {
	private String sessid, token, qq, phone, serviceqq, h5LoginLink;
	private int selflogin;

	public String getSessid() { return sessid; }
	public String getToken() { return token; }
	public String getQq() { return qq; }
	public String getPhone() { return phone; }
	public int getSelflogin() { return selflogin; }
	public String getServiceqq() { return serviceqq; }
	public String getH5LoginLink() { return h5LoginLink; }
}
