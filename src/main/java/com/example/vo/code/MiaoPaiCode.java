package com.example.vo.code;

import java.io.Serializable;

/**
 * Reply of the register and forgot-password calls: code "1001" means success, otherwise msg
 * says why.
 */
public class MiaoPaiCode implements Serializable {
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
		return "MiaoPaiCode [code=" + code + ", msg=" + msg + "]";
	}
	public MiaoPaiCode(String code, String msg) {
		super();
		this.code = code;
		this.msg = msg;
	}
}
