/*
 * Shows a team's video list, paged from the server, with pull-to-refresh, an optional keyword
 * search and a tap that opens each video link in WebViewActivity. onCreate builds the views and
 * requests page 1. initDatas appends each response's items to listVideos, which the adapter
 * renders directly, and sets hasMore from the server's page count. Pull-down, closing the search
 * bar and submitting a search all clear the list and reset startPage to 1 before calling
 * initDatas, because results are only ever appended. Pull-up reads hasMore to decide whether to
 * ask for the next page.
 */
package org.pelsaria.basketball.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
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
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamVideo;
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
 * 球队视频
 */
public class TeamVedioActivity extends BaseActivity implements
		View.OnClickListener {
	private String TAG = "VedioActivity";
	/**
	 * Set by each response in initDatas and read by pull-up; true only while the requested page
	 * number is below the server's page count.
	 */
	protected boolean hasMore;
	private CommonAdapter<TeamVideo> adapter;
	private List<TeamVideo> listVideos = new ArrayList<TeamVideo>();// 数据
	private PullToRefreshListView refreshListView;
	private ListView listView;
	/**
	 * Page number for the next request; reset to 1 on every fresh load and incremented only by
	 * pull-up.
	 */
	private int startPage = 1;// 起始页为1
	protected int pageSize = 10;// 每页请求10天Item的数据
	/**
	 * Tracks whether the search bar is open, so the right title icon can toggle it.
	 */
	private boolean isSearch = false;;// 判断进行搜索
	private RelativeLayout rlSearch;
	private EditText etSearch;
	/**
	 * Search keyword sent with every request; null until a search is submitted, and set back to
	 * null when the bar is closed.
	 */
	private String key;
	private TextView tvNodata;
	private LinearLayout loading;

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
		// The 24dp divider is converted to pixels because setDividerHeight takes pixels.
		int dip2px = DensityUtil.dip2px(this,24);
		listView.setDividerHeight(dip2px);
		adapter = new CommonAdapter<TeamVideo>(this, listVideos,
				R.layout.adapter_video_list_item) {
			@Override
			public void convert(ViewHolder holder, TeamVideo data) {
				
				TextView tvTitle = holder
						.getView(R.id.video_adapter_content);
				ImageView ivPhoto = holder
						.getView(R.id.video_adapter_iv);
				TextView tvTime = holder.getView(R.id.video_adapter_time);
				
				tvTitle.setText(data.getTitle());
				// addtime is parsed as a long only when it is non-empty; an empty value shows a
				// blank time instead of failing in Long.valueOf.
				if(!data.getAddtime().equals("")){
					tvTime.setText(TimeUtil.getStringYear(Long.valueOf(data.getAddtime())));
				}else{
					tvTime.setText("");
				}
				// The thumbnail path from the server is prefixed with ConstantUrl.BASIC, and
				// default_team is the placeholder image.
				String url = ConstantUrl.BASIC + data.getAttach_file();
				UniversalImageLoadTool.disPlayRoundTrue(url, ivPhoto, R.drawable.default_team);
			}

		};

		listView.setAdapter(adapter);

		/**
		 * 点击Item跳转到详情页
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TeamVedioActivity.this,
						WebViewActivity.class);
				// Click positions include the pull-to-refresh header views, so their count is
				// subtracted before indexing listVideos.
				intent.putExtra("url", listVideos.get(position - listView.getHeaderViewsCount()).getUrllink());
				intent.putExtra("title", "球队视频");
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
						// A fresh load must clear the list first, since initDatas only appends.
						startPage = 1;
						listVideos.clear();
						adapter.notifyDataSetChanged();
						initDatas(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogUtils.e("onPullUpToRefresh");
						// When there are no more pages no request is made, so onRefreshComplete is
						// called here to stop the refresh indicator.
						if (hasMore) {
							startPage++;
							initDatas(startPage);
						} else {
							ToastUtil.getInstance().showToast(
									TeamVedioActivity.this,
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

		title.setText("球队视频");

		ImageView ivRight = (ImageView) findViewById(R.id.commonsTitle_iv_right);
		ivRight.setOnClickListener(this);
		ivRight.setVisibility(View.VISIBLE);
		//设置标题的图片
		ImageView ivBg=(ImageView) findViewById(R.id.common_iv_pic);
		// The title image is read from basketball/picture.png on external storage; if the file is
		// missing or can't be decoded, decodeFile returns null and the layout's own image stays.
		String sdCardDir=Environment.getExternalStorageDirectory()
				.toString()+File.separator+"basketball"+File.separator;
		String filePath=sdCardDir+"picture.png";
		BitmapFactory.Options opt=new BitmapFactory.Options();
		opt.inSampleSize=1;
		Bitmap decodeFile = BitmapFactory.decodeFile(filePath, opt);
		if(decodeFile!=null){
			ivBg.setImageBitmap(decodeFile);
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
			// Closing the search bar drops the keyword and reloads the unfiltered list from page
			// 1; opening it only shows the bar.
			if (isSearch) {
				isSearch = false;
				rlSearch.setVisibility(View.GONE);
				etSearch.setText("");
				key = null;
				listVideos.clear();
				adapter.notifyDataSetChanged();
				startPage = 1;
				loading.setVisibility(View.VISIBLE);
				initDatas(startPage);
			} else {
				isSearch = true;
				rlSearch.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.union_tv_search:
			// Submitting a search restarts paging at 1 with the trimmed keyword, which stays in
			// key for later pull-up pages.
			key = etSearch.getText().toString().trim();
			loading.setVisibility(View.VISIBLE);
			startPage = 1;
			listVideos.clear();
			adapter.notifyDataSetChanged();
			initDatas(startPage);
			break;
		}

	}

	/**
	 * 联网请求数据
	 * 
	 * @param page
	 */
	private void initDatas(final int page) {
		// The empty-state text is hidden during the request and shown again by the response
		// handler if nothing has been loaded.
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		// Token and team id come from shared preferences, defaulting to "" and -1 when absent.
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		TeamApi.getInstence(TeamVedioActivity.this).getVedio(token, String.valueOf(team_id), page, key, "0", loading,new CallBackResponse() {
			
			@Override
			public void result(String text) {
				LogUtils.e(TAG, "球队视频数据：" + text);

				try {
					JSONObject dataObj=new JSONObject(text).getJSONObject("data");
					JSONArray arrayVideos = dataObj.getJSONArray("view");
					// Example: requesting page 2 when pages is 3 sets hasMore to true; page 3 of 3
					// sets it to false.
					int pages = dataObj.getInt("pages");
					if (page < pages) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					// Items are added after those already in the list, so each pull-up page
					// extends the current list.
					for (int i = 0; i < arrayVideos.length(); i++) {
						JSONObject object = (JSONObject) arrayVideos.get(i);
						TeamVideo teamVideo = GsonUtils.parseJSON(
								object.toString(), TeamVideo.class);
						listVideos.add(teamVideo);
					}
					if (listVideos.size() > 0) {
						tvNodata.setVisibility(View.GONE);
					} else {
						tvNodata.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
					refreshListView.onRefreshComplete();
				} catch (JSONException e) {
					e.printStackTrace();
					// On a malformed response the empty text appears only if nothing was loaded
					// before, and the refresh indicator is still stopped.
					if (listVideos.size() == 0) {
						tvNodata.setVisibility(View.VISIBLE);
					}
					refreshListView.onRefreshComplete();
				}
			}
		});
	}

}
