package com.norvano.model.data;

/**
 * Payment request from the game: amount, bill number, extra info, subject, server, test flag, role
 * fields and agent, all stored as strings. Only amount and subject have setters. The other fields
 * can be filled only by reflection, for example by Gson parsing.
 */
public class PaymentInfo {
	private String amount, billno, extrainfo, subject, serverid, istest, rolename, rolelevel, roleid, agent;

	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getBillno() { return billno; }
	public String getExtrainfo() { return extrainfo; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getServerid() { return serverid; }
	public String getIstest() { return istest; }
	public String getRolename() { return rolename; }
	public String getRolelevel() { return rolelevel; }
	public String getRoleid() { return roleid; }
	public String getAgent() { return agent; }
}
