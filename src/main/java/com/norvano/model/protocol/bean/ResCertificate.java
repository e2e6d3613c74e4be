package com.norvano.model.protocol.bean;

/**
 * Certificate reply in which result and message are settable. The real-name and age flags are
 * read-only and filled only by reflection.
 */
public class ResCertificate {
	private boolean result;
	private String msg;
	private int isautonym, isnonage;

	public void setResult(boolean result) { this.result = result; }
	public void setMsg(String msg) { this.msg = msg; }
	public boolean isResult() { return result; }
	public String getMsg() { return msg; }
	public int getIsautonym() { return isautonym; }
	public int getIsnonage() { return isnonage; }
}
