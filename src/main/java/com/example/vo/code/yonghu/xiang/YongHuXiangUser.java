/*
 * Holds a user's name and picture for a user-detail reply as a serializable value. The constructor
 * sets both fields and the setters replace them, with no check on null or empty text.
 */
package com.example.vo.code.yonghu.xiang;

import java.io.Serializable;

/**
 * The user inside YongHuXiangRet.
 */
public class YongHuXiangUser implements Serializable {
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
		return "YongHuXiangUser [username=" + username + ", picture=" + picture + "]";
	}
	public YongHuXiangUser(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
