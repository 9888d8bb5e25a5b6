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

	public GeRenZhuanFaFragment(DengLuCode login, String f_id) {
		this.login = login;
		this.f_id = f_id;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gerenzhuanfafragment, null);
		return view;
	}
}
