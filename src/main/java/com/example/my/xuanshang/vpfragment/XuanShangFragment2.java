/*
 * The same bounty screen as XuanShangFragment1, sending type "2" through the parent's
 * argument-setting constructor.
 */
package com.example.my.xuanshang.vpfragment;

import com.example.vo.code.login.DengLuCode;

/**
 * 我参与的悬赏
 */
public class XuanShangFragment2 extends XuanShangFragment1 {

	public XuanShangFragment2() {
	}

	public XuanShangFragment2(DengLuCode login) {
		super(login, "2");
	}
}
