/*
 * Inflates the fragment_zhengjia layout; the login object given to the constructor is stored in
 * the arguments bundle under "login".
 */
package com.example.first.fragmeny;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;

//增加页面(中间的标签),录制视频由ZhengJiaActivity打开
public class ZhengJiaFragment extends Fragment {
	private DengLuCode login;

	public ZhengJiaFragment(DengLuCode login) {
		this.login = login;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		setArguments(bundle);
	}

	public ZhengJiaFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reads login back from arguments, which the framework keeps when it recreates the
		// fragment through the empty constructor.
		login = (DengLuCode) getArguments().getSerializable("login");
		View view = inflater.inflate(R.layout.fragment_zhengjia, null);
		return view;
	}
}
