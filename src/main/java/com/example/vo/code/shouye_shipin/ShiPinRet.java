/*
 * Holds one response made of a ret string, a msg string and a ShiPinData payload. All three are
 * set together by the constructor and then read or replaced through getters and setters.
 */
package com.example.vo.code.shouye_shipin;

import java.io.Serializable;

public class ShiPinRet implements Serializable {
	private String ret;
	private String msg;
	private ShiPinData data;
	public String getRet() {
		return ret;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public ShiPinData getData() {
		return data;
	}
	public void setData(ShiPinData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "ShiPinRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}
	/**
	 * This is the only constructor, so no no-argument one exists. Fields are stored exactly as
	 * passed, null included.
	 */
	public ShiPinRet(String ret, String msg, ShiPinData data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
