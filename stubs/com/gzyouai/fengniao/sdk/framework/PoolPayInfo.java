// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoolPayInfo {
	private final Map<String, String> order = new LinkedHashMap<>();

	public void setAmount(String v) { order.put("amount", v); }

	public void setServerID(String v) { order.put("serverID", v); }

	public void setServerName(String v) { order.put("serverName", v); }

	public void setRoleID(String v) { order.put("roleID", v); }

	public void setRoleName(String v) { order.put("roleName", v); }

	public void setRoleLevel(String v) { order.put("roleLevel", v); }

	public void setProductName(String v) { order.put("productName", v); }

	public void setProductDesc(String v) { order.put("productDesc", v); }

	public void setExchange(String v) { order.put("exchange", v); }

	public void setCustom(String v) { order.put("custom", v); }

	public void setProductID(String v) { order.put("productID", v); }

	@Override
	public String toString() { return order.toString(); }
}
