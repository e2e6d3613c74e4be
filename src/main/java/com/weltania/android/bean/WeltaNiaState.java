package com.weltania.android.bean;

/**
 * Immutable outcome carrying one of success, cancel or failure.
 */
public class WeltaNiaState {

    public enum Code { success, cancel, failure }

    private final Code code;

    public WeltaNiaState(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
