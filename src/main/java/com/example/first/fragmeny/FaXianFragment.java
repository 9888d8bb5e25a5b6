/*
 * Shows a grid of users fetched from the server's find-user endpoint and navigates on taps.
 * onCreateView restores the login object from the fragment arguments, inflates the layout, starts
 * the request in qingqiu and wires two listeners. The reward header opens
 * MyCanJiaXuanShangActivity, and a grid cell opens FaXianJiHeActivity with that user's id. The
 * request callback fills the shared list and sets an adapter over it only when the response code
 * is "1001".
 */
package com.example.first.fragmeny;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.my.MyCanJiaXuanShangActivity;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.faxian.FaXianData;
import com.example.vo.code.faxian.FaXianRet;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//发现页面
//点击悬赏进入参加悬赏页面，点击用户按用户id进入对应页面
public class FaXianFragment extends Fragment {
	private DengLuCode login;
	private GridView gv;
	private List<FaXianData> list;
	private RelativeLayout xuanshang; 
	
     /**
      * Copies login into the arguments so it survives re-creation. The framework rebuilds
      * fragments through the no-argument constructor and then restores their arguments.
      */
     public FaXianFragment(DengLuCode login) {
    	 this.login = login;
    	 Bundle bundle = new Bundle();
    	 bundle.putSerializable("login", login);
    	 setArguments(bundle);
	}
	public FaXianFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read from the arguments rather than the field, because a fragment recreated through the
		// empty constructor has no field value.
		login = (DengLuCode) getArguments().getSerializable("login");
		View view = inflater.inflate(R.layout.fragment_faxian, null);
		gv = (GridView) view.findViewById(R.id.faxian_fragment_gv);
		// The request is asynchronous. The grid has no adapter until a successful response
		// arrives, and the request is sent again each time the view is created.
		qingqiu();
		xuanshang = (RelativeLayout) view.findViewById(R.id.faxian_xuanshang);
		xuanshang.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(FaXianFragment.this.getActivity(), MyCanJiaXuanShangActivity.class);
				Bundle mbundle = new Bundle();
				mbundle.putSerializable("login", login);
				intent.putExtras(mbundle);
				startActivity(intent);
			}
		});
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(FaXianFragment.this.getActivity(), FaXianJiHeActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				intent.putExtras(mBundle);
				// Clicks can only happen once an adapter exists, so list is set by then; the
				// tapped user's id is passed as "f_id".
				intent.putExtra("f_id",list.get(position).getUser_id());
				startActivity(intent);
			}
		});
		return view;
	}
	
	private void qingqiu(){
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Always requests page 1.
		params.addBodyParameter("page","1");
		// A cache expiry of 0 keeps xUtils from serving a cached response, so every call reaches
		// the server.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api-host.example/api/find/find_user",	params, new RequestCallBack<String>() {
			// Failures are ignored: no message is shown and the grid stays empty.
			public void onFailure(HttpException exception, String msg) {
			}
			
			public void onSuccess(ResponseInfo<String> responseInfo) {
	    		Gson g = new Gson();
	    		System.out.println("发现"+responseInfo.result);
	    		// The response is parsed twice: first into MiaoPaiRet only to read the ret code,
	    		// then, on "1001", into FaXianRet for the user list. Any other code leaves the
	    		// grid unchanged.
	    		MiaoPaiRet fromJson2 = g.fromJson(responseInfo.result, MiaoPaiRet.class);
	    		if(fromJson2.getRet().equals("1001")){
	    			FaXianRet fromJson = g.fromJson(responseInfo.result,FaXianRet.class);
	    			list = fromJson.getData();
	    			BaseAdapter adapter = new BaseAdapter() {
	    				private youhua y;
	    				
	    				// A new cell inflates the item layout and caches its two views in a youhua
	    				// tag, while a recycled cell reuses its tag, so the views are looked up
	    				// once per cell view. The image URL is the host followed by the user's
	    				// picture path.
	    				public View getView(int position, View convertView, ViewGroup parent) {
	    					View view = convertView;
	    					if(view == null){
	    						y = new youhua();
	    						view = View.inflate(getActivity(), R.layout.faxian_fragment_gv_item, null);
	    						y.im = (ImageView) view.findViewById(R.id.faxian_fragment_gv_item_im);
	    						y.te = (TextView) view.findViewById(R.id.faxian_fragment_gv_item_te);
	    						view.setTag(y);
	    					}
	    						y = (youhua) view.getTag();
	    						y.te.setText(list.get(position).getUsername());
	    						ImageLoader.getInstance().displayImage("http://api-host.example"+list.get(position).getPicture(), y.im, ImageLoaderUtils.getDisplayOptions(getActivity()));
	    					return view;
	    				}
	    				
	    				public long getItemId(int position) {
	    					return position;
	    				}
	    				
	    				public Object getItem(int position) {
	    					return list.get(position);
	    				}
	    				
	    				public int getCount() {
	    					return list.size();
	    				}
	    			};
	    			gv.setAdapter(adapter);
	    		}
			}
		});
	}
	/**
	 * Dismisses the static Alert.dialog when one is set; a null dialog is left alone.
	 */
	public void progresssDialogHide() { // 隐藏进度
		if (Alert.dialog != null) { // 判断AlertDialog是否为空
			Alert.dialog.dismiss(); // 是，关闭进度条
		}
	}
	
	/**
	 * View holder stored as each grid cell's tag.
	 */
	public class youhua{
		TextView te;
		ImageView im;
	}
}
