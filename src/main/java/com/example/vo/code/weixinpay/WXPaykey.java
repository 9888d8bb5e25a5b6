package com.example.vo.code.weixinpay;

import java.io.Serializable;

/**
 * The pay key inside WXPay. Nothing reads a member of it, so it has none.
 */
public class WXPaykey implements Serializable {

	@Override
	public String toString() {
		return "WXPaykey []";
	}
}
