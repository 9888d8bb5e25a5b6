/*
 * Holds the uploader's name and picture for one hot video as a serializable value. The constructor
 * sets both fields and the setters replace them, with no check on null or empty text.
 */
package com.example.vo.code.rebang;

import java.io.Serializable;

/**
 * The uploader of a ReBangTable video.
 */
public class ReBangInfo implements Serializable {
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
		return "ReBangInfo [username=" + username + ", picture=" + picture + "]";
	}
	public ReBangInfo(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
