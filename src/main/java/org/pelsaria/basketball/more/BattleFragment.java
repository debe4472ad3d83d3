/*
 * Shows a paged, pull-to-refresh list of match agreements for the team whose id is stored in
 * SPUtils. onCreateView inflates the layout, fills in context if the constructor did not, and
 * hands off to initView, which binds the adapter and loads the current page. Each response appends
 * its rows to listMatch and sets hasMore by comparing the requested page with the server's page
 * count. Pull-down clears the list and starts again at page 1, while pull-up asks for the next
 * page only while hasMore holds. Tapping a row opens one of two detail screens depending on the
 * row's status.
 */
package org.pelsaria.basketball.more;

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
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.bean.MatchAgreement;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.adapter.ArrangeGameAdapter;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class BattleFragment extends Fragment {
	private ArrangeGameAdapter adapter;
	private LinearLayout linearLoading;
	private TextView tvNodate;
	/**
	 * Set by the last parsed response: true when the requested page is below the server's "pages",
	 * so page 2 of 3 gives true and page 3 of 3 gives false.
	 */
	private boolean hasMore;
	private PullToRefreshListView pullToRefreshListView;
	private Context context;

	public BattleFragment() {
	}

	/**
	 * This constructor sets context. The adapter, SPUtils and the API call all receive it; with the
	 * no-argument constructor it is taken from the activity when the view is created.
	 */
	public BattleFragment(Context context) {
		this.context = context;
	}

	private String TAG = BattleFragment.class.getSimpleName();
	public List<MatchAgreement> listMatch;
	/**
	 * One-based number of the page most recently requested; pull-up raises it, pull-down resets
	 * it, and a failed parse may lower it again.
	 */
	public int startPage = 1;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_battle, null);
		// This has to run before initView, because the adapter, SPUtils and the API call all read
		// context.
		if (context == null) {
			context = getActivity();
		}
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View view) {
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_listview);
		listMatch = new ArrayList<MatchAgreement>();
		linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) view.findViewById(R.id.common_tv_nodate);
		final ListView listView = pullToRefreshListView.getRefreshableView();
		adapter = new ArrangeGameAdapter(context, listMatch,
				R.layout.adapter_battle_listview_item);
		listView.setAdapter(adapter);
		// The first load starts while the view is being built, before any listener is attached; it
		// asks for whatever startPage currently holds.
		initData(startPage);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private Intent intent;

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String status = listMatch.get(position).getStatus();
				// Status "0" opens BattleDetailActivity with team 01's name, team 02's id and its
				// amount; any other status opens AboutWarDetailActivity and passes the status
				// along instead of the names.
				if (status.equals("0")) {
					/** 跳转小战详情 **/
					intent = new Intent(getActivity(),
							BattleDetailActivity.class);
					intent.putExtra("id", listMatch.get(position).getId());
					intent.putExtra("name", listMatch.get(position).getTeam01_name());
					intent.putExtra("team02_id", listMatch.get(position)
							.getTeam02_id());
					intent.putExtra("payAmount", listMatch.get(position).getTeam02_amount());
				} else {
					/** 跳转约战详情 **/
					intent = new Intent(getActivity(),
							AboutWarDetailActivity.class);
					intent.putExtra("id", listMatch.get(position).getId());
					intent.putExtra("payAmount", listMatch.get(position).getTeam02_amount());
					intent.putExtra("status", status);
				}
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			}
		});
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is emptied before the request, so page 1 replaces the old rows
						// rather than being appended after them.
						startPage = 1;
						listMatch.clear();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							// No request is made here, so the refresh state is closed directly;
							// otherwise no callback would ever close it.
							ToastUtil
									.getInstance()
									.showToast(
											getActivity(),
											getResources().getString(
													R.string.no_more_data));
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Returning true consumes the long press, so it does nothing and does not also
				// fire the item click.
				return true;
			}
		});
	}

	/**
	 * Requests one page and appends its rows to listMatch. team_id falls back to -1 when nothing is
	 * stored.
	 */
	public void initData(final int page) {
		tvNodate.setVisibility(View.GONE);
		// This makes a list cleared just before the call show as empty right away, while the
		// request is still pending.
		adapter.notifyDataSetChanged();
		String token = (String) SPUtils.get(context, "token", "");
		// The cast assumes SPUtils returns an Integer for this key, and -1 is sent when no team id
		// is stored.
		int team_id = (Integer) SPUtils.get(context, "team_id", -1);
		AboutWarApi.getInstence(context).getBattleList(token,
				String.valueOf(team_id), page, linearLoading,
				new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG + "应战列表:", result);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(result);
							JSONObject data = jsonObject.getJSONObject("data");
							JSONArray array = data
									.getJSONArray("MatchAgreement");
							int pages = data.getInt("pages");
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							// Rows are always appended; only the callers that reset to page 1
							// clear the list beforehand.
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = (JSONObject) array.get(i);
								MatchAgreement match = GsonUtils.parseJSON(
										object.toString(),
										MatchAgreement.class);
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
							// This undoes a pull-up increment when the latest page fails to parse.
							// For example, a failed page 3 moves startPage back to 2, so the next
							// pull-up asks for 3 again; page 1 is never rolled back.
							if (page > 1 && startPage == page) {
								startPage--;
							}
							// The empty label appears only when nothing at all has loaded; rows
							// from earlier pages stay visible.
							if (listMatch.size() == 0) {
								tvNodate.setVisibility(View.VISIBLE);
							}
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
	}
}
