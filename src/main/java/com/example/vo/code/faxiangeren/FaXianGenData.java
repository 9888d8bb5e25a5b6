/*
 * Carries a user's name, picture, signature, three counts and the follow flag, all as plain
 * strings. Every accessor only reads or writes its own field, and the seven-argument constructor
 * sets them in declaration order.
 */
package com.example.vo.code.faxiangeren;

import java.io.Serializable;

/**
 * A user's home page header. Counts are text; is_concern "1" means the viewer follows the user.
 */
public class FaXianGenData implements Serializable {
	private String username;
	private String picture;
	private String signature;
	/**
	 * Kept as text as received; code that does arithmetic on it must parse it first, and
	 * Integer.parseInt throws on null or non-numeric text.
	 */
	private String concern_count;
	private String fans_count;
	private String video_count;
	/**
	 * A string, not a boolean: test it with equals, and change the follow state by setting a new
	 * string.
	 */
	private String is_concern;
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
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getConcern_count() {
		return concern_count;
	}
	public void setConcern_count(String concern_count) {
		this.concern_count = concern_count;
	}
	public String getFans_count() {
		return fans_count;
	}
	public void setFans_count(String fans_count) {
		this.fans_count = fans_count;
	}
	public String getVideo_count() {
		return video_count;
	}
	public void setVideo_count(String video_count) {
		this.video_count = video_count;
	}
	public String getIs_concern() {
		return is_concern;
	}
	public void setIs_concern(String is_concern) {
		this.is_concern = is_concern;
	}
	@Override
	public String toString() {
		// Prints every field, signature included, for logging.
		return "FaXianGenData [username=" + username + ", picture=" + picture + ", signature=" + signature + ", concern_count=" + concern_count + ", fans_count=" + fans_count + ", video_count=" + video_count + ", is_concern=" + is_concern + "]";
	}
	/**
	 * The argument order matches the field order; the three counts are adjacent strings, so
	 * swapping two of them still compiles.
	 */
	public FaXianGenData(String username, String picture, String signature, String concern_count, String fans_count, String video_count, String is_concern) {
		super();
		this.username = username;
		this.picture = picture;
		this.signature = signature;
		this.concern_count = concern_count;
		this.fans_count = fans_count;
		this.video_count = video_count;
		this.is_concern = is_concern;
	}
}
