/*
 * Pairs ret and msg strings with one FaXianGenData object; no value is validated.
 */
package com.example.vo.code.faxiangeren;

import java.io.Serializable;

public class FaXianGenRet implements Serializable {
	
	private String ret;
	private String msg;
	private FaXianGenData data;
	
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
	public FaXianGenData getData() {
		return data;
	}
	public void setData(FaXianGenData data) {
		this.data = data;
	}
	/**
	 * Concatenation turns a null field into the text null, and data appears through its own
	 * toString. For example, ret "1" with msg and data null gives FaXianGenRet [ret=1, msg=null,
	 * data=null].
	 */
	@Override
	public String toString() {
		return "FaXianGenRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}
	public FaXianGenRet(String ret, String msg, FaXianGenData data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
	

}
