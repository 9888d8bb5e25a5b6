/*
 * Shows a bounty list for the logged-in user and opens the bounty detail screen for a tapped row.
 * The constructors put login and type into the arguments bundle; onCreateView reads both back from
 * there, calls qingqiu and sets the click listener. qingqiu posts type with page 1 and size 100 as
 * a single request, and when ret is "1001" it replaces list and sets a new XuanShangAdapter.
 * XuanShangFragment2 reuses all of this with type "2".
 */
package com.example.my.xuanshang.vpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.adapter.XuanShangAdapter;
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

/**
 * 我发起的悬赏
 */
public class XuanShangFragment1 extends Fragment {
	private BaseAdapter adapter;
	private ListView mListView;
	/**
	 * Replaced, not appended, by each successful reply; the click handler reads whichever list is
	 * current.
	 */
	private List<CanYuData> list = new ArrayList<CanYuData>();
	private DengLuCode login;
	private String type;// 1 我发起的, 2 我参与的

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reading from the arguments instead of the fields lets the values survive when Android
		// recreates the fragment through its empty constructor, since the arguments bundle is
		// kept.
		login = (DengLuCode) getArguments().getSerializable("login");
		type = getArguments().getString("type");
		View view = inflater.inflate(R.layout.fragment_huodong1, null);
		mListView = (ListView) view.findViewById(R.id.huodong_fragment_lv);

		qingqiu();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), MyXuangShangXiangActivity.class);
				// No header row here, so the row position is used directly as the list index.
				intent.putExtra("r_id", list.get(position).getR_id());
				intent.putExtra("user_id", list.get(position).getUser_id());
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		});

		return view;
	}

	//------------------------------------------------------请求网络区域-------------------------------------
	private void qingqiu() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "100");

		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/videoreward/my_reward",
				params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception,
							String message) {
						System.out.println("我的悬赏" + type + exception);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println("我的悬赏" + type + responseInfo.result);
						Gson g = new Gson();
						CanYuRet fromJson = g.fromJson(responseInfo.result, CanYuRet.class);
						// Any other ret leaves the list and any earlier adapter as they were; only
						// the raw reply is printed.
						if (fromJson.getRet().equals("1001")) {
							list = fromJson.getData();
							adapter = new XuanShangAdapter(getActivity(), list);
							mListView.setAdapter(adapter);
						}
					}

				});
	}

	public XuanShangFragment1() {
	}

	/**
	 * The one-argument form always selects type "1".
	 */
	public XuanShangFragment1(DengLuCode login) {
		this(login, "1");
	}

	/**
	 * Package-private so XuanShangFragment2 can pass its own type; it also sets the fields, but
	 * onCreateView reloads them from the bundle.
	 */
	XuanShangFragment1(DengLuCode login, String type) {
		this.login = login;
		this.type = type;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		bundle.putString("type", type);
		setArguments(bundle);
	}
}
