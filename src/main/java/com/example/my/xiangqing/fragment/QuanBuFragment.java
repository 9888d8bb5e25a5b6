/*
 * Shows a grid of every entry for one r_id, using the same layout and grid id as the ranking
 * screen but the "all" endpoint and XiangQingAdapter2. r_id and login round-trip through the
 * arguments bundle. onCreateView reads them, starts the POST in qingqiu and then attaches the
 * click listener. The response callback stores the parsed QuanBuRet in fromJson, dismisses the
 * shared Alert dialog and sets the adapter. A click looks up that same list by position and opens
 * FaXianJiHeActivity with the entry's user_id.
 */
package com.example.my.xiangqing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.adapter.XiangQingAdapter2;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.gongju.MyGridView;
import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.xiangqing.QuanBuRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class QuanBuFragment extends Fragment {
	private QuanBuRet fromJson;
	private MyGridView gv;
	private String r_id;
	DengLuCode login;
	public QuanBuFragment() {
	}

	/**
	 * Kept in the arguments bundle as well as the fields, so a fragment recreated through the
	 * empty constructor still finds r_id and login in onCreateView.
	 */
	public QuanBuFragment(String r_id, DengLuCode login) {
		this.r_id = r_id;
		this.login = login;
		Bundle args = new Bundle();
		args.putString("r_id", r_id);
		args.putSerializable("login", login);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_paihang, container, false);
		r_id = getArguments().getString("r_id");
		login = (DengLuCode) getArguments().getSerializable("login");
		gv = (MyGridView) view.findViewById(R.id.gv_paihang_gv);
		qingqiu();
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view,
			 int position, long id) {
			            Intent intent = new Intent(getActivity(),FaXianJiHeActivity.class);
			            Bundle mBundle = new Bundle();
			            // The position maps directly into fromJson's data list because that list
			            // is what XiangQingAdapter2 was built from.
			            String f_id=fromJson.getData().get(position).getUser_id();
			            mBundle.putSerializable("login", login);
			            intent.putExtra("f_id", f_id);
			            intent.putExtras(mBundle);
			            startActivity(intent);
			 }
		});
		return view;
	}

	private void qingqiu() {
		HttpUtils httpUtils = new HttpUtils();

		RequestParams params = new RequestParams();
		params.addBodyParameter("r_id", r_id);
		params.addBodyParameter("page", "1");
		// Requests page 1 with size 100, just as the ranking screen does.
		params.addBodyParameter("size", "100");
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/api/videoreward/all", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						System.out.println("排行解析失败" + exception);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println("排行解析返回" + responseInfo.result);
						Gson g = new Gson();
						fromJson = g.fromJson(responseInfo.result,
								QuanBuRet.class);
						System.out.println("排行解析结果" + fromJson);
						progresssDialogHide();
						// A reply arriving after the fragment has left its activity stops here,
						// since both the adapter and the toast need getActivity().
						if (getActivity() == null) {
							return;
						}
						// Only a ret of "1001" sets the adapter; any other value shows the failure
						// toast instead.
						if (fromJson.getRet().equals("1001")) {
							XiangQingAdapter2 xqa = new XiangQingAdapter2(
									getActivity(), fromJson.getData());
							gv.setAdapter(xqa);
						} else {
							Toast.makeText(getActivity(), "网络错误，请求失败！", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}
	public void progresssDialogHide() {
		if (Alert.dialog != null){
			Alert.dialog.dismiss();
		}
	}
}
