package com.norvano.listener;

/**
 * Init outcome callback, with separate methods for a success message and a failure message.
 */
public interface InitListener {
	void Success(String msg);

	void fail(String msg);
}
