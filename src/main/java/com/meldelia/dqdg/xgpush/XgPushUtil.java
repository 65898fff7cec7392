/*
 * Reads the push service's access id and secret key from the application's manifest meta-data,
 * registers the device with the push service, and keeps the token that the success callback
 * answers. The three values are static and shared by every caller. registerPush must run once
 * before the getters give anything but "". The token is set only when the service reports success.
 */
package com.meldelia.dqdg.xgpush;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.android.tpush.XGPushManager;

/**
 * Push credentials: access id and secret key from the manifest's meta-data, the token from the
 * push service's registration answer. Each is "" until known.
 */
public class XgPushUtil {

	private static String accessId = "";
	private static String secretKey = "";
	private static String pushToken = "";

	public static void registerPush(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// a numeric value in the manifest comes back as a number
			accessId = String.valueOf(meta.get("XG_ACCESS_ID"));
			// A key absent from the meta-data gives the text "null" here, not "".
			secretKey = String.valueOf(meta.get("XG_SECRET_KEY"));
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be found, both keys keep their earlier values and registration
			// below still goes ahead.
			e.printStackTrace();
		}
		XGPushManager.registerPush(context, new XGPushManager.XGIOperateCallback() {
			@Override
			public void onSuccess(Object token, int flag) {
				// Only a success sets the token, so after a failed registration it stays at its
				// earlier value.
				pushToken = String.valueOf(token);
			}
		});
	}

	public static String getAccessId() {
		return accessId;
	}

	public static String getSecretKey() {
		return secretKey;
	}

	public static String getPushToken() {
		return pushToken;
	}
}
