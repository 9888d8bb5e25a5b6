/*
 * Shows one category's items in a pull-to-refresh RecyclerView, loaded ten at a time from a POST
 * endpoint. The category id and login object come from the arguments bundle set by the
 * two-argument constructor. onCreateView resets paging, sets up the list and sends the first
 * request. Each reply with ret "1001" appends its items to list. The first page builds the adapter
 * and switches to a two-column staggered grid, and later pages only refresh it. Pull-up loads the
 * next page; pull-down only ends the refresh indicator.
 */
package com.example.first.shouyefenlei;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.Toast;

import com.example.adapter.PuBuLiuAdapter;
import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.library.PtrRecyclerView;
import com.example.library.PullToRefreshBase;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.shouye_shipin.ShiPinRet;
import com.example.vo.code.shouye_shipin.ShiPinTable;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams") public class FenLerFragment extends Fragment implements OnScrollListener{
	public View view;
	
	/**
	 * Next page to request. It starts at 1 and grows by one only after a reply is accepted, so a
	 * failed request asks for the same page again next time.
	 */
	private int page = 1;
	/**
	 * Grows with each accepted page: 0 becomes 9 after the first, then 19, 29 and so on.
	 */
	private int siz = 0;
	/**
	 * All items accepted so far, in page order; the adapter is built from this list on page 1.
	 */
	private List<ShiPinTable> list = new ArrayList<ShiPinTable>();
	private List<ShiPinTable> table = new ArrayList<ShiPinTable>();
	
	private GridView grview;
	private PtrRecyclerView mGridView;
	private boolean jiazai = true;
	private PuBuLiuAdapter adapter;
	private boolean  mHasRequestedMore;
	private ArrayList<String> mData;
	private int categoryId;
	private DengLuCode login;
	/**
	 * The values also go into the arguments bundle because onCreateView reads them from there, not
	 * from the fields, and the framework restores that bundle when it recreates the fragment
	 * through the no-argument constructor.
	 */
	public FenLerFragment(int categoryId,DengLuCode login) {
		this.categoryId = categoryId;
		this.login = login;
		Bundle bundle = new Bundle();
		bundle.putInt("categoryId", categoryId);
		bundle.putSerializable("login", login);
		setArguments(bundle);
	}
	public FenLerFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		categoryId = getArguments().getInt("categoryId");
		login = (DengLuCode) getArguments().getSerializable("login");
		// Closes any loading dialog still open from an earlier request before this view starts its
		// own.
		progresssDialogHide();
		view = inflater.inflate(R.layout.shouye_fenlei_fragment, null);

		mGridView =  (PtrRecyclerView)view.findViewById(R.id.grid_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		mGridView.setLayoutManager(layoutManager);
		mGridView.setMode(PullToRefreshBase.Mode.BOTH);
		mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
				// Pull-down does not reload anything; it just ends the refresh indicator after 500
				// ms.
				mGridView.postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshView.onRefreshComplete();
					}
				}, 500);
				
			}

			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
				mGridView.postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshView.onRefreshComplete();
						// Requests the number held in page, which already points one past the last
						// accepted page.
						qingqiu();
					}
				}, 500);
				
			}
		});
		
		// Each new view starts again from page 1 with list emptied, so items from an earlier view
		// are not appended a second time.
		page = 1;
		siz = 0;
		list.clear();
		qingqiu();
		

		return view;

	}

	private void qingqiu() {
		// Both callbacks below dismiss this dialog through progresssDialogHide before doing
		// anything else.
		Alert.customDialog(getActivity(), "正在加载网络");
		HttpUtils httputils = new HttpUtils();
		
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("c_id", Integer.toString(categoryId));
		params.addBodyParameter("page",Integer.toString(page));
		// Every request asks for ten items of this category at the current page number.
		params.addBodyParameter("size", "10");
		httputils.configCurrentHttpCacheExpiry(0);
        httputils.configCurrentHttpCacheExpiry(0);
		httputils.send(HttpRequest.HttpMethod.POST, "http://shop.example/api/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(getActivity(), "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						
						Gson g = new Gson();	
						
						progresssDialogHide();
						System.out.println("报错首页验证"+arg0.result);
						
						MiaoPaiRet ret = null;
						try {
							// A body that is not valid JSON is caught here and leaves ret null.
							ret = g.fromJson(arg0.result, MiaoPaiRet.class);
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
						}
						// Only ret "1001" is handled. Any other code, an empty or a non-JSON reply
						// leaves list, page and siz unchanged.
						if(ret!=null&&"1001".equals(ret.getRet())){
							// The same body is parsed a second time into the full reply type, only
							// after the return code has passed.
							ShiPinRet fromJson = g.fromJson(arg0.result, ShiPinRet.class);
							table.clear();
							Log.i("TAG", fromJson.toString());
							Log.i("TAG", arg0.result);
							table = fromJson.getData().getTable();
							list.addAll(table);
							System.out.println("集合验证数据"+String.valueOf(list));
							// Page 1 creates the adapter over list and replaces the initial linear
							// layout with a two-column vertical staggered grid.
							if(page == 1){
								System.out.println("集合验证数据"+String.valueOf(list));
								adapter = new PuBuLiuAdapter(
										getActivity(), list,login);
								
								mGridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
								mGridView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}else{
                       
								if(null!=adapter){
									Log.i("TAG", "table长度"+table.size());
             				 System.out.println("table长度"+table.size());
									// Later pages refresh the existing adapter only when the reply
									// held at least one item.
									if(table.size()!=0){
										adapter.notifyDataSetChanged();
									}
								}
							}
							// Page advances even for an empty table; for example, an empty page 3
							// still moves page to 4.
							page++;
							
							if(siz==0){
								siz=9;
							}else{
								siz = siz+10;
							}
							}
					}
				});

	}

	/**
	 * Dismisses the dialog held in the shared Alert.dialog field, if one exists.
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	private void onLoadMoreItems() {
		qingqiu();
		
	        mHasRequestedMore = false;
	    }
	@Override
	public void onPause (){
		super.onPause();
		System.out.println("这是停止");
		onStop();
		onDestroyView();
		onDestroy();
		onDetach();
	}
}
