/*
 * Holds the uploader's name and picture for one category video as a serializable value. The
 * constructor sets both fields and the setters replace them, with no check on null or empty text.
 */
package com.example.vo.code.shouye_shipin;

import java.io.Serializable;

/**
 * The uploader of a ShiPinTable video.
 */
public class ShiPinInfo implements Serializable {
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
		return "ShiPinInfo [username=" + username + ", picture=" + picture + "]";
	}
	public ShiPinInfo(String username, String picture) {
		super();
		this.username = username;
		this.picture = picture;
	}
}
