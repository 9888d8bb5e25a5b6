/*
 * Holds one record of seven String values and a nested ReBangInfo object. It is filled by a
 * constructor that takes every field, or changed one field at a time by setters. Values such as
 * click_rate stay text, so any numeric use needs parsing by the caller.
 */
package com.example.vo.code.rebang;

import java.io.Serializable;

public class ReBangTable implements Serializable {
	private String v_id;
	private String user_id;
	private String c_id;
	/**
	 * Here click_rate comes before content, unlike MyZanGuoData, where content comes first; the
	 * constructor follows this field order.
	 */
	private String click_rate;
	private String content;
	private String video_path;
	private String video_picture_path;
	private ReBangInfo user_info;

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

	public String getC_id() {
		return c_id;
	}

	public void setC_id(String c_id) {
		this.c_id = c_id;
	}

	public String getClick_rate() {
		return click_rate;
	}

	public void setClick_rate(String click_rate) {
		this.click_rate = click_rate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getVideo_path() {
		return video_path;
	}

	public void setVideo_path(String video_path) {
		this.video_path = video_path;
	}

	public String getVideo_picture_path() {
		return video_picture_path;
	}

	public void setVideo_picture_path(String video_picture_path) {
		this.video_picture_path = video_picture_path;
	}

	public ReBangInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(ReBangInfo user_info) {
		this.user_info = user_info;
	}

	@Override
	public String toString() {
		return "ReBangTable [v_id=" + v_id + ", user_id=" + user_id + ", c_id="
				+ c_id + ", click_rate=" + click_rate + ", content=" + content
				+ ", video_path=" + video_path + ", video_picture_path="
				+ video_picture_path + ", user_info=" + user_info + "]";
	}

	/**
	 * The seven leading parameters are all Strings, so a call that swaps click_rate and content
	 * compiles and stores each in the other's field. Check the argument order against this
	 * signature.
	 */
	public ReBangTable(String v_id, String user_id, String c_id,
			String click_rate, String content, String video_path,
			String video_picture_path, ReBangInfo user_info) {
		this.v_id = v_id;
		this.user_id = user_id;
		this.c_id = c_id;
		this.click_rate = click_rate;
		this.content = content;
		this.video_path = video_path;
		this.video_picture_path = video_picture_path;
		this.user_info = user_info;
	}

}
