/*
 * Wraps a ret string, a msg string and a WXPaykey value under the name wxpay. All three are set by
 * the constructor and exposed through getters and setters.
 */
package com.example.vo.code.weixinpay;

import java.io.Serializable;

public class WXPay implements Serializable {
	private String ret;
	private String msg;
	private WXPaykey wxpay;
	



	/**
	 * This is the sole constructor, with no no-argument form, so an instance needs all three
	 * values up front; nulls are allowed.
	 */
	public WXPay(String ret, String msg, WXPaykey wxpay) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.wxpay = wxpay;
	}
	
	@Override
	public String toString() {
		return "WXPay [ret=" + ret + ", msg=" + msg + ", wxpay=" + wxpay + "]";
	}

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

	public WXPaykey getWxpay() {
		return wxpay;
	}

	public void setWxpay(WXPaykey wxpay) {
		this.wxpay = wxpay;
	}

}
