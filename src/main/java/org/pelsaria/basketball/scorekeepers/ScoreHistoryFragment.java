/*
 * Shows the history of scored matches as a paged list that loads more when pulled up and reloads
 * when pulled down. initData reads the saved token, asks ScoreApi for one page, then parses the
 * reply's data.datalist into ScoreMatch objects. These are appended to listMatch, which the
 * adapter shares, so the list grows page by page until notifyDataSetChanged. startPage and hasMore
 * carry paging state between the refresh callbacks and the response handler. Tapping a row opens
 * ScoreHistoryDetailActivity with that match.
 */
package org.pelsaria.basketball.scorekeepers;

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
import org.pelsaria.basketball.api.ScoreApi;
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.adapter.ScoreMatchAdapter;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * 计分员界面的Fragment页面（历史记分比赛）
 * 
 *
 */
@SuppressLint("ValidFragment")
public class ScoreHistoryFragment extends Fragment {

	private String TAG = "ScoreHistoryFragment";
	private ListView listView;
	// 下拉刷新的控件
	private PullToRefreshListView pullToRefreshListView;
	// 加载中
	private LinearLayout linearLoading;
	private TextView tvNoData;
	// 比赛适配器
	private ScoreMatchAdapter adapter;
	// 比赛实体对象
	private List<ScoreMatch> listMatch;
	// 是否有下一页
	private boolean hasMore;
	// 开始页面
	private int startPage = 1;
	// 上下文
	private Context context;

	/**
	 * With this constructor context stays null, so initView builds the adapter from getActivity()
	 * instead.
	 */
	public ScoreHistoryFragment() {

	}

	/**
	 * The given context is used only to build the adapter.
	 */
	public ScoreHistoryFragment(Context context) {
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_battle, null);
		initView(view);
		return view;

	}

	/**
	 * 初始化视图
	 * 
	 * @param view
	 */
	@SuppressLint("InflateParams")
	private void initView(View view) {
		// 下拉刷新控件
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_listview);
		// 加载框
		linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
		// The loading view starts visible and is passed to every getScoreList request.
		linearLoading.setVisibility(View.VISIBLE);
		tvNoData = (TextView) view.findViewById(R.id.common_tv_nodate);
		listView = pullToRefreshListView.getRefreshableView();
		// 初始化比赛列表
		listMatch = new ArrayList<ScoreMatch>();
		// 分割线
		int divider = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(divider);
		// The adapter holds this same listMatch instance, so every later add or clear shows up
		// after notifyDataSetChanged.
		adapter = new ScoreMatchAdapter(context != null ? context : getActivity(), listMatch);
		listView.setAdapter(adapter);
		initData(startPage);
		// 下拉刷新事件
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Back to page 1, and the old rows are cleared first so page 1 is not
						// appended after what was already loaded.
						startPage = 1;
						// 清除已加载的比赛
						listMatch.clear();
						adapter.notifyDataSetChanged();
						initData(startPage);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// hasMore comes from the last response. When it is false the refresh is
						// ended at once, so the pull-up spinner does not stay open.
						if (hasMore) {
							startPage++;
							initData(startPage);
						} else {
							ToastUtil.getInstance().showToast(getActivity(),
									getResources().getString(R.string.no_more_data));
							pullToRefreshListView.onRefreshComplete();
						}
					}

				});

		// 比赛点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 进入详情页
				Intent intent = new Intent(getActivity(), ScoreHistoryDetailActivity.class);
				// position indexes listMatch directly.
				intent.putExtra("match", listMatch.get(position));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
	}

	/**
	 * 初始化数据
	 * 
	 * @param page
	 *            页数
	 */
	private void initData(final int page) {
		// 隐藏无数据框
		tvNoData.setVisibility(View.GONE);
		// The token comes from shared preferences and defaults to an empty string when none is
		// stored.
		String token = (String) SPUtils.get(getActivity(), "token", "");
		ScoreApi.getInstence(getActivity()).getScoreList(token, "1", page,
				linearLoading, new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG,"历史记分比赛列表数据:" + result);
						try {
							JSONObject obj = new JSONObject(result)
									.getJSONObject("data");
							JSONArray array = obj.getJSONArray("datalist");
							// hasMore is true only while page < pages. For example, page 2 of 3
							// gives true and page 3 of 3 gives false.
							int totalPage = obj.getInt("pages");
							if (page < totalPage)
								hasMore = true;
							else
								hasMore = false;
							// Each element is converted to a ScoreMatch by Gson and appended, so
							// rows from every page accumulate in listMatch.
							for (int i = 0; i < array.length(); i++) {
								ScoreMatch matchPlan = GsonUtils.parseJSON(array
										.get(i).toString(), ScoreMatch.class);
								listMatch.add(matchPlan);
							}
							// 如果有数据
							if (listMatch.size() > 0)
								tvNoData.setVisibility(View.GONE);
							else
								tvNoData.setVisibility(View.VISIBLE);
							adapter.notifyDataSetChanged();
							pullToRefreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// On a parse failure startPage is rolled back to one below the failed
							// page. If page 3 fails, startPage becomes 2 and the next pull-up
							// requests 3 again. Page 1 is left as it is.
							if (page > 1)
								startPage = page - 1;
							// The refresh state is ended on failure as well as on success.
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});

	}

}
