/*
 * Bridges Lua script calls to the PoolSdkHelper channel SDK for init, login, account switching,
 * role and payment reports, exit dialogs and activity lifecycle events. setActivity must run
 * first, because the config read, initSDK, login, logout and browser calls all use the stored
 * activity. Parameters arrive as JSON strings that parseParams turns into a Bundle. Results go
 * back to Lua handlers as a JSON object of string pairs through callLuaFunctionWithString. Most
 * entry points treat an empty game channel id as having no channel SDK, and then skip the call or
 * answer directly. Static fields hold the init flag, the login and logout handlers and the
 * switching flag that the calls and the SDK listeners share.
 */
package com.meldelia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gzyouai.fengniao.sdk.framework.PoolExitDialogListener;
import com.gzyouai.fengniao.sdk.framework.PoolExitListener;
import com.gzyouai.fengniao.sdk.framework.PoolLoginInfo;
import com.gzyouai.fengniao.sdk.framework.PoolLoginListener;
import com.gzyouai.fengniao.sdk.framework.PoolLogoutListener;
import com.gzyouai.fengniao.sdk.framework.PoolPayInfo;
import com.gzyouai.fengniao.sdk.framework.PoolPayListener;
import com.gzyouai.fengniao.sdk.framework.PoolRoleInfo;
import com.gzyouai.fengniao.sdk.framework.PoolRoleListener;
import com.gzyouai.fengniao.sdk.framework.PoolSDKCallBackListener;
import com.gzyouai.fengniao.sdk.framework.PoolSdkConfig;
import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.meldelia.dqdg.xgpush.XgPushUtil;
import com.meldelia.lua.Cocos2dxLuaJavaBridgeEx;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.Cocos2dxVideoView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouAiSDKHelper {

	/**
	 * Null until setActivity runs; init, login, logout, switching and openBrowser all dereference
	 * it.
	 */
	private static Activity activity = null;
	/**
	 * Lua handler from setLogoutCallback; 0 means none is set, and onLogoutSuccess then notifies
	 * nobody.
	 */
	private static int switchCallBack = 0;
	/**
	 * Written only by the init listener in initSDK and read by getIsInitSDK.
	 */
	private static Boolean isInit = false;
	/**
	 * Read when the login listener fires, so a second sdkLogin before the first one finishes makes
	 * both listeners report to the newer handler.
	 */
	private static int loginCallBack = 0;
	/**
	 * True from a logout started by switchAccount until onLogoutSuccess clears it.
	 */
	private static Boolean isSwitching = false;

	public static void setActivity(Activity act) {
		activity = act;
		PoolSdkConfig.readPoolSdkConfigData(activity);
	}

	/**
	 * Flattens a one-level JSON object into a Bundle of strings. getString coerces values, so
	 * {"n":5} stores n as "5". Any parse failure returns null instead of a partial Bundle.
	 */
	private static Bundle parseParams(String params) {
		Bundle bundle = null;
		try {
			JSONObject json = new JSONObject(params);
			bundle = new Bundle();
			JSONArray keys = json.names();
			int size = keys.length();
			String key, value;
			for (int i = 0; i < size; i++) {
				key = keys.getString(i);
				value = json.getString(key);
				bundle.putString(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bundle = null;
		}
		return bundle;
	}

	private static void callLuaFunctionWithString(int nHandler, HashMap<String, String> data, boolean isRunOnGLThread) {
		JSONObject retData = new JSONObject();
		// An entry whose put fails is logged and left out, and the remaining entries are still
		// sent.
		for (Map.Entry<String, String> item : data.entrySet()) {
			try {
				retData.put(item.getKey(), item.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The flag picks between the bridge's two calls; every caller here passes true except
		// getXingeMessage.
		if(isRunOnGLThread) {
			Cocos2dxLuaJavaBridgeEx.callLuaFunctionOnGLThread(nHandler, retData);
		} else {
			Cocos2dxLuaJavaBridgeEx.callLuaFunction(nHandler, retData);
		}
	}

	public static String getIsInitSDK() {
		// With no channel id, initSDK skips init, so the SDK is reported as ready without waiting
		// for isInit.
		if(PoolSdkHelper.getGameChannelId().equals("")){
			return "true";
		} else {
			return isInit ? "true" : "false";
		}
	}

	public static void initSDK(){
		if (PoolSdkHelper.getGameChannelId().equals("")){
			return;
		}
		PoolSdkHelper.init(activity, new PoolSDKCallBackListener() {
			@Override
			public void poolSdkCallBack(int retCode, String data) {

				// Code 11 sets isInit and -11 clears it; any other code leaves the flag as it was.
				switch (retCode) {
					// 初始化成功
					case 11:
						System.out.println("初试化成功");
						isInit = true;
						break;
					// 初始化失败
					case -11:
						isInit = false;
						break;
					default:
						break;
				}
			}
		});

		// Only initSDK registers this listener, so logout notices reach Lua only after initSDK has
		// run with a channel id.
		PoolSdkHelper.setLogoutCallback(new PoolLogoutListener() {

			@Override
			public void onLogoutSuccess() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Fires only after setLogoutCallback has registered a handler. Clearing
						// isSwitching lets switchAccount log out again.
						if (switchCallBack != 0) {
							HashMap<String, String> data = new HashMap<>();
							// The handler is retained again on every logout, on top of the retain
							// in setLogoutCallback.
							Cocos2dxLuaJavaBridge.retainLuaFunction(switchCallBack);
							YouAiSDKHelper.callLuaFunctionWithString(switchCallBack, data, true);
							isSwitching = false;
						}
					}
				});
			}
		});
	}

	public static void setLogoutCallback(int handler) {
		switchCallBack = handler;
		// Retained so onLogoutSuccess can call it later; a handler set earlier is overwritten.
		Cocos2dxLuaJavaBridge.retainLuaFunction(switchCallBack);
	}

	public static void sdkLogin(final int handler){
		// With no channel id the handler is never called, unlike switchAccount, which answers at
		// once.
		if (PoolSdkHelper.getGameChannelId().equals("")){
			return;
		}
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The handler is stored on the UI thread, right before login starts.
				loginCallBack = handler;
				PoolSdkHelper.login("", new PoolLoginListener() {
					@Override
					public void onLoginFailed(String errCode) {
						System.out.println("arg0====" + errCode);
						// Failure payload: msg holds the error code and userType is "0".
						HashMap<String, String> Mydata = new HashMap<>();
						Mydata.put("msg", errCode);
						Mydata.put("userType", "0");
						Cocos2dxLuaJavaBridge.retainLuaFunction(loginCallBack);
						YouAiSDKHelper.callLuaFunctionWithString(loginCallBack, Mydata, true);

					}

					@Override
					public void onLoginSuccess(PoolLoginInfo loginInfo) {
						String userType = loginInfo.getUserType();
						String timestamp = loginInfo.getTimestamp();
						String serverSign = loginInfo.getServerSign();
						String openId = loginInfo.getOpenID();

						// The three XgPushUtil values go in the success payload beside the login
						// fields; serverSign is sent under the key token.
						String accessId = XgPushUtil.getAccessId();
						String secretKey = XgPushUtil.getSecretKey();
						String xingeToken = XgPushUtil.getPushToken();

						HashMap<String, String> Mydata = new HashMap<>();
						Mydata.put("timestamp", timestamp);
						Mydata.put("token", serverSign);
						Mydata.put("openId", openId);
						Mydata.put("userType", userType);
						Mydata.put("accessId", accessId);
						Mydata.put("secretKey", secretKey);
						Mydata.put("xingeToken", xingeToken);

						Cocos2dxLuaJavaBridge.retainLuaFunction(loginCallBack);
						YouAiSDKHelper.callLuaFunctionWithString(loginCallBack, Mydata, true);
						System.out.println("userType = " + userType + "; timestamp = " + timestamp + "; openId = " + openId + "; accessId = " + accessId + "; xingeToken = " + xingeToken);
					}

				});
			}
		});
	}

	public static String getGameChannelId() {
		System.out.println("java  channelid!!!!==" + PoolSdkHelper.getGameChannelId());
		return PoolSdkHelper.getGameChannelId();

	}

	public static void getXingeMessage(int handler) {
		// Sends the same three XgPushUtil fields as a login success, but with the flag false,
		// unlike every other Lua call here.
		HashMap<String, String> Hashdata = new HashMap<>();
		String accessId = XgPushUtil.getAccessId();
		String secretKey = XgPushUtil.getSecretKey();
		String xingeToken = XgPushUtil.getPushToken();
		Hashdata.put("accessId", accessId);
		Hashdata.put("secretKey", secretKey);
		Hashdata.put("xingeToken", xingeToken);
		Cocos2dxLuaJavaBridge.retainLuaFunction(handler);
		YouAiSDKHelper.callLuaFunctionWithString(handler, Hashdata, false);

	}
	//openBrowser
	public static void openBrowser(String msgParam) {
		// msgParam must be JSON with an openUrl key; its value is opened with an ACTION_VIEW
		// intent, which Android routes to an app that handles the URI.
		Bundle bundle = parseParams(msgParam);
		String url = bundle.getString("openUrl");
		Uri uri = Uri.parse(url);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);

		activity.startActivity(intent);
	}

	public static void submitRoleData(String msgParam){
		if (PoolSdkHelper.getGameChannelId().equals("")){
			return;
		}
		// Keys are case sensitive: serverid fills the server ID, while serverId goes into the
		// custom field.
		Bundle myData = parseParams(msgParam);

		String callType = myData.getString("calltype");
		String roleid = myData.getString("roleid");
		String serverid = myData.getString("serverid");
		String servername = myData.getString("servername");
		String serverId = myData.getString("serverId");
		String rolename = myData.getString("rolename");
		String rolelevel = myData.getString("rolelevel");
		String rolesex = myData.getString("rolesex");
		String rolectime = myData.getString("rolectime");

		System.out.println("roleid:" + roleid);
		System.out.println("serverid:" + serverid);
		System.out.println("servername:" + servername);
		System.out.println("serverId:" + serverId);
		System.out.println("rolename:" + rolename);
		System.out.println("rolelevel:" + rolelevel);
		System.out.println("rolesex:" + rolesex);
		System.out.println("rolectime:" + rolectime);

		PoolRoleInfo roleInfo = new PoolRoleInfo();
		roleInfo.setCallType(callType);
		roleInfo.setRoleID(roleid);
		roleInfo.setServerID(serverid);
		roleInfo.setServerName(servername);
		roleInfo.setCustom(serverId);
		roleInfo.setRoleName(rolename);
		roleInfo.setRoleSex(rolesex);
		roleInfo.setRoleLevel(rolelevel);
		// These five fields are fixed here and are not read from msgParam.
		roleInfo.setDiamond("0");
		roleInfo.setPartyName("无");
		roleInfo.setRoleType("无");
		roleInfo.setVipLevel("0");
		roleInfo.setMoneyType("钻石");
		// rolectime must be an integer string, or Integer.parseInt throws NumberFormatException
		// and nothing is submitted.
		roleInfo.setRoleCTime(Integer.parseInt(rolectime));
		// Change time is in whole seconds, so 5,250 ms becomes 5.
		roleInfo.setRoleChangeTime( System.currentTimeMillis() / 1000);

		// Only success is handled, and only by logging; Lua gets no result.
		PoolSdkHelper.submitRoleData(
				roleInfo, new PoolRoleListener() {

					@Override
					public void onRoleDataSuccess(String msg) {
						System.out.println("上传成功");

					}
				});
	}

	public static void sdkPay(String msgParam){
		// There is no channel id check here; the pay request always goes to PoolSdkHelper.
		Bundle myData = parseParams(msgParam);

		PoolPayInfo myPayInfo = new PoolPayInfo();
		String _serverId = myData.getString("serverid");
		String _roleId = myData.getString("roleid");
		String _roleName = myData.getString("rolename");
		String _serverName = myData.getString("servername");
		String _roleLevel = myData.getString("rolelevel");

		String myPayAmount = myData.getString("amount");
		String ratio = myData.getString("ratio");
		String custom = myData.getString("custom");
		String goodsId = myData.getString("goodsId");
		String goodsName = myData.getString("goodsName");

		// amount, server, role, custom and goodsId pass through unchanged. ratio becomes the
		// exchange and goodsName the product name, and the product description is fixed.
		myPayInfo.setAmount(myPayAmount);
		myPayInfo.setServerID(_serverId);
		myPayInfo.setServerName(_serverName);
		myPayInfo.setRoleID(_roleId);

		myPayInfo.setRoleName(_roleName);
		myPayInfo.setRoleLevel(_roleLevel);
		myPayInfo.setProductName(goodsName);
		myPayInfo.setProductDesc("钻石");
		myPayInfo.setExchange(ratio);
		myPayInfo.setCustom(custom);
		myPayInfo.setProductID(goodsId);

		System.out.println("调用 poolsdk");
		// Pay success and failure are only logged; no Lua handler is called.
		PoolSdkHelper.pay(myPayInfo, new PoolPayListener() {

			@Override
			public void onPaySuccess(String msg) {
				System.out.println("pay success");
			}

			@Override
			public void onPayFailed(String code, String msg) {
				System.out.println("pay failed");
				System.out.println("arg0====" + code);
				System.out.println("arg1====" + msg);

			}
		});
	}

	public static Boolean hasChannelCenter(){
		// No channel id means no channel center.
		if (PoolSdkHelper.getGameChannelId().equals("")){
			return false;
		} else {
			Boolean hasChannelCenter = PoolSdkHelper.hasChannelCenter();
			System.out.println("hasChannelCenter==" + hasChannelCenter);
			return hasChannelCenter;
		}
	}

	public static void openChannelCenter(){
		if (!PoolSdkHelper.getGameChannelId().equals("")){
			PoolSdkHelper.openChannelCenter();
		}
	}

	public static void openForum(){
		if (!PoolSdkHelper.getGameChannelId().equals("")){
			PoolSdkHelper.openForum();
		}
	}

	public static void PoolCallFunc(String msgParam){
		if (!PoolSdkHelper.getGameChannelId().equals("")){
			Bundle myData = parseParams(msgParam);
			// Runs the SDK function named by the callName key, with null as its second argument.
			PoolSdkHelper.callFunc(myData.getString("callName"), null);
		}
	}

	/**
	 * Tries the channel's options in order: native account switch, then logout, then the channel
	 * center, and otherwise calls handler directly. After a switch or a channel center call,
	 * handler is not called here. After a logout, the result reaches switchCallBack through
	 * onLogoutSuccess. With no channel id, handler is called at once with an empty payload.
	 */
	public static void switchAccount(final int handler) {
		System.out.println("switchAccount");
		if (PoolSdkHelper.getGameChannelId().equals("")) {
			HashMap<String, String> data = new HashMap<>();
			YouAiSDKHelper.callLuaFunctionWithString(handler, data, true);
		} else {
			if (PoolSdkHelper.hasSwitchAccount()) {
				PoolSdkHelper.switchAccount(activity);
			} else if (PoolSdkHelper.hasLogout()) {
				// isSwitching blocks repeated logout requests until onLogoutSuccess clears it.
				if(!isSwitching) {
					isSwitching = true;
					PoolSdkHelper.logout(activity);
				}
			} else if (PoolSdkHelper.hasChannelCenter()) {
				PoolSdkHelper.openChannelCenter();
			} else {
				Cocos2dxLuaJavaBridge.retainLuaFunction(handler);
				HashMap<String, String> data = new HashMap<>();
				YouAiSDKHelper.callLuaFunctionWithString(handler, data, true);
			}
		}
	}

	public static void showExitDialog(final int handler){
		if (!PoolSdkHelper.getGameChannelId().equals("")){
			PoolSdkHelper.showExitDialog(
					new PoolExitDialogListener() {
						@Override
						public void onDialogResult(int result, String msg) {
							// Only result 1, a confirmed exit, calls handler; any other result is
							// ignored.
							switch (result) {
								// 确认退出
								case 1:
									HashMap<String, String> data = new HashMap<>();
									YouAiSDKHelper.callLuaFunctionWithString(handler, data, true);
									break;
								default:
									break;
							}
						}
					});
		}
	}

	public static void exitGame(final int exitCallback){
		// Unlike showExitDialog there is no channel id check; the callback runs when the SDK
		// reports the exit.
		PoolSdkHelper.exitGame(
				new PoolExitListener() {
					@Override
					public void onExitGame() {
						HashMap<String, String> data = new HashMap<>();
						YouAiSDKHelper.callLuaFunctionWithString(exitCallback, data, true);
					}
				});
	}


	/**
	 * This and the following lifecycle methods forward each activity event to PoolSdkHelper
	 * unchanged, with no channel id check.
	 */
	public static void onStart(){
		PoolSdkHelper.onStart();
	}

	public static void onStop(){
		PoolSdkHelper.onStop();
	}

	public static void onDestroy(){
		PoolSdkHelper.onDestroy();
	}

	public static void onResume(){
		PoolSdkHelper.onResume();
	}

	public static void onPause(){
		PoolSdkHelper.onPause();
	}

	public static void onRestart(){
		PoolSdkHelper.onRestart();
	}

	public static void onNewIntent(Intent intent){
		PoolSdkHelper.onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		PoolSdkHelper.onActivityResult(requestCode, resultCode, data);
	}

	public static String getUserType(){
		// Logs and returns the SDK's user type, with no channel id check.
		System.out.println("usertype = " + PoolSdkHelper.getUserType());
		return PoolSdkHelper.getUserType();
	}

	public static String isHasExitDialog(){
		// Returns the text "true" or "false" for the Lua side; no channel id means no exit dialog.
		if (PoolSdkHelper.getGameChannelId().equals("")){
			return "false";
		} else {
			Boolean isHasExitDialog = PoolSdkHelper.hasExitDialog();
			return isHasExitDialog ? "true" : "false";
		}
	}

	//视频
	public static void setStr(String titleStr,String okStr,String cancelStr)
	{
		// Same three setters as VideoHelper.setStr.
		Cocos2dxVideoView.setAlertTitleStr(titleStr);
		Cocos2dxVideoView.setCancelStr(cancelStr);
		Cocos2dxVideoView.setOkStr(okStr);
	}

}
