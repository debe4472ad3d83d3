/*
 * Shows a paged, pull-to-refresh list of match plans for the event whose id is read from
 * EventScheduleActivity.id. Each request passes the fixed value "1" along with the page and an
 * optional search key. Each reply is parsed from data.MatchPlan and data.pages into listMatch,
 * which the adapter displays. Pulling down reloads page 1 and replaces the rows, while pulling up
 * asks for the next page only if the last reply reported more pages. The refresh listeners and the
 * reply callback share startPage, hasMore and key. Tapping a row opens HistoryDetailActivity with
 * that match.
 */
package org.pelsaria.basketball.event;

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
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.event.adapter.EventMatchAdapter;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.user.HistoryDetailActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class EventHistoryFragment extends Fragment {
	private PullToRefreshListView pullToRefreshListView;
	private Context context;
	private EventMatchAdapter adapter;
	public List<MatchPlan> listMatch;
	public LinearLayout linearLoading;
	private String TAG = "EventHistoryFragment";
	/**
	 * Page last requested, counted from 1; it is public, so other classes can also set it.
	 */
	public int startPage = 1;
	/**
	 * Set by each reply: true only when the page just loaded is below the server's page count. It
	 * is false before the first reply, so pulling up before then only shows the no-more-data
	 * toast.
	 */
	private boolean hasMore;
	private TextView tvNodate;
	/**
	 * Search text sent with every request; initData stores whatever it is given, so later pulls
	 * reuse the same filter. It is null until a value is passed in.
	 */
	private String key;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, layout params on the layout's root are ignored, which is why the
		// lint warning is suppressed.
		View view = inflater.inflate(R.layout.fragment_battle, null);
		context = getActivity();
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View view) {
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_listview);
		linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) view.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listMatch = new ArrayList<MatchPlan>();
		adapter = new EventMatchAdapter(context, listMatch);
		listView.setAdapter(adapter);
		int dividerHeight = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dividerHeight);
		// The first load is page 1 with the current key, which is still null here.
		initData(startPage,key);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Resetting the page makes the reply replace the rows instead of being
						// appended to them.
						startPage = 1;
						initData(startPage,key);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (hasMore) {
							startPage++;
							initData(startPage,key);
						} else {
							ToastUtil.getInstance().showToast(getActivity(),
									getResources().getString(R.string.no_more_data));
							// No request is made on this branch, so the pull indicator has to be
							// stopped here.
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), HistoryDetailActivity.class);
				// The list's header rows come before the matches.
				intent.putExtra("match", listMatch.get(position - listView.getHeaderViewsCount()));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			}
		});
	}

	/**
	 * Requests one page and merges it in the callback: page 1 replaces listMatch, and any later
	 * page is appended to it.
	 */
	public void initData(int startPage,String key) {
		this.key = key;
		tvNodate.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		// The callback reads this copy rather than the field, so it judges the page that was
		// actually requested even if the field changes before the reply arrives.
		final int page = startPage;
		String token = (String) SPUtils.get(getActivity(), "token", "");
		EventApi.getInstence(getActivity()).getEventMatch(token,
				EventScheduleActivity.id, startPage, "1", linearLoading,key,
				new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG, result);
						JSONObject json;
						try {
							json = new JSONObject(result);
							JSONObject object = json.getJSONObject("data");
							JSONArray array = object.getJSONArray("MatchPlan");
							int pages = object.getInt("pages");
							// For example, page 2 with pages = 3 keeps hasMore true, while page 3
							// with pages = 3 sets it false.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							// Clearing only when the page-1 reply arrives keeps the old rows
							// visible during a pull-down refresh.
							if (page == 1) {
								listMatch.clear();
							}
							for (int i = 0; i < array.length(); i++) {
								MatchPlan match = GsonUtils.parseJSON(array
										.get(i).toString(), MatchPlan.class);
								listMatch.add(match);
							}
							if (listMatch.size() > 0) {
								tvNodate.setVisibility(View.GONE);
							} else {
								tvNodate.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							pullToRefreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// A page that fails to parse is rolled back, so the next pull up asks
							// for it again; for example, a failed page 3 leaves startPage at 2.
							if (page > 1) {
								EventHistoryFragment.this.startPage = page - 1;
							}
							pullToRefreshListView.onRefreshComplete();
						}

					}

				});
	}

}
