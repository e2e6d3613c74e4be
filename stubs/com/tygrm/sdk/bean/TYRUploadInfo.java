// Stand-in for the TianYuYou channel SDK (sign-in and billing are not rebuilt).
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

public class TYRUploadInfo {

	private UserUploadType type;
	private String roleid, rolename, rolelevel, zoneid, zonename, balance, vip, partyname;

	public void setType(UserUploadType type) { this.type = type; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
	public void setZoneid(String zoneid) { this.zoneid = zoneid; }
	public void setZonename(String zonename) { this.zonename = zonename; }
	public void setBalance(String balance) { this.balance = balance; }
	public void setVip(String vip) { this.vip = vip; }
	public void setPartyname(String partyname) { this.partyname = partyname; }

	public UserUploadType getType() { return type; }
	public String getRoleid() { return roleid; }
}
