package com.norvano.fgysdk.model.protocol.params;

/**
 * Immutable pay request body. Its ten string fields are set once in the constructor and, having no
 * getters, are read only through reflection such as Gson serialization.
 */
public class FygPayParams {
	private final String amount, billno, extrainfo, subject, serverid, istest, rolename, rolelevel, roleid, paytype;

	public FygPayParams(String amount, String billno, String extrainfo, String subject, String serverid,
			String istest, String rolename, String rolelevel, String roleid, String paytype) {
		this.amount = amount;
		this.billno = billno;
		this.extrainfo = extrainfo;
		this.subject = subject;
		this.serverid = serverid;
		this.istest = istest;
		this.rolename = rolename;
		this.rolelevel = rolelevel;
		this.roleid = roleid;
		this.paytype = paytype;
	}
}
