/*
 * Groups the history reply's status ret, message msg and list of LishiData items; the accessors
 * and the constructor only assign or return these fields.
 */
package com.example.vo.code.lishi;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the play history; data is stored by reference, not copied.
 */
public class LishiRet implements Serializable {
	private String ret;
	private String msg;
	/**
	 * toString embeds the whole list, calling toString on every LishiData, so its output grows
	 * with the list.
	 */
	private List<LishiData> data;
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
	public List<LishiData> getData() {
		return data;
	}
	public void setData(List<LishiData> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "LishiRet [ret=" + ret + ", msg=" + msg + ", data=" + data + "]";
	}
	public LishiRet(String ret, String msg, List<LishiData> data) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.data = data;
	}
}
