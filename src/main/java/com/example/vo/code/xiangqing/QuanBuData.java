/*
 * Holds one record of fifteen string fields and a list of QuanBuUser under user. They are set
 * together by the all-argument constructor and then read or replaced through getters and setters.
 * Its fields match PaiHangData in this package up to user, without money and rank. Counters such
 * as click_rate and comment_count are kept as text, so nothing is parsed, validated or defaulted
 * here.
 */
package com.example.vo.code.xiangqing;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization also writes the user list. Both the list implementation and every QuanBuUser
 * element must be serializable or writing an instance fails.
 */
public class QuanBuData implements Serializable {
	/**
	 * Declared ahead of the fields it reads, which Java allows inside methods. Null fields print
	 * as "null", and the user list prints each element through its own toString.
	 */
	@Override
	public String toString() {
		return "QuanBuData [v_id=" + v_id + ", user_id=" + user_id + ", c_id="
				+ c_id + ", content=" + content + ", topic=" + topic + ", hot="
				+ hot + ", add_time=" + add_time + ", video_path=" + video_path
				+ ", reported=" + reported + ", click_rate=" + click_rate
				+ ", comment_count=" + comment_count + ", praise_count="
				+ praise_count + ", video_picture_path=" + video_picture_path
				+ ", is_hot=" + is_hot + ", r_id=" + r_id + ", user=" + user
				+ "]";
	}
	private String v_id;
	private String user_id;
	private String c_id;
	private String content;
	private String topic;
	private String hot;
	private String add_time;
	private String video_path;
	private String reported;
	private String click_rate;
	private String comment_count;
	private String praise_count;
	private String video_picture_path;
	private String is_hot;
	private String r_id;
	/**
	 * Stored and handed back by reference through the constructor, setUser and getUser, never
	 * copied. Edits made to the list by any holder reach this object.
	 */
	private List<QuanBuUser> user;
	/**
	 * Takes sixteen positional parameters, fifteen of them String, passed straight into the fields
	 * in declaration order. A swapped pair such as topic and content compiles and goes unnoticed.
	 * Being the only constructor, it leaves no no-argument form.
	 */
	public QuanBuData(String v_id, String user_id, String c_id,
			String content, String topic, String hot, String add_time,
			String video_path, String reported, String click_rate,
			String comment_count, String praise_count,
			String video_picture_path, String is_hot, String r_id,
			List<QuanBuUser> user) {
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
		this.video_picture_path = video_picture_path;
		this.is_hot = is_hot;
		this.r_id = r_id;
		this.user = user;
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
	/**
	 * Returns the stored text unchanged. A caller ranking by clicks must parse it first, since
	 * comparing "100" and "20" as strings puts "100" first.
	 */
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
	public String getVideo_picture_path() {
		return video_picture_path;
	}
	public void setVideo_picture_path(String video_picture_path) {
		this.video_picture_path = video_picture_path;
	}
	public String getIs_hot() {
		return is_hot;
	}
	public void setIs_hot(String is_hot) {
		this.is_hot = is_hot;
	}
	public String getR_id() {
		return r_id;
	}
	public void setR_id(String r_id) {
		this.r_id = r_id;
	}
	public List<QuanBuUser> getUser() {
		return user;
	}
	public void setUser(List<QuanBuUser> user) {
		this.user = user;
	}
}
