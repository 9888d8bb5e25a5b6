/*
 * Holds five string fields and one nested FenSiUser_Info object. The only constructor fills all of
 * them, and getters and setters then read or replace each field separately; no value is parsed or
 * checked.
 */
package com.example.vo.code.fensi;

import java.io.Serializable;

public class FenSiTable implements Serializable{
	private String id;
	private String user_id;
	private String f_id;
	private String add_time;
	/**
	 * is_concern is kept as a String, so any true or false reading of it is left to the caller,
	 * and a null here passes through unchanged.
	 */
	private String is_concern;
	private FenSiUser_Info user_info;
	/**
	 * The nested user_info is rendered through its own toString, or as null when it is unset.
	 */
	@Override
	public String toString() {
		return "FenSiTable [id=" + id + ", user_id=" + user_id + ", f_id="
				+ f_id + ", add_time=" + add_time + ", is_concern="
				+ is_concern + ", user_info=" + user_info + "]";
	}
	public FenSiTable(String id, String user_id, String f_id, String add_time,
			String is_concern, FenSiUser_Info user_info) {
		super();
		this.id = id;
		this.user_id = user_id;
		this.f_id = f_id;
		this.add_time = add_time;
		this.is_concern = is_concern;
		this.user_info = user_info;
	}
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
	public String getIs_concern() {
		return is_concern;
	}
	public void setIs_concern(String is_concern) {
		this.is_concern = is_concern;
	}
	public FenSiUser_Info getUser_info() {
		return user_info;
	}
	public void setUser_info(FenSiUser_Info user_info) {
		this.user_info = user_info;
	}
	

}
