/*
 * Shows the team's training sessions in a paged pull-to-refresh list with a title bar. onCreate
 * builds the title bar and list, then loads page 1 through initData, whose TrainApi callback
 * appends parsed Train objects to trains, sets hasMore and ends the refresh and loading
 * indicators. Pull-down and pull-up change startPage before calling initData again. Users stored
 * as trainers get an arrange button that opens ArrangeTrainActivity, and an ARRANGE_SUCCESS result
 * clears the list and reloads from page 1.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TrainApi;
import org.pelsaria.basketball.bean.Train;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * 训练
 * 
 */
public class TrainScheduleActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set to this activity in onCreate before initView uses it to inflate the footer.
	 */
	private Context context;
	private PullToRefreshListView refreshListView;
	private CommonAdapter adapter;
	private String TAG = TrainScheduleActivity.this.getClass().getSimpleName();
	/**
	 * Backs the adapter; initData appends to it, and pull-down or a successful arrange clears it.
	 */
	private List<Train> trains = new ArrayList<Train>();
	/**
	 * startPage and hasMore drive paging: pull-up increments startPage only while the last reply
	 * said more pages remain.
	 */
	private int startPage = 1;
	private boolean hasMore;
	private LinearLayout loading;
	private TextView tvNodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_schedule);
		context = this;
		initView();
		// Must follow initView, because initData and its callback use tvNodata, loading,
		// refreshListView and adapter, which initView creates.
		initData(startPage);
	}

	private void initView() {
		initTitle();
		initListView();
	}

	@SuppressLint("InflateParams")
	private void initListView() {
		tvNodata = (TextView) findViewById(R.id.train_nodata);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		// Stays visible until initData's callback hides it.
		loading.setVisibility(View.VISIBLE);
		refreshListView = (PullToRefreshListView) findViewById(R.id.trainSchedule_listView);
		// 获得listView对象
		ListView listView = refreshListView.getRefreshableView();
		// 添加底部视图
		View footView = LayoutInflater.from(context).inflate(
				R.layout.view_footview, null);
		// Added before setAdapter, which older Android versions require for ListView footers.
		listView.addFooterView(footView);
		// 添加adapter
		adapter = new CommonAdapter<Train>(TrainScheduleActivity.this, trains,
				R.layout.adapter_train_listview_item) {

			@Override
			public void convert(ViewHolder holder, Train t) {
				TextView tvTrainTime = holder
						.getView(R.id.train_tv_time);
				TextView tvTrainAdress = holder
						.getView(R.id.train_tv_adress);
				TextView tvTrainProgress = holder
						.getView(R.id.train_tv_progress);
				TextView tvSysTime = holder
						.getView(R.id.train_tv_sysTime);
				// 设置显示的信息
				if (!TextUtils.isEmpty(t.getStarttime())) {
					tvTrainTime.setText(TimeUtil.getStringdatas(Long.valueOf(t
							.getStarttime())));
				} else {
					tvTrainTime.setText("");
				}
				if (!TextUtils.isEmpty(t.getAddtime())) {
					tvSysTime.setText(TimeUtil.getStringdatas(Long.valueOf(t
							.getAddtime())));
				} else {
					tvSysTime.setText("");
				}
				tvTrainAdress.setText(t.getAddress());
				tvTrainProgress.setText(t.getRank());
			}
		};
		listView.setAdapter(adapter);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullDownToRefresh");
						// The page is reset and the list emptied and redrawn before requesting, so
						// new rows are not appended after stale ones; the animation ends in
						// initData's callback.
						startPage = 1;
						trains.clear();
						adapter.notifyDataSetChanged();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullUpToRefresh");
						// With more pages the animation ends in the callback; otherwise it is
						// ended right here beside the toast.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil.getInstance()
									.showToast(
											TrainScheduleActivity.this,
											getResources().getString(
													R.string.no_more_data));
							refreshListView.onRefreshComplete();
						}

					}
				});
	}

	private void initTitle() {
		// 后退
		ImageView ivLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		ivLeft.setOnClickListener(this);
		ivLeft.setImageResource(R.drawable.btn_common_return);
		ivLeft.setVisibility(View.VISIBLE);
		// 标题
		TextView tvTitle = (TextView) findViewById(R.id.commonsTitle_tv_center);
		tvTitle.setText(getResources().getString(R.string.train_title));
		// 安排
		TextView tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		// is_trainer defaults to false, so the arrange button appears only when true is stored;
		// INVISIBLE keeps its space in the title bar.
		boolean is_trainer = (Boolean) SPUtils.get(TrainScheduleActivity.this,
				"is_trainer", false);
		if (is_trainer) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setOnClickListener(this);
		} else {
			tvRight.setVisibility(View.INVISIBLE);
		}
		tvRight.setText("安排");
		// 背景图
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);

		// 本地存储的图片地址
		String filePic = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String fileName = filePic + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution, without downsampling.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(fileName, opt);
		// decodeFile returns null when the file is missing or cannot be decoded, and the layout's
		// own image stays.
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			// The slide animation mirrors the one used when opening the next screen.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.commonsTitle_tv_right:
			Intent intent = new Intent(TrainScheduleActivity.this,
					ArrangeTrainActivity.class);
			// Request code 0 is not checked later; onActivityResult looks only at the result code.
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化网络请求
	 * */
	private void initData(final int page) {
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		// The team id is sent as a string, so a missing id goes out as "-1".
		TrainApi.getInstence(this).getTrainList(token,
				String.valueOf(team_id),
				loading, page, new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e(TAG, "text=" + text);
						try {
							JSONObject jsonObject = new JSONObject(text);
							JSONObject data = jsonObject.getJSONObject("data");
							JSONArray jsonArray = data.getJSONArray("Train");
							// 总页数
							int pages = data.getInt("pages");
							// Example: page 2 of 2 sets hasMore false, so the next pull-up only
							// shows the no-more-data toast.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}

							for (int i = 0; i < jsonArray.length(); i++) {
								// Each element of "Train" is cast to JSONObject before Gson parses
								// its text.
								JSONObject obj = (JSONObject) jsonArray.get(i);
								// 解析json
								Train train = GsonUtils.parseJSON(
										obj.toString(), Train.class);
								trains.add(train);
							}
							// Based on the whole accumulated list, not just this page.
							if (trains.size() > 0) {
								tvNodata.setVisibility(View.GONE);
							} else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							// The refresh animation and loading view end after the parse; a
							// JSONException ends them in the catch block.
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						} catch (JSONException e) {
							e.printStackTrace();
							// Undoing the pull-up increment makes the next pull-up retry the
							// failed page: failing on page 4 leaves startPage at 3.
							if (page > 1) {
								startPage = page - 1;
							}
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
							ToastUtil.getInstance().showToast(
									TrainScheduleActivity.this, "数据加载失败");
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is compared. The loading view is shown again because initData's
		// callback hides it, and the list and page are reset so the reload starts from page 1.
		if (resultCode == ArrangeTrainActivity.ARRANGE_SUCCESS) {// 已做提交操作，刷新本列表
			loading.setVisibility(View.VISIBLE);
			trains.clear();
			startPage = 1;
			initData(startPage);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
