package com.norvano.listener;

/**
 * Callback with one untyped success result and no failure method.
 */
public interface ApiListenerInfo {
	void onSuccess(Object data);
}
