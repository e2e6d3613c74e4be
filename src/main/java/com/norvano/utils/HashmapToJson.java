package com.norvano.utils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Serializes a map to JSON text using a new default Gson.
 */
public class HashmapToJson {
	public static String toJson(HashMap<String, Object> map) {
		return new Gson().toJson(map);
	}
}
