package com.example.vo.code;

import java.io.Serializable;

/**
 * Just the status of a reply: ret "1001" means success. Screens parse a body into this first
 * and only then into the full class.
 */
public class MiaoPaiRet implements Serializable {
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
		return "MiaoPaiRet [ret=" + ret + ", msg=" + msg + "]";
	}
	public MiaoPaiRet(String ret, String msg) {
		super();
		this.ret = ret;
		this.msg = msg;
	}
}
