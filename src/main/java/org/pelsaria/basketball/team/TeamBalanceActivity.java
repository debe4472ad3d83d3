/*
 * Shows a team's income or spending records in a paged pull-to-refresh list, in either money or
 * energy mode, above the team logo and balances. Every filter change clears the rows, resets the
 * page to 1 and calls initData, which sends the static type and payType with the page number to
 * TeamApi.getTeamBalance. The callback fills the total and balance text, appends that page's rows
 * and decides whether more pages exist. A page-1 load bumps requestGeneration, so replies to loads
 * started under an earlier filter are ignored.
 */
package org.pelsaria.basketball.team;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamBalance;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.adapter.TeamBalanceAdapter;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/**
 * 球队财务
 */
public class TeamBalanceActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tvBalance;
	private TextView tvTotal;
	private TextView tvIncome;
	private TextView tvSpending;
	private PullToRefreshListView refreshListView;
	private TextView tvWay;
	private LinearLayout loading;
	private TextView tvNodate;
	private TextView tvRight;
	private TextView tvName;
	private String TAG = "TeamBalanceActivity";
	/**
	 * 收支类型，0 为收入，1为支出
	 */
	public static String type;
	/**
	 * Either "money" or "energy"; it chooses which ledger is requested and whether tvBalance shows
	 * coin_money or coin_energy.
	 */
	public static String payType;
	// 标志是否还有更多数据
	private boolean hasMore;
	/**
	 * Raised only when a page-1 load starts; each callback compares it with the value captured at
	 * send time, and pull-up pages share the generation of the load they continue.
	 */
	private int requestGeneration;
	/**
	 * Created again on every chooseType call and dismissed once one of its two items is tapped.
	 */
	private PopupWindow popState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_balance);
		// The static filters outlive any one instance, so they are reset to income and money here
		// before the first load.
		type = "0";
		payType = "money";
		initView();
		initData(startPage);
	}
	@SuppressLint("InflateParams") private void initView() {
		initTitle();
		// 初始化pulltoReresh listview
		initListView();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		// 标题栏
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.team_pay));

		tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("钱包");
		tvRight.setOnClickListener(this);
		// 展示背景
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 读取路径
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the background at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		// decodeFile gives null when the file is missing or cannot be decoded, and the layout's
		// own background is then kept.
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}
	@SuppressLint("InflateParams") private void initListView() {
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) findViewById(R.id.teamBalance_tv_nodata);
		tvIncome = (TextView) findViewById(R.id.teamBalance_tv_income);
		tvSpending = (TextView) findViewById(R.id.teamBalance_tv_spending);
		tvIncome.setOnClickListener(this);
		tvSpending.setOnClickListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.teamBalance_listView);
		// Only pulling from the end is enabled, so the refresh gesture works as "load next page"
		// through onPullUpToRefresh.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ListView listView = refreshListView.getRefreshableView();
		tvWay = (TextView) findViewById(R.id.teamBalance_tv_totals);
		tvName = (TextView) findViewById(R.id.tv_balance);
		ImageView ivHead = (ImageView) findViewById(R.id.teamBalance_iv_head);
		UniversalImageLoadTool.disPlayTrue((String)SPUtils.get(this, "team_big_logo", ""),
				ivHead, R.drawable.big_default_team);
		tvBalance = (TextView) findViewById(R.id.teamBalance_tv_balance);
		// Shows the balance cached under "team_money" (stored by TeamContributeActivity) until the
		// first response replaces it.
		tvBalance.setText((String)SPUtils.get(this, "team_money", ""));
		tvTotal = (TextView) findViewById(R.id.teamBalance_tv_total);
		// Rows are changed through listTeamBalance and then notifyDataSetChanged, so this list
		// must not be replaced with a new object.
		adapter = new TeamBalanceAdapter(this, listTeamBalance);
		listView.setAdapter(adapter);

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullDownToRefresh");
						startPage = 1;
						listTeamBalance.clear();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// hasMore comes from the last response; when it is false the request is
						// skipped but onRefreshComplete must still be called or the footer keeps
						// spinning.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil.getInstance().showToast(
									TeamBalanceActivity.this,
									getResources().getString(R.string.no_more_data));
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
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.commonsTitle_tv_right:
			chooseType();
			break;
		case R.id.teamBalance_tv_income:
			type = "0";
			// The label depends on both filters, so it is rebuilt from payType here and from type
			// in the popup handlers.
			if(payType.equals("money")){
				tvWay.setText("收入钱包：");
			}else{
				tvWay.setText("收入能量：");
			}
			// Rows are cleared before the new load so records of the other type are not mixed into
			// this list.
			listTeamBalance.clear();
			adapter.notifyDataSetChanged();
			startPage = 1;
			loading.setVisibility(View.VISIBLE);
			initData(startPage);
			tvIncome.setTextColor(getResources().getColor(R.color.text_blueer));
			tvSpending.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvIncome.setBackgroundResource(R.drawable.shape_left_rect);
			tvSpending.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			break;
		case R.id.teamBalance_tv_spending:
			type = "1";
			if(payType.equals("money")){
				tvWay.setText("支出钱包：");
			}else{
				tvWay.setText("支出能量：");
			}
			listTeamBalance.clear();
			adapter.notifyDataSetChanged();
			startPage = 1;
			loading.setVisibility(View.VISIBLE);
			initData(startPage);
			tvSpending.setTextColor(getResources()
					.getColor(R.color.text_blueer));
			tvIncome.setTextColor(getResources().getColor(
					R.color.text_unselect));
			tvSpending.setBackgroundResource(R.drawable.shape_right_rect);
			tvIncome.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			break;
		}
	}

	@SuppressLint("InflateParams") private void chooseType() {
		View inflate = getLayoutInflater().inflate(R.layout.pop_balance_state,
				null);
		TextView tvIncome = (TextView) inflate.findViewById(R.id.income);
		TextView tvSpending = (TextView) inflate.findViewById(R.id.spending);
		popState = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popState.setBackgroundDrawable(new BitmapDrawable());
		popState.showAsDropDown(tvRight);
		tvIncome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first popup item switches to money mode and keeps the current income or
				// spending type.
				tvRight.setText("钱包");
				tvName.setText("钱包余额：");
				payType = "money";
				if(type.equals("0")){
					tvWay.setText("收入钱包：");
				}else{
					tvWay.setText("支出钱包：");
				}
				listTeamBalance.clear();
				adapter.notifyDataSetChanged();
				startPage = 1;
				loading.setVisibility(View.VISIBLE);
				initData(startPage);
				popState.dismiss();
			}
		});
		tvSpending.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The second popup item switches to energy mode; like the first, it restarts from
				// page 1.
				tvRight.setText("能量");
				tvName.setText("能量余额：");
				listTeamBalance.clear();
				adapter.notifyDataSetChanged();
				payType="energy";
				startPage=1;
				if(type.equals("0")){
					tvWay.setText("收入能量：");
				}else{
					tvWay.setText("支出能量：");
				}
				loading.setVisibility(View.VISIBLE);
				initData(startPage);
				popState.dismiss();
			}
		});
	}

	/**
	 * The parameter shadows the startPage field; the callback uses the captured parameter and
	 * reaches the field as TeamBalanceActivity.this.startPage.
	 */
	private void initData(final int startPage) {
		tvNodate.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		// When no team is stored the request is sent with "-1".
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		if (startPage == 1) {
			requestGeneration++;
		}
		final int generation = requestGeneration;
		TeamApi.getInstence(this).getTeamBalance(token, type,
				String.valueOf(team_id), loading, startPage,payType, new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG,"text="+text);
						// Example: income page 1 is sent with generation 1, then the user taps
						// spending, raising it to 2; the late income reply sees 1 != 2 and is
						// dropped.
						if (generation != requestGeneration) {
							return;
						}
						try {
							JSONObject jsonObject = new JSONObject(text)
									.getJSONObject("data");
							TeamBalance teamBalance = GsonUtils.parseJSON(
									jsonObject.toString(), TeamBalance.class);
							// 填充总额
							tvTotal.setText(teamBalance.getTeamMoney().getTotal_money());
							if(payType.equals("money")){
								tvBalance.setText(teamBalance.getTeamMoney().getCoin_money());
							}else{
								tvBalance.setText(teamBalance.getTeamMoney().getCoin_energy());
							}
							int pages = jsonObject.getInt("pages");
							// Example: with pages = 3, a reply for page 2 leaves hasMore true and
							// a reply for page 3 sets it false.
							if (startPage < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}

							listTeamBalance.addAll(teamBalance.getMyMoneyInfor());
							// The no-data text is chosen from this reply's row count only.
							if (teamBalance.getMyMoneyInfor().size() > 0) {
								tvNodate.setVisibility(View.GONE);
							} else {
								tvNodate.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						} catch (JSONException e) {
							e.printStackTrace();
							// Rolls the page back only if no newer page was requested meanwhile;
							// example: page 3 fails, the field returns to 2 and the next pull-up
							// asks for page 3 again.
							if (startPage > 1 && TeamBalanceActivity.this.startPage == startPage) {
								TeamBalanceActivity.this.startPage = startPage - 1;
							}
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						}
					}

				});

	}

	private TeamBalanceAdapter adapter;
	/**
	 * Rows of every page loaded since the last reset, in arrival order.
	 */
	private List<TeamBalance.MyMoneyInforEntity> listTeamBalance = new ArrayList<>();
	/**
	 * Next page to request, counted from 1; raised before a pull-up load and lowered again if that
	 * load fails to parse.
	 */
	private int startPage = 1;

}
