/*
 * Holds one bounty's reward, text, times and launchers as plain strings plus a user list, all set
 * by the constructor or setters. No field is parsed or checked here, so a caller that converts the
 * time fields must itself handle null or non-numeric text.
 */
package com.example.vo.code.xiangqing;

import java.io.Serializable;
import java.util.List;

/**
 * A bounty's detail. start_time is shown as given; start_time1 and end_time1 are the start and
 * end in seconds since 1970, and end_time_jiange the seconds left, all as text for parseInt.
 */
public class XiangQingData implements Serializable {
	private String reward;
	private String content;
	private String start_time;
	private String start_time1;
	private String end_time1;
	/**
	 * Integer.parseInt throws NumberFormatException on null or non-digit text. A value of "3661"
	 * parses to 3661 seconds, which is 1 hour, 1 minute and 1 second.
	 */
	private String end_time_jiange;
	private List<XiangQingUser> user;
	public String getReward() {
		return reward;
	}
	public void setReward(String reward) {
		this.reward = reward;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getStart_time1() {
		return start_time1;
	}
	public void setStart_time1(String start_time1) {
		this.start_time1 = start_time1;
	}
	public String getEnd_time1() {
		return end_time1;
	}
	public void setEnd_time1(String end_time1) {
		this.end_time1 = end_time1;
	}
	public String getEnd_time_jiange() {
		return end_time_jiange;
	}
	public void setEnd_time_jiange(String end_time_jiange) {
		this.end_time_jiange = end_time_jiange;
	}
	public List<XiangQingUser> getUser() {
		return user;
	}
	public void setUser(List<XiangQingUser> user) {
		this.user = user;
	}
	@Override
	public String toString() {
		return "XiangQingData [reward=" + reward + ", content=" + content + ", start_time=" + start_time + ", start_time1=" + start_time1 + ", end_time1=" + end_time1 + ", end_time_jiange=" + end_time_jiange + ", user=" + user + "]";
	}
	/**
	 * All seven arguments are assigned in field order. Six of them are Strings, so swapping
	 * start_time with start_time1, or end_time1 with end_time_jiange, compiles and goes unnoticed.
	 */
	public XiangQingData(String reward, String content, String start_time, String start_time1, String end_time1, String end_time_jiange, List<XiangQingUser> user) {
		super();
		this.reward = reward;
		this.content = content;
		this.start_time = start_time;
		this.start_time1 = start_time1;
		this.end_time1 = end_time1;
		this.end_time_jiange = end_time_jiange;
		this.user = user;
	}
}
