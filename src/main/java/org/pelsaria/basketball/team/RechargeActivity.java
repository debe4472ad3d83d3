package org.pelsaria.basketball.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.paystub.BillingStandIn;

/**
 * 充值钻石: shows the diamond balance (pref "money") and, once the rate is in, what the typed
 * number of diamonds costs. "确定" has the server make an order (UserApi.getAlipayOrder) for the
 * chosen way, Alipay or WeChat, and hands it to the pay step. Only a completed payment reloads the
 * balance from the server, stores it and sets isSuccess.
 * Started from Home (diamond tile), MyDiamo and Shop; Shop passes the optional extra "goods_price"
 * (String), the price of a 充钻 item, and the number of diamonds it buys is filled in once the rate
 * is in.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	protected String TAG = "RechargeActivity";
	private static final String WAY_ALIPAY = "alipay";
	private static final String WAY_WEIXIN = "weixin";
	/**
	 * Read and cleared by HomeActivity and MyDiamoActivity in onResume, which then show pref
	 * "money" again. Set only after a completed payment.
	 */
	public static boolean isSuccess;
	private LinearLayout loading;
	private EditText etMoney;
	private TextView tvPayMoney;
	private TextView tvMoneyBalance;
	private ImageView ivAlipay;
	private ImageView ivWx;
	private String market_id;
	/** goods_price yuan buy convert_price diamonds; convert is 0 until the rate has come back. */
	private double price, convert;
	private String goodsPrice;
	/** Sent as pay_code. */
	private String way = WAY_ALIPAY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		initView();
		initRate();
	}

	private void initView() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.commonsTitle_tv_center)).setText("充值");

		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvMoneyBalance = (TextView) findViewById(R.id.recharge_tv_moneyBalance);
		tvMoneyBalance.setText((String) SPUtils.get(this, "money", ""));
		tvPayMoney = (TextView) findViewById(R.id.recharge_tv_payMoney);
		etMoney = (EditText) findViewById(R.id.recharge_et_money);
		etMoney.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				showPayMoney();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		goodsPrice = getIntent().getStringExtra("goods_price");
		ivAlipay = (ImageView) findViewById(R.id.recharge_iv_alipay);
		ivWx = (ImageView) findViewById(R.id.recharge_iv_wx);
		ivAlipay.setOnClickListener(this);
		ivWx.setOnClickListener(this);
		showWay();
		findViewById(R.id.recharge_btn_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.recharge_iv_alipay:
			way = WAY_ALIPAY;
			showWay();
			break;
		case R.id.recharge_iv_wx:
			way = WAY_WEIXIN;
			showWay();
			break;
		case R.id.recharge_btn_sure:
			if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
				ToastUtil.getInstance().showToast(this, R.string.money_not_empty);
			} else {
				createOrder();
			}
			break;
		default:
			break;
		}
	}

	private void showWay() {
		boolean alipay = way.equals(WAY_ALIPAY);
		ivAlipay.setImageResource(alipay ? R.drawable.icon_choose_selected : R.drawable.icon_choose_normal);
		ivWx.setImageResource(alipay ? R.drawable.icon_choose_normal : R.drawable.icon_choose_selected);
	}

	/**
	 * The amount to pay is the typed number of diamonds times the rate; an empty field, or no rate
	 * yet, shows nothing.
	 */
	private void showPayMoney() {
		String money = etMoney.getText().toString().trim();
		if (money.equals("") || convert == 0) {
			tvPayMoney.setText("");
		} else {
			tvPayMoney.setText(String.valueOf(Double.valueOf(money) * price / convert));
		}
	}

	/**
	 * The reply is read like the energy rate: data.Market {id, goods_price, convert_price}.
	 */
	private void initRate() {
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getRate(token, loading, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, "rate" + result);
				try {
					JSONObject jsonObject = new JSONObject(result).getJSONObject("data").getJSONObject("Market");
					market_id = jsonObject.getString("id");
					price = jsonObject.getDouble("goods_price");
					convert = jsonObject.getDouble("convert_price");
					if (goodsPrice != null) {
						etMoney.setText(String.valueOf(Math.round(Double.valueOf(goodsPrice) * convert / price)));
					}
					showPayMoney();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * number is the amount to pay as shown, as buyEnerge sends the diamonds it spends.
	 */
	private void createOrder() {
		String token = (String) SPUtils.get(this, "token", "");
		String number = tvPayMoney.getText().toString().trim();
		LoadingDialogShow.loading(this, R.string.submiting);
		UserApi.getInstance(this).getAlipayOrder(token, number, way, market_id, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, "order" + result);
				String orderInfo;
				try {
					orderInfo = new JSONObject(result).optString("data");
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				if (BillingStandIn.pay(orderInfo)) {
					updateMoney();
				} else {
					ToastUtil.getInstance().showToast(RechargeActivity.this, "支付未完成");
				}
			}
		});
	}

	/**
	 * Reloads the home data for the new balance, as MyEnergeActivity does after buying energy.
	 */
	private void updateMoney() {
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getHomeData(token, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, "refresh" + result);
				try {
					JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
					HomeData homeData = GsonUtils.parseJSON(jsonObject.toString(), HomeData.class);
					if (null != homeData.getIntegral() && homeData.getIntegral().size() > 0) {
						SPUtils.put(RechargeActivity.this, "money", homeData.getIntegral().get(0).getMoney());
					}
					isSuccess = true;
					tvMoneyBalance.setText((String) SPUtils.get(RechargeActivity.this, "money", ""));
					ToastUtil.getInstance().showToast(RechargeActivity.this, "充值成功");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
