/*
 * Only stores what the setters are given; toString, in declaration order, is the text after "role
 * " that MainActivityTest matches and parses.
 */
package com.pgame.sdkall.entity;

/** Part of the stand-in for the channel SDK: the role report that sdkRoleInfo is handed. */
public class RoleInfos {
    private int infoType;
    private String roleId;
    private String roleLevel;
    private String serverId;
    private String roleName;
    private String serverName;
    private String createRoleTime;
    private String balance;
    private String partyName;
    private String fightPower;
    private String roleUpLevelTime;
    private String vip;

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setFightPower(String fightPower) {
        this.fightPower = fightPower;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        return "infoType=" + infoType + ", roleId=" + roleId + ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", roleName=" + roleName + ", serverName=" + serverName + ", createRoleTime=" + createRoleTime + ", balance=" + balance + ", partyName=" + partyName + ", fightPower=" + fightPower + ", roleUpLevelTime=" + roleUpLevelTime + ", vip=" + vip;
    }
}
