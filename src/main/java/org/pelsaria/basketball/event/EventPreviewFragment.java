/*
 * Shows a paged, pull-to-refresh list of upcoming matches for the event whose id is read from the
 * static EventScheduleActivity.id. initView wires an EventMatchAdapter to listMatch and loads page
 * 1. Pull-down clears the list and reloads page 1, and pull-up loads the next page while hasMore
 * holds. initData's callback parses data.MatchPlan into MatchPlan beans, sets hasMore from
 * data.pages and shows the no-data text when the list stays empty.
 */
package org.pelsaria.basketball.event;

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
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.event.adapter.EventMatchAdapter;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * 赛事预告Fragment
 **/
public class EventPreviewFragment extends Fragment {
	private String TAG = "EventPreviewFragment";

	private Context context; // 上下文
	/** 赛事比赛列表数 */
	public List<MatchPlan> listMatch; // 赛事列表集合
	private EventMatchAdapter adapter;
	public int startPage = 1; // 初始化页
	private boolean hasMore; // 是否有数据
	private TextView tvNodate; // 无数据
	public LinearLayout linearLoading; // 加载中
	private PullToRefreshListView pullToRefreshListView;
	private String key;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated on every call with no parent, so each new view runs initView again, which makes
		// a fresh listMatch and starts a new page-1 load.
		View view = inflater.inflate(R.layout.fragment_battle, null);
		context = getActivity();
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View view) {
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.fragment_listview);// 赛事列表
		linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) view.findViewById(R.id.common_tv_nodate);

		ListView listView = pullToRefreshListView.getRefreshableView();
		// 预告列表
		listMatch = new ArrayList<MatchPlan>();
		// The adapter holds listMatch itself, so appending to it and notifying is how new pages
		// appear.
		adapter = new EventMatchAdapter(context, listMatch);
		listView.setAdapter(adapter);
		int dividerHeight = DensityUtil.dip2px(getActivity(), 20f);
		listView.setDividerHeight(dividerHeight);
		initData(startPage, key);

		// 下拉刷新与上拉加载更多
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				startPage = 1;
				listMatch.clear();
				initData(startPage,key);
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With no more pages no request is sent, so the indicator is closed here directly.
				if (hasMore) {
					startPage ++;
					initData(startPage, key);
				}else {
					ToastUtil.getInstance().showToast(
							getActivity(),
							getResources().getString(
									R.string.no_more_data));
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * 初始化数据
	 **/

	public void initData(final int page,final String key) {
		// Stored so the pull gestures repeat the same keyword; it starts as null, so the first
		// load has none.
		this.key = key;
		tvNodate.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		String token = (String) SPUtils.get(getActivity(), "token", "");

		// EventScheduleActivity.id is a static read at call time, so it must hold the event id
		// before any load.
		EventApi.getInstence(getActivity()).getEventMatch(token, EventScheduleActivity.id, page, "0", linearLoading, key, new CallBackResponse() {

			@Override
			public void result(String string) {
				LogUtils.e(TAG, "赛事比赛预告列表数据:" + string);
				try {
					JSONObject json = new JSONObject(string);
					JSONObject data = json.getJSONObject("data");
					JSONArray array = data.getJSONArray("MatchPlan");
					int pages = data.getInt("pages");
					// Example: page 1 with pages 2 sets hasMore true; page 2 with pages 2 sets it
					// false and later pull-ups only show the toast.
					if (page < pages) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					for (int i = 0; i < array.length(); i++) {
						MatchPlan matchPlan = GsonUtils.parseJSON(array.get(i).toString(), MatchPlan.class);
						listMatch.add(matchPlan);
					}
              if (listMatch.size()>0) {
				tvNodate.setVisibility(View.GONE);
			}else {
				tvNodate.setVisibility(View.VISIBLE);
			}
					adapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();

				} catch (JSONException e) {
					e.printStackTrace();
					// Stepping startPage back means the next pull-up retries the failed page:
					// startPage 3 becomes 2, and pull-up requests 3 again.
					if (page > 1) {
						startPage = page - 1;
					}
					// After a parse failure the no-data text appears only if nothing was loaded
					// before, so earlier pages stay visible.
					if (listMatch.isEmpty()) {
						tvNodate.setVisibility(View.VISIBLE);
					}
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
	}
}
