/*
 * Requests one hot-list entry by page number, fills the cover, avatar, name, view count and title
 * from the first row of the answer, and plays that row's video when the cover is tapped.
 * onCreateView reads login and page from the arguments, binds views and listeners in intiview,
 * then sends the request in qingqiu, whose callback fills fromJson or sets requestState to 2.
 * Playback goes through the static SharedVideoViews.mVideoView1, which intiview points at this
 * fragment's video view. Once the video is prepared, Handler message 200 keeps the time label and
 * seek bar in step, and the seek bar listener maps drags to video positions.
 */
package com.example.rebang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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

/**
 * Shows one hot-list entry, fetched by page number, with inline playback in the shared
 * SharedVideoViews.mVideoView1 and a tap-through to BoFangXiang.
 */
public class ReBangViewFragment1 extends Fragment implements OnClickListener,OnSeekBarChangeListener{
	/**
	 * Sent with a size of 1, so each page number asks for a single entry.
	 */
	private int  page;
	private  ImageView video_beijing_im;
	private TextView name;
	private  ImageView tou_im;//头像
	private  TextView guankan_cishu;//观看次数
	private  TextView title;
	/**
	 * Null until a response with ret "1001" arrives; both click cases and playfunction read row 0
	 * of its table.
	 */
	private ReBangRet fromJson;
	/**
	 * Passed on unchanged to BoFangXiang in the extras bundle.
	 */
	private DengLuCode login;
	private RelativeLayout re;
	private View view;
	private boolean isFull=false;//是否全屏
	private boolean isShow=false;//是否显示播放暂停选项
	private boolean isDragging;
	/**
	 * True only between onStartTrackingTouch and onStopTrackingTouch; while it is set,
	 * onProgressChanged seeks the video as the thumb moves.
	 */
	private  boolean mInstantSeeking=false;
	private boolean isSelect=false;//播放暂停
	private RelativeLayout mediacontroller_bottom;
	private SeekBar seekBar;	// 播放进度
	private long mPosition=0;
	private TextView tv_curr;
	private TextView tv_play,tv_tar;
	
