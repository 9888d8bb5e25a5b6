/*
 * Binds personal-page video entries to rows of a thumbnail, the content text and three labelled
 * counts, recycling rows through a youhua holder kept in each view's tag.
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
import com.example.vo.code.gerenshouye.shipinfragment.GeRenShouFragmentData;
import com.example.vo.code.login.DengLuCode;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//个人主页视频列表适配(缩略图,内容,播放/评论/赞数),点击由所在的XListView处理
public class GeRenShouShiPinAdapter extends BaseAdapter {

	private Context context;
	private List<GeRenShouFragmentData> list;
	private youhua holder;
	private DengLuCode login;

	public GeRenShouShiPinAdapter(Context context,
			List<GeRenShouFragmentData> list, DengLuCode login) {
		super();
		this.context = context;
		this.list = list;
		this.login = login;
		// Done once here, before any row is bound and asks ImageLoader to display a thumbnail.
		ImageLoaderUtils.getImageLoaderConfiger(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means a new row: inflate it and cache its five child views in a
		// holder; otherwise the tag already holds them.
		View view = convertView;
		if (view == null) {
			holder = new youhua();
			view = View.inflate(context, R.layout.list_item_geren_shipin, null);
			holder.video_im = (ImageView) view
					.findViewById(R.id.list_item_geren_shipin_im);
			holder.content = (TextView) view
					.findViewById(R.id.list_item_geren_shipin_content);
			holder.bofang = (TextView) view
					.findViewById(R.id.list_item_geren_shipin_bofang);
			holder.pinglun = (TextView) view
					.findViewById(R.id.list_item_geren_shipin_pinglun);
			holder.zan = (TextView) view
					.findViewById(R.id.list_item_geren_shipin_zan);
			view.setTag(holder);
		}
		holder = (youhua) view.getTag();
		GeRenShouFragmentData data = list.get(position);
		holder.content.setText(data.getContent());
		// Each count gets a fixed label in front, e.g. a click_rate of 12 shows as "播放 12".
		holder.bofang.setText("播放 " + data.getClick_rate());
		holder.pinglun.setText("评论 " + data.getComment_count());
		holder.zan.setText("赞 " + data.getPraise_count());
		// Thumbnail paths are relative and are prefixed with the media host before loading.
		ImageLoader.getInstance().displayImage(
				"http://media.example" + data.getVideo_picture_path(),
				holder.video_im, ImageLoaderUtils.getDisplayOptions(context));
		return view;
	}

	public class youhua {
		ImageView video_im;
		TextView content, bofang, pinglun, zan;
	}
}
