// Small replacement for the xUtils 2 HTTP library (not to be had here): holds the request methods HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST;
	}
}
