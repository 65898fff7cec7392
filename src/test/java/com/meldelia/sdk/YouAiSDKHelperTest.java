/*
 * Drives each YouAiSDKHelper entry point against the channel SDK and Lua bridge fakes, and checks
 * what reaches the SDK's call record and what each Lua handler receives. The channel and its
 * features are chosen per case through system properties before the activity is built. Most cases
 * run twice, with an empty channel and with channel 1001. This shows which calls are skipped
 * without a channel, which are still answered, and which fall back to answering Lua at once.
 */
package com.meldelia.sdk;

import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.received;
import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.retained;
import static com.gzyouai.fengniao.sdk.framework.PoolSdkHelper.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.meldelia.dqdg.AppActivity;
import com.meldelia.dqdg.xgpush.XgPushUtil;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YouAiSDKHelperTest {
	private AppActivity game;

	/**
	 * The properties must be set before the activity is built, since onCreate makes the SDK read
	 * them. The records are cleared after setup so that init and life-cycle entries do not count.
	 * A features value of "" splits to [""], which matches no feature.
	 */
	private void start(String channel, String features) {
		System.setProperty("poolsdk.channel", channel);
		System.setProperty("poolsdk.features", features);
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
		calls.clear();
		received.clear();
		retained.clear();
	}

	/**
	 * Parses the last text the handler received; it fails when that handler was never answered.
	 */
	private static JSONObject lua(int handler) throws Exception {
		return new JSONObject(received.get(handler));
	}

	/**
	 * Runs tasks posted to the main looper, such as the channel's delayed logout answer.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initStatusIsTrueWithoutChannel() {
		start("", "");
		// Even with no channel the helper reports the SDK as initialised.
		assertEquals("true", YouAiSDKHelper.getIsInitSDK());
	}

	@Test
	public void loginGivesLuaTheAccountAndPushCredentials() throws Exception {
		start("1001", "");
		YouAiSDKHelper.sdkLogin(2);
		JSONObject answer = lua(2);
		assertTrue(answer.getString("openId").startsWith("guest-"));
		// The timestamp is in seconds and the token is a signature made from the open id and that
		// timestamp.
		assertTrue(answer.getLong("timestamp") > 0 && !answer.getString("token").isEmpty());
		assertEquals("1001", answer.getString("userType"));
		assertEquals("YOUR_ACCESS_ID YOUR_SECRET_KEY " + XgPushUtil.getPushToken(),
				answer.getString("accessId") + " " + answer.getString("secretKey") + " " + answer.getString("xingeToken"));
		// The helper retains the handler and the bridge releases it after answering, so the count
		// drops back to none.
		assertNull("each call releases its retain", retained.get(2));
	}

	@Test
	public void refusedLoginGivesMsgAndUserTypeZeroAndNoChannelNothing() throws Exception {
		start("1001", "");
		YouAiSDKHelper.setActivity(game); // the SDK reads its config anew, so it is not initialised
		YouAiSDKHelper.sdkLogin(2);
		// A refused login still answers Lua, with user type "0" and the SDK's message.
		assertEquals("0", lua(2).getString("userType"));
		assertEquals("not initialized", lua(2).getString("msg"));
		start("", "");
		YouAiSDKHelper.sdkLogin(2);
		// With no channel, login neither reaches the SDK nor answers Lua.
		assertTrue(received.isEmpty() && calls.isEmpty());
	}

	@Test
	public void xingeMessageGivesPushCredentials() throws Exception {
		start("", "");
		YouAiSDKHelper.getXingeMessage(3);
		assertEquals("YOUR_SECRET_KEY", lua(3).getString("secretKey"));
		assertEquals(XgPushUtil.getPushToken(), lua(3).getString("xingeToken"));
	}

	@Test
	public void logoutAnswersTheLogoutHandlerAndIsNotRepeatedWhilePending() {
		start("1001", "logout");
		YouAiSDKHelper.setLogoutCallback(1);
		YouAiSDKHelper.switchAccount(4);
		YouAiSDKHelper.switchAccount(4);
		// The second switchAccount arrives while the first logout answer is still pending, so it
		// does not reach the SDK.
		assertEquals(1, calls.size());
		idle();
		// The answer goes to logout handler 1, not to switch handler 4.
		assertEquals("{}", received.get(1));
		assertFalse(received.containsKey(4));
		assertFalse("a handler nothing answers is not retained", retained.containsKey(4));
		// The logout handler keeps its one retain after answering, so it can be answered again on
		// a later logout.
		assertEquals(1, (int) retained.get(1));
		YouAiSDKHelper.switchAccount(4);
		// Once the answer has arrived, a new switchAccount reaches the SDK again. The open id is
		// null because no login ran.
		assertEquals(List.of("logout null", "logout null"), calls);
		// Runs the second pending answer.
		idle();
	}

	@Test
	public void switchAccountPrefersSwitchThenChannelCenterElseAnswersAtOnce() {
		start("", "switchAccount");
		YouAiSDKHelper.switchAccount(4);
		// With no channel, switchAccount answers its own handler at once, even when the feature is
		// listed.
		assertEquals("{}", received.get(4));
		start("1001", "switchAccount,logout,channelCenter");
		YouAiSDKHelper.setLogoutCallback(1);
		YouAiSDKHelper.switchAccount(4);
		// With both features present, switching is preferred over logout and the channel center,
		// and its answer comes through the logout handler.
		assertEquals(List.of("switchAccount null"), calls);
		idle();
		assertEquals("{}", received.get(1));
		start("1001", "channelCenter");
		YouAiSDKHelper.switchAccount(4);
		assertEquals(List.of("openChannelCenter "), calls);
		start("1001", "");
		YouAiSDKHelper.switchAccount(4);
		// With a channel that has neither switching nor a center, the handler is answered at once
		// with "{}".
		assertEquals("{}", received.get(4));
	}

	@Test
	public void openBrowserStartsViewIntent() {
		start("", "");
		// The address is read from the openUrl field.
		YouAiSDKHelper.openBrowser("{\"openUrl\":\"https://example.com/news?id=3\"}");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news?id=3", intent.getDataString());
	}

	@Test
	public void roleDataReachesSdkOnlyWithChannel() {
		String role = "{\"roleid\":\"r1\",\"serverid\":\"s1\",\"serverId\":\"c1\",\"rolectime\":1765000000}";
		start("", "");
		YouAiSDKHelper.submitRoleData(role);
		assertTrue(calls.isEmpty());
		start("1001", "");
		YouAiSDKHelper.submitRoleData(role);
		// The mapping shown here: serverid goes to serverID, and serverId goes to custom. Missing
		// fields such as servername arrive as null.
		assertTrue(calls.get(0), calls.get(0).contains("roleID=r1, serverID=s1, serverName=null, custom=c1,"));
		assertTrue(calls.get(0), calls.get(0).contains("roleCTime=1765000000,"));
	}

	@Test
	public void payBuildsOrderWithoutChannel() {
		// Payment reaches the SDK even with no channel.
		start("", "");
		YouAiSDKHelper.sdkPay("{\"serverid\":\"s1\",\"roleid\":\"r1\",\"amount\":\"6\",\"ratio\":\"10\",\"custom\":\"o1\",\"goodsId\":\"g6\",\"goodsName\":\"gem\"}");
		assertTrue(calls.get(0), calls.get(0).contains("amount=6, serverID=s1, serverName=null, roleID=r1,"));
		// ratio becomes exchange and goodsId becomes productID. The product description is a fixed
		// text, not taken from the JSON.
		assertTrue(calls.get(0), calls.get(0).endsWith("productName=gem, productDesc=钻石, exchange=10, custom=o1, productID=g6}"));
	}

	@Test
	public void exitDialogAnswersLuaOnlyOnConfirmAndExitGameAnswers() {
		start("1001", "exitDialog");
		assertEquals("true", YouAiSDKHelper.isHasExitDialog());
		for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			// On the second pass this proves that Cancel gave Lua no answer; only the later Exit
			// click does.
			assertFalse(received.containsKey(5));
			YouAiSDKHelper.showExitDialog(5);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			idle();
		}
		assertEquals("{}", received.get(5));
		YouAiSDKHelper.exitGame(6);
		assertEquals("{}", received.get(6));
		start("", "exitDialog");
		// With no channel the exit dialog is reported absent, even when the feature is listed.
		assertEquals("false", YouAiSDKHelper.isHasExitDialog());
	}

	@Test
	public void channelCenterForumAndCallsReachSdkOnlyWithChannel() {
		for (String channel : new String[] {"", "1001"}) {
			start(channel, "channelCenter");
			assertEquals(!channel.isEmpty(), YouAiSDKHelper.hasChannelCenter());
			YouAiSDKHelper.openChannelCenter();
			YouAiSDKHelper.openForum();
			YouAiSDKHelper.PoolCallFunc("{\"callName\":\"share\"}");
		}
		// Only the pass with channel 1001 adds entries, so each call appears once. callFunc gets
		// the callName field.
		assertEquals(List.of("openChannelCenter ", "openForum ", "callFunc share"), calls);
	}

	@Test
	public void channelFactsComeFromSdk() {
		start("1001", "");
		assertEquals("1001", YouAiSDKHelper.getGameChannelId());
		// Both the game channel id and the user type come from the channel setting.
		assertEquals("1001", YouAiSDKHelper.getUserType());
	}
}
