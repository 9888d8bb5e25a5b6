/*
 * Shows the logged-in user's profile page: name, avatar and signature taken from the DengLuCode
 * passed in, plus a set of tappable rows. onCreateView restores login from the fragment arguments,
 * inflates the layout and calls intiview, which looks up the views, registers this fragment as
 * their shared click listener and fills in the profile. onClick maps each row id to an activity
 * and hands it login under the key "login". Only the personal-settings screen is started for a
 * result; when it returns, onActivityResult fetches the user details again over HTTP and refreshes
 * the name and avatar.
 */
package com.example.first.fragmeny;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.first.fragmeny.zhuanfahuati.MyShiPinSan;
import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.my.GeRenSheActivity;
import com.example.my.MyFenSiActivity;
import com.example.my.MyGuanZhuActivity;
import com.example.my.MyHongBaoActivity;
import com.example.my.MyLiShiActivity;
import com.example.my.MySheActivity;
import com.example.my.MyXuanShangActivity;
import com.example.my.MyZhanGuoActivity;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.yonghu.xiang.YongHuXiangRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyFragment extends Fragment implements View.OnClickListener {
  private  RelativeLayout geren_she,guanzhu,fenshi,zhan,hongbao,xuanshang,app_she,my_fragment_lishi;
  /**
   * User data read by every branch of onClick and by the refresh request; it is reassigned from
   * the arguments in onCreateView.
   */
  private  DengLuCode login;
/**
 * 控件 
 */
  //头像
  private ImageView touim;
//名字
  private TextView name, my_qianming;
  //发视频的集合
 private LinearLayout my_fragment_shouye,my_shipin_san_shipin,my_shipin_san_zhuanfa,my_shipin_san_huati;
 //发视频，话题，转发
 private LinearLayout  myfragment_zhuanfa,myfragment_huati;
//视频,话题,集合
 private TextView shu_shpin,shu_zhaunfa,shu_huati;
	private View view;
	/**
	 * Storing login in the arguments bundle as well as the field is what lets onCreateView read it
	 * back later.
	 */
	public MyFragment(DengLuCode login) {
		this.login=login;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		setArguments(bundle);
	}
	/**
	 * onCreateView reads login only from the arguments, so code using this constructor must set a
	 * "login" argument before the view is created.
	 */
	public MyFragment() {
	}
  @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
      
      // The field is taken from the arguments rather than trusted as-is, because Android recreates
      // fragments through the empty constructor, which drops fields but keeps arguments.
      login = (DengLuCode) getArguments().getSerializable("login");
      view = inflater.inflate(R.layout.fragment_my, null);
      intiview();
      return view;
	}
