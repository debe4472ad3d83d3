/*
 * Shows a paged, pull-to-refresh list of match-agreement entries for the current team and opens
 * the detail screen for a tapped row. initView wires the list to an adapter backed by listBattles
 * and requests page 1. A pull-down resets startPage to 1 and clears the list; a pull-up increments
 * startPage only while hasMore is set. initData fetches one page through EventApi, appends the
 * parsed BattleInfo items to the same shared list, updates hasMore from the response's page count
 * and ends the refresh animation.
 */
package org.pelsaria.basketball.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import org.pelsaria.basketball.bean.BattleInfo;
import org.pelsaria.basketball.event.adapter.EventAboutBattleAdapter;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class EventAboutBattleFragment extends Fragment {
	private PullToRefreshListView pullToRefreshListView;
	private List<BattleInfo> listBattles;
	private EventAboutBattleAdapter adapter;
	private TextView tvNodate;
	private LinearLayout linearLoading;
	private String TAG = "AboutBattleFragment";
	/**
	 * One-based page to request next; starts at 1 and is stepped back by one when a later page
	 * fails to parse.
	 */
	private int startPage = 1;
	private Context context;
	/**
	 * False until the first response arrives, so a pull-up before then shows the no-more-data
	 * toast instead of loading.
	 */
	private boolean hasMore;

	public EventAboutBattleFragment() {
		super();
	}

	/**
	 * Only this constructor sets context. With the no-arg one, context is taken from the
	 * activity in onCreateView.
	 */
	public EventAboutBattleFragment(Context context) {
		super();
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (context == null)
			context = getActivity();
		// Inflated without a parent, so the root layout params of fragment_battle are not resolved
		// against container; the lint warning for that is suppressed.
		View view = inflater.inflate(R.layout.fragment_battle, null);
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View v) {
		pullToRefreshListView = (PullToRefreshListView) v.findViewById(R.id.fragment_listview);
		linearLoading = (LinearLayout) v.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) v.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listBattles = new ArrayList<BattleInfo>();
		adapter = new EventAboutBattleAdapter(context, listBattles);
		listView.setAdapter(adapter);
		// The first page is requested as soon as the views exist; the loading view made visible
		// above is handed to the request.
		initData(startPage);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				LogUtils.e("position", position + "");
				Intent intent = new Intent(getActivity(), EventAboutWarDetailActivity.class);
				// The detail activity reads "id" and "payAmount" with getStringExtra and treats
				// any non-empty "type" as the initiating side, showing team01 costs.
				intent.putExtra("id", listBattles.get(position).getId());
				intent.putExtra("type", "约战");
				intent.putExtra("status", listBattles.get(position).getStatus());
				intent.putExtra("payAmount", listBattles.get(position).getTeam01_amount());
				intent.putExtra("payEnerge", listBattles.get(position).getTeam01_energy());
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			}
		});
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Order matters: the page is reset and the list emptied and redrawn before the
				// fetch, because initData only appends.
				startPage =1;
				listBattles.clear();
				adapter.notifyDataSetChanged();
				initData(startPage);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// hasMore reflects the last successful response; when it is false no request
				// starts, so onRefreshComplete must be called here to stop the animation.
				if(hasMore ){
					startPage ++;
					initData(startPage);
					
				}else{
					
					ToastUtil.getInstance().showToast(getActivity(), getResources().getString(R.string.no_more_data));
					pullToRefreshListView.onRefreshComplete();
					
				}
				
			}
		});
	}

	private void initData(final int page) {
		tvNodate.setVisibility(View.GONE);

		String token = (String) SPUtils.get(context, "token", "");
		int team_id = (Integer) SPUtils.get(getActivity(), "team_id", 4);
		// The event id comes from a static field of EventArrangeGameActivity, so that screen must
		// set it before this fragment loads.
		EventApi.getInstence(context).getEventAboutWarList(token, EventArrangeGameActivity.id, team_id + "",
				page, linearLoading, new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e(TAG, "约战列表text=" + text);
						
						try {

							JSONObject jObj = new JSONObject(text);
							JSONObject data = jObj.getJSONObject("data");
							JSONArray jsArrayList = data.getJSONArray("MatchAgreement");
							
							int pages = data.getInt("pages");
							// For example, page 2 of 3 sets hasMore true, while page 3 of 3, or
							// page 1 when pages is 0, sets it false.
							if(page < pages) {
								hasMore = true;
							}else {
								hasMore = false;
							}
							for (int i = 0; i < jsArrayList.length(); i++) {
								JSONObject jsObj = (JSONObject) jsArrayList.get(i);

								BattleInfo battleInfo = GsonUtils.parseJSON(jsObj.toString(), BattleInfo.class);

								listBattles.add(battleInfo);
							}
							// The empty-state text depends on the whole accumulated list, not only
							// on this page.
							if (listBattles.size() > 0)
								tvNodate.setVisibility(View.GONE);
							else
								tvNodate.setVisibility(View.VISIBLE);
							adapter.notifyDataSetChanged();
							pullToRefreshListView.onRefreshComplete();

						} catch (JSONException e) {
							e.printStackTrace();
							// Only a failed later page that is still the current one is rolled
							// back: a pull-up moves startPage to 3, parsing fails, and startPage
							// returns to 2 so the next pull-up asks for page 3 again; page 1 is
							// never decremented.
							if (page > 1 && startPage == page)
								startPage--;
							pullToRefreshListView.onRefreshComplete();
						}

					}
				});
	}
}
