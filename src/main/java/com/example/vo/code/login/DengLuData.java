/*
 * Stores the logged-in user's id, mobile number, name, picture, signature and sex as strings, each
 * with a plain getter and setter, plus a six-argument constructor and a toString.
 */
package com.example.vo.code.login;

import java.io.Serializable;

/**
 * The logged-in user inside DengLuCode. Screens call length() on username, picture and
 * signature, so the server sends "" rather than null for unset ones.
 */
public class DengLuData implements Serializable {
	/**
	 * ShiPinFragment and XuanShangFragment1 send this id as user_id in their list requests, and
	 * ShiPinFragment also sends it as f_id.
	 */
	private String user_id;
	private String mobile;
	private String username;
	private String picture;
	private String signature;
	private String sex;
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	@Override
	public String toString() {
		// Prints every field, the mobile number included, so logging this object logs that number
		// too.
		return "DengLuData [user_id=" + user_id + ", mobile=" + mobile + ", username=" + username + ", picture=" + picture + ", signature=" + signature + ", sex=" + sex + "]";
	}
	/**
	 * Six adjacent string parameters in field order; passing two of them in swapped order compiles
	 * without any warning.
	 */
	public DengLuData(String user_id, String mobile, String username, String picture, String signature, String sex) {
		super();
		this.user_id = user_id;
		this.mobile = mobile;
		this.username = username;
		this.picture = picture;
		this.signature = signature;
		this.sex = sex;
	}
}
