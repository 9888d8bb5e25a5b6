/*
 * Holds a bounty launcher's name and picture as a serializable value. The constructor sets both
 * fields and the setters replace them, with no check on null or empty text.
 */
package com.example.vo.code.xiangqing;

import java.io.Serializable;

/**
 * The launcher of a bounty, an element of XiangQingData.user.
 */
public class XiangQingUser implements Serializable {
	private String username;
	private String picture;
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
	@Override
	public String toString() {
		return "XiangQingUser [username=" + username + ", picture=" + picture + "]";
	}
	public XiangQingUser(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
