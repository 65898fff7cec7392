// Stand-in for the HTTP DNS SDK: a service that resolves through this machine's own resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {
	/**
	 * Ignores the context and account and makes a new service on each call, while the HTTP DNS SDK
	 * binds its service to the account id.
	 */
	public static HttpDnsService getService(Context context, String account) { return new HttpDnsService(); }
}
