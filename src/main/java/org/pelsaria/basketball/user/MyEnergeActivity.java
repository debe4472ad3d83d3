/*
 * Shows the user's energy balance and a paged energy history list, and lets the user buy energy
 * with stored money through a dialog. During setup the exchange rate is requested first, and only
 * its reply starts the first history page load, so the rate and market id are set before the list
 * fills. Pull-up paging advances startPage and appends each page to myEnergeHistorys, which the
 * adapter renders. A confirmed purchase runs buyEnerge and then updateEnergy, which refreshes the
 * cached money and energy values and reloads history from page 1.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.bean.MyEnergeInfo;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;

public class MyEnergeActivity extends BaseActivity implements View.OnClickListener {
	protected String TAG = "MyEnergeActivity";
	private CommonAdapter<MyEnergeInfo.MyEnergyHistoryEntity> adapter;
	/**
	 * Set from each history reply: true while the page just loaded is below the server's page
	 * count; pull-up loading only proceeds while it is true.
	 */
	private boolean hasMore;
	/**
	 * Number of the last requested history page, starting at 1; reset to 1 after a purchase and
	 * stepped back when a later page fails to parse.
	 */
	private int startPage = 1;
	private LinearLayout loading;

	private MyEnergeInfo myEnergeInfo;
	private AlertDialog dialogCode;
	private AlertDialog.Builder alterBuilder;
	private Context context;
	private PullToRefreshListView refreshListView;
	private List<MyEnergeInfo.MyEnergyHistoryEntity> myEnergeHistorys = new ArrayList<MyEnergeInfo.MyEnergyHistoryEntity>();
	private TextView tvEnergy, tvNoData;
	/**
	 * Holds the pay amount text shown in the dialog at confirm time, and is the quantity that
	 * buyEnerge sends.
	 */
	private String number;
	private String market_id;
	/**
	 * Money per unit of energy, derived in initRate; stays 0 until that reply parses.
	 */
	private double rate;
	/**
	 * Set to true once a purchase has been followed by a parsed balance refresh; being static, it
	 * outlives this screen instance.
	 */
	public static boolean isSuccess;
	/**
	 * Last computed pay amount as text, rewritten on every edit of the amount field and compared
	 * against the balance on confirm.
	 */
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_diamo);
		context = this;
		initView();
	}

	/**
	 * Wires the views, shows the loading indicator, and starts the rate request, which in turn
	 * loads the first history page.
	 */
	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvEnergy = (TextView) findViewById(R.id.myDiamo_tv_value);
		tvNoData = (TextView) findViewById(R.id.common_tv_nodata);
		findViewById(R.id.myDiamo_tv_recharge).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_wallet)).setImageResource(R.drawable.icon_energy_my);
		initListView();
		initRate();

	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.commonsTitle_tv_center)).setText("我的能量");

		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The header background is read from a fixed file under external storage; when the file is
		// absent or unreadable, decodeFile yields null and the layout's own image stays.
		String rootDir = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball" + File.separator;
		String picPath = rootDir + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the picture at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(picPath, opt);
		if (null != bitmap) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	private void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.my_daimo_listView);
		ListView listView = refreshListView.getRefreshableView();
		adapter = new CommonAdapter<MyEnergeInfo.MyEnergyHistoryEntity>(context, myEnergeHistorys, R.layout.adapter_mydiamo_list_item) {
			@Override
			public void convert(ViewHolder holder, MyEnergeInfo.MyEnergyHistoryEntity history) {
				// Each row splits the screen width minus 20 dp into three equal columns; for
				// example, a 1080 px screen where 20 dp is 60 px gives 340 px per column.
				int perWidth = (DensityUtil.getScreenMetrics(context).x - DensityUtil.dip2px(context, 20)) / 3;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
				TextView tvTime = holder.getView(R.id.mydaimo_contribute_tv_time);
				TextView tvTeam = holder.getView(R.id.mydiamo_contribute_tv_team);
				TextView tvValues = holder.getView(R.id.mydiamo_tv_contribute);
				tvTime.setLayoutParams(params);
				tvTeam.setLayoutParams(params);
				tvValues.setLayoutParams(params);
				String addtime = history.getAddtime();
				// addtime is a numeric timestamp string; an empty value leaves the time column
				// blank instead of reaching Long.valueOf.
				if (!TextUtils.isEmpty(addtime)) {
					tvTime.setText(TimeUtil.getStringYear(Long.valueOf(addtime)));
				} else {
					tvTime.setText("");
				}
				tvTeam.setText(history.getActtitle());
				tvValues.setText(history.getEnergy());

			}

		};
		listView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				LogUtils.e("onPullDownToRefresh");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				LogUtils.e("onPullUpToRefresh");
				// With no further pages, the refresh indicator must be completed here, since no
				// request will end it.
				if (hasMore) {
					startPage = startPage + 1;
					initData(startPage);
				} else {
					ToastUtil.getInstance().showToast(context, getResources().getString(R.string.no_more_data));
					refreshListView.onRefreshComplete();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.commonsTitle_iv_left:
				finish();
				overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
				break;
			case R.id.myDiamo_tv_recharge:
				rechargeDialog();
				break;
			default:
				break;
		}
	}

	/**
	 * Reads the entry under data.Market: its id is kept for purchases, and the rate is goods_price
	 * divided by convert_price, for example 10 over 100 giving 0.1.
	 */
	private void initRate() {
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getEnegerRate(token, loading, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, "rate" + result);
				try {
					JSONObject jsonObject = new JSONObject(result).getJSONObject("data").getJSONObject("Market");
					market_id = jsonObject.getString("id");

					// price of one unit of energy
					rate = jsonObject.getDouble("goods_price") / jsonObject.getDouble("convert_price");
					// History is requested after the rate reply, whether or not the rate parses.
					initData(startPage);
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed rate reply still loads history, leaving rate at 0 if it was
					// never set.
					initData(startPage);
				}
			}
		});

	}

	/**
	 * Builds the purchase dialog: typing an amount shows amount times rate as the cost, and
	 * confirm checks that cost against the cached money balance before buying.
	 */
	@SuppressLint("InflateParams")
	private void rechargeDialog() {
		View inflate = getLayoutInflater().inflate(R.layout.view_energe, null);
		final EditText etMoney = (EditText) inflate.findViewById(R.id.recharge_et_money);
		final TextView tvPayMoney = (TextView) inflate.findViewById(R.id.recharge_tv_payMoney);
		TextView tvMoneyBalance = (TextView) inflate.findViewById(R.id.recharge_tv_moneyBalance);
		// The balance shown comes from the cached "money" preference, which updateEnergy rewrites
		// after a purchase.
		String money = (String) SPUtils.get(this, "money", "");
		tvMoneyBalance.setText(money);
		etMoney.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String money = etMoney.getText().toString().trim();
				// With rate 0.1, typing 50 shows 5.0 as the cost; clearing the field clears the
				// cost.
				if (money.equals("")) {
					tvPayMoney.setText("");
				} else {
					price = String.valueOf(Double.valueOf(money) * rate);
					tvPayMoney.setText(price);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		inflate.findViewById(R.id.chooseWay_btn_sure).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm runs three checks in order: a cost must be present, the cached balance
				// must cover it, and the cost must be at least 1; the last failure message shows 1
				// divided by rate as the smallest amount, for example 10 when rate is 0.1.
				number = tvPayMoney.getText().toString().trim();
				String money = (String) SPUtils.get(MyEnergeActivity.this, "money", "");
				if (TextUtils.isEmpty(number)) {
					ToastUtil.getInstance().showToast(MyEnergeActivity.this, R.string.money_not_empty);
				} else if ((Double.valueOf(money) >= Double.valueOf(price))) {
					if (Double.valueOf(number) >= 1) {
						buyEnerge();
					} else {
						ToastUtil.getInstance().showToast(MyEnergeActivity.this, "充值的数量必须大于等于" + 1 / rate);
					}

				} else {
					ToastUtil.getInstance().showToast(MyEnergeActivity.this, R.string.diamons_not_enough);
				}
			}
		});
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inflate, InputMethodManager.SHOW_FORCED);
		alterBuilder = new AlertDialog.Builder(this, R.style.Dialog);
		dialogCode = alterBuilder.setView(inflate).create();
		// Setting the view again with zero spacing removes the dialog's default padding around the
		// custom layout.
		dialogCode.setView(inflate, 0, 0, 0, 0);
		dialogCode.show();

	}

	/**
	 * Shows a blocking loading dialog and sends the purchase; the reply, whatever its content,
	 * goes to updateEnergy, which hides that dialog.
	 */
	private void buyEnerge() {
		String token = (String) SPUtils.get(this, "token", "");
		LoadingDialogShow.loading(this, R.string.submiting);
		UserApi.getInstance(this).buyEnerge(token, number, market_id, new CallBackResponse() {

			@Override
			public void result(String result) {
				updateEnergy();
			}
		});
	}

	/**
	 * Fetches home data, caches the first integral entry's money and energy, then empties the list
	 * and reloads from page 1 so old rows are not shown twice.
	 */
	protected void updateEnergy() {
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getHomeData(token, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e("refresh", result);

				try {
					JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
					HomeData homeData = GsonUtils.parseJSON(jsonObject.toString(), HomeData.class);
					if (null != homeData.getIntegral() && homeData.getIntegral().size() > 0) {
						SPUtils.put(MyEnergeActivity.this, "money", homeData.getIntegral().get(0).getMoney());
						SPUtils.put(MyEnergeActivity.this, "energe", homeData.getIntegral().get(0).getEnergy());
					}
					myEnergeHistorys.clear();
					startPage = 1;
					initData(startPage);
					// Dismissing and hiding happen only when the reply parses; on a JSON error the
					// purchase dialog and the loading dialog stay open.
					dialogCode.dismiss();
					LoadingDialogShow.hideLoading();
					isSuccess = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Loads one history page and appends it; pageNo is copied into a final local so the callback
	 * knows which page it answered, and because the parameter shadows the field, the failure path
	 * writes the field through the qualified name.
	 */
	private void initData(int startPage) {
		final int pageNo = startPage;
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		String user_id = (String) SPUtils.get(this, "uid", "");
		UserApi.getInstance(this).getMyEnerge(token, user_id, pageNo, loading, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, result);
				try {
					JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
					myEnergeInfo = GsonUtils.parseJSON(jsonObject.toString(), MyEnergeInfo.class);
					myEnergeHistorys.addAll(myEnergeInfo.getMyEnergyHistory());
					int totalPage = jsonObject.getInt("pages");
					// For example, with 3 pages, loading page 3 sets hasMore to false and loading
					// page 2 sets it to true.
					if (pageNo >= totalPage) {
						hasMore = false;
					} else {
						hasMore = true;
					}
					// The empty-state text follows the size of the page just loaded, not of the
					// accumulated list.
					if (myEnergeInfo.getMyEnergyHistory().size() > 0) {
						tvNoData.setVisibility(View.GONE);
					} else {
						tvNoData.setVisibility(View.VISIBLE);
					}
					tvEnergy.setText(myEnergeInfo.getMyEnergy().getEnergy());
					adapter.notifyDataSetChanged();
					refreshListView.onRefreshComplete();
					loading.setVisibility(View.INVISIBLE);

				} catch (JSONException e) {
					e.printStackTrace();
					// Stepping back lets the next pull-up retry the same page instead of skipping
					// it.
					if (pageNo > 1) {
						MyEnergeActivity.this.startPage = pageNo - 1;
					}
					refreshListView.onRefreshComplete();
					loading.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
}
