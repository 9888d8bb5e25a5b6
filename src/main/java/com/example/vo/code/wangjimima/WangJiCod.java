package com.example.vo.code.wangjimima;

import java.io.Serializable;

/**
 * Reply of the forgot-password SMS request: code "1001" means the code was sent.
 */
public class WangJiCod implements Serializable {
	private String code;
	private String msg;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	@Override
	public String toString() {
		return "WangJiCod [code=" + code + ", msg=" + msg + "]";
	}
	public WangJiCod(String code, String msg) {
		super();
		this.code = code;
		this.msg = msg;
	}
}
