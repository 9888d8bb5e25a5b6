/*
 * Two static VideoView slots that any class can read or assign.
 */
package com.example.adapter;

import io.vov.vitamio.widget.VideoView;

/**
 * 两个热榜页面共用的播放控件,换页时先停掉上一个
 */
public class SharedVideoViews {
	public static VideoView mVideoView;
	public static VideoView mVideoView1;
}
