package com.example;

import com.example.start.Phone;

/** Starts the app on a fresh stub server and logs in, as a person would from MainActivity. */
public final class AppStart {
	private AppStart() {
	}

	public static Phone login(String mobile, String passwd) {
		return Phone.start().type("login_phone", mobile).type("login_password", passwd).tap("login_deng_Buyers");
	}

	/** 小明, a seeded user. */
	public static Phone login() {
		return login("13800000001", "123456");
	}
}
