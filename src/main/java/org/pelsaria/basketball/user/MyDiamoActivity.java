/*
 * Shows the user's diamond balance and a paged history of diamond changes in a pull-to-refresh
 * list. initData requests one page with the stored token and uid, appends its records to
 * myMoneyHistorys for the adapter, updates the balance, and sets hasMore from the server's page
 * count. Pulling up loads the next page while hasMore holds; pulling down only logs. The recharge
 * button opens RechargeActivity, and onResume clears the list and reloads from page 1 when that
 * class's static isSuccess flag is set.
 */
package org.pelsaria.basketball.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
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
import org.pelsaria.basketball.bean.MyDiamoInfo;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.RechargeActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;

/** 我的钻石 */
public class MyDiamoActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private LinearLayout loading;
	private TextView tvDiamo;
	protected String TAG = "MyDiamoActivity";
	private MyDiamoInfo myDiamoInfo;
	/**
	 * Backing list shared with the adapter; pages are appended to it, and only onResume clears it.
	 */
	private List<MyDiamoInfo.MyMoneyHistoryBean> myMoneyHistorys = new ArrayList<>();
	private PullToRefreshListView refreshListView;
	private CommonAdapter<MyDiamoInfo.MyMoneyHistoryBean> adapter;
	/**
	 * Last page requested, starting at 1. It is raised before each load-more and lowered again if
	 * that page's reply cannot be parsed.
	 */
	private int startPage = 1;
	/**
	 * True when the last loaded page number is below the server's total page count.
	 */
	private boolean hasMore;
	private TextView tvNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_diamo);
		context = this;
		initView();
		initData(startPage);
	}

	private void initView() {
		initTitle();
		tvNoData = (TextView) findViewById(R.id.common_tv_nodata);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvDiamo = (TextView) findViewById(R.id.myDiamo_tv_value);
		findViewById(R.id.myDiamo_tv_recharge).setOnClickListener(this);
		initListView();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);

		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.my_diamo_title));
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 替换背景
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		Bitmap bitmap;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		bitmap = BitmapFactory.decodeFile(file, opt);

		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	private void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.my_daimo_listView);
		ListView listView = refreshListView.getRefreshableView();
		adapter = new CommonAdapter<MyDiamoInfo.MyMoneyHistoryBean>(context,
				myMoneyHistorys, R.layout.adapter_mydiamo_list_item) {
			@Override
			public void convert(ViewHolder holder,
					MyDiamoInfo.MyMoneyHistoryBean history) {
				// Each of the three columns gets a third of the screen width after 20dp is taken
				// off; for example, a 1080px screen where dip2px gives 60px yields (1080 − 60) / 3
				// = 340px.
				int perWidth = (DensityUtil.getScreenMetrics(MyDiamoActivity.this.context).x - DensityUtil
						.dip2px(MyDiamoActivity.this.context, 20)) / 3;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perWidth,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				TextView tvTime = holder
						.getView(R.id.mydaimo_contribute_tv_time);
				TextView tvTeam = holder.getView(R.id.mydiamo_contribute_tv_team);
				TextView tvValues = holder.getView(R.id.mydiamo_tv_contribute);
				tvTime.setLayoutParams(params);
				tvTeam.setLayoutParams(params);
				tvValues.setLayoutParams(params);

				// addtime is a numeric timestamp string; a null or empty value leaves the cell
				// blank instead of reaching Long.valueOf.
				String addtime = history.getAddtime();
				if (!TextUtils.isEmpty(addtime)) {
					tvTime.setText(TimeUtil.getStringYear(Long
							.valueOf(addtime)));
				} else {
					tvTime.setText("");
				}
				tvTeam.setText(history.getActtitle());
				tvValues.setText(history.getMoney());
			}

		};
		listView.setAdapter(adapter);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-down does not reload anything; it only logs.
						LogUtils.e("onPullDownToRefresh");

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullUpToRefresh");
						// With no further page, no request will end the pull, so onRefreshComplete
						// is called here to stop the animation.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil.getInstance().showToast(
									context,
									getResources().getString(
											R.string.no_more_data));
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
		case R.id.myDiamo_tv_recharge:
			startActivity(new Intent(this, RechargeActivity.class));
			this.overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);

			break;
		default:
			break;
		}

	}

	private void initData(final int page) {
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		String user_id = (String) SPUtils.get(this, "uid", "");
		// The loading view is handed to the API call together with the callback.
		UserApi.getInstance(this).getMyDiamoData(token, user_id, page, loading,
				new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG, "我的钻石数据：" + result);
						try {
							JSONObject json = new JSONObject(result);
							JSONObject data = json.getJSONObject("data");
							myDiamoInfo = GsonUtils.parseJSON(data.toString(),
									MyDiamoInfo.class);

							// Records are appended, so page 2's rows follow page 1's; a reload
							// must clear the list first, as onResume does.
							myMoneyHistorys.addAll(myDiamoInfo
									.getMyMoneyHistory());
							int pages = data.getInt("pages");
							// For example, page 2 of 3 sets hasMore, and page 3 of 3 clears it.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							// Visibility follows the size of the page just loaded, not the size of
							// the whole list.
							if(myDiamoInfo.getMyMoneyHistory().size()>0){
								tvNoData.setVisibility(View.GONE);
							}else{
								tvNoData.setVisibility(View.VISIBLE);
							}
							tvDiamo.setText(myDiamoInfo.getMyMoney().getMoney());
							refreshListView.onRefreshComplete();
							adapter.notifyDataSetChanged();
							loading.setVisibility(View.INVISIBLE);

						} catch (JSONException e) {
							e.printStackTrace();
							// A failed load-more undoes its increment so the next pull asks for
							// the same page again. The startPage check skips the rollback if
							// another request has already moved it on.
							if (page > 1 && startPage == page) {
								startPage--;
							}
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset before reloading, so the reload runs once for each time it is found
		// set.
		if(RechargeActivity.isSuccess){
			RechargeActivity.isSuccess=false;
			myMoneyHistorys.clear();
			startPage=1;
			initData(startPage);
			// The balance first shows the stored money value, until initData's reply replaces it
			// with the server's figure.
			tvDiamo.setText((String) SPUtils.get(this, "money", ""));
		}
	}
}
