// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt).
package com.tygrm.sdk.constan;

public enum UserUploadType { JOIN_SERVER, CREATE_ROLE, FACTION, EXIT, UPGRADE }
