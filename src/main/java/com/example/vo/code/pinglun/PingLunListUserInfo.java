/*
 * Holds a comment author's name and picture as plain strings, with accessors, a constructor in
 * field order and a toString for logging.
 */
package com.example.vo.code.pinglun;

import java.io.Serializable;

/**
 * The author of a PingLunListTable comment.
 */
public class PingLunListUserInfo implements Serializable {
	private String username;
	/**
	 * Stored as given; nothing here checks or loads the picture.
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
		return "PingLunListUserInfo [username=" + username + ", picture=" + picture + "]";
	}
	public PingLunListUserInfo(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
