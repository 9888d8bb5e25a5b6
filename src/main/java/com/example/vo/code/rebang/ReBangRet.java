/*
 * Pairs two text fields, ret and msg, with one ReBangData object. The only constructor takes all
 * three, so Java supplies no no-argument constructor.
 */
package com.example.vo.code.rebang;

import java.io.Serializable;

public class ReBangRet implements Serializable{
	private String ret;
	private String msg;
	private ReBangData data;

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

	public ReBangData getData() {
		return data;
	}

	public void setData(ReBangData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// String concatenation prints null fields as null rather than failing.
		return "ReBangRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}

	public ReBangRet(String ret, String msg, ReBangData data) {
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}

	
	

}
