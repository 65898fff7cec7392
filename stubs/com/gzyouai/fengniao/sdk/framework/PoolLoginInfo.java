// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

public class PoolLoginInfo {
	private final String userType, timestamp, serverSign, openId;

	PoolLoginInfo(String userType, String timestamp, String serverSign, String openId) {
		this.userType = userType;
		this.timestamp = timestamp;
		this.serverSign = serverSign;
		this.openId = openId;
	}

	public String getUserType() { return userType; }

	public String getTimestamp() { return timestamp; }

	public String getServerSign() { return serverSign; }

	public String getOpenID() { return openId; }
}
