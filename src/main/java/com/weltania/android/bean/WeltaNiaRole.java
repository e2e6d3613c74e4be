package com.weltania.android.bean;

/**
 * Role description handed to WeltaNiaApi.onUpRole, built with chained setters that each return
 * this. The Event value marks which of create, online, levelUp, toParty or offline the report is
 * for. Create time, party id, role power, reincarnation, profession and gender can be set but have
 * no getters, so they are read only through reflection. Every value other than the two enums is a
 * string.
 */
public class WeltaNiaRole {

    public enum Event { create, online, levelUp, toParty, offline }

    public enum Gender { unknown, male, female }

    private String roleId, roleName, roleLevel, serverId, serverName, balance, createTime, partyId, partyName,
            vipLevel, rolePower, reincarnation, profession;
    /**
     * Stays null until setRoleEvent is called, and nothing here requires it to be set, so readers
     * of getRoleEvent must allow for null.
     */
    private Event roleEvent;
    /**
     * Defaults to null rather than unknown when it is never set.
     */
    private Gender gender;

    public WeltaNiaRole setRoleId(String roleId) { this.roleId = roleId; return this; }
    public WeltaNiaRole setRoleName(String roleName) { this.roleName = roleName; return this; }
    public WeltaNiaRole setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; return this; }
    public WeltaNiaRole setServerId(String serverId) { this.serverId = serverId; return this; }
    public WeltaNiaRole setServerName(String serverName) { this.serverName = serverName; return this; }
    public WeltaNiaRole setBalance(String balance) { this.balance = balance; return this; }
    public WeltaNiaRole setCreateTime(String createTime) { this.createTime = createTime; return this; }
    public WeltaNiaRole setPartyId(String partyId) { this.partyId = partyId; return this; }
    public WeltaNiaRole setPartyName(String partyName) { this.partyName = partyName; return this; }
    public WeltaNiaRole setVipLevel(String vipLevel) { this.vipLevel = vipLevel; return this; }
    public WeltaNiaRole setRolePower(String rolePower) { this.rolePower = rolePower; return this; }
    public WeltaNiaRole setRoleEvent(Event roleEvent) { this.roleEvent = roleEvent; return this; }
    public WeltaNiaRole setReincarnation(String reincarnation) { this.reincarnation = reincarnation; return this; }
    public WeltaNiaRole setProfession(String profession) { this.profession = profession; return this; }
    public WeltaNiaRole setGender(Gender gender) { this.gender = gender; return this; }

    public Event getRoleEvent() { return roleEvent; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getBalance() { return balance; }
    public String getVipLevel() { return vipLevel; }
    public String getPartyName() { return partyName; }
}
