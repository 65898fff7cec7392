// Stand-in for the engine's Lua VM: keeps retain counts and the last value each handler got.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {
	public static final Map<Integer, Integer> retained = new HashMap<>();
	public static final Map<Integer, String> received = new HashMap<>();

	/**
	 * These return nothing, while the engine's retain, release and call methods each return an
	 * int.
	 */
	public static void retainLuaFunction(int handler) { retained.merge(handler, 1, Integer::sum); }

	public static void releaseLuaFunction(int handler) { retained.computeIfPresent(handler, (h, n) -> n > 1 ? n - 1 : null); }

	public static void callLuaFunctionWithString(int handler, String value) {
		System.out.println("lua " + handler + " <- " + value);
		received.put(handler, value);
	}
}
