// Small replacement for the xUtils 2 HTTP library (not to be had here): a successful response, the body in result.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
