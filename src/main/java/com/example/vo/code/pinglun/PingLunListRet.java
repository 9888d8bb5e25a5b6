/*
 * Pairs two text fields, ret and msg, with a single PingLunListData object. All three are stored
 * as passed to the constructor or setters, without checks.
 */
package com.example.vo.code.pinglun;

import java.io.Serializable;

public class PingLunListRet implements Serializable{
	private String ret;
	private String msg;
	private PingLunListData data;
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
	public PingLunListData getData() {
		return data;
	}
	public void setData(PingLunListData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		// The data part prints through PingLunListData's own toString, and a null field prints as
		// null.
		return "PingLunListRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}
	public PingLunListRet(String ret, String msg, PingLunListData data) {
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
	
}
