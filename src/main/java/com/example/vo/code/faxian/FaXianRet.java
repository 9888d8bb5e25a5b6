/*
 * Carries a ret string, a msg string and a list of FaXianData items; the constructor sets all
 * three, and plain getters and setters read or replace them.
 */
package com.example.vo.code.faxian;

import java.io.Serializable;
import java.util.List;

public class FaXianRet implements Serializable {
	private String ret;
	private String msg;
	private List<FaXianData>data;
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
	public List<FaXianData> getData() {
		return data;
	}
	public void setData(List<FaXianData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "FaXianRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}
	/**
	 * Stores the list by reference without copying it, so later edits to the caller's list show
	 * through getData.
	 */
	public FaXianRet(String ret, String msg, List<FaXianData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
	
}
