package com.norvano.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Parses JSON object text into a HashMap with string keys and string values, using a fresh Gson
 * instance.
 */
public class GsonUtils {
	public static HashMap<String, String> createObj(String json) {
		return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
	}
}
