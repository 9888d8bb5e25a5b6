package com.example.vo.code.canyuxuanshang;

import java.io.Serializable;

/**
 * The launcher of a bounty, an element of CanYuData.user. It must stay Serializable for
 * CanYuData to serialize.
 */
public class CanYuUser implements Serializable {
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
		return "CanYuUser [username=" + username + ", picture=" + picture + "]";
	}
	public CanYuUser(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
