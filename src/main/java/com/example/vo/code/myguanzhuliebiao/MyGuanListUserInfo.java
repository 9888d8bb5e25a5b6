/*
 * Holds a followed user's name and picture, with plain accessors, a two-argument constructor in
 * field order and a toString.
 */
package com.example.vo.code.myguanzhuliebiao;

import java.io.Serializable;

/**
 * The followed user shown in a MyGuanListTable row.
 */
public class MyGuanListUserInfo implements Serializable {
	private String username;
	/**
	 * Stored as given; nothing here checks or loads it.
	 */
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
	/**
	 * Prints both fields under the class name, for logging.
	 */
	@Override
	public String toString() {
		return "MyGuanListUserInfo [username=" + username + ", picture=" + picture + "]";
	}
	public MyGuanListUserInfo(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
