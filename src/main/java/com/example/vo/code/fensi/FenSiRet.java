/*
 * Wraps the fans reply as the status ret, the message msg and a FenSiData page; the accessors just
 * read or write these fields.
 */
package com.example.vo.code.fensi;

import java.io.Serializable;

/**
 * Reply of the fans list.
 */
public class FenSiRet implements Serializable {
	private String ret;
	private String msg;
	/**
	 * A single object, not a list: the rows sit one level further down, in FenSiData.table.
	 */
	private FenSiData data;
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
	public FenSiData getData() {
		return data;
	}
	public void setData(FenSiData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "FenSiRet [ret=" + ret + ", msg=" + msg + ", data=" + data + "]";
	}
	public FenSiRet(String ret, String msg, FenSiData data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
