package com.norvano.listener;

/**
 * Marker type with no methods, passed through KLSDK.exit to Fgysdk.exit.
 */
public interface IKLExitListener {
}
