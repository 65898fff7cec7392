// Stand-in for the Tencent push service: a registration answers a fresh device token.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
	public interface XGIOperateCallback {
		void onSuccess(Object token, int flag);
	}

	public static void registerPush(Context context, XGIOperateCallback callback) {
		// Answers at once on the caller's thread and never fails, while the push service answers
		// later, after contacting its server, and can report failure through onFail.
		callback.onSuccess(UUID.randomUUID().toString().replace("-", ""), 0);
	}
}
