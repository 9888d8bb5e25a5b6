/*
 * Wraps a list of MyZanGuoData records with two text fields, ret and msg, which are set together
 * by the constructor or one at a time by setters.
 */
package com.example.vo.code.myzanguo;

import java.io.Serializable;
import java.util.List;

public class MyZanGuoRet implements Serializable{
	private String ret;
	private String msg;
	private List<MyZanGuoData> data;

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

	public List<MyZanGuoData> getData() {
		return data;
	}

	public void setData(List<MyZanGuoData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MyZanGuoRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}

	/**
	 * The given list itself is stored, not a copy, so later changes to that list show in getData
	 * and toString.
	 */
	public MyZanGuoRet(String ret, String msg, List<MyZanGuoData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}


	
}
