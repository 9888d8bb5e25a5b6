/*
 * Holds one comment: its id, the video's v_id, the author's user_id, the text, the time string and
 * a nested PingLunListUserInfo used for display. The accessors only read or write a field, and the
 * constructor takes all six in field order.
 */
package com.example.vo.code.pinglun;

import java.io.Serializable;

/**
 * One comment on a video; add_time is shown as given.
 */
public class PingLunListTable implements Serializable {
	private String id;
	private String v_id;
	private String user_id;
	private String content;
	private String add_time;
	/**
	 * A nested object with the author's name and picture; nothing in this class fills it in, so it
	 * stays null unless it is set or passed in.
	 */
	private PingLunListUserInfo user_info;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getV_id() {
		return v_id;
	}
	public void setV_id(String v_id) {
		this.v_id = v_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public PingLunListUserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(PingLunListUserInfo user_info) {
		this.user_info = user_info;
	}
	@Override
	public String toString() {
		return "PingLunListTable [id=" + id + ", v_id=" + v_id + ", user_id=" + user_id + ", content=" + content + ", add_time=" + add_time + ", user_info=" + user_info + "]";
	}
	/**
	 * The first five parameters are all strings, so passing id and v_id in swapped order still
	 * compiles.
	 */
	public PingLunListTable(String id, String v_id, String user_id, String content, String add_time, PingLunListUserInfo user_info) {
		super();
		this.id = id;
		this.v_id = v_id;
		this.user_id = user_id;
		this.content = content;
		this.add_time = add_time;
		this.user_info = user_info;
	}
}
