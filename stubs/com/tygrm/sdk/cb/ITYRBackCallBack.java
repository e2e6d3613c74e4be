// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt).
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {

	void onChannelExcit();

	void onGameExcit();
}
