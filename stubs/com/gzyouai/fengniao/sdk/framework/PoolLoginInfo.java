// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

public class PoolLoginInfo {
	private final String userType, timestamp, serverSign, openId, token;

	PoolLoginInfo(String userType, String timestamp, String serverSign, String openId, String token) {
		this.userType = userType;
		this.timestamp = timestamp;
		this.serverSign = serverSign;
		this.openId = openId;
		this.token = token;
	}

	public String getUserType() { return userType; }

	public String getTimestamp() { return timestamp; }

	public String getServerSign() { return serverSign; }

	public String getOpenID() { return openId; }

	public String getToken() { return token; }
}
