/*
 * Fills ranking rows in a list or grid from PaiHangData elements, one row per element. getView
 * reuses a recycled row and the youhua holder kept in its tag, or inflates a new row and caches
 * its child views in a fresh holder. It then writes the first user's name and avatar, the praise
 * count, the video thumbnail, the money and the rank into the holder's views. Images load
 * asynchronously through the ImageLoader singleton from a fixed media host prefix joined to each
 * path.
 */
package com.example.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kuaifang.R;
import com.example.vo.code.xiangqing.PaiHangData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

// 适配器，用于详情
public class XiangQingAdapter extends BaseAdapter {
	private Context context;
	private List<PaiHangData> list;
	/**
	 * Reassigned from the row's tag on every getView call, so it carries nothing from one call to
	 * the next.
	 */
	private youhua y;

	public XiangQingAdapter(Context context, List<PaiHangData> list) {// 用构造方法传参数
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {// 返回条目数量
		return list.size();
	}

	@Override
	public Object getItem(int position) {// 返回一个对象的数据
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		// A null convertView means no row is free for reuse. The new row's holder is filled once
		// here, while a recycled row already carries a filled holder in its tag.
		if (v == null) {
			y = new youhua();
			// 加载布局listview中item的布局
			v = View.inflate(context, R.layout.gridview_item_paihang, null);
			// 标签是用来装小零件的
			v.setTag(y);
			y.nannv = (ImageView) v
					.findViewById(R.id.im_xiangqing_nannv);
			y.video = (ImageView) v.findViewById(R.id.im_xiangqing_video);
			y.name = (TextView) v.findViewById(R.id.im_xiangqing_name);
			y.zan = (TextView) v.findViewById(R.id.im_xiangqing_zan);
			y.no = (ImageView) v.findViewById(R.id.im_xiangqing_no);
			y.no_qian = (TextView) v.findViewById(R.id.te_no_qian);
			y.no_no = (TextView) v.findViewById(R.id.te_xiangqing_no_no);
		}
		y = (youhua) v.getTag();// 再次使用之前先保存在y里面
		// 如果根据position获取到对应的人员的v值，通过这个值就读区缓存中的小零件，然后再赋值
		y.name.setText(list.get(position).getUser().get(0).getUsername());
		ImageLoader.getInstance().displayImage(
				"http://media.example"+list.get(position).getUser().get(0).getPicture(),
						y.nannv);
		y.zan.setText(list.get(position).getPraise_count());
		ImageLoader.getInstance().displayImage(
				"http://media.example"+list.get(position).getVideo_picture_path(), y.video);// 视频
		System.out.println(list.get(position).getVideo_path()
				+ "------------------->");
		y.no_qian.setText("￥" + list.get(position).getMoney());
		// Ranks "1" to "3" each get their own badge with the number text cleared. Any other rank,
		// for example "7", gets the generic badge with "7" written beside it. The text is cleared
		// because a recycled row may still show an earlier rank. getRank must not be null.
		if (list.get(position).getRank().equals("1")) {
			y.no.setImageResource(R.drawable.ic_x1);
			y.no_no.setText("");
		} else if (list.get(position).getRank().equals("2")) {
			y.no.setImageResource(R.drawable.ic_x2);
			y.no_no.setText("");
		} else if (list.get(position).getRank().equals("3")) {
			y.no.setImageResource(R.drawable.ic_x3);
			y.no_no.setText("");
		} else {
			y.no.setImageResource(R.drawable.ic_xother);
			y.no_no.setText(list.get(position).getRank());
		}
		return v;
	}

	public class youhua {
		ImageView nannv, video,no;
		TextView name, zan,no_qian,no_no;
	}
}
