/*
 * Envelope of ret and msg strings plus a list of GeRenShouFragmentData records, all set together
 * by the constructor.
 */
package com.example.vo.code.gerenshouye.shipinfragment;

import java.io.Serializable;
import java.util.List;

public class GeRenShouFragmentRet implements Serializable {
	private String ret;
	private String msg;
	private List<GeRenShouFragmentData>data;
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
	public List<GeRenShouFragmentData> getData() {
		return data;
	}
	public void setData(List<GeRenShouFragmentData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "GeRenShouFragmentRet [ret=" + ret + ", msg=" + msg + ", data="
				+ data + "]";
	}
	/**
	 * Keeps the given list reference, so getData returns that same list and edits made through
	 * either holder are shared; a null list stays null.
	 */
	public GeRenShouFragmentRet(String ret, String msg,
			List<GeRenShouFragmentData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
	

}
