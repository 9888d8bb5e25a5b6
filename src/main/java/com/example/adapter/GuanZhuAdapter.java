/*
 * Shows a list of followed users, each row with an avatar, a username and a follow toggle button,
 * and keeps each row's follow state in memory. getView builds rows and grows two parallel
 * per-position lists: boilist holds the state and telist holds the button last bound for that
 * position. Tapping the button sends a POST to the unfollow or follow endpoint, chosen by that
 * state. The request callbacks flip the state and restyle the recorded button when the server
 * returns "1001". Tapping elsewhere on the row opens FaXianJiHeActivity for that entry.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.myguanzhuliebiao.MyGuanListTable;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuAdapter extends BaseAdapter {

	private Context context;
	private List<MyGuanListTable> list;
	/**
	 * Holder of the row most recently handled by getView; each call reassigns it from the row's
	 * tag before using it.
	 */
	private youhua holder;
	/**
	 * Session data: its token and user id go into both follow requests, and the whole object is
	 * passed to the next screen when a row is tapped.
	 */
	private DengLuCode login;
	/**
	 * Button last bound for each position, indexed like boilist, so a request callback can restyle
	 * it without rebinding the row.
	 */
	private List<TextView> telist = new ArrayList<TextView>();
	boolean guanzhu_panduan = false;

	public GuanZhuAdapter(Context context, List<MyGuanListTable> list,
			DengLuCode login) {
		super();
		this.context = context;
		this.list = list;
		this.login = login;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Follow state per position: "0" means followed, "1" means not followed. Entries are added
	 * only in getView, always as "0", and only the two request callbacks change them.
	 */
	private List<String> boilist = new ArrayList<String>();

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses the tagged holder, syncs the button's look with boilist, loads the avatar and
	 * installs both click listeners on every bind.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {// 将布局的实例化以及各种控件的实例化，都放到if语句中
			holder = new youhua();
			view = View.inflate(context, R.layout.list_item_guanzhu, null);
			holder.guanzhu_tiao = (RelativeLayout) view
					.findViewById(R.id.guanzhu_tiao);
			holder.tou_im = (ImageView) view
					.findViewById(R.id.list_item_iv_guanzhu_picture);
			holder.name = (TextView) view
					.findViewById(R.id.list_item_tv_guanzhu_username);
			holder.guanzhu = (TextView) view
					.findViewById(R.id.list_item_tv_guanzhu_guanzhu);
			// Keeping the holder as the view's tag lets a recycled convertView skip the
			// findViewById calls.
			view.setTag(holder);
		} else {
			view = convertView;
		}
		holder = (youhua) view.getTag();
		// Pads both lists so that index position exists. With 2 entries and position 4, three
		// entries are added, so the size becomes 5 and positions 2 to 4 start as followed.
		while (boilist.size() <= position) {
			telist.add(null);
			boilist.add("0");
		}
		// A recycled row overwrites the slot of the position it now shows, so callbacks reach the
		// button currently bound there.
		telist.set(position, holder.guanzhu);
		// State "0" shows 已关注 on textview_style_wei_guanzhu; any other value shows + 关注 on
		// textview_style_guanzhu, the same pairs the callbacks apply.
		holder.guanzhu.setText(boilist.get(position).equals("0") ? "已关注" : "+ 关注");
		holder.guanzhu.setBackgroundResource(boilist.get(position).equals("0")
				? R.drawable.textview_style_wei_guanzhu : R.drawable.textview_style_guanzhu);
		holder.name.setText(list.get(position).getUser_info().getUsername());
		// The avatar URL is the fixed host plus the user's picture path, shown with the display
		// options from ImageLoaderUtils.
		ImageLoader.getInstance().displayImage(
				"http://shop.example"
						+ list.get(position).getUser_info().getPicture(),
				holder.tou_im, ImageLoaderUtils.getDisplayOptions(context));

		// The listener is replaced on every bind, so the captured position matches the row's
		// current item.
		holder.guanzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Acts only while this button is still the one recorded for position. A followed
				// row ("0") sends an unfollow, and any other state sends a follow.
				if (v == telist.get(position)) {
					if (boilist.get(position).equals("0")) {
						quxiaoguanzhu(position);
					} else {
						jiaguanzhu(position);
					}
				}
			}
		});

		holder.guanzhu_tiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes the session as serializable extra "login" and this entry's f_id.
				String f_id = list.get(position).getF_id();
				Intent intent = new Intent(context, FaXianJiHeActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("login", login);
				intent.putExtras(mBundle);
				intent.putExtra("f_id", f_id);
				context.startActivity(intent);
			}
		});

		return view;
	}

	public class youhua {
		ImageView tou_im;
		TextView name;
		TextView guanzhu;
		RelativeLayout guanzhu_tiao;
	}

	/**
	 * @Title: progresssDialogHide
	 * @Description: 取消对话框
	 * @return void 返回类型
	 */
	public void progresssDialogHide() {
		// Closes the dialog held in the static Alert.dialog field, if one is set. Both request
		// callbacks call this first, so the loading dialog goes away on success and on failure.
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}

	/**
	 * Unfollows the entry at position. It shows a loading dialog, then posts the token header and
	 * the user_id and f_id body fields to del_concern.
	 */
	private void quxiaoguanzhu(final int position) {
		Alert.cancelableDialog(context, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", list.get(position).getF_id());
		// 访问该方法时不使用缓存数据直接访问网络
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://shop.example/api/relation/del_concern", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(context, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;
						System.out.println("关注返回" + result);
						Gson g = new Gson();
						progresssDialogHide();
						MiaoPaiRet ret = g.fromJson(arg0.result,
								MiaoPaiRet.class);
						// Only ret "1001" counts as success. The state becomes "1", and the
						// recorded button is restyled in place, which is the same look getView
						// derives on the next bind. Any other code keeps the state and toasts the
						// server's msg.
						if (ret.getRet().equals("1001")) {
							boilist.set(position, "1");
							telist.get(position).setText("+ 关注");
							telist.get(position).setBackgroundResource(
									R.drawable.textview_style_guanzhu);
							Toast.makeText(context, "已取消关注",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, ret.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Follows the entry at position. It works like quxiaoguanzhu but posts to the concern
	 * endpoint.
	 */
	private void jiaguanzhu(final int position) {
		Alert.cancelableDialog(context, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", list.get(position).getF_id());
		// 访问该方法时不使用缓存数据直接访问网络
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://shop.example/api/relation/concern", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(context, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;
						System.out.println("关注返回" + result);
						Gson g = new Gson();
						progresssDialogHide();
						MiaoPaiRet ret = g.fromJson(arg0.result,
								MiaoPaiRet.class);
						// On "1001" the state becomes "0" and the button returns to the followed
						// look. Any other code shows the server's msg.
						if (ret.getRet().equals("1001")) {
							boilist.set(position, "0");
							telist.get(position).setText("已关注");
							telist.get(position).setBackgroundResource(
									R.drawable.textview_style_wei_guanzhu);
							Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(context, ret.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

}
