package com.norvano.model.data;

/**
 * Role and server details that the game passes to KLSDK.setExtData, all stored as strings. Scene
 * id, role id, role name and role level have setters. Zone, balance, VIP, party, creation time,
 * level-change time and the server fields are read-only here, so only reflection such as Gson
 * parsing can set them.
 */
public class RoleData {
	private String scene_Id, roleid, rolename, rolelevel, zoneid, zonename, balance, vip, partyname, rolectime,
			rolelevelmtime, serverid, servername;

	public String getScene_Id() { return scene_Id; }
	public void setScene_Id(String scene_Id) { this.scene_Id = scene_Id; }
	public String getRoleid() { return roleid; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public String getRolename() { return rolename; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getRolelevel() { return rolelevel; }
	public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
	public String getZoneid() { return zoneid; }
	public String getZonename() { return zonename; }
	public String getBalance() { return balance; }
	public String getVip() { return vip; }
	public String getPartyname() { return partyname; }
	public String getRolectime() { return rolectime; }
	public String getRolelevelmtime() { return rolelevelmtime; }
	public String getServerid() { return serverid; }
	public String getServername() { return servername; }
}
