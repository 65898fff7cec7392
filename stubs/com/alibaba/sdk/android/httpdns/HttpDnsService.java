// Stand-in for the HTTP DNS SDK's service: resolves through this machine's own resolver.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HttpDnsService {
	/** The host's address, or null when it does not resolve. */
	public String getIpByHostAsync(String host) {
		try {
			// Resolves synchronously through the system resolver. The SDK's async lookup instead
			// answers from its cache and may give null on a first call while it resolves in the
			// background.
			return InetAddress.getByName(host).getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
