/*
 * Shows a paged, pull-to-refresh list of upcoming matches for the stored team, and opens a tapped
 * match in ArrangeStartNewActivity. initView wires the list to a MatchAdapter over listMatch and
 * makes the first request. Every request goes through initData, whose callback parses the data
 * object's MatchPlan array and page count, appends the matches, and updates hasMore and the empty
 * label. Pull-down restarts from page 1, while pull-up fetches the next page only while hasMore
 * holds. startPage, hasMore and key are the paging state that the gestures and the callback both
 * read and update.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.adapter.MatchAdapter;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class PreviewFragment extends Fragment {
	private String TAG = "PreviewFragment ";
	private Context context;
	public List<MatchPlan> listMatch;
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * Next page to request, starting at 1. Pull-down resets it, pull-up increments it, and a
	 * failed parse steps it back.
	 */
	public int startPage = 1;
	/**
	 * Set from each response: true while the loaded page is below the server's page count.
	 */
	private boolean hasMore;
	private MatchAdapter adapter;
	/**
	 * Search key from the last initData call. It starts null, and the first load and both pull
	 * gestures pass it back in.
	 */
	private String key;
	private TextView tvNodate;
	public LinearLayout linearLoading;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_battle, null);
		context = getActivity();
		initView(inflate);
		return inflate;
	}

	@SuppressLint("InflateParams")
	private void initView(View inflate) {
		pullToRefreshListView = (PullToRefreshListView) inflate.findViewById(R.id.fragment_listview);
		linearLoading = (LinearLayout) inflate.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) inflate.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listMatch = new ArrayList<>();
		adapter = new MatchAdapter(context, listMatch);
		listView.setAdapter(adapter);
		int dip2px = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dip2px);
		initData(startPage,key);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Page 1 is reloaded into an emptied list, because initData appends to
						// listMatch instead of replacing it.
						startPage = 1;
						listMatch.clear();
						adapter.notifyDataSetChanged();
						initData(startPage,key);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (hasMore) {
							startPage += 1;
							initData(startPage,key);
						} else {
							ToastUtil.getInstance().showToast(
									getActivity(),
									getResources().getString(
											R.string.no_more_data));
							// onRefreshComplete is still called so the pull indicator stops even
							// though no request is made.
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getActivity(),
						ArrangeStartNewActivity.class);
				intent.putExtra("type", "0");
				// The row position indexes listMatch directly to pick the match_id passed on.
				intent.putExtra("match_id", listMatch.get(position).getMatch_id());
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
	}

	/**
	 * 赛事预告列表数据
	 */
	public void initData(int page,String key) {
		// Results are appended to listMatch. A caller starting a new key from page 1 must
		// therefore clear the list and reset startPage first, as the pull-down handler does.
		this.key = key;
		tvNodate.setVisibility(View.GONE);
		
		// The token falls back to an empty value and team_id to -1 when the preferences hold none.
		final String token = (String) SPUtils.get(getActivity(), "token", "");
		final int team_id = (Integer) SPUtils.get(getActivity(), "team_id", -1);
		LogUtils.e("team_id=", team_id+"");
		UserApi.getInstance(getActivity()).getMatch(token, page,
				"0",team_id,linearLoading,key, new CallBackResponse() {

					@Override
					public void result(String str) {
						LogUtils.e(TAG, "比赛预告列表数据:" + str);
						try {
							JSONObject jsonObject = new JSONObject(str)
									.getJSONObject("data");
							JSONArray matchArray = jsonObject
									.getJSONArray("MatchPlan");
							int pages = jsonObject.getInt("pages");
							// Example: loading page 2 of 3 sets hasMore true, so pull-up may fetch
							// page 3. Loading page 3 of 3 sets it false.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							for (int i = 0; i < matchArray.length(); i++) {
								MatchPlan matchPlan = GsonUtils.parseJSON(
										matchArray.get(i).toString(),
										MatchPlan.class);
								listMatch.add(matchPlan);
							}
							// The empty-data label shows only if nothing has been collected across
							// all loaded pages.
							if(listMatch.size()>0){
								tvNodate.setVisibility(View.GONE);
							}else{
								tvNodate.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							pullToRefreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// Rolls startPage back so the next pull-up asks for the failed page
							// again. For example, a failed page 3 leaves startPage at 2, and the
							// next pull-up requests page 3.
							if (page > 1) {
								startPage = page - 1;
							}
							if (listMatch.isEmpty()) {
								tvNodate.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
	}
}
