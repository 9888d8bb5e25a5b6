package com.example.vo.code.login;

import java.io.Serializable;

/**
 * Login reply, handed to nearly every screen as the "login" extra. code "1001" means success;
 * token goes into the "token" header of later calls, and data is the logged-in user.
 */
public class DengLuCode implements Serializable {
	private String code;
	private String msg;
	private String token;
	private DengLuData data;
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
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public DengLuData getData() {
		return data;
	}
	public void setData(DengLuData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "DengLuCode [code=" + code + ", msg=" + msg + ", token=" + token + ", data=" + data + "]";
	}
	public DengLuCode(String code, String msg, String token, DengLuData data) {
		super();
		this.code = code;
		this.msg = msg;
		this.token = token;
		this.data = data;
	}
}
