package com.norvano.model.protocol.bean;

/**
 * Read-only update reply. newversion is a boxed Boolean, so it stays null unless it is filled.
 */
public class UpdateApp {
	private Boolean newversion;
	private String updatetype, versionurl, updatecontent;

	public Boolean getNewversion() { return newversion; }
	public String getUpdatetype() { return updatetype; }
	public String getVersionurl() { return versionurl; }
	public String getUpdatecontent() { return updatecontent; }
}
