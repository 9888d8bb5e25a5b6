/*
 * Holds a fan's name and picture as strings, with plain accessors, a two-argument constructor in
 * field order and a toString for logging.
 */
package com.example.vo.code.fensi;

import java.io.Serializable;

/**
 * The fan shown in a FenSiTable row.
 */
public class FenSiUser_Info implements Serializable {
	private String username;
	/**
	 * Stored as given; nothing here checks or builds the picture value.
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
	@Override
	public String toString() {
		return "FenSiUser_Info [username=" + username + ", picture=" + picture + "]";
	}
	public FenSiUser_Info(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
