package com.norvano.listener;

/**
 * Logout callback with an untyped payload, registered through KLSDK.setUserListener.
 */
public interface UserApiListenerInfo {
	void onLogout(Object data);
}
