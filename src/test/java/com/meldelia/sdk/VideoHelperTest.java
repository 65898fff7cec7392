/*
 * Checks that VideoHelper.setStr and YouAiSDKHelper.setStr both pass the title, ok and cancel
 * texts to Cocos2dxVideoView in that order.
 */
package com.meldelia.sdk;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxVideoView;
import org.junit.Test;

public class VideoHelperTest {

	@Test
	public void bothHelpersPutEachTextInItsPlace() {
		VideoHelper.setStr("Title", "OK", "Cancel");
		assertEquals(List.of("Title", "OK", "Cancel"), List.of(Cocos2dxVideoView.alertTitle, Cocos2dxVideoView.ok, Cocos2dxVideoView.cancel));
		// Different texts here mean a second helper that did nothing would fail the check.
		YouAiSDKHelper.setStr("Video", "Play", "Stop");
		assertEquals(List.of("Video", "Play", "Stop"), List.of(Cocos2dxVideoView.alertTitle, Cocos2dxVideoView.ok, Cocos2dxVideoView.cancel));
	}
}
