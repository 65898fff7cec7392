// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoolRoleInfo {
	private final Map<String, Object> role = new LinkedHashMap<>();

	public void setCallType(String v) { role.put("callType", v); }

	public void setRoleID(String v) { role.put("roleID", v); }

	public void setServerID(String v) { role.put("serverID", v); }

	public void setServerName(String v) { role.put("serverName", v); }

	public void setCustom(String v) { role.put("custom", v); }

	public void setRoleName(String v) { role.put("roleName", v); }

	public void setRoleSex(String v) { role.put("roleSex", v); }

	public void setRoleLevel(String v) { role.put("roleLevel", v); }

	public void setDiamond(String v) { role.put("diamond", v); }

	public void setPartyName(String v) { role.put("partyName", v); }

	public void setRoleType(String v) { role.put("roleType", v); }

	public void setVipLevel(String v) { role.put("vipLevel", v); }

	public void setMoneyType(String v) { role.put("moneyType", v); }

	public void setRoleCTime(int v) { role.put("roleCTime", v); }

	public void setRoleChangeTime(long v) { role.put("roleChangeTime", v); }

	@Override
	public String toString() { return role.toString(); }
}