	/**
	 * Puts login and page into the arguments bundle as well as the fields, because a fragment
	 * recreated through the no-argument constructor gets only its arguments back, and onCreateView
	 * reads from there.
	 */
	public ReBangViewFragment1( DengLuCode login,int page) {
		this.login=login;
		this.page=page;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		bundle.putInt("page", page);
		setArguments(bundle);
	}
	/**
	 * Used when the framework recreates the fragment; it depends on arguments saved earlier, since
	 * onCreateView calls getArguments() without a null check.
	 */
	public ReBangViewFragment1() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		login=(DengLuCode) getArguments().getSerializable("login");
		page=getArguments().getInt("page");
		view=inflater.inflate( R.layout.rebang_fragment, null);
		// intiview has to run before qingqiu, because the response callback writes into the views
		// it finds.
		intiview();
		qingqiu();
		System.out.println("加载fragment");
		return view;
	 
		
	}
	@Override
	public void onDestroyView() {
		// 视图没了就停止每500毫秒的刷新
		handler.removeCallbacksAndMessages(null);
		// Acts on whatever view holds the shared slot now, which may be the view of a fragment
		// built after this one.
		if(SharedVideoViews.mVideoView1!=null){
			SharedVideoViews.mVideoView1.pause();
			SharedVideoViews.mVideoView1.stopPlayback();
			super.onDestroy();
		}
		super.onDestroyView();
		
	}
	
	   /**
	    * Stays 1 until a failed request or a response whose ret is not "1001" sets it to 2; both
	    * click handlers act only while it is 1 and fromJson is set.
	    */
	   int requestState=1;//1是有数据   2无数据
	/**
	 * Posts page and size as form fields; the answer is parsed twice, first as MiaoPaiRet only to
	 * read ret, then, when ret is "1001", as ReBangRet for the entry data.
	 */
	private void qingqiu() {
		HttpUtils httpUtils=new HttpUtils();
		RequestParams params=new RequestParams();
		params.addBodyParameter("page",page+"");
		params.addBodyParameter("size","1");
		System.out.println("照片路径"+new File("/sdcard/myImage/"+name));
		System.out.println("请求滑动"+page);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://video-app.example/api/hot/hot_video", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// Failure leaves fromJson as it was, so on a first load it stays null and taps on
				// the cover or re do nothing.
				requestState=2;
				Toast.makeText(getActivity(), "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println("照片上传"+responseInfo.result);
				Gson gson=new Gson();
				MiaoPaiRet fromJson2 = gson.fromJson(responseInfo.result, MiaoPaiRet.class);
				if(fromJson2.getRet().equals("1001")){
					fromJson = gson.fromJson(responseInfo.result, ReBangRet.class);
				   ReBangData data=	fromJson.getData();
				 
				   // The loader's configuration is set up from the activity before the
				   // displayImage calls below use it.
				   ImageLoaderUtils.getImageLoaderConfiger(getActivity());
				   // Paths in the response are relative and get the server base prefixed; only row
				   // 0 of the table is read, matching the size of 1 in the request.
				   ImageLoader.getInstance().displayImage("http://video-app.example"+data.getTable().get(0).getVideo_picture_path(), video_beijing_im);
				   ImageLoader.getInstance().displayImage("http://video-app.example"+data.getTable().get(0).getUser_info().getPicture(), tou_im, ImageLoaderUtils.getDisplayOptions(getActivity()));
				   name.setText(data.getTable().get(0).getUser_info().getUsername());
				   guankan_cishu.setText(data.getTable().get(0).getClick_rate()+"次观看");
				   title.setText(data.getTable().get(0).getContent());
				}else{
					// Any other ret disables both click cases; fromJson keeps its previous value.
					requestState=2;
				}
			
			}
		
		});
	}

	private void intiview() {
		video_beijing_im=(ImageView) view.findViewById(R.id.rebang_fragment_video_im);
		tou_im=(ImageView) view.findViewById(R.id.rebang_fragment_tou_im);
		name=(TextView) view.findViewById(R.id.rebang_fragment_name);
		guankan_cishu=(TextView) view.findViewById(R.id.rebang_fragment_guankan_cishu);
		title=(TextView) view.findViewById(R.id.rebang_fragment_title);
		re=(RelativeLayout) view.findViewById(R.id.rebang_fragment_re);
		
		// Only one video view is kept in SharedVideoViews.mVideoView1. The previous one is stopped and dropped
		// before this fragment's view takes the slot, so playback calls act on the fragment whose
		// view was built last.
		if(SharedVideoViews.mVideoView1!=null){
			if(SharedVideoViews.mVideoView1.isPlaying()){
				SharedVideoViews.mVideoView1.stopPlayback();
			}
			SharedVideoViews.mVideoView1=null;
		}
		SharedVideoViews.mVideoView1=(VideoView)view.findViewById(R.id.rebang_fragment_surface_view);
	
		tv_play=(TextView) view.findViewById(R.id.rebang_fragment_video_play);
		tv_curr=(TextView) view.findViewById(R.id.rebang_fragment_video_curr);
		tv_tar=(TextView) view.findViewById(R.id.rebang_fragment_tar);
		seekBar=(SeekBar) view.findViewById(R.id.rebang_fragment_video_sb);
		mediacontroller_bottom=(RelativeLayout) view.findViewById(R.id.rebang_fragment_video_bottmn);
		
		video_beijing_im.setOnClickListener(this);
		re.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		tv_play.setOnClickListener(this);
		tv_curr.setOnClickListener(this);
		tv_tar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rebang_fragment_video_im:
			// fromJson stays null until the request has answered
			if(requestState==1&&fromJson!=null){
			// Swaps the cover for the video area: cover gone, controller bar and the lin container
			// shown, then playback is set up.
			video_beijing_im.setVisibility(View.GONE);
			mediacontroller_bottom.setVisibility(View.VISIBLE);
			 LinearLayout lin=(LinearLayout) view.findViewById(R.id.rebang_fragment_video_lin);
			 lin.setVisibility(View.VISIBLE);
			playfunction();
			}
		break;
		case R.id.rebang_fragment_re:
			if(requestState==1&&fromJson!=null){
			// Opens the player screen with row 0's v_id and user_id as extras; putExtras merges
			// the bundle holding login into the same intent.
			Intent intent1=new Intent(getActivity(),BoFangXiang.class);
			Bundle mBundle1 = new Bundle();
			mBundle1.putSerializable("login", login);
			intent1.putExtra("v_id",fromJson.getData().getTable().get(0).getV_id());
			intent1.putExtra("user_id",fromJson.getData().getTable().get(0).getUser_id());
			intent1.putExtras(mBundle1);
			startActivity(intent1);
			}
			break;
		} 
	
	}
	/**
	 * Dismisses the dialog kept statically in Alert; when none has been set it does nothing.
	 */
	public void progresssDialogHide(){
		if(Alert.dialog!=null){
			Alert.dialog.dismiss();
		}
	}
	/**
	 * Needs fromJson with at least one table row; the cover's click case checks fromJson for null
	 * before calling. The path is set here, while start waits for onPrepared.
	 */
	public  void playfunction() {
		  
		String path="http://video-app.example"+fromJson.getData().getTable().get(0).getVideo_path();
		 SharedVideoViews.mVideoView1.setVisibility(View.VISIBLE);
		
		if (path == "") {
            Toast.makeText(getActivity() ,
                    "Please edit VideoViewDemo Activity, and set path"
                            + " variable to your media file URL/path", Toast.LENGTH_LONG)
                    .show();
        } else {

          
            // setVideoPath begins loading; the video starts only once the prepared listener below
            // fires.
            SharedVideoViews.mVideoView1.setVideoPath(path);
            SharedVideoViews.mVideoView1.requestFocus();

            // 监听视频是否准备完毕播放
            SharedVideoViews.mVideoView1
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            SharedVideoViews.mVideoView1.start();
                            if (tv_tar != null) {
                            	tv_tar.setText(StringUtils.generateTime(SharedVideoViews.mVideoView1.getDuration()));
                            }
                            // Any pending tick is removed first, so a second prepare does not
                            // leave two 500 ms chains running side by side.
                            handler.removeMessages(200);
                            handler.sendEmptyMessageDelayed(200, 500);
                        }
                    });
        }
	
	}	
	/**
	 * Message 200 refreshes the position label and seek bar, then reposts itself every 500 ms
	 * until onDestroyView removes it.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				long duration = SharedVideoViews.mVideoView1.getDuration();
				// Position as thousandths of the duration, multiplied before dividing to keep
				// integer precision: 30,000 ms into a 120,000 ms video gives 1000 * 30000 / 120000
				// = 250.
				long pos = 1000 * SharedVideoViews.mVideoView1.getCurrentPosition() / duration;
				if(tv_curr!=null){
					tv_curr.setText(StringUtils.generateTime(SharedVideoViews.mVideoView1.getCurrentPosition())+"/");
				}
				seekBar.setProgress((int)pos);
				// Buffer percentage times 10 puts it on the same thousandths scale, so 45%
				// buffered gives 450.
				seekBar.setSecondaryProgress(SharedVideoViews.mVideoView1.getBufferPercentage()*10);
				handler.sendEmptyMessageDelayed(200, 500);
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress set by the refresh tick arrives with fromUser false and is ignored, so only
		// touches move the label or the video.
		if (!fromUser) {
			return;
		}
		
		// Reverse of the tick's mapping: progress 250 on a 120,000 ms video gives 120000 * 250 /
		// 1000 = 30,000 ms.
		long newposition = SharedVideoViews.mVideoView1.getDuration() * progress / 1000L;
		String time = StringUtils.generateTime(newposition);
		if (mInstantSeeking)
			SharedVideoViews.mVideoView1.seekTo(newposition);
		if (tv_curr != null)
			tv_curr.setText(time+"/");
		
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		isDragging=true;
		mInstantSeeking=true;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// After release, moves of the thumb no longer seek, and the 500 ms tick sets the bar from
		// the playing position again.
		mInstantSeeking=false;
		isDragging=false;
		handler.removeMessages(100);
		handler.sendEmptyMessageDelayed(100, 3000);
	}

	
}
