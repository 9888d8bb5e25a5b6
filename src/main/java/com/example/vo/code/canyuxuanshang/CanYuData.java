/*
 * Holds one record as ten string fields plus two lists, user of CanYuUser and join_list of
 * CanYuJoin, filled through the twelve-argument constructor or the setters and read back unchanged
 * through the getters. Being Serializable lets it travel in a Bundle or Intent, which also needs
 * every list element to be Serializable; CanYuJoin is.
 */
package com.example.vo.code.canyuxuanshang;

import java.io.Serializable;
import java.util.List;

public class CanYuData  implements Serializable{
	
	    private String r_id;
	 
	    private String user_id;

	    private String content;

	    /**
	     * Values such as reward, start_time, video_count and is_end are kept as strings; nothing
	     * here parses or checks them.
	     */
	    private String reward;

	    private String start_time;
	   
	    private String end_time;
	  
	    private String  picture;
	
	    private String video_count;
	   
	    private String is_end;
	    
	    private String day;//判断是否开始
	   
	    private List<CanYuUser> user;//举办方 

	    private List<CanYuJoin> join_list;

		public String getR_id() {
			return r_id;
		}

		public void setR_id(String r_id) {
			this.r_id = r_id;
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

		public String getReward() {
			return reward;
		}

		public void setReward(String reward) {
			this.reward = reward;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getPicture() {
			return picture;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public String getVideo_count() {
			return video_count;
		}

		public void setVideo_count(String video_count) {
			this.video_count = video_count;
		}

		public String getIs_end() {
			return is_end;
		}

		public void setIs_end(String is_end) {
			this.is_end = is_end;
		}

		

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public List<CanYuUser> getUser() {
			return user;
		}

		public void setUser(List<CanYuUser> user) {
			this.user = user;
		}

		public List<CanYuJoin> getJoin_list() {
			return join_list;
		}

		public void setJoin_list(List<CanYuJoin> join_list) {
			this.join_list = join_list;
		}

		/**
		 * Nested lists print through their own toString, and unset fields appear as null.
		 */
		@Override
		public String toString() {
			return "CanYuData [r_id=" + r_id + ", user_id=" + user_id
					+ ", content=" + content + ", reward=" + reward
					+ ", start_time=" + start_time + ", end_time=" + end_time
					+ ", picture=" + picture + ", video_count=" + video_count
					+ ", is_end=" + is_end + ", day=" + day + ", user=" + user
					+ ", join_list=" + join_list + "]";
		}
		/**
		 * Stores the given list references directly, without copying, so later changes to those
		 * lists show through getUser and getJoin_list; no no-argument constructor is declared.
		 */
		public CanYuData(String r_id, String user_id, String content,
				String reward, String start_time, String end_time,
				String picture, String video_count, String is_end, String day,
				List<CanYuUser> user, List<CanYuJoin> join_list) {
			super();
			this.r_id = r_id;
			this.user_id = user_id;
			this.content = content;
			this.reward = reward;
			this.start_time = start_time;
			this.end_time = end_time;
			this.picture = picture;
			this.video_count = video_count;
			this.is_end = is_end;
			this.day = day;
			this.user = user;
			this.join_list = join_list;
		}
}
