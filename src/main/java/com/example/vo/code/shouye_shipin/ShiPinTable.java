/*
 * Carries one record of fourteen values: thirteen strings plus a nested ShiPinInfo under
 * user_info. They are filled by a single all-argument constructor and then read or changed through
 * plain getters and setters. Nothing is parsed, checked or defaulted, so counters such as
 * click_rate or praise_count stay as text exactly as given.
 */
package com.example.vo.code.shouye_shipin;

import java.io.Serializable;

/**
 * Serializing an instance also writes user_info. That fails with NotSerializableException unless
 * the ShiPinInfo it holds is itself serializable or the field is null.
 */
public class ShiPinTable implements Serializable {
	private String v_id;
	private String user_id;
	private String c_id;
	private String content;
	private String topic;
	private String hot;
	private String add_time;
	private String video_path;
	private String reported;
	/**
	 * Kept as a String like the other counters. A value such as "37" must be parsed by the caller
	 * before any arithmetic or numeric sorting.
	 */
	private String click_rate;
	private String comment_count;
	private String praise_count;
	/**
	 * This is the only non-String field. It is held by reference, so later changes to that object
	 * show through this record.
	 */
	private ShiPinInfo user_info;
	private String video_picture_path;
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getHot() {
		return hot;
	}
	public void setHot(String hot) {
		this.hot = hot;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getVideo_path() {
		return video_path;
	}
	public void setVideo_path(String video_path) {
		this.video_path = video_path;
	}
	public String getReported() {
		return reported;
	}
	public void setReported(String reported) {
		this.reported = reported;
	}
	public String getClick_rate() {
		return click_rate;
	}
	public void setClick_rate(String click_rate) {
		this.click_rate = click_rate;
	}
	public String getComment_count() {
		return comment_count;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public String getPraise_count() {
		return praise_count;
	}
	public void setPraise_count(String praise_count) {
		this.praise_count = praise_count;
	}
	public ShiPinInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(ShiPinInfo user_info) {
		this.user_info = user_info;
	}
	public String getVideo_picture_path() {
		return video_picture_path;
	}
	public void setVideo_picture_path(String video_picture_path) {
		this.video_picture_path = video_picture_path;
	}
	/**
	 * Builds the text by plain concatenation, so null fields show as "null" and user_info appears
	 * through its own toString.
	 */
	@Override
	public String toString() {
		return "ShiPinTable [v_id=" + v_id + ", user_id=" + user_id + ", c_id="
				+ c_id + ", content=" + content + ", topic=" + topic + ", hot="
				+ hot + ", add_time=" + add_time + ", video_path=" + video_path
				+ ", reported=" + reported + ", click_rate=" + click_rate
				+ ", comment_count=" + comment_count + ", praise_count="
				+ praise_count + ", user_info=" + user_info
				+ ", video_picture_path=" + video_picture_path + "]";
	}
	/**
	 * This is the only constructor, so Java supplies no no-argument one. The arguments are
	 * positional and all but one are String, so swapping two of them, say hot and add_time, still
	 * compiles and silently stores each value in the other's field.
	 */
	public ShiPinTable(String v_id, String user_id, String c_id,
			String content, String topic, String hot, String add_time,
			String video_path, String reported, String click_rate,
			String comment_count, String praise_count, ShiPinInfo user_info,
			String video_picture_path) {
		super();
		this.v_id = v_id;
		this.user_id = user_id;
		this.c_id = c_id;
		this.content = content;
		this.topic = topic;
		this.hot = hot;
		this.add_time = add_time;
		this.video_path = video_path;
		this.reported = reported;
		this.click_rate = click_rate;
		this.comment_count = comment_count;
		this.praise_count = praise_count;
		this.user_info = user_info;
		this.video_picture_path = video_picture_path;
	}
	
	
}
