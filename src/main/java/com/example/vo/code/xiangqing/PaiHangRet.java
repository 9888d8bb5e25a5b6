/*
 * Wraps a ranking reply as a status code, a message and the list of ranked entries. The
 * constructor and setData keep the caller's list object, so later changes to that list show
 * through getData and toString. A null list stays null.
 */
package com.example.vo.code.xiangqing;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a bounty's ranking; data is stored by reference, not copied.
 */
public class PaiHangRet implements Serializable {
	private String ret;
	private String msg;
	private List<PaiHangData> data;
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
	public List<PaiHangData> getData() {
		return data;
	}
	public void setData(List<PaiHangData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "PaiHangRet [ret=" + ret + ", msg=" + msg + ", data=" + data + "]";
	}
	public PaiHangRet(String ret, String msg, List<PaiHangData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
