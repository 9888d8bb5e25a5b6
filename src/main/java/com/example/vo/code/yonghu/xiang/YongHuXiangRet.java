/*
 * Serializable holder pairing a ret status string and msg text with one YongHuXiangUser, set
 * through the constructor or setters.
 */
package com.example.vo.code.yonghu.xiang;

import java.io.Serializable;

/**
 * 用户详情界面第一级对象
 */
@SuppressWarnings("serial")
public class YongHuXiangRet implements Serializable {

	private String ret;
	private String msg;

	private YongHuXiangUser user;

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

	public YongHuXiangUser getUser() {
		return user;
	}

	public void setUser(YongHuXiangUser user) {
		this.user = user;
	}

	@Override
	public String toString() {
		// A null field prints as "null", and user is rendered through its own toString.
		return "YongHuXiangRet [ret=" + ret + ", msg=" + msg + ", user=" + user + "]";
	}

	/**
	 * Declaring this constructor leaves the class without a no-argument one.
	 */
	public YongHuXiangRet(String ret, String msg, YongHuXiangUser user) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.user = user;
	}

}
