/*
 * Lists a user's videos page by page inside the profile screen's scroll view. The arguments bundle
 * carries login and f_id so a recreated fragment can read them back. page is the next page to
 * request, and jiazai counts extra pages, so qingqiu replaces the list when jiazai is 0 and
 * appends otherwise. Paging starts from a touch listener on the outer scroll view, not from
 * XListView's own pull-to-load. Tapping a row opens BoFangXiang for that video.
 */
package com.example.faxian.jihe.xiang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.example.adapter.GeRenShouShiPinAdapter;
import com.example.bofangxiang.BoFangXiang;
import com.example.gongju.Alert;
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
import java.util.List;

public class GeRenShiPinFragment extends Fragment implements XListView.IXListViewListener {
	private View view;
	private XListView mListView;

	private Handler mHandler;

	private List<GeRenShouFragmentData> list;

	private BaseAdapter mAdapter;
	private int page = 1;
	private DengLuCode login;
	private String f_id;
	/**
	 * Counts ACTION_MOVE events since the last ACTION_UP. A tap with no move never triggers a
	 * load.
	 */
	private int index = 0;
	private int size = 10;
	private int jiazai = 0;
	private ScrollView scrollview;
	private RelativeLayout jindutiao;

	/**
	 * The framework recreates fragments through this no-argument constructor, so it must stay
	 * public. The fields then come from the arguments or from the activity.
	 */
	public GeRenShiPinFragment() {
	}

	public GeRenShiPinFragment(DengLuCode login, String f_id,
			ScrollView scrollview, RelativeLayout jindutiao) {
		this.jindutiao = jindutiao;
		this.login = login;
		this.f_id = f_id;
		this.scrollview = scrollview;
		// The arguments survive recreation, but the view references passed in do not; onCreateView
		// handles that case.
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		bundle.putString("f_id", f_id);
		setArguments(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		login = (DengLuCode) getArguments().getSerializable("login");
		f_id = getArguments().getString("f_id");
		if (scrollview == null) {
			// 系统重建的页面:滚动框和进度条在所在的页面里
			scrollview = (ScrollView) getActivity().findViewById(R.id.faxian_jiehe_xiang_scrollview);
			jindutiao = (RelativeLayout) getActivity().findViewById(R.id.faxian_jiehe_xiang_jindutiao);
		}
		view = inflater.inflate(R.layout.gerenshipinfragment, null);
		mListView = (XListView) view
				.findViewById(R.id.geren_shouye_shipin_xlist);
		scrollview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 手指抬起时若已滑动到底部,则加载下一页
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					index++;
					break;
				default:
					break;
				}
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					if (index > 0) {
						index = 0;
						View view = ((ScrollView) v).getChildAt(0);
						// At bottom when the child's height fits within the scroll offset plus the
						// visible height. For example, 2000 <= 1400 + 600 triggers the next page.
						if (view.getMeasuredHeight() <= v.getScrollY()
								+ v.getHeight()) {
							Log.i("a", "底部");
							System.out.println("底部");
							jindutiao.setVisibility(View.VISIBLE);
							page++;
							jiazai++;
							qingqiu();
						}
					}
				default:
					break;
				}
				// Returning false lets the scroll view still handle the touch and scroll normally.
				return false;
			}
		});

		qingqiu();
		// With both pull modes off, new pages come only from the scroll listener above.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mHandler = new Handler();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), BoFangXiang.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				// Row positions are offset by one, so position 1 maps to list index 0.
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
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", f_id);
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("size", size + "");
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/homepage/video_list", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// 这一页没拿到:退回页码和加载次数,下次滑到底再请求它
						page--;
						jiazai--;
						jindutiao.setVisibility(View.GONE);
						Toast.makeText(view.getContext(), "网络错误，请求失败！",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						System.out.println("page" + page);
						System.out.println("取消关注" + arg0.result);
						System.out.println("长度" + arg0.result.length());
						Gson g = new Gson();
						GeRenShouFragmentRet fromJson = g.fromJson(arg0.result,
								GeRenShouFragmentRet.class);
						// jiazai is 0 only on the first load, which replaces the list and creates
						// the adapter. Later loads append to that same list.
						if (jiazai == 0) {
							list = fromJson.getData();
							// A response body of 60 characters or fewer is treated as holding no
							// videos: no adapter on the first load, or "已经到底了" on later loads.
							if (arg0.result.length() > 60) {
								mAdapter = new GeRenShouShiPinAdapter(
										getActivity(), list, login);
								mListView.setAdapter(mAdapter);
							}
						} else {
							if (arg0.result.length() > 60) {
								list.addAll(fromJson.getData());
								mAdapter.notifyDataSetChanged();
								onLoad();
								jindutiao.setVisibility(View.GONE);
							} else {
								Toast.makeText(getActivity(), "已经到底了",
										Toast.LENGTH_LONG).show();
								jindutiao.setVisibility(View.GONE);
							}
						}
					}
				});
	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Clears the shared list before the reload; the adapter is notified right away,
				// before the new data arrives.
				list.clear();
				qingqiu();
				mAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				jindutiao.setVisibility(View.VISIBLE);
				page++;
				jiazai++;
				qingqiu();
				onLoad();
			}
		}, 2000);
	}

	/**
	 * Ends any running refresh or load-more and stamps the list with the current time.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = df.format(new Date(System.currentTimeMillis()));
		mListView.setRefreshTime(nowTime);
	}
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
