/*
 * Serializable pair of a v_id and a video_picture_path, the element type of CanYuData.join_list;
 * values come in through the constructor or setters and are returned unchanged.
 */
package com.example.vo.code.canyuxuanshang;

import java.io.Serializable;

public class CanYuJoin implements Serializable{
	
    private String v_id;
    
    private String video_picture_path;

	public String getV_id() {
		return v_id;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}

	public String getVideo_picture_path() {
		return video_picture_path;
	}

	public void setVideo_picture_path(String video_picture_path) {
		this.video_picture_path = video_picture_path;
	}

	@Override
	public String toString() {
		return "CanYuJoin [v_id=" + v_id + ", video_picture_path="
				+ video_picture_path + "]";
	}

	/**
	 * Either argument may be null; it is stored as given.
	 */
	public CanYuJoin(String v_id, String video_picture_path) {
		super();
		this.v_id = v_id;
		this.video_picture_path = video_picture_path;
	}
}
