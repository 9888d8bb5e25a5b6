/*
 * Shows the list of entries the logged-in user follows, loaded by one POST request when the screen
 * opens. onCreate reads the login object from the intent, binds the views, starts the request and
 * wires row clicks. The request callback either fills the list through GuanZhuAdapter or shows the
 * empty-state layout. Tapping a row opens FaXianJiHeActivity with the login object and that row's
 * f_id. A loading dialog held in the static Alert.dialog is shown before the request and dismissed
 * on success or failure.
 */
package com.example.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.adapter.GuanZhuAdapter;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.myguanzhuliebiao.MyGuanListRet;
import com.example.vo.code.myguanzhuliebiao.MyGuanListTable;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class MyGuanZhuActivity extends Activity implements View.OnClickListener{

	private ImageView fanhui;
	private ListView lv;
	private RelativeLayout my_guanzhu_qiehuan;
	/**
	 * Login data passed in by the caller under the key "login"; its token and user id go into the
	 * request, and it is forwarded to the adapter and the next screen.
	 */
	private DengLuCode login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		login = (DengLuCode) getIntent().getSerializableExtra("login");
		setContentView(R.layout.my_guanzhu_list);
		// Views must be bound before the request starts, since the callback writes to lv and the
		// empty-state layout.
		intiview();
		qingqiu();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyGuanZhuActivity.this, FaXianJiHeActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				intent.putExtras(mBundle);
				// The row's data comes from the adapter, so it is the MyGuanListTable at that
				// position in the fetched table.
				intent.putExtra("f_id", ((MyGuanListTable) parent.getItemAtPosition(position)).getF_id());
				startActivity(intent);
				
			}
			
		});
	}
	
	private void qingqiu() {
		Alert.customDialog(MyGuanZhuActivity.this,"正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params =new RequestParams();
		// The token travels as a header while user_id and paging go in the body; page 1 with size
		// 100 means at most 100 followed entries are shown, and no later page is requested.
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "100");
		// A zero cache expiry keeps xUtils from reusing a cached response, so each opening of the
		// screen refetches.
		httpUtils.configCurrentHttpCacheExpiry(0);
		String url = "http://shop.example/api/relation/concern_list";
		httpUtils.send(HttpRequest.HttpMethod.POST, url,params ,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				progresssDialogHide();
				Toast.makeText(MyGuanZhuActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				System.out.println("关注返回1111111111 周"+result);
				Gson g = new Gson();
				MyGuanListRet fromJson = g.fromJson(result, MyGuanListRet.class);
				System.out.println("解析结果"+fromJson);
				progresssDialogHide();	
				List<MyGuanListTable> table = fromJson.getData().getTable();
				// A non-empty table shows the list and hides the empty-state layout; an empty
				// table only makes the empty-state layout visible, leaving the list as the layout
				// defines it.
				if (table.size() != 0) {
					lv.setVisibility(View.VISIBLE);
					my_guanzhu_qiehuan.setVisibility(View.GONE);
					BaseAdapter adapter = new GuanZhuAdapter(MyGuanZhuActivity.this,table,login);
					lv.setAdapter(adapter);
				} else {
					my_guanzhu_qiehuan.setVisibility(View.VISIBLE);
				}
			}
		});
		
	}

	private void intiview() {
		fanhui = (ImageView) findViewById(R.id.my_guanzhu_fanhui);
		lv = (ListView) findViewById(R.id.my_guanzhu_lv);
		my_guanzhu_qiehuan = (RelativeLayout) findViewById(R.id.my_guanzhu_qiehuan);
		fanhui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.my_guanzhu_fanhui:
			finish();
			break;
		}
		
	}
	/**
	 * 关闭加载对话框
	 */
	public void progresssDialogHide() {
		// Alert.dialog is a static field shared with other screens, so the null check covers the
		// case where no dialog was ever created.
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
