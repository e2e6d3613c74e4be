/*
 * Immutable server reply built by HttpRequestClient: a result flag, a message, and data that is
 * typed on success and raw JSON otherwise.
 */
package com.norvano.common.network.result;

public class BaseBean {
	private final boolean result;
	private final String msg;
	private final Object data;

	public BaseBean(boolean result, String msg, Object data) {
		this.result = result;
		this.msg = msg;
		this.data = data;
	}

	public boolean isResult() { return result; }
	public String getMsg() { return msg; }
	public Object getData() { return data; }
}
