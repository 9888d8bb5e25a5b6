/*
 * Pairs ret and msg strings with a single MyGuanListData object; all three are set in the
 * constructor and stored without checks.
 */
package com.example.vo.code.myguanzhuliebiao;

import java.io.Serializable;

public class MyGuanListRet implements Serializable {
	private String ret;
	private String msg;
	private MyGuanListData data;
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
	public MyGuanListData getData() {
		return data;
	}
	public void setData(MyGuanListData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "MyGuanListRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}
	/**
	 * This is the only constructor, so the compiler supplies no no-argument one, and every
	 * instance needs all three values up front.
	 */
	public MyGuanListRet(String ret, String msg, MyGuanListData data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
	
}
