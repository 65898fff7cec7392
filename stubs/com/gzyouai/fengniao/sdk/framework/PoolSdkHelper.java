// Stand-in for the pool (channel) SDK: a sign-in and billing service.
package com.gzyouai.fengniao.sdk.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PoolSdkHelper {
	/** Each call this SDK received, as "call what". */
	public static final List<String> calls = new ArrayList<>();
	static boolean inited;
	static String openId;
	private static PoolLogoutListener logoutListener;

	private static void log(String call, Object what) {
		System.out.println("poolsdk " + call + " " + what);
		calls.add(call + " " + what);
	}

	private static boolean has(String feature) { return PoolSdkConfig.features.contains(feature); }

	public static String getGameChannelId() { return PoolSdkConfig.channel; }

	public static String getUserType() { return PoolSdkConfig.channel; }

	public static boolean hasSwitchAccount() { return has("switchAccount"); }

	public static boolean hasLogout() { return has("logout"); }

	public static boolean hasChannelCenter() { return has("channelCenter"); }

	public static boolean hasExitDialog() { return has("exitDialog"); }

	public static void init(Activity activity, PoolSDKCallBackListener listener) {
		log("init", activity.getClass().getSimpleName());
		inited = true;
		listener.poolSdkCallBack(11, "");
	}

	public static void setLogoutCallback(PoolLogoutListener listener) { logoutListener = listener; }

	public static void login(String param, PoolLoginListener listener) {
		log("login", param);
		if (!inited) {
			listener.onLoginFailed("not initialized");
			return;
		}
		// Makes a random guest id and a local hash signature with no server, while the channel SDK
		// signs the user in through its own account service.
		openId = "guest-" + UUID.randomUUID();
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = Integer.toHexString((openId + timestamp).hashCode());
		listener.onLoginSuccess(new PoolLoginInfo(getUserType(), timestamp, sign, openId));
	}

	public static void switchAccount(Activity activity) { endLogin("switchAccount"); }

	public static void logout(Activity activity) { endLogin("logout"); }

	private static void endLogin(String call) {
		log(call, openId);
		openId = null;
		// answers later, as the channel's logout does
		new Handler(Looper.getMainLooper()).post(logoutListener::onLogoutSuccess);
	}

	public static void submitRoleData(PoolRoleInfo role, PoolRoleListener listener) {
		log("submitRoleData", role);
		listener.onRoleDataSuccess("ok");
	}

	public static void pay(PoolPayInfo order, PoolPayListener listener) {
		log("pay", order);
		// Always refuses the order without charging anything, while the channel SDK carries out
		// the payment.
		listener.onPayFailed("-1", "unpaid");
	}

	public static void showExitDialog(PoolExitDialogListener listener) {
		log("showExitDialog", "");
		new AlertDialog.Builder(PoolSdkConfig.activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (d, w) -> listener.onDialogResult(1, "exit"))
				.setNegativeButton("Cancel", (d, w) -> listener.onDialogResult(0, "cancel")).show();
	}

	public static void exitGame(PoolExitListener listener) {
		log("exitGame", "");
		listener.onExitGame();
	}

	public static void openChannelCenter() { log("openChannelCenter", ""); }

	public static void openForum() { log("openForum", ""); }

	public static void callFunc(String name, Object param) { log("callFunc", name); }

	public static void onStart() { log("onStart", ""); }

	public static void onStop() { log("onStop", ""); }

	public static void onDestroy() { log("onDestroy", ""); }

	public static void onResume() { log("onResume", ""); }

	public static void onPause() { log("onPause", ""); }

	public static void onRestart() { log("onRestart", ""); }

	public static void onNewIntent(Intent intent) { log("onNewIntent", intent); }

	public static void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult", requestCode + " " + resultCode); }
}
