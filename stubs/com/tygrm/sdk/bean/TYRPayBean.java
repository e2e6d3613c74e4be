// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt).
package com.tygrm.sdk.bean;

public class TYRPayBean {
}
