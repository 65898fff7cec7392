/*
 * Hands a JSON object to a Lua function as its text and then releases that handler. This runs
 * either on the calling thread or as a task on the engine's GL thread, taken from the current
 * Cocos2dxActivity.
 */
package com.meldelia.lua;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * Calls a Lua handler with JSON text, then releases it, which balances the retain that callers
 * take before each call.
 */
public class Cocos2dxLuaJavaBridgeEx {

	public static void callLuaFunction(int nHandler, JSONObject data) {
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nHandler, data.toString());
		// The release follows the call, so each retain allows one answer; a second answer needs
		// another retain first.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(nHandler);
	}

	/**
	 * Requires the current context to be a Cocos2dxActivity. The task reads data when it runs, so
	 * the object must not change afterwards.
	 */
	public static void callLuaFunctionOnGLThread(final int nHandler, final JSONObject data) {
		((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				callLuaFunction(nHandler, data);
			}
		});
	}
}
