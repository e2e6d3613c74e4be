package com.norvano.listener;

/**
 * Generic success callback; KLSDK uses it for login info and certificate data.
 */
public interface IDdtListener<T> {
	void onSuccess(T data);
}
