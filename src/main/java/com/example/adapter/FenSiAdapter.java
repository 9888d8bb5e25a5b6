/*
 * Turns a list of FenSiTable entries into rows that show the user's name, an avatar fetched
 * through ImageLoader, and a follow button whose label and background follow is_concern. Tapping
 * the button posts to the concern or del_concern endpoint through guanzhu, and a 1001 reply
 * rewrites that entry's is_concern and calls notifyDataSetChanged so the row rebinds in its new
 * state. Tapping elsewhere on the row opens FaXianJiHeActivity for that user, carrying the login
 * object along.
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
import com.example.vo.code.fensi.FenSiTable;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//粉丝列表适配,粉丝是user_id,is_concern为"1"时已回关
public class FenSiAdapter extends BaseAdapter {

	private Context context;
	private List<FenSiTable> list;
	/**
	 * Scratch reference only: each getView call overwrites it with the tag of the row being bound,
	 * so it holds no state between calls.
	 */
	private youhua holder;
	/**
	 * Supplies the token header and the caller's user_id for follow requests, and is forwarded to
	 * the profile screen a row opens.
	 */
	private DengLuCode login;

	public FenSiAdapter(Context context, List<FenSiTable> list,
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

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// Only a fresh row is inflated and its child views looked up; a recycled row reuses the
		// youhua holder saved in its tag.
		if (convertView == null) {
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
			view.setTag(holder);
		} else {
			view = convertView;
		}
		holder = (youhua) view.getTag();
		holder.name.setText(list.get(position).getUser_info().getUsername());
		ImageLoader.getInstance().displayImage(
				"http://shop.example"
						+ list.get(position).getUser_info().getPicture(),
				holder.tou_im, ImageLoaderUtils.getDisplayOptions(context));
		if ("1".equals(list.get(position).getIs_concern())) {
			holder.guanzhu.setText("已关注");
			holder.guanzhu.setBackgroundResource(R.drawable.textview_style_wei_guanzhu);
		} else {
			holder.guanzhu.setText("+ 关注");
			holder.guanzhu.setBackgroundResource(R.drawable.textview_style_guanzhu);
		}

		// Listeners are re-attached on every bind so that a recycled row acts on the position it
		// now shows, not the one it was built for.
		holder.guanzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The state is read at tap time, so after a successful toggle the next tap sends
				// the opposite request.
				if ("1".equals(list.get(position).getIs_concern())) {
					guanzhu(position, "del_concern", "0", "已取消关注");
				} else {
					guanzhu(position, "concern", "1", "关注成功");
				}
			}
		});

		holder.guanzhu_tiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String f_id = list.get(position).getUser_id();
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
	 * Closes whatever dialog Alert.dialog currently holds; both request callbacks call it, so the
	 * loading dialog goes away on failure too.
	 */
	public void progresssDialogHide() {
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}

	// 回关(concern)或取消关注(del_concern),成功后改is_concern
	private void guanzhu(final int position, String fangfa,
			final String is_concern, final String tishi) {
		// is_concern is the value written into the entry once the server accepts, e.g. concern
		// passes "1", so after the rebind the button shows the followed text and background; tishi
		// is the toast shown then.
		Alert.cancelableDialog(context, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", list.get(position).getUser_id());
		// 访问该方法时不使用缓存数据直接访问网络
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://shop.example/api/relation/" + fangfa, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						System.out.println("关注返回" + arg0.result);
						Gson g = new Gson();
						progresssDialogHide();
						MiaoPaiRet ret = g.fromJson(arg0.result,
								MiaoPaiRet.class);
						if (ret.getRet().equals("1001")) {
							list.get(position).setIs_concern(is_concern);
							notifyDataSetChanged();
							Toast.makeText(context, tishi, Toast.LENGTH_SHORT)
									.show();
						} else {
							// Any other ret leaves the entry untouched and shows the server's msg
							// instead.
							Toast.makeText(context, ret.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

}
