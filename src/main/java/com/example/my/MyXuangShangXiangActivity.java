/*
 * Shows the details of one reward, identified by the "r_id" extra, and lets the user record and
 * upload a video for it. onCreate reads the extras, wires the views, installs the ranking and
 * all-entries fragments, then posts the reward ID to the backend. A successful reply fills the
 * amount, avatar, name, content and start time, and splits the remaining seconds into a
 * day/hour/minute/second countdown. A background thread and a main-thread Handler share the
 * volatile isRun flag to tick that countdown once a second. A finished recording returns through
 * onActivityResult and is uploaded as a multipart POST with the login token.
 */
package com.example.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.first.zhengjia.ZhengJiaActivity;
import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.my.xiangqing.fragment.PaiHangFragment;
import com.example.my.xiangqing.fragment.QuanBuFragment;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.xiangqing.XiangQingData;
import com.example.vo.code.xiangqing.XiangQingRet;
import com.example.vo.code.xiangqing.XiangQingUser;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yixia.camera.demo.ui.record.MediaRecorderActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 
 * @描述:悬赏详情
 */
public class MyXuangShangXiangActivity extends FragmentActivity implements
		View.OnClickListener {
	private ImageView back;
	private TextView qian, shengtian, endtime, gengduo, name, time, content,
			paihang, quanbu,xin_xuanshang, paishe_jiangjin;
	private Context context;
	private LinearLayout shangchuan;
	/**
	 * Remaining seconds until the reward closes, parsed from the reply's end_time_jiange field.
	 */
	private int end;
	private ImageView tou;
	private Handler timeHandler;
	/**
	 * Volatile because the ticker thread reads it while the main thread clears it, either in
	 * computeTime at zero or in onDestroy.
	 */
	private volatile boolean isRun = false;
	private GridView gv;
	private int st1, st2;
	private List<XiangQingUser> list;
	private String user_id;
	/**
	 * Static copy of r_id, set in onCreate, so it can be read without a reference to this
	 * activity.
	 */
	public static String rr_id;
	/**
	 * Static flag that is reset to false just before the recorder screen is started.
	 */
	public static boolean xuanshangpan = false;
	private PaiHangFragment paiHangFragment;
	private QuanBuFragment quanBuFragment;
	private FragmentManager manager;
	private String r_id;
	private List<XiangQingRet> listxiang;
	private long mDay;
	private long mHour;
	private long mMin;
	private long mSecond;
	/**
	 * Login data passed in as the serializable "login" extra; its token and user ID are used for
	 * the upload and it is passed on to every screen opened from here.
	 */
	private DengLuCode login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_xuanshang_xiang);
		context = this;
		login= (DengLuCode) getIntent().getSerializableExtra("login");
		Intent intent = getIntent();
		r_id = intent.getStringExtra("r_id");
		rr_id = r_id;
		user_id = intent.getStringExtra("user_id");
		System.out.println(r_id + "悬赏ID—————————————>");
		initview();

		// Fragments are set up before the request so that both tabs exist before any reply
		// arrives.
		fragment();
		qingqiu();
	}

	private void initview() {
		back = (ImageView) findViewById(R.id.xiangqing_ibt_back);
		qian = (TextView) findViewById(R.id.te_xiangqing_qian);
		shengtian = (TextView) findViewById(R.id.te_xiangqing_shengtime);
		endtime = (TextView) findViewById(R.id.te_xiangqing_endtime);
		gengduo = (TextView) findViewById(R.id.te_xiangqing_gengduo);
		tou = (ImageView) findViewById(R.id.im_xiangqing_tou);
		name = (TextView) findViewById(R.id.te_xiangqing_name);
		time = (TextView) findViewById(R.id.te_xiangqiong_time);
		content = (TextView) findViewById(R.id.te_xiangqing_content);
		paihang = (TextView) findViewById(R.id.xiangqing_te_paihang);
		quanbu = (TextView) findViewById(R.id.xiangqing_quanbu);
		xin_xuanshang=(TextView) findViewById(R.id.te_xin_xuanshang);
		shangchuan = (LinearLayout) findViewById(R.id.lin_shancghuan_xuanshang);
		shangchuan.setOnClickListener(this);
		back.setOnClickListener(this);
		gengduo.setOnClickListener(this);
		tou.setOnClickListener(this);
		paihang.setOnClickListener(this);
		quanbu.setOnClickListener(this);
		xin_xuanshang.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xiangqing_ibt_back:
			finish();
			break;
		case R.id.te_xiangqing_gengduo:// 我的悬赏
			Intent intent1 = new Intent(getApplicationContext(),
					MyCanJiaXuanShangActivity.class);
			intent1.putExtra("login", login);
			startActivity(intent1);
			break;
		case R.id.im_xiangqing_tou:
			Intent intent = new Intent(getApplicationContext(),
					FaXianJiHeActivity.class);
			Bundle mBundle = new Bundle();  
			mBundle.putSerializable("login", login);  
			intent.putExtras(mBundle);
			intent.putExtra("f_id", user_id);
			startActivity(intent);
			break;
		// The two tab labels switch between the ranking and all-entries fragments.
		case R.id.xiangqing_te_paihang:
			switchFragment("paihang");
			break;
		case R.id.xiangqing_quanbu:
			switchFragment("quanbu");
			break;
		case R.id.te_xin_xuanshang:
			// 新悬赏页面
			Intent intent2 = new Intent(getApplicationContext(),
					MyFaQiXuanShangActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("login", login);
			intent2.putExtras(bundle);
			startActivity(intent2);
			break;
		// 上传
		case R.id.lin_shancghuan_xuanshang:

			// 录像
			Intent intent10 = new Intent(this, MediaRecorderActivity.class);
			ZhengJiaActivity.static_login = login;
			xuanshangpan = false;
			// Request code 3 is also the code that onActivityResult handles.
			this.startActivityForResult(intent10, 3);
			break;

		default:
			break;
		}
	}

	/**
	 * After a configuration change the manager already holds fragments tagged "paihang" and
	 * "quanbu". In that case the freshly built instances are dropped, the restored ones are
	 * reused, and the tab that was showing is shown again: if "quanbu" is hidden, "paihang" is
	 * selected. Otherwise both fragments are added to the same container and "paihang" is
	 * selected, so the other one is hidden.
	 */
	private void fragment() {
		paiHangFragment = new PaiHangFragment(r_id, login);
		quanBuFragment = new QuanBuFragment(r_id,login);
		manager = getSupportFragmentManager();
		if (manager.findFragmentByTag("paihang") != null) {
			// 转屏后系统已恢复了两个Fragment,用恢复的
			paiHangFragment = (PaiHangFragment) manager.findFragmentByTag("paihang");
			quanBuFragment = (QuanBuFragment) manager.findFragmentByTag("quanbu");
			switchFragment(quanBuFragment.isHidden() ? "paihang" : "quanbu");
			return;
		}
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(R.id.xiangqing_fm, paiHangFragment, "paihang");
		transaction.add(R.id.xiangqing_fm, quanBuFragment, "quanbu");
		transaction.commit();
		switchFragment("paihang");
	}

	/**
	 * 根据传入的参数切换Fragment
	 * 
	 * @param gtype
	 */
	public void switchFragment(String gtype) {
		FragmentTransaction transaction = manager.beginTransaction();
		if ("paihang".equals(gtype)) {
			paihang.setTextColor(Color.RED);
			quanbu.setTextColor(Color.BLACK);
			transaction.show(paiHangFragment);
			transaction.hide(quanBuFragment);
		} else if ("quanbu".equals(gtype)) {
			paihang.setTextColor(Color.BLACK);
			quanbu.setTextColor(Color.RED);
			transaction.show(quanBuFragment);
			transaction.hide(paiHangFragment);
		}
		transaction.commit();

	}

	/**
	 * Posts r_id to the reward-detail endpoint with a loading dialog shown, and hides the dialog
	 * on both success and failure. Only a ret of "1001" binds data; any other value shows the
	 * error toast.
	 */
	private void qingqiu() {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("r_id", r_id);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://backend.example/api/videoreward/reward_detail", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						System.out.println("详情解析失败" + arg0);
						progresssDialogHide();
						Toast.makeText(context, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						System.out.println("详情解析返回" + info.result);
						Gson g = new Gson();
						XiangQingRet done = g.fromJson(info.result,
								XiangQingRet.class);
						System.out.println("详情解析结果" + done);
						progresssDialogHide();
						if (done.getRet().equals("1001")) {
							// 取出后台返回的时间 截止 开始
							String start_time1 = done.getData().get(0)
									.getStart_time1();
							String end_time1 = done.getData().get(0)
									.getEnd_time1();
							String end_time = done.getData().get(0)
									.getEnd_time_jiange();
							System.out.println("end_time" + end_time);
							// The remaining time arrives as a decimal string of seconds and is
							// parsed into end for the countdown split below.
							end = Integer.parseInt(end_time);
							// 绑定钱
							qian.setText(done.getData().get(0).getReward());
							System.out.println("钱的返回"
									+ done.getData().get(0).getReward());
							// 绑定图片
							ImageLoader.getInstance().displayImage(
									"http://backend.example"
											+ done.getData().get(0).getUser()
													.get(0).getPicture(), tou,
									ImageLoaderUtils.getDisplayOptions(context));

							System.out.println("end--" + end);

							st1 = Integer.parseInt(start_time1);

							System.out.println("st1" + st1 * 1000);

							st2 = Integer.parseInt(end_time1);
							System.out.println("st2" + st2 * 1000);


							// 把剩余秒数换算成天、时、分、秒
							mDay = end / (60 * 60 * 24);
							mHour = end % (60 * 60 * 24) / (60 * 60);
							mMin = end % (60 * 60 * 24) % (60 * 60) / 60;
							mSecond = end % (60 * 60 * 24) % (60 * 60) % 60;
							isRun = true;
							// The Handler is assigned just after the ticker thread starts; the
							// thread first sleeps one second before it uses the Handler.
							startRun();
							// Created inside the success callback, which xUtils delivers on the
							// main thread, so the Handler binds to the main looper and can update
							// endtime.
							timeHandler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									super.handleMessage(msg);
									if (msg.what == 1) {
										// 实现数据每秒走数字
										computeTime();
										endtime.setText(mDay + "天" + mHour
												+ "时" + mMin + "分" + mSecond
												+ "秒");
									}
								}
							};

							// 绑定各种字
							name.setText(done.getData().get(0).getUser()
									.get(0).getUsername());
							content.setText(done.getData().get(0).getContent());
							time.setText(done.getData().get(0).getStart_time());

						} else {
							Toast.makeText(context, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}

					}
				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {
		// 录制
		case 3:
			// 返回录像路径
			String filePath = data.getStringExtra("path");
			System.out.println("录像返回" + filePath);
			Toast.makeText(this, login.getToken()+filePath, Toast.LENGTH_LONG).show();
			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(filePath);
			try {
				media.release();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The upload sends the login token as a "token" header, r_id and the user's ID as body
			// fields, and the video file as the "upload" part.
			Alert.customDialog(this, "正在加载网络");
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addHeader("token", login.getToken());
			params.addBodyParameter("r_id", r_id);
			params.addBodyParameter("user_id", login.getData().getUser_id());

			File file = Environment.getDataDirectory();
			System.out.println("录像路径" + file.toString());

			params.addBodyParameter("upload", new File(filePath));
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"http://backend.example/api/attachment/upload", params,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							progresssDialogHide();
							Toast.makeText(context, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> response) {
							System.out.println("录像路径"+response.result);
							progresssDialogHide();
						}
					});

			break;
		}
	}

	/**
	 * 
	 * @描述:关闭弹出框
	 */
	public void progresssDialogHide() {
		// Alert.dialog is the static dialog that Alert.customDialog shows, so this closes
		// whichever loading dialog is currently open.
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}

	/**
	 * Runs until isRun turns false, posting a what = 1 message every 1000 ms. A loop that is
	 * already sleeping finishes that one sleep and sends one last message before it exits.
	 */
	private void startRun() {
		new Thread(new Runnable() {
			public void run() {
				while (isRun) {
					try {
						Thread.sleep(1000);
						Message msg = Message.obtain();
						msg.what = 1;
						timeHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticker loop, and removing all queued messages keeps any that are still pending
		// from touching the views after destroy.
		isRun = false;
		if (timeHandler != null) {
			timeHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Decrements the day/hour/minute/second fields by one second, borrowing from the larger unit
	 * whenever one drops below zero. Example: 1d 0h 0m 0s becomes 0d 23h 59m 59s. Once all four
	 * fields are zero it clears isRun so the ticker thread stops, and the fields stay at zero.
	 */
	private void computeTime() {
		if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
			isRun = false;
			return;
		}
		mSecond--;
		if (mSecond < 0) {
			mMin--;
			mSecond = 59;
			if (mMin < 0) {
				mMin = 59;
				mHour--;
				if (mHour < 0) {
					mHour = 23;
					mDay--;
				}
			}
		}
	}

}
