/*
 * String-keyed HashMap whose put returns the map itself, so puts can be chained; the previous
 * value that HashMap.put would return is dropped.
 */
package com.weltania.android.utils;

import java.util.HashMap;

public class BRHashMap extends HashMap<String, Object> {

    @Override
    public BRHashMap put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
