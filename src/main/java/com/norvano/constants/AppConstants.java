/*
 * Mutable global session values; HttpRequestClient adds Sessid and Token to every request body.
 */
package com.norvano.constants;

public class AppConstants {
	public static String ver_id = "";
	public static String Sessid = "";
	public static String Token = "";
	public static String qq, phone, customer_qq, H5LoginLink;
	public static int isnonage, isautonym;
}
