// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

public interface PoolExitListener {
	void onExitGame();
}
