/*
 * Passes the video alert title and button strings to Cocos2dxVideoView.
 */
package com.meldelia.sdk;

import org.cocos2dx.lib.Cocos2dxVideoView;

public class VideoHelper{

	public static void setStr(String titleStr,String okStr,String cancelStr)
	{
		Cocos2dxVideoView.setAlertTitleStr(titleStr);
		Cocos2dxVideoView.setCancelStr(cancelStr);
		Cocos2dxVideoView.setOkStr(okStr);
	}
}
