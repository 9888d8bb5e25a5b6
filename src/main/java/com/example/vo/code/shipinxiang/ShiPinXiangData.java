/*
 * Holds one record of nineteen String values. The first fourteen match MyZanGuoData's leading
 * fields in name and order, followed by c_name, username, picture, is_concern and is_praise. These
 * last five are kept flat in this class, where MyZanGuoData uses a nested User_Info instead. Every
 * field, counts and markers included, is text, so parsing is up to callers. The full constructor
 * sets all fields, setters replace one at a time without checks, and ShiPinXiangRet carries one
 * instance.
 */
package com.example.vo.code.shipinxiang;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding, removing
 * or retyping a field makes earlier serialized copies unreadable. Every field is a String, so
 * serialization depends on no other class.
 */
public class ShiPinXiangData implements Serializable{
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
	/**
	 * The fields from here to is_praise have no counterpart in MyZanGuoData, so a copy between the
	 * two types can carry over only the first fourteen.
	 */
	private String c_name; 
	private String username; 
	private String picture;
	/**
	 * is_concern and is_praise are text like the rest, so any check on them compares Strings and
	 * must use equals, since == compares references.
	 */
	private String is_concern;
	private String is_praise;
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
	public String getC_name() {
		return c_name;
	}
	public void setC_name(String c_name) {
		this.c_name = c_name;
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
	public String getIs_concern() {
		return is_concern;
	}
	public void setIs_concern(String is_concern) {
		this.is_concern = is_concern;
	}
	public String getIs_praise() {
		return is_praise;
	}
	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}
	
	
	@Override
	public String toString() {
		// Null fields print as null, and content is printed in full, so long text produces long
		// output.
		return "ShiPinXiangData [v_id=" + v_id + ", user_id=" + user_id
				+ ", c_id=" + c_id + ", content=" + content + ", topic="
				+ topic + ", hot=" + hot + ", add_time=" + add_time
				+ ", video_path=" + video_path + ", reported=" + reported
				+ ", click_rate=" + click_rate + ", comment_count="
				+ comment_count + ", praise_count=" + praise_count
				+ ", video_picture_path=" + video_picture_path + ", is_hot="
				+ is_hot + ", c_name=" + c_name + ", username=" + username
				+ ", picture=" + picture + ", is_concern=" + is_concern
				+ ", is_praise=" + is_praise + "]";
	}
	/**
	 * This sole constructor takes all nineteen Strings by position, and Java then provides no
	 * no-argument constructor. Swapping neighbours such as is_concern and is_praise compiles but
	 * stores each in the other's field.
	 */
	public ShiPinXiangData(String v_id, String user_id, String c_id,
			String content, String topic, String hot, String add_time,
			String video_path, String reported, String click_rate,
			String comment_count, String praise_count,
			String video_picture_path, String is_hot, String c_name,
			String username, String picture, String is_concern,
			String is_praise) {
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
		this.c_name = c_name;
		this.username = username;
		this.picture = picture;
		this.is_concern = is_concern;
		this.is_praise = is_praise;
	}
	
	
	
}
