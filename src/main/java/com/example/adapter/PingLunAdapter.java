/*
 * Shows a list of comments, each row with the commenter's avatar, name, add time and content. Row
 * views are reused through a holder stored in each view's tag.
 */
package com.example.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.pinglun.PingLunListTable;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PingLunAdapter extends BaseAdapter {

	private Context context;
	private List<PingLunListTable> list;
	/**
	 * Holder of the row most recently handled; getView reassigns it from the row's tag before
	 * filling it.
	 */
	private youhua holder;

	public PingLunAdapter(Context context, List<PingLunListTable> list) {
		super();
		this.context = context;
		this.list = list;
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

	/**
	 * Builds a new row only when there is no convertView to reuse, then fills every field from the
	 * item at position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {// 将布局的实例化以及各种控件的实例化，都放到if语句中
			holder = new youhua();
			view = View.inflate(context, R.layout.pinglun_list_item, null);
			holder.tou_im = (ImageView) view
					.findViewById(R.id.pinglun_item_tou);
			holder.name = (TextView) view.findViewById(R.id.pinglun_item_name);
			holder.shijian = (TextView) view
					.findViewById(R.id.pinglun_item_shijian);
			holder.pinglun = (TextView) view.findViewById(R.id.pinglun_item_pinglun);
			// Storing the holder as the tag lets recycled rows skip the findViewById lookups.
			view.setTag(holder);
		} else {
			view = convertView;
		}
		holder = (youhua) view.getTag();
		holder.name.setText(list.get(position).getUser_info().getUsername());
		holder.shijian.setText(list.get(position).getAdd_time());
		holder.pinglun.setText(list.get(position).getContent());
		// The avatar URL is the fixed host plus the commenter's picture path, loaded with the
		// shared display options.
		ImageLoader.getInstance().displayImage(
				"http://shop.example"
						+ list.get(position).getUser_info().getPicture(),
				holder.tou_im, ImageLoaderUtils.getDisplayOptions(context));
		return view;
	}

	public class youhua {
		ImageView tou_im;
		TextView name;
		TextView shijian;
		TextView pinglun;
	}

}
