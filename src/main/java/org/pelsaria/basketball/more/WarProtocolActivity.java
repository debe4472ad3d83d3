/*
 * Shows the match agreement page in a WebView, with a loading view that stays up until a page
 * finishes loading. Both bottom buttons open AboutWarActivity and close this screen, and the
 * second one first stores is_agree as true in SPUtils. The WebView's timers are paused and resumed
 * with the activity, and the WebView is destroyed when the activity is destroyed.
 */
package org.pelsaria.basketball.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.api.ConstantUrl;

public class WarProtocolActivity extends BaseActivity implements
		View.OnClickListener{

	private String url;
	private WebView webView;
	private LinearLayout loading;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_war_protocol);
		// The page address is a fixed path and query appended to ConstantUrl.BASIC.
		url = ConstantUrl.BASIC + "index.php?r=weixin/post/alias&k=about_war";
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonTitle_tv_center);
		title.setText("约战协议");
		// INVISIBLE hides the title's right-hand group but keeps its space in the layout.
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);
		//同意
		findViewById(R.id.warProtocol_btn_agree).setOnClickListener(this);
		//不再提醒
		findViewById(R.id.warProtocol_btn_nomore).setOnClickListener(this);
		
		/** 设置背景 */
				ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
				// Same background loading as elsewhere: external storage basketball/picture.png at
				// full size, applied only when it decodes to a non-null bitmap.
				String filePath = Environment.getExternalStorageDirectory().toString()
						+ File.separator + "basketball" + File.separator;
				String file = filePath + "picture.png";
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inSampleSize = 1;
				Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
				if (bitmap != null) {
					ivBg.setImageBitmap(bitmap);
				}
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView1);
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.loadUrl(url);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		// The page starts at 25% scale; wide viewport, overview mode and the built-in zoom
		// controls let the user zoom from there.
		webView.setInitialScale(25);
		settings.setBuiltInZoomControls(true);
		// 如果不调用它,我们的WebView则会使用系统的默认浏览器浏览网页
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each link target is loaded in this same WebView, and returning true marks the
				// navigation as handled here.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// This runs for every page that finishes, including ones reached through links,
				// and only ever hides the loading view.
				loading.setVisibility(View.INVISIBLE);
				super.onPageFinished(view, url);
			}

		});
		webView.setWebChromeClient(new WebChromeClient());
	}

	@Override
	protected void onPause() {
		// pauseTimers and resumeTimers act on all WebViews in the process, not only this one.
		webView.pauseTimers();
		super.onPause();
	}

	@Override
	protected void onResume() {
		webView.resumeTimers();
		super.onResume();
	}
	
	/** 销毁 **/
	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy, and onPause and onResume have already
		// stopped using it by then.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
			
		case R.id.warProtocol_btn_agree:
			intent = new Intent(this, AboutWarActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			// finish runs after the new activity starts, so going back from AboutWarActivity skips
			// this screen.
			finish();
			break;
			
		case R.id.warProtocol_btn_nomore:
			// Only this button stores the flag; the agree button opens the same screen without
			// saving anything.
			SPUtils.put(this, "is_agree", true);
			intent = new Intent(this, AboutWarActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			finish();
			break;

		default:
			break;
		}
	}

}
