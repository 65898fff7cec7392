/*
 * Acts out a game script against the helper, in the order a script would use it, with no
 * assertions; the Lua answers are printed by the bridge. It registers a logout handler, logs in,
 * asks for push data, submits the role and a payment, then switches account. Next it drains the
 * main looper so posted answers arrive, and confirms the exit dialog if the channel offers one.
 * Finally it exits, tries HTTP DNS and the video texts, and tears the activity down. The small
 * integers are the handler ids that Lua would have retained.
 */
package com.meldelia.dqdg;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.meldelia.httpDns.HttpDnsImp;
import com.meldelia.sdk.VideoHelper;
import com.meldelia.sdk.YouAiSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays a game script's part: starts the game, calls what Lua calls, and ends the game. */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {

	@Test
	public void play() {
		// No poolsdk properties are set here, so the channel and features are whatever the JVM
		// already holds, empty if none.
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		System.out.println("channel " + YouAiSDKHelper.getGameChannelId() + ", user type " + YouAiSDKHelper.getUserType()
				+ ", init " + YouAiSDKHelper.getIsInitSDK() + ", channel center " + YouAiSDKHelper.hasChannelCenter());
		YouAiSDKHelper.setLogoutCallback(1);
		YouAiSDKHelper.sdkLogin(2);
		YouAiSDKHelper.getXingeMessage(3);
		String role = "\"roleid\":\"r1\",\"rolename\":\"Hero\",\"rolelevel\":\"12\",\"serverid\":\"7\",\"servername\":\"S7\"";
		// rolectime 1765000000 is below 2147483647, so it still fits the int that the role info
		// takes.
		YouAiSDKHelper.submitRoleData("{" + role + ",\"calltype\":\"enter\",\"serverId\":\"7\",\"rolesex\":\"1\",\"rolectime\":1765000000}");
		YouAiSDKHelper.sdkPay("{" + role + ",\"amount\":\"6\",\"ratio\":\"10\",\"custom\":\"o1\",\"goodsId\":\"g6\",\"goodsName\":\"gem\"}");
		YouAiSDKHelper.switchAccount(4);
		// Runs the logout answer, which is posted to the main looper rather than given at once.
		shadowOf(Looper.getMainLooper()).idle();
		// The helper answers with the text "true" or "false", not a boolean.
		if (YouAiSDKHelper.isHasExitDialog().equals("true")) {
			YouAiSDKHelper.showExitDialog(5);
			// The positive button answers the dialog listener with result 1.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		YouAiSDKHelper.exitGame(6);
		HttpDnsImp.initialize("YOUR_ACCOUNT");
		// The host is replaced by the address it resolves to, keeping port, path and query; ""
		// comes back if it does not resolve.
		System.out.println("http dns: " + HttpDnsImp.getTargetUrlAsync("http://localhost:8080/index.html?x=1"));
		VideoHelper.setStr("Video", "OK", "Cancel");
		game.pause().stop().destroy();
	}
}
