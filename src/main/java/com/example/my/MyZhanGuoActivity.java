/*
 * Lists the videos the logged-in user has liked. onCreate reads the serializable "login" extra,
 * prepares the list view, and then posts the user's ID to the liked-videos endpoint for page 1
 * with up to 100 items. A reply with ret "1001" switches the list to a two-column staggered grid
 * and binds a ZanGuoDeAdapter; any other ret shows a "no liked videos" toast.
 */
package com.example.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.example.adapter.ZanGuoDeAdapter;
import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.library.PtrRecyclerView;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.myzanguo.MyZanGuoData;
import com.example.vo.code.myzanguo.MyZanGuoRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 
 * @描述:赞过
 */
public class MyZhanGuoActivity extends Activity{
	private PtrRecyclerView mGridView;
	private DengLuCode login;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_zanguo);
		login= (DengLuCode) getIntent().getSerializableExtra("login");
		System.out.println("登陆验证"+login);
		initview();
		System.out.println("找完空间");
		qingqiu();
		
		
		
	}
	
	
	/**
	 * 
	 * @描述:网络请求
	 */
	private void qingqiu() {
		System.out.println("开始请求");
		HttpUtils httpUtils=new HttpUtils();
		RequestParams params=new RequestParams();
		System.out.println("开始请求22222"+login);
		// Requires a login extra whose data carries a user ID; that ID selects whose liked videos
		// come back.
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "100");
		// A cache expiry of 0 makes this request fetch fresh data instead of reusing a cached
		// reply.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://backend.example/api/users/video_praise", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				
			}

			// The adapter is held by the callback object and rebuilt each time a reply arrives.
			private ZanGuoDeAdapter adapter;

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				String result= info.result;
				System.out.println("赞过的视频返回"+result);
				Gson g=new Gson();
				MyZanGuoRet done=g.fromJson(result, MyZanGuoRet.class);
				 System.out.println("解析结果"+done);
				// Dismisses any open Alert dialog, although this screen does not open one itself.
				progresssDialogHide();
				List<MyZanGuoData> list =done.getData();
			    adapter= new ZanGuoDeAdapter(MyZhanGuoActivity.this, list,login);
				if(done.getRet().equals("1001")){
					// Replaces the single-column manager set in initview with two vertical
					// staggered columns once data is ready.
					mGridView.setLayoutManager(new StaggeredGridLayoutManager(2,
							StaggeredGridLayoutManager.VERTICAL));
					mGridView.setAdapter(adapter);
				}else{
					Toast.makeText(getApplicationContext(), "暂无赞过的视频     ！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}

	/**
	 * 
	 * @描述:初始化
	 */
	private void initview() {
		System.out.println("找空间");
		mGridView = (PtrRecyclerView) findViewById(R.id.grid_view1);
		System.out.println("找空间11111");
		// Initial single-column layout used until the request succeeds.
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mGridView.setLayoutManager(layoutManager);
	}
	
	/**
	 * 
	 * @描述:关闭弹出框
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
	
/**
 * Closes the screen; its single View parameter matches the signature Android requires for a
 * handler named in a layout's onClick attribute.
 */
public void zanguo_back(View view){
	finish();
}
}
