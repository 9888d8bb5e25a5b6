/*
 * Holds four string fields and one nested MyGuanListUserInfo, filled by the constructor and read
 * or replaced through plain getters and setters.
 */
package com.example.vo.code.myguanzhuliebiao;

import java.io.Serializable;

public class MyGuanListTable implements Serializable {
	private String id;
	private String user_id;
	private String f_id;
	private String add_time;
	/**
	 * Stored by reference: getUser_info returns the same object, so edits to it change what this
	 * row and its toString show.
	 */
	private MyGuanListUserInfo user_info;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getF_id() {
		return f_id;
	}
	public void setF_id(String f_id) {
		this.f_id = f_id;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public MyGuanListUserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(MyGuanListUserInfo user_info) {
		this.user_info = user_info;
	}
	/**
	 * For example, id 7, user_id 3, f_id 9 with add_time and user_info null prints MyGuanListTable
	 * [id=7, user_id=3, f_id=9, add_time=null, user_info=null].
	 */
	@Override
	public String toString() {
		return "MyGuanListTable [id=" + id + ", user_id=" + user_id + ", f_id="
				+ f_id + ", add_time=" + add_time + ", user_info=" + user_info
				+ "]";
	}
	public MyGuanListTable(String id, String user_id, String f_id,
			String add_time, MyGuanListUserInfo user_info) {
		super();
		this.id = id;
		this.user_id = user_id;
		this.f_id = f_id;
		this.add_time = add_time;
		this.user_info = user_info;
	}
	
}