private void intiview() {
	geren_she=(RelativeLayout) view.findViewById(R.id.my_fragment_she);
	guanzhu=(RelativeLayout) view.findViewById(R.id.my_fragment_guanzhu);
	fenshi=(RelativeLayout) view.findViewById(R.id.my_fragment_fenshi);
	zhan=(RelativeLayout) view.findViewById(R.id.my_fragment_zan);
	hongbao=(RelativeLayout) view.findViewById(R.id.my_fragment_hongbao);
	xuanshang=(RelativeLayout) view.findViewById(R.id.my_fragment_xuanshang);
	app_she=(RelativeLayout) view.findViewById(R.id.my_fragment_shezhi);
	name=(TextView)view. findViewById(R.id.my_fragment_name);
	touim=(ImageView)view. findViewById(R.id.my_fragment_tou);
	my_fragment_shouye=(LinearLayout)view. findViewById(R.id.my_fragment_shouye);
 my_shipin_san_shipin=(LinearLayout)view. findViewById(R.id.my_shipin_san_shipin);
 my_shipin_san_zhuanfa=(LinearLayout)view. findViewById(R.id.my_shipin_san_zhuanfa);
 my_shipin_san_huati=(LinearLayout) view.findViewById(R.id.my_shipin_san_huati);	
 my_qianming=(TextView) view.findViewById(R.id.my_qianming);
 my_fragment_lishi=(RelativeLayout) view.findViewById(R.id.my_fragment_lishi);
	// Every clickable view shares this one listener, so a new row needs both a registration here
	// and a matching case in onClick.
	geren_she.setOnClickListener(this);
	guanzhu.setOnClickListener(this);
	fenshi.setOnClickListener(this);
	zhan.setOnClickListener(this);
	hongbao.setOnClickListener(this);
	xuanshang.setOnClickListener(this);
	app_she.setOnClickListener(this);
	my_fragment_shouye.setOnClickListener(this);
	my_qianming.setOnClickListener(this);
	my_fragment_lishi.setOnClickListener(this);
	my_shipin_san_shipin.setOnClickListener(this);
	my_shipin_san_zhuanfa.setOnClickListener(this);
	my_shipin_san_huati.setOnClickListener(this);
  // Only an empty username is checked: in that case the prompt text is shown instead. getData()
  // and the username must not be null.
  if(login.getData().getUsername().length()!=0){
  name.setText(login.getData().getUsername());
  }else{
   name.setText("请填写个人信息");
  }
	 
  if(login.getData().getPicture().length()!=0){
	 // The image loader is configured before each display. The stored picture path is appended to
	 // the server base address, and nothing is loaded when the path is empty.
	 ImageLoaderUtils.getImageLoaderConfiger(getActivity());	
	 ImageLoader.getInstance().displayImage("http://server.example"+login.getData().getPicture(), touim,ImageLoaderUtils.getDisplayOptions(getActivity()));
  }
  // An empty signature is shown as the text "0".
  if(login.getData().getSignature().length()!=0){
  my_qianming.setText(login.getData().getSignature());
  }else{
   my_qianming.setText("0");
  }
}
@Override
public void onClick(View v) {
	switch (v.getId()) {
	  case R.id.my_fragment_she://个人设置 
	         Intent intent1=new Intent(getActivity(),GeRenSheActivity.class);
	         Bundle mBundle1 = new Bundle();
	         mBundle1.putSerializable("login", login);
	         intent1.putExtras(mBundle1);
	         // Request code 1 is the only code onActivityResult handles. Its switch ignores
	         // resultCode, so the profile is refreshed even when the settings screen is cancelled.
	         startActivityForResult(intent1,1);
		break;
	  case R.id.my_fragment_shouye:
		  // The user's own id is sent as f_id next to login, so the collection screen opens on
		  // this user's items.
		  String user_id=login.getData().getUser_id();
		  Intent intent_shuye=new Intent(getActivity(),FaXianJiHeActivity.class);
		  Bundle mbndle=new Bundle();
		  mbndle.putSerializable("login",login);
		  intent_shuye.putExtra("f_id",user_id);
		  intent_shuye.putExtras(mbndle);
		startActivity(intent_shuye);
		break;
	 case R.id.my_fragment_guanzhu://关注
		 Intent intent2=new Intent(getActivity(),MyGuanZhuActivity.class);
         Bundle mBundle2 = new Bundle();
         mBundle2.putSerializable("login", login);
         intent2.putExtras(mBundle2);
         startActivity(intent2);
		break;
	  case R.id.my_fragment_fenshi://粉丝
		  Intent intent3=new Intent(getActivity(),MyFenSiActivity.class);
	         Bundle mBundle8 = new Bundle();
	         mBundle8.putSerializable("login", login);
	         intent3.putExtras(mBundle8);
	         startActivity(intent3);
		break;
	  case R.id.my_fragment_zan://湛果
		  Intent intent5=new Intent(getActivity(),MyZhanGuoActivity.class);
         Bundle mBundle5 = new Bundle();
         mBundle5.putSerializable("login", login);
         intent5.putExtras(mBundle5);
         startActivity(intent5);
	   break;
	  case R.id.my_fragment_lishi://历史
		  Intent  intent_lishi=new Intent(getActivity(),MyLiShiActivity.class);
	         Bundle mBundle3 = new Bundle();
	         mBundle3.putSerializable("login", login);
	         intent_lishi.putExtras(mBundle3);
	         startActivity(intent_lishi);
		break;
	  case R.id.my_fragment_hongbao://红包
		  Intent  intent8=new Intent(getActivity(),MyHongBaoActivity.class);
	         Bundle mBundle7 = new Bundle();
	         mBundle7.putSerializable("login", login);
	         intent8.putExtras(mBundle7);
	         startActivity(intent8);
		break;
	  case R.id.my_fragment_xuanshang:
		  Intent  intent9=new Intent(getActivity(),MyXuanShangActivity.class);
	         Bundle mBundle6 = new Bundle();
	         mBundle6.putSerializable("login", login);
	         intent9.putExtras(mBundle6);
	         startActivity(intent9);
		break;
	  case R.id.my_fragment_shezhi:
		  Intent  intent10=new Intent(getActivity(),MySheActivity.class);
	         Bundle mBundle9 = new Bundle();
	         mBundle9.putSerializable("login", login);
	         intent10.putExtras(mBundle9);
	         startActivity(intent10);
		break;
	  // All three ids share one branch. panduan tells the target which list to show: tapping
	  // my_shipin_san_zhuanfa gives "2", my_shipin_san_shipin gives "1", and anything else here
	  // gives "3".
	  case R.id.my_shipin_san_shipin://视频,转发,话题
	  case R.id.my_shipin_san_zhuanfa:
	  case R.id.my_shipin_san_huati:
		  Intent intent_san=new Intent(getActivity(),MyShiPinSan.class);
		  intent_san.putExtra("panduan", v.getId()==R.id.my_shipin_san_shipin?"1":v.getId()==R.id.my_shipin_san_zhuanfa?"2":"3");
		  // Here login goes in as a direct extra under the same key, not wrapped in a Bundle as in
		  // the other branches.
		  intent_san.putExtra("login", login);
		  startActivity(intent_san);
		break;
	default:
		break;
	}
}	
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	switch (requestCode) {
	case 1:
		// The loading dialog opened here is closed by progresssDialogHide in both the failure and
		// the success callback.
		Alert.customDialog(getActivity(), "正在加载网络");
		HttpUtils httpUtils=new HttpUtils();
		RequestParams params=new RequestParams();
		// The session token travels as a header and the user id as a POST body field.
		params.addHeader("token",login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://server.example/api/users/details", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				progresssDialogHide();
				Toast.makeText(getActivity(), "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("ssdsd"+arg0.result);
				Gson g=new Gson();
				progresssDialogHide();
				YongHuXiangRet yonghu=g.fromJson(arg0.result, YongHuXiangRet.class);
				// ret is converted to a string and parsed as an int. Only 1001 shows the returned
				// username; any other value shows the prompt text.
				if(Integer.parseInt(yonghu.getRet().toString())==1001){
					name.setText(yonghu.getUser().getUsername());
				}else{
					name.setText("请填写个人信息");
				}
				
				// The avatar is replaced only when a user object and a non-empty picture path come
				// back; otherwise the old image stays.
				if(yonghu.getUser()!=null&&yonghu.getUser().getPicture().length()!=0){
					 ImageLoaderUtils.getImageLoaderConfiger(getActivity());	
					 ImageLoader.getInstance().displayImage("http://server.example"+yonghu.getUser().getPicture(), touim,ImageLoaderUtils.getDisplayOptions(getActivity()));
				 }
			
			}
		});
		break;

	default:
		break;
	}
}
/**
 * Alert.dialog is a static field shared across screens. The null check covers the case where no
 * dialog was ever shown.
 */
public void progresssDialogHide() {
	if (Alert.dialog != null) {
		Alert.dialog.dismiss();
	}
}

}
