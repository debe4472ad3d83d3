/*
 * Lists teams a page at a time, with a text search, two sort orders and a local-or-all scope
 * chosen from a popup. The search button, the sort tabs, the scope choice and pull-down each clear
 * listFindTeam, reset startPage to 1 and call initData, while pull-up fetches the next page only
 * while hasMore holds. initData gives each page-1 request a new sequence number, so a response
 * from a query that has since been replaced is dropped. Tapping a row opens FindTeamDetailActivity
 * with that team's id.
 */
package org.pelsaria.basketball.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.FindTeam;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

public class FindTeamActivity extends BaseActivity implements View.OnClickListener {

	private String TAG = FindTeamActivity.class.getSimpleName();
	private List<FindTeam> listFindTeam = new ArrayList<FindTeam>();
	private PullToRefreshListView refreshListView;
	private CommonAdapter adapter;
	private int startPage = 1;
	private boolean hasMore;
	private LinearLayout loading;
	private TextView tvNodata;
	private TextView tvSearch;
	/**
	 * The trimmed search text. It is empty by default, and choosing either scope clears it along
	 * with the search box.
	 */
	private String key = "";
	private EditText etSearch;
	/**
	 * The scope sent with each request: "1" at start and after choosing local, "0" after choosing
	 * all.
	 */
	private String type;
	private TextView tvRight;
	private PopupWindow popState;

