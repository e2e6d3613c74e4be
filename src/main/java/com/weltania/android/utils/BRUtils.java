/*
 * Static helpers: an MD5 hex digest of UTF-8 text and a lenient integer parse.
 */
package com.weltania.android.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BRUtils {

    public static String getLongMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative, and %032x pads it with leading zeros, so a
            // digest whose first bytes are zero still gives 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int fmtInt(String text) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. Null, "12.50", "abc" or a value
            // outside int range throw a RuntimeException here, and that gives 0.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
