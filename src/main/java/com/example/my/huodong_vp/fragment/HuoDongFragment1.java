/*
 * Shows one list of rows fetched from a remote list endpoint with the body fields type=1, page=1
 * and size=100. The fragment takes its DengLuCode from the "login" argument and starts the POST in
 * onCreateView. On success it parses the JSON with Gson into CanYuRet, copies the data into
 * listall and binds a new XuanShangAdapter over it. A row tap reads listall by position and opens
 * MyXuangShangXiangActivity with r_id, user_id and login, so listall must stay the list the
 * adapter shows.
 */
package com.example.my.huodong_vp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.adapter.XuanShangAdapter;
import com.example.gongju.Alert;
import com.example.gongju.xlist.XListView;
import com.example.kuaifang.R;
import com.example.my.MyXuangShangXiangActivity;
import com.example.vo.code.canyuxuanshang.CanYuData;
import com.example.vo.code.canyuxuanshang.CanYuRet;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class HuoDongFragment1 extends Fragment implements XListView.IXListViewListener {
	private BaseAdapter adapter;
	private ListView mListView;
	private Handler mHandler;
	private List<CanYuData> list = new ArrayList<CanYuData>();
	/**
	 * Shared by the adapter and the click listener. It is cleared and refilled in place, never
	 * replaced, so both keep pointing at the same object.
	 */
	private List<CanYuData> listall = new ArrayList<CanYuData>();
	private DengLuCode login;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_huodong1, null);
		// Needs the "login" entry that the one-argument constructor puts in the arguments. If no
		// arguments were set, getArguments() returns null and this call throws.
		login = (DengLuCode) getArguments().getSerializable("login");
		mListView = (ListView) view.findViewById(R.id.huodong_fragment_lv);
		System.out.println(login+"log-------------------------------------");
		
		// The request is asynchronous, so the view is returned before any data arrives. Rows
		// appear only once onSuccess sets the adapter.
		qingqiu();

		mHandler = new Handler();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			private String user_id;

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The same position reads r_id and user_id from listall. Both go out as string
				// extras, with login in a Bundle under "login".
				String r_id = listall.get(position).getR_id();
				
                Intent intent = new Intent(getActivity(), MyXuangShangXiangActivity.class);
                		intent.putExtra("r_id", r_id);
                		user_id = listall.get(position).getUser_id();
                		intent.putExtra("user_id", user_id);
                	   Bundle mBundle = new Bundle();
        	           mBundle.putSerializable("login", login);
        	           intent.putExtras(mBundle);  
        	           startActivity(intent);
				
			}
		});
		
		return view;
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		System.out.println("这是停止");
		onStop();
		onDestroyView();
		onDestroy();
		onDetach();
	}
	//------------------------------------------------------请求网络区域-------------------------------------	
		private void qingqiu() {
			// Only page 1 with size 100 is requested, and no later page is fetched anywhere here.
			// The list therefore holds at most what this single page returns.
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			 params.addBodyParameter("type", "1");
			 params.addBodyParameter("page", "1");
			 params.addBodyParameter("size", "100");
			
			 
			httpUtils.send(HttpRequest.HttpMethod.POST,
							"http://shop.example/api/videoreward/reward_list",
							params, 
							new RequestCallBack<String>() {
						

								// A failed request only prints the exception. The list keeps
								// whatever it held, and the dialog is not dismissed on this path.
								@Override
								public void onFailure(HttpException exception,
										String message) {
									System.out.println("录像上传"+exception);
									
								}

								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									System.out.println("录像上传活动"+responseInfo.result);
									Gson g = new Gson();
									// Gson maps the response body onto CanYuRet by field name. Its
									// getData() supplies the rows copied below.
									CanYuRet fromJson = g.fromJson(responseInfo.result,CanYuRet.class);
									System.out.println("解析结果"+fromJson);
									progresssDialogHide();
									
									list = fromJson.getData();
									// listall is refilled with the latest response. A fresh
									// adapter over listall replaces the old one.
									listall.clear();
									listall.addAll(list);
									// A new adapter is set for each response, so the ListView
									// redraws from listall without a separate notify call.
									adapter = new XuanShangAdapter(getActivity(), listall);
									mListView.setAdapter(adapter);
								}

							});
		}	
		
		public void progresssDialogHide() {
			// Alert.dialog is a shared static field. The null check makes this a no-op when no
			// dialog is stored there.
			if (Alert.dialog != null) {
				Alert.dialog.dismiss();
			}
		}
	
	
	

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}
	

	public HuoDongFragment1() {
	}

	/**
	 * Keeps login in the field and also in the arguments Bundle. onCreateView reads it back from
	 * the Bundle.
	 */
	public HuoDongFragment1(DengLuCode login) {
		 this.login = login;
		Bundle args = new Bundle();
		args.putSerializable("login", login);
		setArguments(args);
	}
}
