/*
 * Lists the rows that the remote list endpoint returns for type=2 in a ListView, first page only,
 * up to size 100. onCreateView reads login from the fragment arguments and fires the POST. The
 * success callback turns the JSON into CanYuRet, refills listall and sets a fresh
 * XuanShangAdapter. Clicking a row packs that row's r_id and user_id plus login into an Intent for
 * MyXuangShangXiangActivity. The click handler and the adapter both index listall, which keeps
 * positions aligned.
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

public class HuoDongFragment2 extends Fragment implements XListView.IXListViewListener {
		private BaseAdapter adapter;
		private ListView mListView;
		private Handler mHandler;
		private List<CanYuData> list = new ArrayList<CanYuData>();
		/**
		 * Cleared and refilled in place on each response, never replaced. The list the adapter
		 * shows and the list the click handler reads stay the same object.
		 */
		private List<CanYuData> listall = new ArrayList<CanYuData>();
		private DengLuCode login;
		
		@Override
		public void onPause() {
			super.onPause();
			System.out.println("这是停止");
			onStop();
			onDestroyView();
			onDestroy();
			onDetach();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_huodong2, null);
			// Requires arguments holding "login", as the one-argument constructor sets them.
			// Without arguments, getArguments() is null and this line throws.
			login = (DengLuCode) getArguments().getSerializable("login");
			mListView = (ListView) view.findViewById(R.id.huodong_fragment_lv);
			
			// Returns at once, and the reply comes later on the callback. Until then the ListView
			// has no adapter and shows nothing.
			qingqiu();

			mHandler = new Handler();
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position is looked up in listall, the rows the adapter shows.
					String r_id = listall.get(position).getR_id();
					
                    Intent intent = new Intent(getActivity(), MyXuangShangXiangActivity.class);
                    
                    Bundle mBundle = new Bundle();
	           			mBundle.putSerializable("login", login);
	                    intent.putExtras(mBundle);  
	                    intent.putExtra("r_id", r_id);
	                	String user_id = listall.get(position).getUser_id();
	                		intent.putExtra("user_id", user_id);
                        	startActivity(intent);
					
				}
			});
			
			return view;
		}
		
		//------------------------------------------------------请求网络区域-------------------------------------	
				private void qingqiu() {
					HttpUtils httpUtils = new HttpUtils();
					RequestParams params = new RequestParams();
					 // Only "type" differs from the sibling fragments, which send 1 and 3. Page 1
					 // and size 100 are fixed, so no further pages are loaded.
					 params.addBodyParameter("type", "2");
					 params.addBodyParameter("page", "1");
					 params.addBodyParameter("size", "100");
					
					 
					// Both callbacks are anonymous inner classes. They write to this fragment's
					// fields listall, adapter and mListView.
					httpUtils.send(HttpRequest.HttpMethod.POST,
									"http://shop.example/api/videoreward/reward_list",
									params, 
									new RequestCallBack<String>() {
								

										// Only logs the failure. No rows are cleared, and the
										// dialog hide below is not reached.
										@Override
										public void onFailure(HttpException exception,
												String message) {
											System.out.println("录像上传"+exception);
											
										}

										@Override
										public void onSuccess(ResponseInfo<String> responseInfo) {
											System.out.println("录像上传活动"+responseInfo.result);
											Gson g = new Gson();
											// The reply body is deserialized into CanYuRet, and
											// getData() then yields the rows for the list.
											CanYuRet fromJson = g.fromJson(responseInfo.result,CanYuRet.class);
											System.out.println("解析结果"+fromJson);
											progresssDialogHide();
											
											list = fromJson.getData();
											// listall is refilled with this response. Each
											// response builds a new adapter over listall.
											listall.clear();
											listall.addAll(list);
											adapter = new XuanShangAdapter(getActivity(), listall);
											// Setting a new adapter each time makes the ListView
											// redraw from the refilled listall.
											mListView.setAdapter(adapter);
										}

									});
				}	
				
				/**
				 * Dismisses the shared static dialog held by Alert, if one is set; otherwise it
				 * does nothing. Only the success path calls it.
				 */
				public void progresssDialogHide() {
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
		
		public HuoDongFragment2() {
		}

		/**
		 * Stores login directly and in the arguments Bundle, the place onCreateView reads it from.
		 */
		public HuoDongFragment2(DengLuCode login) {
			 this.login = login;
			Bundle args = new Bundle();
			args.putSerializable("login", login);
			setArguments(args);
		}
}
