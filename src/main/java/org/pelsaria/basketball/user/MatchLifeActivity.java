/*
 * Shows the signed-in user's past matches as a paged pull-to-refresh list, with pages fetched
 * through UserApi and parsed into HistoryMatch rows. The list `historyMatchs` backs the adapter
 * and is shared by the refresh listeners and the network callback. `startPage` and `hasMore` carry
 * paging state between them: the callback sets `hasMore`, and the pull-up handler reads it before
 * asking for the next page. `initView` must run before `initData`, because the callback uses the
 * no-data text, the loading view and the adapter that `initView` creates.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import org.pelsaria.basketball.bean.HistoryMatch;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

public class MatchLifeActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "MatchLifeActivity";
	private Context context;
	private PullToRefreshListView refreshListView;
	/**
	 * Rows accumulate across pages; only a pull-down refresh empties the list.
	 */
	private List<HistoryMatch> historyMatchs = new ArrayList<HistoryMatch>();
	private CommonAdapter adapter;
	private TextView tvNodata;
	private LinearLayout loading;
	/**
	 * Page number sent to getLifeList, counted from 1.
	 */
	protected int startPage = 1;
	protected int pageSize = 10;
	/**
	 * Set by each response when the requested page is below the server's reported page count, and
	 * read by the pull-up handler.
	 */
	protected boolean hasMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up);
		context = this;

		initView();
		initData(startPage);

	}

	private void initView() {
		initTitle();
		initListView();
	}

	/**
	 * 初始列表
	 */
	private void initListView() {
		tvNodata = (TextView) findViewById(R.id.sign_up_nodata);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		refreshListView = (PullToRefreshListView) findViewById(R.id.sign_up_listview);
		ListView listView = refreshListView.getRefreshableView();
		// Converts a 20dp gap between rows into pixels for this screen's density.
		int dip2px = DensityUtil.dip2px(this, 20);
		listView.setDividerHeight(dip2px);

		adapter = new CommonAdapter<HistoryMatch>(context, historyMatchs,
				R.layout.adapter_match_listview) {
			@Override
			public void convert(ViewHolder holder, HistoryMatch historyMatch) {
				ImageView ivTeam01 = holder
						.getView(R.id.matchLife_team01_iv);
				ImageView ivTeam02 = holder
						.getView(R.id.matchLife_team02_iv);
				TextView tvTime = holder.getView(R.id.matchLife_tv_time);
				TextView tvTeam01Name = holder
						.getView(R.id.matchLife_tv_team01Name);
				TextView tvTeam02Name = holder
						.getView(R.id.matchLife_tv_team02Name);
				TextView tvScore = holder.getView(R.id.matchLife_tv_score);
				TextView tvAdress = holder.getView(R.id.matchLife_tv_adress);
				TextView tvLeft = holder.getView(R.id.matchLife_tv_left);
				TextView tvRight = holder.getView(R.id.matchLife_tv_right);

				tvTeam01Name.setText(historyMatch.getTeam01_name());
				tvTeam02Name.setText(historyMatch.getTeam02_name());

				UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC + historyMatch.getTeam01_logo(),
						ivTeam01, R.drawable.default_team);
				UniversalImageLoadTool.disPlay(ConstantUrl.BASIC + historyMatch.getTeam02_logo(),
						ivTeam02, R.drawable.default_team);

				// The start time arrives as a numeric string that is parsed as a long and
				// formatted by TimeUtil.
				String starttime = historyMatch.getStarttime();
				if (!TextUtils.isEmpty(starttime)) {
					Long l = Long.valueOf(starttime);
					String time = TimeUtil.getStringdatas(l);
					tvTime.setText(time);
				} else {
					// Row views are reused, so an empty time must clear any text left over from an
					// earlier item.
					tvTime.setText("");
				}
				tvScore.setText(historyMatch.getTeam01_score() + ":"
						+ historyMatch.getTeam02_score());

				// 判定胜负
				if (!TextUtils.isEmpty(historyMatch.getTeam01_score())
						&& !TextUtils.isEmpty(historyMatch.getTeam02_score())) {
					int team01_score = Integer.valueOf(historyMatch
							.getTeam01_score());
					int team02_score = Integer.valueOf(historyMatch
							.getTeam02_score());
					if (team01_score > team02_score) {
						tvLeft.setText("胜");
						tvLeft.setTextColor(getResources().getColor(
								R.color.text_yell));
						tvRight.setText("败");
						tvRight.setTextColor(getResources().getColor(
								R.color.text_gray));
					} else {
						tvRight.setText("胜");
						tvRight.setTextColor(getResources().getColor(
								R.color.text_yell));
						tvLeft.setText("败");
						tvLeft.setTextColor(getResources().getColor(
								R.color.text_gray));
					}
				} else {
					// If either score is empty, both labels are blanked and no colour is changed.
					tvLeft.setText("");
					tvRight.setText("");
				}

				tvAdress.setText(historyMatch.getAddress());

			}
		};
		refreshListView.setAdapter(adapter);

		// 列表点击事件
		refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent(MatchLifeActivity.this,
						MatchLifeDetailActivity.class);
				// The click position counts the pull-to-refresh header views, so the header count
				// is subtracted; with one header, position 1 maps to list index 0.
				intent.putExtra("match", historyMatchs.get(position
						- refreshListView.getRefreshableView().getHeaderViewsCount()));
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});

		// 刷新监听
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullDownToRefresh");
						// Resetting to page 1 and clearing the list makes the reloaded first page
						// replace the old rows instead of being appended to them.
						startPage = 1;
						historyMatchs.clear();
						adapter.notifyDataSetChanged();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullUpToRefresh");
						// hasMore reflects the last response; when it is false no request is made.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil.getInstance().showToast(
									context,
									getResources().getString(
											R.string.no_more_data));
							// No callback will finish this refresh, so it is completed here to
							// close the pull-up indicator.
							refreshListView.onRefreshComplete();
						}

					}
				});

	}

	/**
	 * 初始化标题参数
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);// 左按钮图片
		titleLeft.setVisibility(View.VISIBLE);// 左按钮可见
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);// 中间文字
		title.setText(getResources().getString(R.string.life_title));
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The header background is read from basketball/picture.png on external storage;
		// decodeFile returns null when the file is missing or cannot be decoded, and the view is
		// then left as it is.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution.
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
		}

	}

	/**
	 * Loads one page into historyMatchs; the token and uid come from SPUtils, defaulting to empty
	 * strings, and the loading view is passed to the API call.
	 */
	private void initData(int page) {
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		String user_id = (String) SPUtils.get(this, "uid", "");
		UserApi.getInstance(this).getLifeList(token, user_id, page, loading,new CallBackResponse() {

			@Override
			public void result(String text) {
				LogUtils.e(TAG, "比赛生涯数据：" + text);
				try {
					JSONObject data = (JSONObject) new JSONObject(text)
							.get("data");
					JSONArray historyMatchdata = data
							.getJSONArray("historyMatch");
					int pages = data.getInt("pages");
					// For example, page 2 with 3 pages gives hasMore true, while page 3 gives
					// false.
					if (page < pages) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					// Each array element is turned back into a JSON string and mapped by Gson onto
					// a HistoryMatch, then appended to the list.
					for (int i = 0; i < historyMatchdata.length(); i++) {
						JSONObject obj = (JSONObject) historyMatchdata.get(i);
						HistoryMatch historyMatch = GsonUtils.parseJSON(obj.toString(), HistoryMatch.class);
						historyMatchs.add(historyMatch);
					}
					// The no-data text depends on the whole accumulated list, not only on this
					// page, so an empty later page keeps earlier rows visible.
					if (historyMatchs.size() > 0) {
						tvNodata.setVisibility(View.GONE);
					} else {
						tvNodata.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();

					loading.setVisibility(View.INVISIBLE);
					refreshListView.onRefreshComplete();
				} catch (JSONException e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
					loading.setVisibility(View.INVISIBLE);
					refreshListView.onRefreshComplete();
				}
			}

		});
	}

}
