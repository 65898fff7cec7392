// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

public interface PoolLoginListener {
	void onLoginFailed(String errCode);

	void onLoginSuccess(PoolLoginInfo info);
}
