// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

public interface PoolSDKCallBackListener {
	void poolSdkCallBack(int retCode, String data);
}
