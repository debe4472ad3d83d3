/*
 * Lists the team's finished achievements in a pull-to-refresh list, loading them page by page from
 * UserApi. initView builds the list, adapter and divider, fetches the page in startPage and
 * installs the refresh listener. Pulling down clears listTask and reloads page 1, and pulling up
 * loads the next page only while hasMore is set. Each reply is appended to listTask, hasMore is
 * recomputed from the reply's page count, and the empty-state text follows the list size.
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

/**
 * 已完结页面
 */
@SuppressLint("InflateParams")
public class FinishFragment extends Fragment {

	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout linearLoading;
	private TextView tvNoData;
	// 数据
	private List<Achievement> listTask;
	private int startPage = 1;
	private String TAG = "FinishFragment";
	private AchieveAdapter adapter;
	private Context context;
	/**
	 * True while the last loaded page is below the server's page count; the pull-up handler reads
	 * it to decide whether to load more.
	 */
	private boolean hasMore;

	/**
	 * This form leaves context null; only the Context constructor supplies the Context handed to
	 * AchieveAdapter.
	 */
	public FinishFragment() {
	}

	@SuppressLint("ValidFragment")
	public FinishFragment(Context context) {
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_battle, null);
		initView(inflate);
		return inflate;
	}

	/**
	 * 初始化视图
	 * 
	 * @param inflate
	 */
	private void initView(View inflate) {
		pullToRefreshListView = (PullToRefreshListView) inflate
				.findViewById(R.id.fragment_listview);
		linearLoading = (LinearLayout) inflate.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNoData = (TextView) inflate.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		// initView runs on every onCreateView, so each new view gets a fresh list and adapter and
		// loads the page currently held in startPage.
		listTask = new ArrayList<Achievement>();
		adapter = new AchieveAdapter(context, listTask);
		listView.setAdapter(adapter);
		int dip2px = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dip2px);
		initData(startPage);
		// 设置刷新监听器
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is cleared and the adapter notified before reloading, so the
						// old rows disappear at once.
						listTask.clear();
						adapter.notifyDataSetChanged();
						startPage = 1;
						initData(startPage);
						// onRefreshComplete is called as soon as the request is started, not when
						// its reply arrives.
						pullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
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
	 * 请求数据
	 * 
	 * @param page
	 */
	private void initData(final int page) {
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(getActivity(), "token", "");
		// team_id falls back to -1 when not stored; it goes to UserApi with "1", the page number
		// and linearLoading.
		int team_id = (int) SPUtils.get(getActivity(), "team_id", -1);
		UserApi.getInstance(getActivity()).getTask(token, "1", team_id, page,
				linearLoading, new CallBackResponse() {

					@Override
					public void result(String Response) {
						LogUtils.e(TAG + "已完成成就数据", Response);
						try {
							JSONObject jsonObject = new JSONObject(Response);
							JSONObject dataObj = jsonObject
									.getJSONObject("data");
							JSONArray taskArray = dataObj.getJSONArray("Task");
							for (int i = 0; i < taskArray.length(); i++) {
								Object object = taskArray.get(i);
								Achievement task = GsonUtils.parseJSON(
										object.toString(), Achievement.class);
								listTask.add(task);
							}
							// 根据 页码和总数来判断是否有更多
							int pages = dataObj.getInt("pages");
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							// The check is on the whole list, so an empty later page leaves
							// earlier rows shown and the no-data text hidden.
							if (listTask.size() > 0) {
								tvNoData.setVisibility(View.GONE);
							} else {
								tvNoData.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

}
