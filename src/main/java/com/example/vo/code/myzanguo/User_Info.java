package com.example.vo.code.myzanguo;

import java.io.Serializable;

/**
 * The uploader of a MyZanGuoData video. It must stay Serializable for MyZanGuoData to
 * serialize.
 */
public class User_Info implements Serializable {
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
		return "User_Info [username=" + username + ", picture=" + picture + "]";
	}
	public User_Info(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
