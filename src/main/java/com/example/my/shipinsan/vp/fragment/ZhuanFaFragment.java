/*
 * Support fragment that shows one fixed layout, inflated anew each time its view is created; it
 * keeps no state.
 */
package com.example.my.shipinsan.vp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kuaifang.R;

public class ZhuanFaFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the layout root's layout_ attributes are dropped; the fragment
		// manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.my_shipinsan_zhuanfafragment, null);
		return view;
	}
}
