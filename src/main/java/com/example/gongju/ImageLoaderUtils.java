/*
 * Configures the global ImageLoader singleton once and builds one shared set of round avatar
 * display options. getDisplayOptions runs the configuration step first, so callers can use it
 * without initializing the loader themselves.
 */
package com.example.gongju;

import android.content.Context;

import com.example.kuaifang.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载工具:配置 ImageLoader(只配置一次),头像的圆形显示参数
 */
public class ImageLoaderUtils {
	private static DisplayImageOptions options;

	/**
	 * 配置 ImageLoader:内存缓存和磁盘缓存,已经配置过就不再配置
	 */
	public static void getImageLoaderConfiger(Context context) {
		// Returning early on an initialized singleton makes repeated calls from many pages
		// harmless.
		if (ImageLoader.getInstance().isInited()) {
			return;
		}
		// Uses the application context rather than the caller's. Memory cache is 2 MB, disk cache
		// is 50 MB with MD5 file names, and the newest requests run first (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context.getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 用户头像的显示参数(圆形),调用前先保证 ImageLoader 已配置
	 */
	public static DisplayImageOptions getDisplayOptions(Context context) {
		getImageLoaderConfiger(context);
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.ic_stub)
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
					.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360))
					.build();
		}
		return options;
	}
}
