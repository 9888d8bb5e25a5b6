/*
 * Shows one hot video selected by page, with poster, uploader avatar, name, view count and title,
 * and plays it inline in a VideoView held statically in SharedVideoViews. onCreateView restores
 * login and page from the arguments, binds the views in intiview, which also takes over the shared
 * VideoView, and posts the request in qingqiu. The reply fills the header views and fromJson, or
 * it sets loadState to 2 so that taps on the poster, play button and container do nothing. Tapping
 * the poster calls playfunction, whose prepared listener starts a Handler tick of message 200
 * every 500 ms that drives the time text and seek bar; onDestroyView cancels that tick.
 */
package com.example.rebang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adapter.SharedVideoViews;
import com.example.bofangxiang.BoFangXiang;
import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.rebang.ReBangData;
import com.example.vo.code.rebang.ReBangRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.StringUtils;
import io.vov.vitamio.widget.VideoView;

import java.io.File;

public class ReBangViewFragment extends Fragment implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	private View view;
	private ReBangRet fromJson;
	private ImageView video_beijing_im;
	private DengLuCode login;
	private ImageView tou_im;
	private TextView name;
	private TextView guankan_cishu;
	private TextView title;
	private boolean isFull = false;
	private boolean isShow = false;
	private TextView tv_play;
	private TextView tv_curr;
	private TextView tv_tar;
	private SeekBar seekBar;
	private RelativeLayout mediacontroller_bottom;

	// 1 为成功
	private int loadState = 1;

	private boolean isDragging = false;

	/**
	 * True only while the user is dragging the seek bar, so that onProgressChanged seeks the video
	 * live during a drag.
	 */
	private boolean mInstantSeeking = false;
	private boolean isSelect = false;
	private int page;
	private RelativeLayout re;

	/**
	 * Also written to the arguments, which onCreateView reads, so a fragment recreated through the
	 * empty constructor keeps its login and page.
	 */
	public ReBangViewFragment(DengLuCode login, int page) {
		this.login = login;
		this.page = page;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		bundle.putInt("page", page);
		setArguments(bundle);
	}

	public ReBangViewFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		login = (DengLuCode) getArguments().getSerializable("login");
		page = getArguments().getInt("page");
		view = inflater.inflate(R.layout.rebang_fragment, null);
		intiview();
		qingqiu();
		System.out.println("加载fragment");
		return view;
	}

	@Override
	public void onDestroyView() {
		// 视图没了就停止每500毫秒的刷新
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	private void qingqiu() {
		HttpUtils httpUtils = new HttpUtils();

		RequestParams params = new RequestParams();

		params.addBodyParameter("page", page + "");
		// Size 1 with the given page returns a single entry, which is why every later read uses
		// table index 0.
		params.addBodyParameter("size", "1");
		System.out.println("照片路径" + new File("/sdcard/myImage/" + name));
		System.out.println("请求滑动" + page);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/api/hot/hot_video", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				// 没有数据:点图片不播放,也不跳转
				loadState = 2;
				Toast.makeText(getActivity(), "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println("照片上传" + responseInfo.result);
				Gson g = new Gson();
				// The body is parsed twice: first as MiaoPaiRet just to read ret, and then, once
				// ret is "1001", as ReBangRet for the data.
				MiaoPaiRet fromJson2 = g.fromJson(responseInfo.result,
						MiaoPaiRet.class);
				if (fromJson2.getRet().equals("1001")) {
					fromJson = g.fromJson(responseInfo.result, ReBangRet.class);
					ReBangData data = fromJson.getData();
					// The loader configuration is set up before the first displayImage call, and
					// the server host is prefixed to the relative image paths.
					ImageLoaderUtils.getImageLoaderConfiger(getActivity());
					ImageLoader
							.getInstance()
							.displayImage(
									"http://api.example"
											+ data.getTable()
													.get(0)
													.getVideo_picture_path(),
									video_beijing_im);
					ImageLoader.getInstance().displayImage(
							"http://api.example"
									+ data.getTable().get(0).getUser_info()
											.getPicture(), tou_im,
							ImageLoaderUtils.getDisplayOptions(getActivity()));
					name.setText(data.getTable().get(0).getUser_info()
							.getUsername());
					guankan_cishu.setText(data.getTable().get(0)
							.getClick_rate() + "次观看");
					title.setText(data.getTable().get(0).getContent());

				} else {
					loadState = 2;
				}
			}

		});

	}

	private void intiview() {
		video_beijing_im = (ImageView) view
				.findViewById(R.id.rebang_fragment_video_im);
		tou_im = (ImageView) view.findViewById(R.id.rebang_fragment_tou_im);
		name = (TextView) view.findViewById(R.id.rebang_fragment_name);
		guankan_cishu = (TextView) view
				.findViewById(R.id.rebang_fragment_guankan_cishu);
		title = (TextView) view.findViewById(R.id.rebang_fragment_title);
		re = (RelativeLayout) view.findViewById(R.id.rebang_fragment_re);

		// The static holder keeps only one VideoView. A previous fragment's view is stopped if it
		// is playing and then dropped before this fragment's view replaces it, so every later call
		// drives the newest one.
		if (SharedVideoViews.mVideoView != null) {
			if (SharedVideoViews.mVideoView.isPlaying())
				SharedVideoViews.mVideoView.stopPlayback();
			SharedVideoViews.mVideoView = null;
		}
		SharedVideoViews.mVideoView = (VideoView) view
				.findViewById(R.id.rebang_fragment_surface_view);

		tv_play = (TextView) view.findViewById(R.id.rebang_fragment_video_play);
		tv_curr = (TextView) view.findViewById(R.id.rebang_fragment_video_curr);
		tv_tar = (TextView) view.findViewById(R.id.rebang_fragment_tar);
		seekBar = (SeekBar) view.findViewById(R.id.rebang_fragment_video_sb);
		mediacontroller_bottom = (RelativeLayout) view
				.findViewById(R.id.rebang_fragment_video_bottmn);

		video_beijing_im.setOnClickListener(this);
		re.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		tv_play.setOnClickListener(this);
		tv_curr.setOnClickListener(this);
		tv_tar.setOnClickListener(this);
	}

	@Override
	public void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.rebang_fragment_video_im:
			if (loadState == 1) {
				// Hides the poster and reveals the control bar and the video area before playback
				// starts.
				video_beijing_im.setVisibility(View.GONE);
				mediacontroller_bottom.setVisibility(View.VISIBLE);
				LinearLayout lin = (LinearLayout) view
						.findViewById(R.id.rebang_fragment_video_lin);
				lin.setVisibility(View.VISIBLE);
				playfunction();
			}
			break;
		case R.id.rebang_fragment_video_play:
			if (loadState == 1) {
				// Toggles between play and pause, and swaps the button background to the icon of
				// the opposite action.
				if (SharedVideoViews.mVideoView.isPlaying()) {
					SharedVideoViews.mVideoView.pause();
					tv_play.setBackgroundResource(io.vov.vitamio.R.drawable.mediacontroller_play);
				} else {
					SharedVideoViews.mVideoView.start();
					tv_play.setBackgroundResource(io.vov.vitamio.R.drawable.mediacontroller_pause);
				}
				handler.removeMessages(100);
				handler.sendEmptyMessageDelayed(100, 3000);
			}
			break;

		case R.id.rebang_fragment_re:
			if (loadState == 1) {
				// Opens BoFangXiang with the single entry's v_id and user_id plus the login
				// object.
				Intent intent1 = new Intent(getActivity(), BoFangXiang.class);
				Bundle mBundle1 = new Bundle();
				mBundle1.putSerializable("login", login);
				intent1.putExtra("v_id", fromJson.getData().getTable().get(0)
						.getV_id());
				intent1.putExtra("user_id", fromJson.getData().getTable()
						.get(0).getUser_id());
				intent1.putExtras(mBundle1);

				startActivity(intent1);

			}
			break;
		}
	}

	private long mPosition = 0L;

	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}

	public void playfunction() {
		// The relative video path of the single table entry gets the server host prefixed.
		String path = "http://api.example"
				+ fromJson.getData().getTable().get(0).getVideo_path();
		SharedVideoViews.mVideoView.setVisibility(View.VISIBLE);

		if (path == "") {
			// Tell the user to provide a media file URL.
			Toast.makeText(
					getActivity(),
					"Please edit VideoViewDemo "
							+ "Activity, and set path"
							+ " variable to your media file URL/path",
					Toast.LENGTH_LONG).show();

		} else {
			SharedVideoViews.mVideoView.setVideoPath(path);
			SharedVideoViews.mVideoView.requestFocus();
			SharedVideoViews.mVideoView
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							// Runs once the source is ready: it starts playback, shows the total
							// duration and starts the 500 ms tick. Removing pending 200 messages
							// first keeps just one tick chain running.
							SharedVideoViews.mVideoView.start();
							if (tv_tar != null)
								tv_tar.setText(StringUtils
										.generateTime(SharedVideoViews.mVideoView
												.getDuration()));
							handler.removeMessages(200);
							handler.sendEmptyMessageDelayed(200, 500);
						}
					});

		}

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 200:
				final long duration = SharedVideoViews.mVideoView.getDuration();
				final long position = SharedVideoViews.mVideoView
						.getCurrentPosition();
				// Converts the position to a 0–1000 scale: at 30000 ms of a 120000 ms video, p is
				// 250. The buffer percentage is multiplied by 10 onto the same scale, so 40%
				// becomes 400.
				long p = position * 1000L / duration;
				if (tv_curr != null)
					tv_curr.setText(StringUtils.generateTime(position) + "/");
				seekBar.setProgress((int) p);
				int percent = SharedVideoViews.mVideoView.getBufferPercentage();

				seekBar.setSecondaryProgress(percent * 10);

				// 每500毫秒刷新一次
				handler.sendEmptyMessageDelayed(200, 500);
				break;
			}
		}
	};

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Reverses the tick's scale: progress 250 on a 120000 ms video gives 120000*250/1000 =
		// 30000 ms. The video seeks only while mInstantSeeking is set, but the time text follows
		// every user change.
		if (fromUser) {
			// This is where the user does his actual seeking
			final long newposition = SharedVideoViews.mVideoView.getDuration()
					* progress / 1000L;
			String time = StringUtils.generateTime(newposition);
			if (mInstantSeeking)
				SharedVideoViews.mVideoView.seekTo(newposition);
			if (tv_curr != null) {
				tv_curr.setText(time + "/");

			}
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		isDragging = true;
		mInstantSeeking = true;

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Ending the drag turns live seeking off again.
		mInstantSeeking = false;
		isDragging = false;
		handler.removeMessages(100);
		handler.sendEmptyMessageDelayed(100, 3000);

	}

}
