// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

public interface PoolExitDialogListener {
	void onDialogResult(int result, String msg);
}
