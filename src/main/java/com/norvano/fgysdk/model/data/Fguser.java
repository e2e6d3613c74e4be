/*
 * Mutable pair of a user id and a token, with a getter and a setter for each.
 */
package com.norvano.fgysdk.model.data;

public class Fguser {
	private String ssoid, token;

	public String getSsoid() { return ssoid; }
	public void setSsoid(String ssoid) { this.ssoid = ssoid; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
}
