package com.example.vo.code.yonghu;

import java.io.Serializable;

/**
 * Reply of the personal settings call: ret "1001" means the profile was saved.
 */
public class YongHuSheRet implements Serializable {
	private String ret;
	private String msg;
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
	@Override
	public String toString() {
		return "YongHuSheRet [ret=" + ret + ", msg=" + msg + "]";
	}
	public YongHuSheRet(String ret, String msg) {
		super();
		this.ret = ret;
		this.msg = msg;
	}
}
