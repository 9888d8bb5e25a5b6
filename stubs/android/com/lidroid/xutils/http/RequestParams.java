// Small replacement for the xUtils 2 HTTP library (not to be had here): the headers and body fields of one request.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	/** Headers and body fields, each a {name, value} pair in the order added; a body value is a String or a File. */
	private final List<String[]> headers = new ArrayList<String[]>();
	private final List<Object[]> bodyParams = new ArrayList<Object[]>();

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new Object[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		bodyParams.add(new Object[] { name, file });
	}

	public List<String[]> getHeaders() {
		return headers;
	}

	public List<Object[]> getBodyParams() {
		return bodyParams;
	}

	public boolean hasFile() {
		for (Object[] p : bodyParams) {
			if (p[1] instanceof File) {
				return true;
			}
		}
		return false;
	}
}
