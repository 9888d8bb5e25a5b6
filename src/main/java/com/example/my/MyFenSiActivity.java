/*
 * Lists the users who follow the signed-in user. onCreate reads the DengLuCode passed under
 * "login", binds the views and calls qingqiu. qingqiu posts the token and user id to the fans list
 * endpoint and, on success, either fills the ListView through FenSiAdapter or shows the
 * empty-state layout. Tapping a row opens FaXianJiHeActivity for that fan.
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

import com.example.adapter.FenSiAdapter;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.vo.code.fensi.FenSiRet;
import com.example.vo.code.fensi.FenSiTable;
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

/*
 * 我的粉丝
 */
public class MyFenSiActivity extends Activity implements View.OnClickListener {
	private ImageView fanhui;
	private RelativeLayout my_fensi_qiehuan;
	private ListView lv;
	List<FenSiTable> list = new ArrayList<FenSiTable>();
	private DengLuCode login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉最顶上的头部（App icon等）
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		login = (DengLuCode) this.getIntent().getSerializableExtra("login");
		setContentView(R.layout.my_fensi_list);
		intiview();
		qingqiu();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(MyFenSiActivity.this, FaXianJiHeActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				intent.putExtras(mBundle);
				// f_id carries the clicked fan's user id; getItemAtPosition returns the adapter's
				// item, which is cast to FenSiTable here.
				intent.putExtra("f_id", ((FenSiTable) arg0.getItemAtPosition(arg2)).getUser_id());
				startActivity(intent);
			}
		});
	}

	private void qingqiu() {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		// Only page 1 with up to 100 entries is requested, so fans beyond the first 100 are not
		// listed.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "100");
		// Sets this HttpUtils instance's cache expiry to zero, so the list is not answered from an
		// earlier cached response.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://app.example/api/relation/fans_list", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(MyFenSiActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						System.out.println("粉丝返回" + result);
						Gson g = new Gson();
						FenSiRet ret = g.fromJson(result, FenSiRet.class);
						System.out.println("解析结果" + ret);
						// The loading dialog is hidden after parsing, before the list is filled.
						progresssDialogHide();
						List<FenSiTable> lists = ret.getData().getTable();
						// A non-empty table shows the list and hides the empty-state layout. An
						// empty one shows that layout and leaves the list's visibility as the
						// layout set it.
						if (lists.size() != 0) {
							// 显示listview
							lv.setVisibility(View.VISIBLE);
							my_fensi_qiehuan.setVisibility(View.GONE);
							// 适配
							BaseAdapter adapter = new FenSiAdapter(
									MyFenSiActivity.this, lists, login);
							lv.setAdapter(adapter);
						} else {
							// 显示文字
							my_fensi_qiehuan.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	private void intiview() {
		fanhui = (ImageView) findViewById(R.id.my_fensi_fanhui);
		lv = (ListView) findViewById(R.id.my_fensi_lv);
		my_fensi_qiehuan = (RelativeLayout) findViewById(R.id.my_fensi_qiehuan);
		fanhui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_fensi_fanhui:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Dismisses Alert.dialog if it is non-null; both callbacks call this so the loading dialog
	 * closes either way.
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
