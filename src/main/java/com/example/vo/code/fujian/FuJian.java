/*
 * Carries the upload status ret, the message msg and the stored file's link; the constructor sets
 * all three, and each plain accessor reads or writes one of them.
 */
package com.example.vo.code.fujian;

import java.io.Serializable;

/**
 * Reply of a picture upload; link is the server path of the stored file.
 */
public class FuJian implements Serializable {
	private String ret;
	private String msg;
	/**
	 * A plain string; nothing here joins it to a host or checks it.
	 */
	private String link;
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
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	@Override
	public String toString() {
		return "FuJian [ret=" + ret + ", msg=" + msg + ", link=" + link + "]";
	}
	public FuJian(String ret, String msg, String link) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.link = link;
	}
}
