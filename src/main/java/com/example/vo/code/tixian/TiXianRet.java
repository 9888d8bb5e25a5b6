/*
 * Carries a withdrawal reply's status code and message as plain strings. Both are stored as given,
 * so any check of ret is a string comparison, not a numeric one.
 */
package com.example.vo.code.tixian;

import java.io.Serializable;

/**
 * Reply of a withdrawal request: ret "1001" means it was accepted.
 */
public class TiXianRet implements Serializable {
	private String ret;
	private String msg;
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
	@Override
	public String toString() {
		return "TiXianRet [ret=" + ret + ", msg=" + msg + "]";
	}
	public TiXianRet(String ret, String msg) {
		super();
		this.ret = ret;
		this.msg = msg;
	}
}
