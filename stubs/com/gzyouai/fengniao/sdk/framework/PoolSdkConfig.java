// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/** Reads the channel from the system properties poolsdk.channel and poolsdk.features. */
public class PoolSdkConfig {
	static Activity activity;
	static String channel = "";
	static List<String> features = List.of();

	public static void readPoolSdkConfigData(Activity act) {
		activity = act;
		channel = System.getProperty("poolsdk.channel", "");
		features = Arrays.asList(System.getProperty("poolsdk.features", "").split(","));
		PoolSdkHelper.inited = false;
		PoolSdkHelper.openId = null;
	}
}
