/*
 * Shows a paged, pull-to-refresh list of Achievement items fetched through UserApi.getTask with
 * the status argument "0". onCreateView inflates the layout, and initView finds the views,
 * attaches an AchieveAdapter built over listTask, and loads page 1. Pull-down empties the list and
 * reloads from page 1, while pull-up asks for the next page only when hasMore is true. Each
 * response appends its items to listTask, updates hasMore from the server's page count and shows
 * or hides the no-data text.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.Achievement;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.adapter.AchieveAdapter;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class UnfinishFragment extends Fragment {
	private String TAG = "UnfinishFragment";
	private List<Achievement> listTask;
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout linearLoading;
	private AchieveAdapter adapter;
	private TextView tvNoData;
	/**
	 * Set by each parsed response: true only when the requested page is below the server's "pages"
	 * value. Pull-up reads it to decide between fetching and showing a toast.
	 */
	private boolean hasMore;
	/**
	 * Last page requested: starts at 1, goes back to 1 on pull-down, goes up by one on pull-up,
	 * and steps back by one when a later page fails to parse.
	 */
	private int startPage = 1;
	/**
	 * Handed to AchieveAdapter; only the one-argument constructor sets it.
	 */
	private Context context;

	public UnfinishFragment() {
	}

	public UnfinishFragment(Context context) {
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_battle, null);
		initView(inflate);
		return inflate;
	}

	@SuppressLint("InflateParams")
	private void initView(View inflate) {
		pullToRefreshListView = (PullToRefreshListView) inflate
				.findViewById(R.id.fragment_listview);
		linearLoading = (LinearLayout) inflate.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listTask = new ArrayList<Achievement>();
		adapter = new AchieveAdapter(context, listTask);
		listView.setAdapter(adapter);
		tvNoData = (TextView) inflate.findViewById(R.id.common_tv_nodate);

		// Divider height of 20 dp, converted to pixels for the current screen density.
		int dip2px = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dip2px);
		// initData touches tvNoData first, so this call must stay after the findViewById lookups
		// above.
		initData(startPage);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Clearing before the reload makes the page-1 response replace the rows
						// instead of being appended after the old ones.
						listTask.clear();
						adapter.notifyDataSetChanged();
						startPage = 1;
						initData(startPage);
						pullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// When the last response said no later page exists, only a toast is shown
						// and the refresh indicator is closed.
						if (hasMore) {
							startPage++;
							initData(startPage);
							pullToRefreshListView.onRefreshComplete();
						} else {
							ToastUtil.getInstance().showToast(getActivity(),
									getResources().getString(R.string.no_more_data));
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
	}

	/**
	 * Reads the stored token and team_id (-1 when none is stored) and requests one page. The
	 * callback parses data.Task into Achievement objects and appends them, so a caller wanting
	 * fresh rows must clear listTask first.
	 */
	private void initData(final int page) {
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(getActivity(), "token", "");
		int team_id = (Integer) SPUtils.get(getActivity(), "team_id", -1);
		UserApi.getInstance(getActivity()).getTask(token, "0", team_id, page,
				linearLoading, new CallBackResponse() {

					@Override
					public void result(String json) {
						LogUtils.e(TAG, "未完成成就数据:" + json);
						try {
							JSONObject jsonObject = new JSONObject(json);
							JSONObject data = jsonObject.getJSONObject("data");
							JSONArray taskArray = data.getJSONArray("Task");
							int pages = data.getInt("pages");
							// Example: with pages = 3, pages 1 and 2 set hasMore true and page 3
							// sets it false.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							for (int i = 0; i < taskArray.length(); i++) {
								Achievement achievement = GsonUtils.parseJSON(taskArray
										.get(i).toString(), Achievement.class);
								listTask.add(achievement);
							}
							// The no-data text appears only when nothing at all has been loaded,
							// counting every page so far.
							if (listTask.size() > 0) {
								tvNoData.setVisibility(View.GONE);
							} else {
								tvNoData.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							// Rolls startPage back so the next pull-up asks for the same page
							// again: a failed page 3 leaves startPage at 2, and page 1 stays at 1.
							if (page > 1) {
								startPage = page - 1;
							}
							if (listTask.size() > 0) {
								tvNoData.setVisibility(View.GONE);
							} else {
								tvNoData.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
						}
					}
				});

	}
}
