package com.norvano.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the last account's name, password and uid in a private preferences file. It reads the
 * name and password back, returning empty strings when nothing is saved.
 */
public class Seference {
	private final SharedPreferences preferences;

	public Seference(Context context) {
		preferences = context.getSharedPreferences("kl_account", Context.MODE_PRIVATE);
	}

	public void saveAccount(String uname, String psd, String uid) {
		preferences.edit().putString("uname", uname).putString("psd", psd).putString("uid", uid).apply();
	}

	public String getUname() {
		return preferences.getString("uname", "");
	}

	public String getPsd() {
		return preferences.getString("psd", "");
	}
}
