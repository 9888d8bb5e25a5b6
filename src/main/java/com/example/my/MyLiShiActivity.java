/*
 * Shows the user's play history in a two-column staggered grid and lets the user clear it.
 * onCreate reads the login object, binds views, then POSTs for the first page of history; on a ret
 * of "1001" the data is handed to LiShiAdapter, otherwise a toast reports no history. The clear
 * control sends a second POST and, on "1001", swaps the grid for the empty-history text. Both
 * requests share the static loading dialog in Alert, dismissed on success or failure.
 */
package com.example.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.LiShiAdapter;
import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.library.PtrRecyclerView;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.lishi.LishiData;
import com.example.vo.code.lishi.LishiRet;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class MyLiShiActivity extends Activity implements View.OnClickListener{

	private PtrRecyclerView mGridView;
	private LiShiAdapter adapter;
	/**
	 * Holds the last fetched history; it is assigned from the response before ret is checked.
	 */
	private List<LishiData> data;
	private DengLuCode login;
	private TextView wu;
	private ImageView iv_lishi_back;
	private TextView te_lishi_qingkong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_lishi);
		login = (DengLuCode) getIntent().getSerializableExtra("login");
		System.out.println("登陆验证"+login);
		initview();
		System.out.println("找完空间");
		qingqiu();
	}

	private void qingqiu() {
		System.out.println("开始请求");
		Alert.customDialog(MyLiShiActivity.this,"正在加载网络");			
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		System.out.println("开始请求2222"+login);
		// Only user_id and paging go in the body; page 1 with size 10 limits the grid to the first
		// 10 entries.
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "10");
		httpUtils.configCurrentHttpCacheExpiry(0);
		String url = "http://shop.example//api/users/play_history";
		httpUtils.send(HttpRequest.HttpMethod.POST, url,params ,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("失败   失败");
				progresssDialogHide();
				Toast.makeText(MyLiShiActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				System.out.println("赞过的视频返回。。。。。。。。。。。"+result);
				Gson g = new Gson();
				LishiRet fromJson = g.fromJson(result, LishiRet.class);
				System.out.println("解析结果"+fromJson);
				progresssDialogHide();							
				//将数据传递给adapter，并将adapter的引用传递给GridView，此时，GridView就会显示数据
				data = fromJson.getData();
				// The adapter is built only when ret is "1001"; any other code leaves the grid
				// without data and shows a toast.
				if (fromJson.getRet().equals("1001")) {
					adapter = new LiShiAdapter(MyLiShiActivity.this,data,login);
					// Replaces the linear layout manager set in initview with a two-column
					// vertical staggered grid before the adapter is attached.
					mGridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
					mGridView.setAdapter(adapter);
				}else {
					Toast.makeText(getApplicationContext(), "暂无历史播放！", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void initview() {
		System.out.println("找空间");
		wu = (TextView) findViewById(R.id.te_lishi_wu);
		mGridView = (PtrRecyclerView) findViewById(R.id.grid_view2);
		System.out.println("找空间11111");
		// A linear manager is set up front so the RecyclerView has one before any data arrives;
		// the success callback later swaps it.
		LinearLayoutManager layoutManager  = new LinearLayoutManager(this);
        // 设置垂直布局
        mGridView.setLayoutManager(layoutManager);
		iv_lishi_back = (ImageView) findViewById(R.id.iv_lishi_back);
		te_lishi_qingkong = (TextView) findViewById(R.id.te_lishi_qingkong);
		iv_lishi_back.setOnClickListener(this);
		te_lishi_qingkong.setOnClickListener(this);
	}
	/**
	 * 关闭加载对话框
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_lishi_back:
			finish();
			break;
		case R.id.te_lishi_qingkong:
			// Clearing runs through its own request; the list on screen changes only after the
			// server answers.
			qingkong_qingqiu();
			break;
		}
	}

	public void qingkong_qingqiu() {
		System.out.println("开始请求");
		Alert.customDialog(MyLiShiActivity.this,"正在加载网络");			
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		System.out.println("开始请求2222"+login);
		// Only user_id is sent here, with no paging values.
		params.addBodyParameter("user_id", login.getData().getUser_id());
		httpUtils.configCurrentHttpCacheExpiry(0);
		String url = "http://shop.example//api/users/del_history";
		httpUtils.send(HttpRequest.HttpMethod.POST, url,params ,new RequestCallBack<String>() {
			private LiShiAdapter adapter;
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("失败   失败");
				progresssDialogHide();
				Toast.makeText(MyLiShiActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				System.out.println("清空返回结果"+result);
				progresssDialogHide();							
				// The reply is parsed as MiaoPaiRet and only its ret and msg fields are read.
				MiaoPaiRet ret = new Gson().fromJson(result, MiaoPaiRet.class);
				// On "1001" the grid is hidden and the empty text shown, while the adapter and
				// data fields stay as they were; any other code shows the server's msg in a toast.
				if (ret.getRet().equals("1001")) {
					wu.setVisibility(View.VISIBLE);
					mGridView.setVisibility(View.GONE);
				} else {
					Toast.makeText(MyLiShiActivity.this, ret.getMsg(), Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}
}
