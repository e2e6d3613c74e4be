/*
 * Read-only payment reply fields; with no setters, they can be filled only by reflection, for
 * example by Gson.
 */
package com.norvano.fgysdk.model.data;

public class Fgpy {
	private String payself, uid, orderid, purl;

	public String getPayself() { return payself; }
	public String getUid() { return uid; }
	public String getOrderid() { return orderid; }
	public String getPurl() { return purl; }
}
