/*
 * Launches whatever activity the app's manifest names as launcher, with the channel SDK set to
 * channel 1001. It checks that start-up initialises the SDK and push. It then checks that each
 * later event (new intent, activity result, pause, stop, restart, destroy) reaches PoolSdkHelper
 * exactly once and in order, with the entries from setup coming first.
 */
package com.meldelia.dqdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.meldelia.dqdg.xgpush.XgPushUtil;
import com.meldelia.sdk.YouAiSDKHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launcherStartsSdkAndPushAndForwardsLifeCycle() throws Exception {
		// Set before the activity is built, since onCreate makes the SDK read this property.
		System.setProperty("poolsdk.channel", "1001");
		// The call record is static and lives across tests, so it is emptied before this one adds
		// to it.
		PoolSdkHelper.calls.clear();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.meldelia.dqdg");
		// Taking the class from the launch intent makes the test also check that the manifest
		// points at AppActivity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();

		assertEquals("true", YouAiSDKHelper.getIsInitSDK());
		assertEquals("YOUR_ACCESS_ID", XgPushUtil.getAccessId());
		assertFalse(XgPushUtil.getPushToken().isEmpty());

		controller.newIntent(new Intent("again"));
		Intent pick = new Intent("pick");
		controller.get().startActivityForResult(pick, 5);
		// RESULT_OK is -1, which is why the expected entry reads "onActivityResult 5 -1".
		shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, null);
		controller.pause().stop().restart().destroy();
		// Calls logged with "" keep a trailing space, as in "onStart ". restart() runs onRestart
		// and then onStart, which is why onStart appears twice.
		assertEquals(List.of("init AppActivity", "onStart ", "onResume ", "onNewIntent Intent { act=again }", "onActivityResult 5 -1",
				"onPause ", "onStop ", "onRestart ", "onStart ", "onDestroy "), PoolSdkHelper.calls);
	}
}
