/*
 * Binds MyZanGuoData elements to RecyclerView rows built from one item layout. onCreateViewHolder
 * inflates the row, and the youhua holder looks up its views once. onBindViewHolder writes the
 * username, content and praise count, starts the image loads, and sets a click handler that opens
 * BoFangXiang for that item. The thumbnail and avatar bitmaps arrive in loader callbacks. These
 * scan every holder bound so far and set the bitmap on each one whose stored path, with the media
 * host prefix, equals the loaded URI.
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
import com.example.vo.code.myzanguo.MyZanGuoData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

//RecyclerView适配类
public class ZanGuoDeAdapter extends RecyclerView.Adapter<ZanGuoDeAdapter.youhua>{ 
	private static final String TAG = "ZanGuoDeAdapter";

	private LayoutInflater mInflater;
	private List<MyZanGuoData> list;
	private youhua y;
	private Context context;
	private DengLuCode login;
	/**
	 * Gains one entry on every bind, including rebinds of a holder it already holds. The image
	 * callbacks walk all of its entries.
	 */
	private List<youhua> youlisy=new ArrayList<ZanGuoDeAdapter.youhua>();
	private List<ImageView> toulist=new ArrayList<ImageView>();
	private List<ImageView> videolist=new ArrayList<ImageView>();
	private List<String> touxiang_url_list=new ArrayList<String>();
	/**
	 * The login object is kept only to pass on to the player screen when a thumbnail is clicked.
	 */
	public ZanGuoDeAdapter(Context context,List<MyZanGuoData> list,DengLuCode login){
		mInflater = LayoutInflater.from(context);
		this.context=context;
		this.list=list;
		this.login=login;
	}
	@Override
	public int getItemCount() { //返回item的个数
		return list.size();
	}

	@Override
	public void onBindViewHolder(youhua holder,final int position) {//绑定每个item布局中的View
		 y = holder;
		 youlisy.add(y);
		 toulist.add(y.nannv);
		 
		 touxiang_url_list.add(list.get(position).getUser_info().getPicture());
		 videolist.add(y.video);
		 // Stored before the loads start, so a callback compares against this item's paths. A
		 // holder rebound to another item gets new paths here, so a late callback for its old
		 // image no longer matches it.
		 y.url_video=list.get(position).getVideo_picture_path();//视频图片的地址
		 y.url_tou=list.get(position).getUser_info().getPicture();//头像的地址
		 String url=list.get(position).getVideo_picture_path(); 
		 // Backslashes are stripped only for this display call, so a path such as "\/img\/1.jpg"
		 // becomes "/img/1.jpg". The loadImage below and url_video keep the raw path, so callback
		 // matching uses raw paths.
		 url = url.replace("\\", "");
		 ImageLoader.getInstance().displayImage("http://www.images.example"+url, y.video);
		 // A second load of the thumbnail from the media host. Its bitmap goes to every matching
		 // holder's video view, which may replace what displayImage set just above.
		 ImageLoader.getInstance().loadImage("http://media.example"+list.get(position).getVideo_picture_path(),new SimpleImageLoadingListener(){
			 @Override
			 public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
				  for(youhua item :youlisy){
					 String u="http://media.example"+item.url_video;
					 System.out.println("u头"+u);
					 System.out.println("头像加载"+imageUri);
					  if(u.equals(imageUri)){
						  item.video.setImageBitmap(loadedImage);						   
					  }
				  }
			 }});
		holder.name.setText(list.get(position).getUser_info().getUsername());
		holder.title.setText(list.get(position).getContent());
		// An empty praise count shows "0". getPraise_count must not be null.
		if (list.get(position).getPraise_count().length()!=0) {
			holder.zan.setText(list.get(position).getPraise_count());
		}else{
			holder.zan.setText("0");
		}
		ImageLoaderUtils.getImageLoaderConfiger(context);
		// These options apply only to the avatar load below. They use RGB_565 bitmaps, memory and
		// disc caching, and stub, empty and fail images. displayer is set twice, and the later
		// RoundedBitmapDisplayer(360) is the one kept.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(100))
        .showStubImage(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty)
        .showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisc(true)
        .displayer(new RoundedBitmapDisplayer(360))
        .build();
		 ImageLoaderUtils.getImageLoaderConfiger(context);
		// Works like the thumbnail load, but matches each holder's url_tou and sets the avatar
		// bitmap in nannv.
		ImageLoader.getInstance().loadImage(
				"http://media.example"+list.get(position).getUser_info().getPicture(), 
				options,new SimpleImageLoadingListener(){
				 @Override
				 public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					  for(youhua item :youlisy){
						 String u="http://media.example"+item.url_tou;
						 System.out.println("u头"+u);
						 System.out.println("头像加载"+imageUri);
						  if(u.equals(imageUri)){
							  item.nannv.setImageBitmap(loadedImage);						   
						  }
					  }
				 }});
		
		// The position is fixed at bind time, and list.get(position) runs at click time. If the
		// list changes without a rebind, the click opens whatever element then sits at that index.
		// The user id and video id go in as extras, and login as a Serializable under "login".
		holder.video.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {//点击之后进入播放页面
				MyZanGuoData data= list.get(position);
				Intent intent = new Intent(context,BoFangXiang.class);
				System.out.println(data);
				System.out.println("跳转前"+position);
				Bundle mBundle = new Bundle(); 
				mBundle.putSerializable("login", login);
				intent.putExtra("user_id",data.getUser_id() );
				intent.putExtra("v_id",data.getV_id() );
				intent.putExtras(mBundle);
				context.startActivity(intent);
			}
		});
	}

	@Override
	public youhua onCreateViewHolder(ViewGroup viewGroup, int viewType) {//创建ViewHolder
		youhua holder = new youhua(mInflater.inflate(R.layout.zanguo_pubuliu_item, viewGroup, false));
		return holder;

	}
	/**
	 * Looks up its five views once per inflated row. url_video and url_tou start empty and are
	 * filled on each bind for the callbacks to match against.
	 */
	public class youhua extends RecyclerView.ViewHolder {//自定义的ViewHolder，持有每个item的所有界面元素
		ImageView nannv,video;
		TextView title,name,zan;
		String url_video="",url_tou="";
		public youhua(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.zanguo_pubuliu_title);
			name = (TextView) itemView.findViewById(R.id.zanguo_pubuliu_name);
			zan = (TextView) itemView.findViewById(R.id.zanguo_pubuliu_zan);
			video=(ImageView) itemView.findViewById(R.id.zanguo_pubuliu_video);
			nannv=(ImageView) itemView.findViewById(R.id.zanguo_pubuliu_nannv);
		}
	}
}
