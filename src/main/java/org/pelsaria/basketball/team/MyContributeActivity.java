/*
 * Shows the user's contribution history for their team as a paged list that loads more on pull-up,
 * switchable between a money (diamond) ledger and an energy ledger from a title-bar popup.
 * onCreate sets the ledger type and requests page 1, pull-ups request later pages while hasMore
 * holds, and picking a ledger starts again at page 1. Every request goes through initData, which
 * reads the token and team id from shared preferences. Its callback appends parsed rows to the
 * list shared with the adapter, sets the total and decides whether more pages exist. A generation
 * counter, bumped on each page-1 request, lets the callback drop answers from requests that were
 * replaced.
 */
package org.pelsaria.basketball.team;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.MyContributeInfo;
import org.pelsaria.basketball.bean.MyContributeInfo.MyMoneyInforEntity;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.adapter.MyContributeAdapter;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/**
 * 我的贡献
 * 
 */
public class MyContributeActivity extends BaseActivity implements
		OnClickListener {
	private String TAG = "MyContributeActivity";
	private PullToRefreshListView refreshListView;
	/**
	 * Shared by reference with the adapter, so rows are added or cleared here and then
	 * notifyDataSetChanged is called; the list is never reassigned.
	 */
	private List<MyMoneyInforEntity> listContributes = new ArrayList<MyContributeInfo.MyMoneyInforEntity>();
	private MyContributeAdapter adapter;
	/**
	 * Page number of the last requested page, starting at 1; pull-up increments it before
	 * requesting and a failed parse rolls it back.
	 */
	private int startPage = 1;
	private boolean hasMore;
	/**
	 * Incremented only when page 1 is requested, so later pages of the same listing share its
	 * value and any older response compares unequal and is ignored.
	 */
	private int requestGeneration;
	private LinearLayout loading;
	private PopupWindow popState;
	private TextView tvTotal;
	private TextView tvEnerge;
	/**
	 * Static ledger selector, either "money" or "energy", read by initData when it builds each
	 * request; onCreate resets it to "money".
	 */
	public static String type;
	private TextView tvRight;
	private TextView tvNodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_contribute);
		type = "money";
		initView();
		initData(startPage);
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		initTitle();
		initListView();
	}

	@SuppressLint("InflateParams")
	private void initListView() {
		tvNodata = (TextView) findViewById(R.id.common_tv_nodata);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		refreshListView = (PullToRefreshListView) findViewById(R.id.myContribute_listView);
		// Only the pull-from-end gesture is enabled, so the list's gesture is load-more.
		refreshListView.setMode(Mode.PULL_FROM_END);
		ListView refreshableView = refreshListView.getRefreshableView();
		tvTotal = (TextView) findViewById(R.id.myContribute_tv_total);
		tvEnerge = (TextView) findViewById(R.id.myContribute_tv_energe);
		ImageView ivHead = (ImageView) findViewById(R.id.myContribute_iv_head);
		// The avatar URL comes from preferences; an empty string falls back to the default person
		// drawable.
		UniversalImageLoadTool.disPlay(
				(String) SPUtils.get(this, "userface", ""), ivHead,
				R.drawable.big_person_default);

		adapter = new MyContributeAdapter(this, listContributes);

		refreshableView.setAdapter(adapter);
		refreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						startPage = 1;
						listContributes.clear();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullUpToRefresh");
						// hasMore was set by the last response; without more pages the spinner
						// still has to be stopped, otherwise it would keep showing.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil.getInstance().showToast(
									MyContributeActivity.this,
									getResources().getString(
											R.string.no_more_data));
							refreshListView.onRefreshComplete();
						}
					}
				});
	}

	/**
	 * 标题
	 */
	private void initTitle() {
		ImageView ivLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		ivLeft.setOnClickListener(this);
		ivLeft.setImageResource(R.drawable.btn_common_return);
		ivLeft.setVisibility(View.VISIBLE);

		TextView tvCenter = (TextView) findViewById(R.id.commonsTitle_tv_center);
		tvCenter.setText(getResources().getString(R.string.my_contribution));
		tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(R.string.diamond);
		tvRight.setOnClickListener(this);

		// 背景
		ImageView common_iv_pic = (ImageView) findViewById(R.id.common_iv_pic);
		// Background image from a fixed external-storage path; decodeFile yields null when the
		// file is missing or unreadable, and then the layout's own image stays.
		String path = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		path += "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bm = BitmapFactory.decodeFile(path, opt);
		if (bm != null) {
			common_iv_pic.setImageBitmap(bm);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			// Slide animation for leaving this screen.
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.commonsTitle_tv_right:
			chooseType();
			break;
		default:
			break;
		}
	}

	/**
	 * 选择收入/支出
	 */
	@SuppressLint("InflateParams")
	private void chooseType() {
		View popView = getLayoutInflater().inflate(R.layout.pop_state, null);
		TextView tvIncome = (TextView) popView.findViewById(R.id.income);
		TextView tvSpending = (TextView) popView.findViewById(R.id.spending);
		// The final true makes the popup focusable.
		popState = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		// Setting a background lets a touch outside the popup close it.
		popState.setBackgroundDrawable(new BitmapDrawable());
		popState.showAsDropDown(tvRight);
		tvIncome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				type = "money";
				tvRight.setText(R.string.diamond);
				// Old rows are cleared and the adapter is notified before the request, so the
				// previous ledger disappears at once rather than when the answer arrives.
				listContributes.clear();
				adapter.notifyDataSetChanged();
				tvEnerge.setText(R.string.diamond);
				startPage = 1;
				loading.setVisibility(View.VISIBLE);
				// Page 1 bumps requestGeneration, so any answer still pending for the other ledger
				// is dropped.
				initData(startPage);
				popState.dismiss();
			}
		});
		tvSpending.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				type = "energy";
				tvEnerge.setText(R.string.energe);
				tvRight.setText(R.string.energe);
				listContributes.clear();
				adapter.notifyDataSetChanged();
				startPage = 1;
				loading.setVisibility(View.VISIBLE);
				initData(startPage);
				popState.dismiss();
			}
		});
	}

	/**
	 * 请求数据
	 */
	private void initData(final int page) {
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		// Defaults to -1 when no team is stored; it is sent as the string "-1".
		final int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		if (page == 1) {
			requestGeneration++;
		}
		final int generation = requestGeneration;
		TeamApi.getInstence(this).getMyContribue(token, team_id + "", loading,
				page, type, new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG, "text=" + result);
						// Example: page 1 of money is pending with generation 1, the user picks
						// energy, generation becomes 2; the money answer arrives, sees 1 != 2 and
						// returns without touching the list.
						if (generation != requestGeneration) {
							return;
						}
						try {
							JSONObject object = new JSONObject(result);
							JSONObject jsonObject = object
									.getJSONObject("data");
							MyContributeInfo parseJSON = GsonUtils.parseJSON(
									jsonObject.toString(),
									MyContributeInfo.class);
							// 总额
							tvTotal.setText(parseJSON.getMyMoney()
									.getTotal_money());
							int pages = jsonObject.getInt("pages");
							// 判断分页
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							listContributes.addAll(parseJSON.getMyMoneyInfor());
							// Judged by this page alone, so an empty later page also shows the
							// no-data label even when earlier rows remain.
							if (parseJSON.getMyMoneyInfor().size() > 0) {
								tvNodata.setVisibility(View.GONE);
							} else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						} catch (JSONException e) {
							e.printStackTrace();
							// Example: parsing page 3 fails, startPage becomes 2, and the next
							// pull-up increments it back to 3 to retry the same page; page 1 needs
							// no rollback.
							if (page > 1) {
								startPage = page - 1;
							}
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						}
					}
				});
	}
}
