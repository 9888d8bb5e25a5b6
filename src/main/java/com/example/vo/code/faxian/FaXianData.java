/*
 * A plain holder for a user's id, name and picture; the getters and setters only read or write a
 * field, and the constructor sets all three in declaration order.
 */
package com.example.vo.code.faxian;

import java.io.Serializable;

/**
 * One user of the discover grid.
 */
public class FaXianData implements Serializable {
	/**
	 * Kept as a String, so nothing here checks or converts it.
	 */
	private String user_id;
	private String username;
	private String picture;
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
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
	@Override
	public String toString() {
		return "FaXianData [user_id=" + user_id + ", username=" + username + ", picture=" + picture + "]";
	}
	public FaXianData(String user_id, String username, String picture) {
		super();
		this.user_id = user_id;
		this.username = username;
		this.picture = picture;
	}
}
