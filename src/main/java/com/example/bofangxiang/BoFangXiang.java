/*
 * Shows one video's details screen: onCreate reads login, the author's user_id and v_id from the
 * intent, binds the views, then fires the details and comment-list requests at once. The details
 * reply fills the text fields, avatar, follow and like states and starts playback once the player
 * is prepared; the comment reply fills the list with a PingLunAdapter. Follow, like and fullscreen
 * taps do nothing until that reply has set data. Every request goes through send as a POST, and
 * the follow and like toggles flip local state only after a 1001 reply.
 */
package com.example.bofangxiang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.PingLunAdapter;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.pinglun.PingLunListRet;
import com.example.vo.code.shipinxiang.ShiPinXiangData;
import com.example.vo.code.shipinxiang.ShiPinXiangRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 
 * @描述:视频详情(播放、全屏、评论、点赞、关注)
 */
public class BoFangXiang extends Activity implements View.OnClickListener {
	private DengLuCode login;
	private String user_id;// 视频作者
	private String v_id;
	/**
	 * Stays null until the details request succeeds; onClick checks it before any action that
	 * needs the video.
	 */
	private ShiPinXiangData data;
	/**
	 * Current follow and like states; set only through guanzhuState and zanState so the flags and
	 * the button looks agree.
	 */
	private boolean zan_panduan, guanzhu_panduan;
	private VideoView mVideoView;
	private ImageView tou_im;
	private TextView fanhui, quanping, name, neirong, fenlei, bofang_shu,
			zan_shu, pinglun_shu, guanzhu, zan;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		login = (DengLuCode) intent.getSerializableExtra("login");
		user_id = intent.getStringExtra("user_id");
		v_id = intent.getStringExtra("v_id");
		setContentView(R.layout.bofangxiang);
		// Views must be bound before the requests start, since their callbacks write straight into
		// them.
		intiview();
		qingqiu();
		pinglun();
	}

	private void intiview() {
		fanhui = (TextView) findViewById(R.id.bofangxiang_fanhui);
		mVideoView = (VideoView) findViewById(R.id.bofangxiang_surface_view);
		quanping = (TextView) findViewById(R.id.bofangxiang_quanping);
		tou_im = (ImageView) findViewById(R.id.bofangxiang_tou);
		name = (TextView) findViewById(R.id.bofangxiang_name);
		guanzhu = (TextView) findViewById(R.id.bofangxiang_guanzhu);
		neirong = (TextView) findViewById(R.id.bofangxiang_neirong);
		fenlei = (TextView) findViewById(R.id.bofangxiang_fenlei);
		bofang_shu = (TextView) findViewById(R.id.bofangxiang_bofang_shu);
		zan_shu = (TextView) findViewById(R.id.bofangxiang_zan_shu);
		pinglun_shu = (TextView) findViewById(R.id.bofangxiang_pinglun_shu);
		zan = (TextView) findViewById(R.id.bofangxiang_zan);
		listView = (ListView) findViewById(R.id.bofangxiang_listview);
		fanhui.setOnClickListener(this);
		quanping.setOnClickListener(this);
		tou_im.setOnClickListener(this);
		guanzhu.setOnClickListener(this);
		zan.setOnClickListener(this);
	}

	// 视频详情
	private void qingqiu() {
		Alert.customDialog(this, "正在加载网络");
		RequestParams params = new RequestParams();
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("v_id", v_id);
		send("/api/video/details", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				progresssDialogHide();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("视频详情" + arg0.result);
				progresssDialogHide();
				ShiPinXiangRet fromJson = new Gson().fromJson(arg0.result,
						ShiPinXiangRet.class);
				// Any ret other than 1001 shows the server's msg and leaves data null, so the
				// screen's toggles stay inert.
				if (!fromJson.getRet().equals("1001")) {
					Toast.makeText(BoFangXiang.this, fromJson.getMsg(),
							Toast.LENGTH_LONG).show();
					return;
				}
				data = fromJson.getData();
				name.setText(data.getUsername());
				neirong.setText(data.getContent());
				fenlei.setText(data.getC_name());
				bofang_shu.setText(data.getClick_rate() + "次播放");
				// The praise count is shown without a label; dianji later parses this text as an
				// integer to adjust it, so it must stay a plain number.
				zan_shu.setText(data.getPraise_count());
				pinglun_shu.setText(data.getComment_count() + "条评论");
				// The avatar is loaded only when a picture path is present; otherwise the view is
				// left as it is.
				if (data.getPicture() != null && data.getPicture().length() != 0) {
					ImageLoaderUtils.getImageLoaderConfiger(BoFangXiang.this);
					ImageLoader.getInstance().displayImage(
							"http://media.example" + data.getPicture(), tou_im,
							ImageLoaderUtils.getDisplayOptions(BoFangXiang.this));
				}
				guanzhuState("1".equals(data.getIs_concern()));
				zanState("1".equals(data.getIs_praise()));
				mVideoView.setVideoPath("http://media.example" + data.getVideo_path());
				mVideoView.setMediaController(new MediaController(BoFangXiang.this));
				mVideoView.requestFocus();
				// Playback starts only once the player reports it is prepared, not right after the
				// path is set.
				mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mVideoView.start();
					}
				});
			}
		});
	}

	// 评论列表
	private void pinglun() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("v_id", v_id);
		// Only the first 100 comments are asked for; no further pages are loaded.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", "100");
		send("/api/video/comment_list", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("评论列表" + arg0.result);
				PingLunListRet fromJson = new Gson().fromJson(arg0.result,
						PingLunListRet.class);
				if (fromJson.getRet().equals("1001")) {
					listView.setAdapter(new PingLunAdapter(BoFangXiang.this,
							fromJson.getData().getTable()));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bofangxiang_fanhui:
			mVideoView.stopPlayback();
			finish();
			break;
		case R.id.bofangxiang_quanping:
			if (data != null) {
				// The local player is paused and its position handed over as shijian, along with
				// the relative video path as lujing; QuanPingActivity receives both.
				mVideoView.pause();
				Intent intent = new Intent(this, QuanPingActivity.class);
				intent.putExtra("lujing", data.getVideo_path());
				long shijian = mVideoView.getCurrentPosition();
				intent.putExtra("shijian", shijian);
				startActivity(intent);
			}
			break;
		case R.id.bofangxiang_tou:
			// Opens the author's page with the author's user_id as f_id; unlike the other actions
			// this works even before details load.
			Intent intent1 = new Intent(this, FaXianJiHeActivity.class);
			Bundle mBundle1 = new Bundle();
			mBundle1.putSerializable("login", login);
			intent1.putExtra("f_id", user_id);
			intent1.putExtras(mBundle1);
			startActivity(intent1);
			break;
		case R.id.bofangxiang_guanzhu:
			if (data != null) {
				// The endpoint is chosen from the current flag: already following sends
				// del_concern, else concern; likes pick del_praise or praise the same way.
				dianji(guanzhu_panduan ? "/api/relation/del_concern"
						: "/api/relation/concern", "f_id", user_id, true);
			}
			break;
		case R.id.bofangxiang_zan:
			if (data != null) {
				dianji(zan_panduan ? "/api/video/del_praise" : "/api/video/praise",
						"v_id", v_id, false);
			}
			break;
		default:
			break;
		}
	}

	// 关注/取消关注, 点赞/取消点赞
	private void dianji(String url, String key, String value, final boolean isGuanzhu) {
		Alert.customDialog(this, "正在加载网络");
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter(key, value);
		send(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				progresssDialogHide();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("操作结果" + arg0.result);
				progresssDialogHide();
				MiaoPaiRet fromJson = new Gson().fromJson(arg0.result,
						MiaoPaiRet.class);
				if (!fromJson.getRet().equals("1001")) {
					Toast.makeText(BoFangXiang.this, fromJson.getMsg(),
							Toast.LENGTH_LONG).show();
				} else if (isGuanzhu) {
					// The flag is flipped first, so the toast and the count below read the new
					// state.
					guanzhuState(!guanzhu_panduan);
					Toast.makeText(BoFangXiang.this,
							guanzhu_panduan ? "关注成功" : "已取消关注",
							Toast.LENGTH_LONG).show();
				} else {
					zanState(!zan_panduan);
					// E.g. a shown count of 5 on liking: zanState(true) runs, then 5 + 1 gives 6;
					// unliking from 6 gives 5.
					int shu = Integer.parseInt(zan_shu.getText().toString())
							+ (zan_panduan ? 1 : -1);
					zan_shu.setText(shu + "");
				}
			}
		});
	}

	private void guanzhuState(boolean yiguanzhu) {
		guanzhu_panduan = yiguanzhu;
		guanzhu.setText(yiguanzhu ? "已关注" : "+关注");
		guanzhu.setBackgroundResource(yiguanzhu ? R.drawable.textview_style_wei_guanzhu
				: R.drawable.textview_style_guanzhu);
	}

	private void zanState(boolean yizan) {
		zan_panduan = yizan;
		zan.setText(yizan ? "已赞" : "赞");
		zan.setTextColor(yizan ? Color.RED : Color.BLACK);
	}

	/**
	 * A new HttpUtils per request with a cache expiry of 0, so every POST goes to the network; url
	 * is a path appended to the media host.
	 */
	private void send(String url, RequestParams params, RequestCallBack<String> callBack) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://media.example" + url,
				params, callBack);
	}

	/**
	 * Dismisses the shared Alert.dialog if one is set; called from each callback of a request that
	 * showed the loading dialog.
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
