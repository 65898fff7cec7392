// Stand-in for the engine's video view: keeps the texts of its alert.
package org.cocos2dx.lib;

public class Cocos2dxVideoView {
	public static String alertTitle, ok, cancel;

	public static void setAlertTitleStr(String s) { alertTitle = s; }

	public static void setOkStr(String s) { ok = s; }

	public static void setCancelStr(String s) { cancel = s; }
}
