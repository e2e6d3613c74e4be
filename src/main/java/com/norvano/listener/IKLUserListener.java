package com.norvano.listener;

/**
 * Logout callback taking an untyped payload, passed in through switchAccount.
 */
public interface IKLUserListener {
	void onLogout(Object data);
}
