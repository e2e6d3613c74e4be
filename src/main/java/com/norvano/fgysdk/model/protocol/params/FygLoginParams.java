package com.norvano.fgysdk.model.protocol.params;

/**
 * Request body with a single string field, logininfo, serialized under that name.
 */
public class FygLoginParams {
	private final String logininfo;

	public FygLoginParams(String logininfo) {
		this.logininfo = logininfo;
	}
}
