/*
 * Shows an agreement web page and, once the user taps agree, saves the login token passed in the
 * Intent and moves on to the right screen. The Intent supplies "url", "token", "is_scorer" and
 * "registId". A loading overlay, with an optional background picture read from external storage,
 * covers the page until the WebView reports a finished page. Scorers go straight to match stats.
 * Everyone else first sends the push registration id to the server and reaches the home screen
 * only when that call answers. initWebView sets the webView field during onCreate, and the
 * lifecycle methods pause, resume and destroy it.
 */
package org.pelsaria.basketball;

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

import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.scorekeepers.MatchStatsActivity;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class WebAgreementActivity extends BaseActivity implements
		View.OnClickListener {
	private WebView webView;
	private LinearLayout loading;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_agreement);
		url = this.getIntent().getStringExtra("url");
		TextView mTvAgree = (TextView) findViewById(R.id.webview_tv_agree);
		mTvAgree.setOnClickListener(this);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		// 背景图片，加载时显示
		ImageView mIVBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The path is the external storage root, then a basketball folder; picture.png inside it
		// is the optional background.
		String mPhotoPath = Environment.getExternalStorageDirectory()
				.toString()
				+ File.separator
				+ "basketball"
				+ File.separator;
		String mPhotoSet = mPhotoPath + "picture.png";

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the picture at full resolution, with no downsampling.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(mPhotoSet, opt);
		// decodeFile returns null when the file is absent or cannot be decoded, so the ImageView
		// keeps whatever the layout gave it.
		if (bitmap != null) {
			mIVBg.setImageBitmap(bitmap);
		}
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.loadUrl(url);
		webSettings.setJavaScriptEnabled(true);
		// 设置此属性，可任意比例缩放。
		webSettings.setSupportZoom(true);
		// The page opens at 25 percent scale; with zoom support and built-in controls enabled, the
		// user can zoom in from there.
		webView.setInitialScale(25);
		// 支持缩放(适配到当前屏幕)
		webSettings.setBuiltInZoomControls(true);
		// 如果页面中链接，如果希望点击链接继续在当前browser中响应，
		// 而不是新开Android的系统browser中响应该链接，必须覆盖 webview的WebViewClient对象。
		webView.setWebViewClient(new WebViewClient() {
			// Loading the link in the same view and returning true keeps navigation inside this
			// WebView instead of handing the link to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			/** 页面加载完成 */
			public void onPageFinished(WebView view, String url) {
				// INVISIBLE hides the overlay but keeps its layout space; this runs for every page
				// that finishes, including links followed inside the view.
				loading.setVisibility(View.INVISIBLE);
				super.onPageFinished(view, url);
			}

		});
		webView.setWebChromeClient(new WebChromeClient());
	}

	@Override
	protected void onPause() {
		// pauseTimers pauses JavaScript timers for every WebView in the process, so onResume must
		// resume them to match.
		webView.pauseTimers();
		super.onPause();
	}

	@Override
	protected void onResume() {
		webView.resumeTimers();
		super.onResume();
	}

	// 销毁Webview
	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_tv_agree:
			// The token is saved before branching so that both paths have it; addRegistId reads it
			// back from SPUtils rather than from the Intent.
			SPUtils.put(this, "token",
					getIntent().getStringExtra("token"));
			// Only the exact string "1" marks a scorer; any other value takes the push
			// registration path.
			if (getIntent().getStringExtra("is_scorer").equals("1")) {
				ToastUtil.getInstance().showToast(this,
						R.string.login_success);
				// The isScore flag records that this session belongs to a scorer.
				SPUtils.put(this, "isScore", true);
				Intent mIntent = new Intent(this, MatchStatsActivity.class);
				startActivity(mIntent);
				// finish drops the agreement screen so that back does not return to it.
				finish();
			} else {
				addRegistId();
			}
			break;
		}

	}

	// 更新推送id
	protected void addRegistId() {
		// Reads the token that onClick has just stored, with an empty string as the default.
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).addRegistId(token,
				getIntent().getStringExtra("registId"),
				new CallBackResponse() {
					@Override
					public void result(String result) {
						// The server reply is not inspected here; any answer delivered to result
						// leads to the home screen.
						ToastUtil.getInstance().showToast(
								WebAgreementActivity.this,
								R.string.login_success);
						Intent mIntent = new Intent(
								WebAgreementActivity.this,
								HomeActivity.class);
						startActivity(mIntent);
						finish();
					}
				});
	}
}
