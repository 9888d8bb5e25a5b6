/*
 * Wraps a reply listing every entry of a bounty as a status code, a message and the entries. The
 * constructor and setData keep the caller's list object, so later changes to that list show
 * through getData and toString. A null list stays null.
 */
package com.example.vo.code.xiangqing;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of all entries of a bounty; data is stored by reference, not copied.
 */
public class QuanBuRet implements Serializable {
	private String ret;
	private String msg;
	private List<QuanBuData> data;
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
	public List<QuanBuData> getData() {
		return data;
	}
	public void setData(List<QuanBuData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "QuanBuRet [ret=" + ret + ", msg=" + msg + ", data=" + data + "]";
	}
	public QuanBuRet(String ret, String msg, List<QuanBuData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
