/*
 * Starts the channel SDK and push registration when the game's activity is created, and passes
 * each life-cycle event, new intent and activity result on to YouAiSDKHelper. Each forward runs
 * after the base class has handled the event. The order in onCreate matters: setActivity makes the
 * SDK read its config afresh and drop any earlier initialisation, so it must come before initSDK.
 * Push registration comes last and fills the id, key and token that login answers later hand to
 * Lua.
 */
package com.meldelia.dqdg;

import android.content.Intent;
import android.os.Bundle;

import com.meldelia.dqdg.xgpush.XgPushUtil;
import com.meldelia.sdk.YouAiSDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands itself to the SDK helper, starts the SDK and push, and forwards its
 * life cycle to the channel SDK.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before initSDK, because giving the activity makes the SDK read its config
		// again and clears its initialised state; after initSDK, login would be refused with "not
		// initialized".
		YouAiSDKHelper.setActivity(this);
		YouAiSDKHelper.initSDK();
		XgPushUtil.registerPush(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		YouAiSDKHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		YouAiSDKHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YouAiSDKHelper.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YouAiSDKHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YouAiSDKHelper.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YouAiSDKHelper.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YouAiSDKHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		YouAiSDKHelper.onActivityResult(requestCode, resultCode, data);
	}
}
