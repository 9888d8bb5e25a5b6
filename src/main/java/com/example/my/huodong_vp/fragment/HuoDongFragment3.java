/*
 * Fetches the rows for type=3 from the remote list endpoint, asking for page 1 with size 100, and
 * shows them in a ListView. onCreateView takes login from the arguments and sends the POST. The
 * success callback parses the JSON into CanYuRet with Gson, refills listall and installs a new
 * XuanShangAdapter. A tap on a row opens MyXuangShangXiangActivity with that row's r_id and
 * user_id and the login object. shuaxin can redraw the current adapter without a new request.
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

public class HuoDongFragment3 extends Fragment implements XListView.IXListViewListener {
		private BaseAdapter adapter;
		private ListView mListView;
		private Handler mHandler;
		private List<CanYuData> list = new ArrayList<CanYuData>();
		/**
		 * Backs the adapter, the click handler and shuaxin. Because it is refilled in place, the
		 * adapter and the click handler always read the same rows.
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
			View view = inflater.inflate(R.layout.fragment_huodong3, null);
			// Depends on a "login" entry in the arguments, which the one-argument constructor
			// provides. With no arguments set, getArguments() returns null and this line throws.
			login = (DengLuCode) getArguments().getSerializable("login");
			mListView = (ListView) view.findViewById(R.id.huodong_fragment_lv);
			
			// Asynchronous: the view is returned first, and the list stays empty until the success
			// callback sets an adapter.
			qingqiu();

			mHandler = new Handler();
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// r_id and user_id both come from listall at the tapped position.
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
					 // Type 3 selects this fragment's rows. Page 1 with size 100 is the only page
					 // asked for, so nothing past that page is loaded.
					 params.addBodyParameter("type", "3");
					 params.addBodyParameter("page", "1");
					 params.addBodyParameter("size", "100");
					
					 
					httpUtils.send(HttpRequest.HttpMethod.POST,
									"http://shop.example/api/videoreward/reward_list",
									params, 
									new RequestCallBack<String>() {
								

										@Override
										public void onFailure(HttpException exception,
												String message) {
											// Failure is only printed. The dialog stays up and the
											// list keeps its previous rows.
											System.out.println("录像上传"+exception);
											
										}

										@Override
										public void onSuccess(ResponseInfo<String> responseInfo) {
											System.out.println("录像上传活动"+responseInfo.result);
											Gson g = new Gson();
											// Gson fills CanYuRet from the response text by field
											// name. getData() gives the rows.
											CanYuRet fromJson = g.fromJson(responseInfo.result,CanYuRet.class);
											System.out.println("赏金解析结果"+fromJson);
											progresssDialogHide();
											
											list = fromJson.getData();
											// listall is refilled with each response; list is
											// replaced each time.
											listall.clear();
											listall.addAll(list);
											System.out.println("list参数"+list);
											adapter = new XuanShangAdapter(getActivity(), listall);
											// A new adapter per response means the ListView
											// rebuilds from listall. shuaxin is not needed after a
											// load.
											mListView.setAdapter(adapter);
										}

									});
				}	
				
				public void progresssDialogHide() {
					// Alert.dialog is static and shared. When it is null nothing is dismissed.
					if (Alert.dialog != null) {
						Alert.dialog.dismiss();
					}
				}
				
				/**
				 * Redraws rows from listall through the current adapter without fetching. Until
				 * the first success, adapter is null and this call does nothing.
				 */
				public void shuaxin(){
					 if (adapter != null) {
	                       adapter.notifyDataSetChanged();
	               }
				}
					
		

		@Override
		public void onRefresh() {

		}

		@Override
		public void onLoadMore() {

		}
		
		public HuoDongFragment3() {
		}

		/**
		 * Sets the field and also stores login in the arguments Bundle, which is what onCreateView
		 * reads.
		 */
		public HuoDongFragment3(DengLuCode login) {
			 this.login = login;
			Bundle args = new Bundle();
			args.putSerializable("login", login);
			setArguments(args);
		}
}
