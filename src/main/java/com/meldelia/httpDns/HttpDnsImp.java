/*
 * Resolves host names through the HttpDns service so a URL can be rewritten to use an IP address.
 * initialize must run first, since both lookups use the static service it creates.
 */
package com.meldelia.httpDns;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.MalformedURLException;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HttpDnsImp {

	//httpDns sdk服务实例
	static HttpDnsService httpDnsService;
	
	//初始化
	public static void initialize(String accountID){
		//获取应用Activity的context上下文
		httpDnsService = HttpDns.getService(Cocos2dxActivity.getContext(), accountID);
	}
	
	//获取ip地址
	public static String getIpByHostAsync(String host){
		return httpDnsService.getIpByHostAsync(host);
	}
	
	//获取使用httpdns获取ip地址的最终url
	public static String getTargetUrlAsync(String url){
		String ret = "";
		try {
			URL ourl = new URL(url);
			String ip = httpDnsService.getIpByHostAsync(ourl.getHost());
			if (ip != null) {
				// Only the first occurrence of the host is swapped. ret stays empty when the URL
				// is malformed or the service returns no IP.
				ret = url.replaceFirst(ourl.getHost(), ip);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
}
