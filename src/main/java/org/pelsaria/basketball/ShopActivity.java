package org.pelsaria.basketball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.Market;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.RechargeActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ScreenUtils;

/**
 * 兑换钻石
 */
public class ShopActivity extends Activity implements View.OnClickListener {

	private LinearLayout llEnegy;// 能量layout
	private LinearLayout llDaimo;// 钻石layout
	private LinearLayout loading;// 加载框
	private String TAG = "ShopActivity";// 类名
	private List<Market> markets = new ArrayList<Market>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_popwindow_shop);
		initView();
		initData();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		// Tapping the blank area outside the panel closes the activity, like dismissing a popup.
		findViewById(R.id.blank).setOnClickListener(this);
		llDaimo = (LinearLayout) findViewById(R.id.pop_ll_daimo);
		llEnegy = (LinearLayout) findViewById(R.id.pop_ll_enegy);

	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blank:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取每个item的布局参数
	 */
	private LinearLayout.LayoutParams getLayoutParams() {
		int screenWidth = ScreenUtils.getScreenWidth(this);// 获取屏幕宽度
		int imgWidth = DensityUtil.dip2px(this, 65);//图片宽度
		int left = DensityUtil.dip2px(this, 13);
		// 许多个item之间 有左右间隔
		int per = (screenWidth - left * 2) / 5 - imgWidth;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, per, 0);
		return params;
	}

	/**
	 * Builds one view per market entry. It runs once after the list is parsed; because markets
	 * only grows, a second run would add duplicate views.
	 */
	@SuppressLint("InflateParams")
	private void addDatas() {
		for (int i = 0; i < markets.size(); i++) {
			View layout = getLayoutInflater().inflate(R.layout.view_pop_item,
					null);
			LinearLayout.LayoutParams params = getLayoutParams();
			layout.setLayoutParams(params);
			ImageView iv = (ImageView) layout.findViewById(R.id.view_pop_iv);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			TextView tv = (TextView) layout.findViewById(R.id.view_poop_tv);
			final String goods_price = markets.get(i).getGoods_price();
			tv.setText(goods_price);
			final String goods_name = markets.get(i).getGoods_name();
			// Only goods named 充钻 get an icon and are added to the diamond row. Items with any
			// other name are inflated but never attached to a container.
			if (goods_name.equals("充钻")) {
				iv.setImageResource(R.drawable.icon_wallets);
				llDaimo.addView(layout);
			}
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (goods_name.equals("充钻")) {
						Intent intent = new Intent(ShopActivity.this,
								RechargeActivity.class);
						// The price is passed on exactly as the server returned it, as a string.
						intent.putExtra("goods_price", goods_price);// 商品费用
						startActivity(intent);
						// The shop closes after opening recharge, so going back from recharge
						// skips this screen.
						finish();
						overridePendingTransition(R.anim.anim_slider_right_in,
								R.anim.anim_slider_left_out);
					}

				}
			});
		}
	}

	/**
	 * The token defaults to an empty string when none is stored.
	 */
	private void initData() {
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getPayList(token, loading,
				new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e(TAG, "兑换钻戒列表数据：" + text);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(text)
									.getJSONObject("data");
							JSONArray marketArray = jsonObject
									.getJSONArray("Market");
							for (int i = 0; i < marketArray.length(); i++) {
								JSONObject obj = (JSONObject) marketArray
										.get(i);
								Market market = GsonUtils.parseJSON(
										obj.toString(), Market.class);
								markets.add(market);

							}
							addDatas();
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(ShopActivity.this, "数据加载失败",
									Toast.LENGTH_SHORT).show();
						}

					}
				});
	}
}
