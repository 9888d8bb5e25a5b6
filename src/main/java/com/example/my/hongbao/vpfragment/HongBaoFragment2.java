/*
 * Shows the fixed empty-record layout as a pager page; it keeps no state, loads no data and sets
 * no listeners, so nothing here changes.
 */
package com.example.my.hongbao.vpfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kuaifang.R;

//红包记录(暂无记录)
public class HongBaoFragment2 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hongbao_fragment_kong, null);
		return view;
	}
}
