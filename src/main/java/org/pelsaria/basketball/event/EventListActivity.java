/*
 * Shows a paged, pull-to-refresh list of GameList items fetched with getsignList and read from
 * data.Goods and data.pages. Each row shows the item's image, sale start and end dates, name,
 * three-part area and a status label. Tapping a row opens EventDetailActivity with that item's
 * goods id. A search bar, toggled by the right title icon, sets key, which is sent with every
 * request. Because the reply callback only appends, each reload from page 1 clears gameLists
 * before its request is sent. The listeners and the callback share startPage, hasMore and key.
 */
package org.pelsaria.basketball.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.bean.GameList;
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

/**
 * 赛事报名列表
 */
public class EventListActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listView;
	private String TAG = "GameListActivity";
	private PullToRefreshListView refreshListView;
	/**
	 * Backing list of the adapter; it is created here, so it is never null.
	 */
	private List<GameList> gameLists = new ArrayList<GameList>();
	private CommonAdapter<GameList> adapter;
	/**
	 * Page last requested, counted from 1.
	 */
	private int startPage = 1;
	protected int pageSize = 10;
	/**
	 * True only when the last page loaded is below the server's page count; it is false until the
	 * first reply.
	 */
	protected boolean hasMore;
	private TextView tvNodata;
	private LinearLayout loading;
	private RelativeLayout rlSearch;
	private EditText etSearch;
	private boolean isSearch;
	/**
	 * Null means no filter. The search button sets it to the trimmed box text, and closing the
	 * search bar sets it back to null.
	 */
	private String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up);
		initView();
		initDatas(startPage);
	}

	private void initView() {
		initTitle();
		initListView();
	}

	private void initListView() {
		tvNodata = (TextView) findViewById(R.id.sign_up_nodata);
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		rlSearch = (RelativeLayout) findViewById(R.id.union_rl_search);
		etSearch = (EditText) findViewById(R.id.union_et_search);
		findViewById(R.id.union_tv_search).setOnClickListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.sign_up_listview);
		listView = refreshListView.getRefreshableView();
		int dividerHeight = DensityUtil.dip2px(this, 15);
		listView.setDividerHeight(dividerHeight);
		adapter = new CommonAdapter<GameList>(this, gameLists,
				R.layout.adapter_sign_list_item) {
			@Override
			public void convert(ViewHolder holder, GameList game) {
				ImageView ivDraw = holder.getView(R.id.sign_list_iv);
				TextView tvTitle = holder.getView(R.id.sign_up_title);
				// The image URL is the item's attach file path appended to ConstantUrl.BASIC.
				String image = ConstantUrl.BASIC + game.getAttach_file();
				TextView tvTime = holder.getView(R.id.sign_up_time);
				TextView tvAdress = holder.getView(R.id.sign_up_adress);
				TextView tvSign = holder.getView(R.id.sign_up_state);
				UniversalImageLoadTool.disPlayRoundTrue(image, ivDraw,
						R.drawable.game_default);
				// Both times must be non-empty. Each is parsed with Long.valueOf, which throws
				// NumberFormatException on non-numeric text, then formatted and joined with "至".
				// If either time is empty, the time text is not set.
				if (!TextUtils.isEmpty(game.getSale_starttime())
						&& !TextUtils.isEmpty(game.getSale_endtime()))
					tvTime.setText(TimeUtil.getStringYear(Long.valueOf(game
							.getSale_starttime())) + "至" + TimeUtil.getStringYear(Long.valueOf(game
									.getSale_endtime())));
				tvTitle.setText(game.getGoods_name());
				tvAdress.setText(game.getArea1()+game.getArea2()+game.getArea3());
				// Three known status codes get a label: apply_ing and apply_ed share one
				// background, and apply_over uses another. Any other status clears the label.
				String status = game.getStatus();
				if(status.equals("apply_ing")){
					tvSign.setText("报名中");
					tvSign.setBackgroundResource(R.drawable.shape_game_rects);
				} else if(status.equals("apply_ed")){
					tvSign.setText("比赛中");
					tvSign.setBackgroundResource(R.drawable.shape_game_rects);
				} else if(status.equals("apply_over")){
					tvSign.setText("结束");
					tvSign.setBackgroundResource(R.drawable.shape_game_rect);
				} else {
					tvSign.setText("");
				}
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(
						EventListActivity.this,
						EventDetailActivity.class);
				// Header rows come before the items, so the position is shifted by the header
				// count.
				intent.putExtra("id", gameLists.get(position - listView.getHeaderViewsCount()).getGoods_id());
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);

			}
		});

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullDownToRefresh");
						// The list is cleared before the request here, so the page-1 reply, which
						// only appends, does not duplicate the rows.
						startPage = 1;
						gameLists.clear();
						adapter.notifyDataSetChanged();
						initDatas(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullUpToRefresh");
						if (hasMore) {
							startPage++;
							initDatas(startPage);
						} else {
							ToastUtil.getInstance().showToast(
									EventListActivity.this,
									getResources().getString(
											R.string.no_more_data));
							// No request is made on this branch, so the pull indicator has to be
							// stopped here.
							refreshListView.onRefreshComplete();
						}
					}
				});
	}

	private void initTitle() {
		ImageView ivLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		ivLeft.setOnClickListener(this);
		ivLeft.setImageResource(R.drawable.btn_common_return);
		ivLeft.setVisibility(View.VISIBLE);
		TextView tvCenter = (TextView) findViewById(R.id.commonsTitle_tv_center);
		tvCenter.setText(getResources().getString(R.string.signs_up_title));
		ImageView ivRight = (ImageView) findViewById(R.id.commonsTitle_iv_right);
		ivRight.setOnClickListener(this);
		ivRight.setVisibility(View.VISIBLE);
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String picName = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(picName, opt);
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
		case R.id.commonsTitle_iv_right:
			// A second tap hides the bar, drops the key and reloads page 1 without a filter; the
			// first tap only shows the bar.
			if(isSearch){
				isSearch = false;
				rlSearch.setVisibility(View.GONE);
				etSearch.setText("");
				key = null;
				gameLists.clear();
				adapter.notifyDataSetChanged();
				loading.setVisibility(View.VISIBLE);
				startPage = 1;
				initDatas(startPage);
			}else{
				isSearch = true;
				rlSearch.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.union_tv_search:
			// A new search always restarts from page 1, with the list cleared and the new key.
			key = etSearch.getText().toString().trim();
			loading.setVisibility(View.VISIBLE);
			startPage = 1;
			gameLists.clear();
			adapter.notifyDataSetChanged();
			initDatas(startPage);
			break;
		}
	}

	/**
	 * Requests one page and appends its items to gameLists in the callback. The parameter shadows
	 * the field, so the callback judges the page requested, and the field is reached through
	 * EventListActivity.this.
	 */
	private void initDatas(final int startPage) {
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		EventApi.getInstence(this).getsignList(token, startPage,
				loading,key, new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG, "赛事列表数据：" + result);
						JSONObject json;
						try {
							json = new JSONObject(result);
							JSONObject object = json.getJSONObject("data");
							JSONArray array = object.getJSONArray("Goods");
							int pages = object.getInt("pages");
							// For example, page 1 with pages = 1 sets hasMore false, while page 1
							// with pages = 4 sets it true.
							if (startPage < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							for (int i = 0; i < array.length(); i++) {
								JSONObject item = (JSONObject) array.get(i);
								GameList bean = GsonUtils.parseJSON(
										item.toString(), GameList.class);
								gameLists.add(bean);
							}
							if (gameLists.size() > 0) {
								tvNodata.setVisibility(View.GONE);
							} else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
							// The loading view is hidden after each reply (the catch below too).
							// INVISIBLE keeps its layout space.
							loading.setVisibility(View.INVISIBLE);
						} catch (JSONException e) {
							e.printStackTrace();
							// A page that fails to parse is rolled back, so the next pull up
							// retries it; for example, a failed page 2 sets startPage back to 1.
							if (startPage > 1) {
								EventListActivity.this.startPage = startPage - 1;
							}
							adapter.notifyDataSetChanged();
							refreshListView.onRefreshComplete();
							loading.setVisibility(View.INVISIBLE);
						}
					}
				});
	}
}
