// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt).
package com.tygrm.sdk.bean;

public class TYRLoginBean {

	private final String sID;

	public TYRLoginBean(String sID) {
		this.sID = sID;
	}

	public String getsID() {
		return sID;
	}
}
