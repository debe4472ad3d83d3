/*
 * Displays or loads images through the shared Universal Image Loader instance, initialising it
 * with the default configuration on first use. The four display methods differ only in the options
 * built by options(): whether memory and disk caching are on, and whether a rounded-corner
 * displayer is set. loadImage has no view to supply a context, so it reaches the application
 * through reflection before initialising.
 */
package org.pelsaria.basketball.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * 图片加载工具类（Universal Image Loader）。第一次使用前自己初始化 ImageLoader。
 * disPlayTrue / disPlayRoundTrue 缓存到内存和磁盘，disPlay / disPlayRound 不缓存（头像等会变的图片）；
 * Round 为圆角显示。placeholder 为加载中、地址为空和加载失败时显示的图片。
 */
public class UniversalImageLoadTool {
	/** 圆角半径（px） */
	private static final int ROUND_RADIUS = 10;

	/**
	 * 初始化 ImageLoader（只在第一次使用时执行）
	 */
	private static synchronized ImageLoader getImageLoader(Context context) {
		// Synchronized so that two first callers cannot both run init. The isInited check makes
		// every later call return the already configured loader.
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context
					.getApplicationContext()));
		}
		return imageLoader;
	}

	/**
	 * 没有 View 可取 Context 时，取当前进程的 Application
	 */
	private static Context getApplication() {
		try {
			// Calls ActivityThread.currentApplication by reflection. Any reflective failure is
			// rethrown unchecked as an IllegalStateException.
			return (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static DisplayImageOptions options(int placeholder, boolean cache,
			boolean round) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder)
				.cacheInMemory(cache)
				.cacheOnDisk(cache);
		// Without round, the builder keeps the library's default displayer.
		if (round) {
			builder.displayer(new RoundedBitmapDisplayer(ROUND_RADIUS));
		}
		return builder.build();
	}

	/** 显示图片，缓存 */
	public static void disPlayTrue(String uri, ImageView imageView, int placeholder) {
		// The view's context only matters for the one-time init, where it is narrowed to the
		// application context.
		getImageLoader(imageView.getContext()).displayImage(uri, imageView,
				options(placeholder, true, false));
	}

	/** 显示圆角图片，缓存 */
	public static void disPlayRoundTrue(String uri, ImageView imageView, int placeholder) {
		getImageLoader(imageView.getContext()).displayImage(uri, imageView,
				options(placeholder, true, true));
	}

	/** 显示图片，不缓存 */
	public static void disPlay(String uri, ImageView imageView, int placeholder) {
		getImageLoader(imageView.getContext()).displayImage(uri, imageView,
				options(placeholder, false, false));
	}

	/** 显示圆角图片，不缓存 */
	public static void disPlayRound(String uri, ImageView imageView, int placeholder) {
		getImageLoader(imageView.getContext()).displayImage(uri, imageView,
				options(placeholder, false, true));
	}

	/**
	 * 只加载图片，结果交给 listener。内存里已有的图片也经过 postProcessor 异步交回，
	 * 因为调用者（如首页的 ViewPager）在 instantiateItem 里加载、在回调里重新测量布局
	 */
	public static void loadImage(String uri, ImageLoadingListener listener) {
		// isInited is checked here before getImageLoader checks it again, so the reflective
		// getApplication call runs only while the loader is still uninitialised.
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			getImageLoader(getApplication());
		}
		// These options set no caching and no placeholders. The postProcessor returns the bitmap
		// unchanged and is there only for the asynchronous delivery described above.
		imageLoader.loadImage(uri, new DisplayImageOptions.Builder()
				.postProcessor(new BitmapProcessor() {
					@Override
					public Bitmap process(Bitmap bitmap) {
						return bitmap;
					}
				}).build(), listener);
	}
}
