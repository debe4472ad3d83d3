/*
 * Shows a paged, pull-to-refresh, read-only list of team notices of the "other" type, each with a
 * title, body and add time. onCreate builds the title bar and list, then requests page 1; the
 * NotifyApi.getTeamNotify callback parses data.datalist into teamDatas, which the adapter renders.
 * The page and hasMore fields are shared between the refresh listener and that callback, and
 * pull-up asks for the next page only when the last response reported more. Pull-down keeps the
 * old rows on screen and replaces them only once the page 1 response has been parsed.
 */
package org.pelsaria.basketball;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.api.NotifyApi;
import org.pelsaria.basketball.bean.Datalist;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * 球队其它
 * 
 */
public class MsgTeamOtherActivity extends BaseActivity implements
		View.OnClickListener {

	private String TAG = MsgTeamOtherActivity.class.getSimpleName();
	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout loading;
	protected TextView tvNodata;
	/**
	 * Backing list handed to the adapter by reference and only changed in place.
	 */
	private List<Datalist> teamDatas;
	private CommonAdapter<Datalist> adapterTeam;
	/**
	 * Last requested page, counting from 1: pull-up increments it, pull-down resets it, and a
	 * parse failure steps it back.
	 */
	private int page = 1;
	/**
	 * False until the first response is parsed, so an early pull-up only shows the no-more-data
	 * toast.
	 */
	private boolean hasMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_team);
		teamDatas = new ArrayList<Datalist>();
		initView();
		initData();

	}

	private void initView() {
		initTitle();
		initListView();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.team_other_msg));
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// Reads the same header picture from external storage; a missing or undecodable file
		// leaves the image view unchanged.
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

	private void initListView() {
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvNodata = (TextView) findViewById(R.id.team_msg_tv_nodata);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.team_msg_listview);
		listView = pullToRefreshListView.getRefreshableView();
		// 16 dp converted to pixels for the current screen density.
		int dividerHeight = DensityUtil.dip2px(this, 16);
		listView.setDividerHeight(dividerHeight);
		adapterTeam = new CommonAdapter<Datalist>(this, teamDatas,
				R.layout.adapter_message_sys) {

			@Override
			public void convert(ViewHolder holder, Datalist data) {
				final TextView tvTitle = holder
						.getView(R.id.tv_sys_message_team);
				final TextView tvContent = holder
						.getView(R.id.system_mag_tv_content);
				final TextView tvTime = holder.getView(R.id.system_mag_tv_time);
				tvContent.setText(data.getNotice_body());
				tvTitle.setText(data.getNotice_title());
				String time = data.getAddtime();
				if (!TextUtils.isEmpty(time)) {
					// addtime is parsed as a long, so a non-numeric value throws
					// NumberFormatException.
					tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(time)));
				} else {
					tvTime.setText("");
				}
			}
		};
		listView.setAdapter(adapterTeam);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Only the page is reset here; the rows are cleared in the callback when
						// page 1 arrives.
						page = 1;
						getTeamNotify(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (hasMore) {
							page++;
							getTeamNotify(page);
						} else {
							ToastUtil.getInstance().showToast(
									MsgTeamOtherActivity.this,
									getResources().getString(
											R.string.no_more_data));
							// With no more pages the request is skipped, and onRefreshComplete
							// must still be called to end the pull indicator.
							pullToRefreshListView.onRefreshComplete();
						}

					}
				});
	}

	private void initData() {
		getTeamNotify(page);
	}

	@Override
	public void onClick(View arg0) {
		finish();
		overridePendingTransition(R.anim.anim_slider_left_in,
				R.anim.anim_slider_right_out);
	}

	/**
	 * Requests one page of "other" notices for the stored token and team (team id -1 if none is
	 * stored); the parameter page shadows the field.
	 */
	private void getTeamNotify(final int page) {
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		NotifyApi.getInstence(this).getTeamNotify(token, team_id, loading,
				page, "other", new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "球队其它通知text=" + text);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(text)
									.getJSONObject("data");
							JSONArray jsonArray = jsonObject
									.getJSONArray("datalist");
							// "pages" is read before the list is cleared, so a response without it
							// throws before any rows are removed.
							int pages = jsonObject.getInt("pages");
							// Responses are appended, so the list is emptied once page 1 has
							// arrived again.
							if (page == 1) {
								teamDatas.clear();
							}
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject obj = (JSONObject) jsonArray.get(i);
								Datalist datalist = GsonUtils.parseJSON(
										obj.toString(), Datalist.class);
								teamDatas.add(datalist);
							}
							// For example, page 2 of 3 sets hasMore, and page 3 of 3 clears it.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							adapterTeam.notifyDataSetChanged();
							if (teamDatas.size() > 0) {
								tvNodata.setVisibility(View.GONE);
							}else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							pullToRefreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// On a parse failure the field is stepped back so the next pull-up
							// retries the same page; the rows and the no-data text are left as
							// they were.
							if (page > 1) {
								MsgTeamOtherActivity.this.page = page - 1;
							}
							pullToRefreshListView.onRefreshComplete();
						}

					}
				});

	}
}