	/** 排行距离切换修改的字段 */
	private TextView tvPoint;
	private TextView tvTime;
	private ImageView ivPoint;
	private ImageView ivTime;
	/**
	 * The sort order sent with each request, either "mun" or "time", switched by the two ranking
	 * tabs.
	 */
	private String matchMode;
	/**
	 * Goes up by one for each page-1 request; only responses tagged with its current value are
	 * applied.
	 */
	private int requestSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		// Both values have to be set before the first initData call, because every request sends
		// them.
		type = "1";
		matchMode = "mun";
		initView();
		initData(startPage);
	}

	@SuppressLint("InflateParams")
	private void initView() {
		initTitle();
		/** 排行距离切换修改的字段 */
		tvPoint = (TextView) findViewById(R.id.ranking_tv_point);
		tvTime = (TextView) findViewById(R.id.ranking_tv_time);
		ivPoint = (ImageView) findViewById(R.id.ranking_iv_point);
		ivTime = (ImageView) findViewById(R.id.ranking_iv_time);
		findViewById(R.id.ranking_ll_point).setOnClickListener(this);
		findViewById(R.id.ranking_ll_time).setOnClickListener(this);

		findViewById(R.id.teamBalance_rl_search).setVisibility(View.VISIBLE);
		etSearch = (EditText) findViewById(R.id.teamBalance_et_search);
		tvSearch = (TextView) findViewById(R.id.teamBalance_tv_search);
		tvSearch.setOnClickListener(this);

		TextView tvTeam = (TextView) findViewById(R.id.find_tv_team);
		tvTeam.setVisibility(View.VISIBLE);

		tvNodata = (TextView) findViewById(R.id.train_nodata);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		initListView();
	}

	private void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.teamBalance_listView);
		final ListView listView = refreshListView.getRefreshableView();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(FindTeamActivity.this,
						FindTeamDetailActivity.class);
				// The clicked position is used directly as the index into listFindTeam.
				intent.putExtra("id", listFindTeam.get(position).getTeam_id());
				intent.putExtra("type", "find");
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
		adapter = new CommonAdapter<FindTeam>(this, listFindTeam,
				R.layout.adapter_findteam_listview_item) {

			@Override
			public void convert(ViewHolder holder, FindTeam findTeam) {

				ImageView ivphoto = holder.getView(R.id.findTeamItem_iv_photo);
				TextView tvName = holder.getView(R.id.findTeamItem_tv_name);
				TextView tvNum = holder.getView(R.id.findTeamItem_tv_age);
				TextView tvWin = holder.getView(R.id.findTeamItem_tv_win);
				TextView tvFail = holder.getView(R.id.findTeamItem_tv_fail);
				TextView tvIntegral = holder.getView(R.id.findTeamItem_tv_integral);
				TextView tvRank = holder.getView(R.id.findTeamItem_tv_ranking);
				TextView tvAddress = holder.getView(R.id.findTeamItem_tv_address);
				// The logo path is appended to ConstantUrl.BASIC, and default_team is passed as
				// the fallback image.
				UniversalImageLoadTool
						.disPlayTrue(
								ConstantUrl.BASIC + findTeam.getTeam_logo(),
								ivphoto, R.drawable.default_team);
				tvName.setText(findTeam.getTeam_name());
				tvRank.setText(findTeam.getRanking());
				tvIntegral.setText(findTeam.getIntegral());
				// Member count, wins and losses are shown as the raw values with a fixed suffix
				// character appended.
				tvNum.setText(findTeam.getTotal() + "人");
				// The three area parts are joined with no separator.
				tvAddress.setText(findTeam.getArea1() + findTeam.getArea2()
						+ findTeam.getArea3());
				tvWin.setText(findTeam.getWin() + "胜");
				tvFail.setText(findTeam.getLose() + "负");
			}

		};
		listView.setAdapter(adapter);
		// The 7dp divider is converted to pixels for the current screen density.
		int height = DensityUtil.dip2px(this, 7);
		listView.setDividerHeight(height);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullDownToRefresh");
						startPage = 1;
						listFindTeam.clear();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Same paging rule as pull-down, except rows are appended and startPage
						// advances only while hasMore is true.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil
									.getInstance()
									.showToast(
											FindTeamActivity.this,
											getResources().getString(
													R.string.no_more_data));
							refreshListView.onRefreshComplete();
						}
					}
				});
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.find));
		tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		tvRight.setOnClickListener(this);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("厦门");
		/** 设置背景 */
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The background comes from basketball/picture.png on external storage and is decoded at
		// full size. decodeFile returns null when the file is missing or unreadable, and the
		// layout's default background then stays.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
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
		case R.id.teamBalance_tv_search:
			// Only the search changes key; the current scope and sort order are kept for the new
			// query.
			listFindTeam.clear();
			key = etSearch.getText().toString().trim();
			loading.setVisibility(View.VISIBLE);
			startPage = 1;
			initData(startPage);
			break;

		/** 排行距离切换修改的字段 */
		case R.id.ranking_ll_point:
			// Each sort tab resets to page 1 with an empty list, then restyles both tabs so only
			// the selected one is shown in green.
			matchMode = "mun";
			listFindTeam.clear();
			loading.setVisibility(View.VISIBLE);
			startPage = 1;
			initData(startPage);
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			break;

		case R.id.ranking_ll_time:
			matchMode = "time";
			listFindTeam.clear();
			loading.setVisibility(View.VISIBLE);
			startPage = 1;
			initData(startPage);
			tvPoint.setTextColor(getResources().getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			break;

		default:
			break;
		}
	}

	@SuppressLint("InflateParams")
	private void chooseType() {
		View view = getLayoutInflater().inflate(R.layout.pop_state, null);
		TextView tvLocal = (TextView) view.findViewById(R.id.income);
		TextView tvAll = (TextView) view.findViewById(R.id.spending);
		tvLocal.setText(R.string.local);
		tvAll.setText(R.string.all);
		popState = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popState.setBackgroundDrawable(new BitmapDrawable());
		popState.showAsDropDown(tvRight);
		tvLocal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Changing the scope also clears the search text, so the new list is unfiltered.
				tvRight.setText(R.string.local);
				listFindTeam.clear();
				type = "1";
				startPage = 1;
				key = "";
				etSearch.setText("");
				loading.setVisibility(View.VISIBLE);
				initData(startPage);
				popState.dismiss();
			}
		});
		tvAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvRight.setText(R.string.all);
				listFindTeam.clear();
				type = "0";
				key = "";
				etSearch.setText("");
				startPage = 1;
				loading.setVisibility(View.VISIBLE);
				initData(startPage);
				popState.dismiss();
			}
		});
	}

	/** 获取发现球队列表 */
	private void initData(final int page) {
		tvNodata.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		String token = (String) SPUtils.get(this, "token", "");
		// Only page 1 gets a new number; later pages reuse the current one. For example, search A
		// takes seq 5, and search B sent before A answers takes seq 6. A's reply then fails the
		// check and is ignored, while a page-2 request made after B carries 6 and is applied.
		final int seq = page == 1 ? ++requestSeq : requestSeq;
		UserApi.getInstance(this).findTeam(token, page, key, type, loading,matchMode,
				new CallBackResponse() {

					@Override
					public void result(String result) {
						// A stale response returns before touching the list, hasMore or the
						// refresh state.
						if (seq != requestSeq) {
							return;
						}
						LogUtils.e(TAG, "发现球队列表=" + result);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(result);
							JSONObject data = jsonObject.getJSONObject("data");
							// Each element of the "userMoney" array is parsed into one FindTeam
							// and appended.
							JSONArray jsonArray = data.getJSONArray("userMoney");
							for (int i = 0; i < jsonArray.length(); i++) {
								FindTeam findTeam = GsonUtils.parseJSON(
										jsonArray.get(i).toString(),
										FindTeam.class);
								listFindTeam.add(findTeam);
							}
							// "pages" is read after the rows are appended, so if it is missing,
							// the new rows stay in the list and the catch block still runs.
							int pages = data.getInt("pages");
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							if (listFindTeam.size() > 0) {
								tvNodata.setVisibility(View.GONE);
							} else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// This rolls back a pull-up increment when its page fails. For
							// example, a failure on page 4 sets startPage to 3, so pull-up retries
							// page 4.
							if (page > 1 && startPage == page) {
								startPage--;
							}
							if (listFindTeam.isEmpty()) {
								tvNodata.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
						}
					}
				});
	}

}
