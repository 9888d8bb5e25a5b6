/*
 * Wraps a bounty-detail reply as a status code, a message and a list of details. The constructor
 * and setData keep the caller's list object, so later changes show through getData. A null or
 * empty list carries no detail to read.
 */
package com.example.vo.code.xiangqing;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a bounty's detail; the screen reads the first element of data.
 */
public class XiangQingRet implements Serializable {
	private String ret;
	private String msg;
	private List<XiangQingData> data;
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
	public List<XiangQingData> getData() {
		return data;
	}
	public void setData(List<XiangQingData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "XiangQingRet [ret=" + ret + ", msg=" + msg + ", data=" + data + "]";
	}
	public XiangQingRet(String ret, String msg, List<XiangQingData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
