/*
 * A profile tab with no behavior yet: it stores login and f_id in its arguments so a recreated
 * instance can read them back, then inflates its layout.
 */
package com.example.faxian.jihe.xiang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;

public class GeRenZhuanFaFragment extends Fragment {

	private String f_id;
	private DengLuCode login;

	/**
	 * This no-argument constructor is used when the framework recreates the fragment. The fields
	 * are then restored in onCreateView.
	 */
	public GeRenZhuanFaFragment() {
	}

	public GeRenZhuanFaFragment(DengLuCode login, String f_id) {
		this.login = login;
		this.f_id = f_id;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		bundle.putString("f_id", f_id);
		setArguments(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		login = (DengLuCode) getArguments().getSerializable("login");
		f_id = getArguments().getString("f_id");
		View view = inflater.inflate(R.layout.gerenzhuanfafragment, null);
		return view;
	}
}
