package org.pelsaria.basketball;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * 网页界面：用 WebView 显示 extra "url"，标题为 extra "title"。
 */
public class WebViewActivity extends BaseActivity implements
		View.OnClickListener {
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		findViewById(R.id.commonTitle_iv_left).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.webview_title);
		title.setText(getIntent().getStringExtra("title"));

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// 链接在当前 WebView 中打开，不跳到系统浏览器
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:// 返回
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		}
	}

	// 销毁Webview
	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}
}
