/*
 * Binds the home page video waterfall into a RecyclerView, each item showing a cover, the poster's
 * name, the content text, a praise count and an avatar. Each bind appends its holder to youlisy
 * and records the item's raw cover and avatar paths. Asynchronous image-load callbacks scan
 * youlisy and set the bitmap on every holder whose path builds the loaded URI. The cover is also
 * displayed directly from a second host after removing backslashes. Tapping a cover opens
 * BoFangXiang with the session, user_id and v_id.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bofangxiang.BoFangXiang;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.shouye_shipin.ShiPinTable;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class PuBuLiuAdapter extends RecyclerView.Adapter<PuBuLiuAdapter.youhua> {

	private LayoutInflater mInflater;
	private List<ShiPinTable> list;
	private Context context;
	private static final String TAG = "PuBuLiuAdapter";
	private youhua holder;
	/**
	 * Every holder bound so far, appended on each bind and never cleared, so a recycled holder
	 * appears once per bind. Both load callbacks search this list.
	 */
	private List<youhua> youlisy = new ArrayList<PuBuLiuAdapter.youhua>();
	private List<String> touxiang_url_list = new ArrayList<String>();
	private DengLuCode login;
	private List<ImageView> toulist = new ArrayList<ImageView>();
	private List<ImageView> videolist = new ArrayList<ImageView>();

	public PuBuLiuAdapter(Context context, List<ShiPinTable> list,
			DengLuCode login) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
		this.login = login;
	}

	/**
	 * Views of one waterfall item, plus the raw paths of the item it last showed, used to route
	 * loaded bitmaps back to the right holders.
	 */
	public class youhua extends RecyclerView.ViewHolder {
		TextView title;
		ImageView nannv;
		TextView name;
		TextView zan;
		ImageView video;
		/**
		 * Raw cover path with backslashes kept, so it matches the URI given to loadImage. It stays
		 * empty until the first bind.
		 */
		String url_video = "";
		String url_tou = "";

		public youhua(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.shouye_pubuliu_title);
			name = (TextView) itemView.findViewById(R.id.shouye_pubuliu_name);
			zan = (TextView) itemView.findViewById(R.id.shouye_pubuliu_zan);
			video = (ImageView) itemView
					.findViewById(R.id.shouye_pubuliu_video);
			nannv = (ImageView) itemView
					.findViewById(R.id.shouye_pubuliu_nannv);
		}

	}

	@Override
	public youhua onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflated with attachToRoot false, so RecyclerView attaches the view and the parent's
		// layout params apply.
		youhua holder = new youhua(mInflater.inflate(R.layout.shouye_pubulieu_item,
				viewGroup, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(final youhua viewHolder, final int i) {
		holder = viewHolder;
		// Registers this holder, with the paths stored just below, for the image callbacks.
		youlisy.add(holder);
		ImageView nannv = holder.nannv;
		toulist.add(nannv);
		touxiang_url_list.add(list.get(i).getUser_info().getPicture());
		ImageView video = holder.video;
		ImageLoaderUtils.getImageLoaderConfiger(context);
		videolist.add(video);
		holder.url_video = list.get(i).getVideo_picture_path();
		holder.url_tou = list.get(i).getUser_info().getPicture();
		String video_picture_path = list.get(i).getVideo_picture_path();
		// Strips escaping backslashes for the media host URL, so "\/v\/a.jpg" becomes "/v/a.jpg".
		video_picture_path = video_picture_path.replace("\\", "");
		System.out.println("图片地址" + video_picture_path);
		ImageLoader.getInstance().displayImage(
				"http://media.example" + video_picture_path, video);
		// The second cover load keeps the raw path, matching url_video. Each holder whose path
		// builds imageUri gets the bitmap.
		ImageLoader.getInstance().loadImage(
				"http://shop.example" + list.get(i).getVideo_picture_path(),
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						for (final youhua item : youlisy) {
							String u = "http://shop.example" + item.url_video;
							System.out.println("u头" + u);
							System.out.println("头像加载" + imageUri);
							if (u.equals(imageUri)) {
								item.video.setImageBitmap(loadedImage);
							}
						}

					}
				});
		viewHolder.name.setText(list.get(i).getUser_info().getUsername());
		viewHolder.title.setText(list.get(i).getContent());
		// An empty praise count is shown as "0".
		if (list.get(i).getPraise_count().length() != 0) {
			viewHolder.zan.setText(list.get(i).getPraise_count());
		} else {
			viewHolder.zan.setText("0");
		}

		// Avatar load options: RGB_565 decoding, memory and disk caching, and stub, empty-URI and
		// failure images.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(100))
				.showStubImage(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360))
				.build();
		ImageLoaderUtils.getImageLoaderConfiger(context);
		// A single avatar load fills every recorded holder whose url_tou gives the same URI, such
		// as several videos by one user.
		ImageLoader.getInstance().loadImage(
				"http://shop.example" + list.get(i).getUser_info().getPicture(),
				options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						for (final youhua item : youlisy) {
							String u = "http://shop.example" + item.url_tou;
							System.out.println("u头" + u);
							System.out.println("头像加载" + imageUri);
							if (u.equals(imageUri)) {
								item.nannv.setImageBitmap(loadedImage);
							}
						}

					}
				});
		// Looks up list.get(i) at tap time and passes the session as serializable "login", plus
		// user_id and v_id.
		viewHolder.video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShiPinTable shiPinTable = list.get(i);
				Intent intent1 = new Intent(context, BoFangXiang.class);
				System.out.println(shiPinTable);
				System.out.println("跳转前" + i);
				Bundle mBundle1 = new Bundle();
				mBundle1.putSerializable("login", login);
				intent1.putExtra("user_id", shiPinTable.getUser_id());
				intent1.putExtra("v_id", shiPinTable.getV_id());
				intent1.putExtras(mBundle1);
				context.startActivity(intent1);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
