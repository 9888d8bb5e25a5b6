/*
 * Fills reward-list rows from CanYuData elements. getView reuses a recycled row's holder from its
 * tag, or inflates the row and caches its views once. It writes the poster's name and avatar,
 * start time, content, reward, day value and video count, and shows up to five thumbnails of
 * joined entries. The avatar uses display options from ImageLoaderUtils, while the thumbnails use
 * the loader's default options. Every image URL is a fixed media host prefix joined to a path from
 * the data.
 */
package com.example.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.canyuxuanshang.CanYuData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

// 适配器，用于悬赏列表
public class XuanShangAdapter extends BaseAdapter {
	private Context context;
	private List<CanYuData> list;
	/**
	 * Reassigned from the row's tag on every getView call, so it does not tie one row to another.
	 */
	private youhua y;

	public XuanShangAdapter(Context context, List<CanYuData> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Inflation and the seventeen view lookups happen only for a new row. Storing the holder
		// as the tag lets every later reuse of this row skip them.
		if (v == null) {
			System.out.println("适配器list参数" + list);
			// 加载布局listview中item的布局
			v = View.inflate(context, R.layout.list_item_huodong, null);
			y = new youhua();
			y.tou = (ImageView) v.findViewById(R.id.im_huodong_tou);
			y.name = (TextView) v.findViewById(R.id.te_huodong_name);
			y.time = (TextView) v.findViewById(R.id.te_huodong_time);
			y.content = (TextView) v.findViewById(R.id.te_huodong_content);
			y.qian = (TextView) v.findViewById(R.id.te_huodong_qian);
			y.endtime = (TextView) v.findViewById(R.id.te_huodong_endtime);
			y.shipinshu = (TextView) v.findViewById(R.id.te_huodong_shipinshu);
			y.p1 = (ImageView) v.findViewById(R.id.im_p1);
			y.p2 = (ImageView) v.findViewById(R.id.im_p2);
			y.p3 = (ImageView) v.findViewById(R.id.im_p3);
			y.p4 = (ImageView) v.findViewById(R.id.im_p4);
			y.p5 = (ImageView) v.findViewById(R.id.im_p5);
			y.r0 = (RelativeLayout) v.findViewById(R.id.r0);
			y.r1 = (RelativeLayout) v.findViewById(R.id.r1);
			y.r2 = (RelativeLayout) v.findViewById(R.id.r2);
			y.r3 = (RelativeLayout) v.findViewById(R.id.r3);
			y.r4 = (RelativeLayout) v.findViewById(R.id.r4);

			// 标签是用来装小零件的
			v.setTag(y);// 用setTag() 放置对象
		}
		// This holder belongs to the row being returned, whether it was just inflated or recycled.
		y = (youhua) v.getTag();// 类型转换，getTag获得对象
		// getUser() must hold at least one entry. Both the name and the avatar come from element
		// 0.
		y.name.setText(list.get(position).getUser().get(0).getUsername());// 名字
		System.out.println("http://media.example"
				+ list.get(position).getUser().get(0).getPicture()
				+ "++++++++++++++++++++++++++");
		// The avatar URL is the media host prefix joined to the picture path, the same string
		// printed just above.
		ImageLoader.getInstance().displayImage(
				"http://media.example" + list.get(position).getUser().get(0).getPicture(), y.tou,
				ImageLoaderUtils.getDisplayOptions(context));// 头像
		y.time.setText(list.get(position).getStart_time());// 时间
		y.content.setText(list.get(position).getContent());// 详情
		// The reward is followed by the yuan sign, so a reward of 50 shows as "50元".
		y.qian.setText(list.get(position).getReward() + "元");// 钱
		y.endtime.setText(list.get(position).getDay());// 天
		y.shipinshu.setText(list.get(position).getVideo_count());// 视频数
		// A join list of size n from 1 to 5 makes slots r0 to r(n-1) visible and loads items 0 to
		// n-1 into p1 to pn. For example, size 3 shows r0, r1 and r2 and fills p1, p2 and p3. All
		// slots are hidden first, as a recycled row keeps those of its earlier item. A size of 0 or
		// more than 5 matches no branch, so no slot shows and no thumbnail is requested.
		// getJoin_list must not be null.
		y.r0.setVisibility(View.GONE);
		y.r1.setVisibility(View.GONE);
		y.r2.setVisibility(View.GONE);
		y.r3.setVisibility(View.GONE);
		y.r4.setVisibility(View.GONE);
		// The five size tests are separate ifs, but only one can match, since the list has a
		// single size per call. Thumbnails in hidden slots are not cleared. A recycled row may
		// still hold an earlier image in p4 or p5, but it stays out of sight while its slot is
		// hidden.
		if (list.get(position).getJoin_list().size() == 1) {
			y.r0.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(0)
							.getVideo_picture_path(), y.p1);
		}
		if (list.get(position).getJoin_list().size() == 2) {
			y.r0.setVisibility(View.VISIBLE);
			y.r1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(0)
							.getVideo_picture_path(), y.p1);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(1)
							.getVideo_picture_path(), y.p2);
		}
		if (list.get(position).getJoin_list().size() == 3) {
			y.r0.setVisibility(View.VISIBLE);
			y.r1.setVisibility(View.VISIBLE);
			y.r2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(0)
							.getVideo_picture_path(), y.p1);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(1)
							.getVideo_picture_path(), y.p2);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(2)
							.getVideo_picture_path(), y.p3);
		}
		if (list.get(position).getJoin_list().size() == 4) {
			y.r0.setVisibility(View.VISIBLE);
			y.r1.setVisibility(View.VISIBLE);
			y.r2.setVisibility(View.VISIBLE);
			y.r3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(0)
							.getVideo_picture_path(), y.p1);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(1)
							.getVideo_picture_path(), y.p2);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(2)
							.getVideo_picture_path(), y.p3);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(3)
							.getVideo_picture_path(), y.p4);
		}
		// This is the largest handled size. It fills p1 to p5 from join entries 0 to 4, so each
		// thumbnail slot maps to exactly one entry index.
		if (list.get(position).getJoin_list().size() == 5) {
			y.r0.setVisibility(View.VISIBLE);
			y.r1.setVisibility(View.VISIBLE);
			y.r2.setVisibility(View.VISIBLE);
			y.r3.setVisibility(View.VISIBLE);
			y.r4.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(0)
							.getVideo_picture_path(), y.p1);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(1)
							.getVideo_picture_path(), y.p2);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(2)
							.getVideo_picture_path(), y.p3);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(3)
							.getVideo_picture_path(), y.p4);
			ImageLoader.getInstance().displayImage(
					"http://media.example"+list.get(position).getJoin_list().get(4)
							.getVideo_picture_path(), y.p5);
		}
		y.tou.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		return v;
	}

	/**
	 * Caches one row's views so they are looked up only when the row is inflated. Slot layout r0
	 * to r4 is shown together with thumbnail p1 to p5 respectively.
	 */
	public class youhua {
		ImageView tou, p1, p2, p3, p4, p5;
		TextView name, time, content, qian, endtime, shipinshu;
		RelativeLayout r0, r1, r2, r3, r4;
	}
}
