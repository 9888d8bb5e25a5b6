/*
 * Holds one bounty-list reply as Gson builds it in XuanShangFragment1, which checks ret against
 * "1001" and then uses data as its list.
 */
package com.example.vo.code.canyuxuanshang;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the bounty lists; data is stored by reference, not copied.
 */
public class CanYuRet implements Serializable {
	private String ret;
	private String msg;
	/**
	 * Null when the reply has no data key, since Gson leaves absent fields unset.
	 */
	private List<CanYuData> data;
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
	public List<CanYuData> getData() {
		return data;
	}
	public void setData(List<CanYuData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "CanYuRet [ret=" + ret + ", msg=" + msg + ", data=" + data + "]";
	}
	public CanYuRet(String ret, String msg, List<CanYuData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
