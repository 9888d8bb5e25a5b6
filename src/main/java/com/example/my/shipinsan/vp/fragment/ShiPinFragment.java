/*
 * Lists the logged-in user's own videos in a pull-up-to-load XListView and opens the player screen
 * for a tapped row. onCreateView reads the login from the host activity's intent, then qingqiu
 * posts page and size; onLoadMore advances page and jiazai and calls qingqiu again. jiazai
 * separates the first reply, which builds list and mAdapter, from later replies, which append to
 * that same list. onLoad ends the list's loading states after every reply, success or failure.
 */
package com.example.my.shipinsan.vp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.example.adapter.GeRenShouShiPinAdapter;
import com.example.bofangxiang.BoFangXiang;
import com.example.gongju.xlist.XListView;
import com.example.kuaifang.R;
import com.example.vo.code.gerenshouye.shipinfragment.GeRenShouFragmentData;
import com.example.vo.code.gerenshouye.shipinfragment.GeRenShouFragmentRet;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

//我的视频:登录用户自己发的视频,上拉加载下一页,点击播放
public class ShiPinFragment extends Fragment implements XListView.IXListViewListener {
	private XListView mListView;
	private List<GeRenShouFragmentData> list;
	private BaseAdapter mAdapter;
	private DengLuCode login;
	/**
	 * One-based page number sent to the server; only onLoadMore advances it.
	 */
	private int page = 1;
	private int size = 10;
	/**
	 * Count of load-more requests; 0 means the next reply is the first page and must create list
	 * and mAdapter, which later replies reuse.
	 */
	private int jiazai = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_shipinsan_shipinfragment, null);
		// qingqiu and the click handler both read login.getData(), so the host intent must carry a
		// "login" extra.
		login = (DengLuCode) getActivity().getIntent().getSerializableExtra("login");
		mListView = (XListView) view.findViewById(R.id.my_shipinsan_shipin_xlist);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		qingqiu();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), BoFangXiang.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				// Positions are shifted by one: row position 1 opens list element 0.
				intent.putExtra("user_id", list.get(position - 1).getUser_id());
				intent.putExtra("v_id", list.get(position - 1).getV_id());
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		});
		return view;
	}

	private void qingqiu() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The same user id is sent as both user_id and f_id.
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", login.getData().getUser_id());
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("size", size + "");
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/homepage/video_list", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the list is left as it was; onLoad only stops the loading
						// indicators.
						onLoad();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						System.out.println("我的视频" + arg0.result);
						Gson g = new Gson();
						GeRenShouFragmentRet fromJson = g.fromJson(arg0.result,
								GeRenShouFragmentRet.class);
						// 60个字符以内的返回表示没有更多
						if (jiazai == 0) {
							// The first reply always creates the list and adapter, so a body of 60
							// characters or fewer still sets an empty adapter that later pages can
							// fill.
							list = new ArrayList<GeRenShouFragmentData>();
							if (arg0.result.length() > 60) {
								list.addAll(fromJson.getData());
							}
							mAdapter = new GeRenShouShiPinAdapter(getActivity(),
									list, login);
							mListView.setAdapter(mAdapter);
						} else if (arg0.result.length() > 60) {
							list.addAll(fromJson.getData());
							mAdapter.notifyDataSetChanged();
						} else {
							Toast.makeText(getActivity(), "已经到底了",
									Toast.LENGTH_LONG).show();
						}
						onLoad();
					}
				});
	}

	/**
	 * Pull-to-refresh is switched off in onCreateView, so this callback has nothing to do.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// First load-more: page goes 1 to 2 and jiazai 0 to 1, so that reply is appended instead
		// of replacing the list.
		page++;
		jiazai++;
		qingqiu();
	}

	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// Stamps the list with the current local time in the pattern shown.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = df.format(new Date(System.currentTimeMillis()));
		mListView.setRefreshTime(nowTime);
	}
}
