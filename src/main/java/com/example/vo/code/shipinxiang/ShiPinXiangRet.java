/*
 * Pairs two text fields, ret and msg, with one ShiPinXiangData record, set all at once by the
 * constructor or separately by setters.
 */
package com.example.vo.code.shipinxiang;

import java.io.Serializable;

public class ShiPinXiangRet implements Serializable {
	private String ret;
	private String msg;
	private ShiPinXiangData data;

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

	public ShiPinXiangData getData() {
		return data;
	}

	public void setData(ShiPinXiangData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ShiPinXiangRet [ret=" + ret + ", msg=" + msg + ", data=" + data
				+ "]";
	}

	/**
	 * The data reference is stored as given, so the wrapper and the caller share one
	 * ShiPinXiangData object; null is accepted.
	 */
	public ShiPinXiangRet(String ret, String msg, ShiPinXiangData data) {
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}

	
}
