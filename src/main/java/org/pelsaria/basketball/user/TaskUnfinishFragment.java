/*
 * Lists the current team's tasks fetched with status "Y" in a paged pull-to-refresh list, built
 * the same way as TaskFinishFragment. initView sets up the list and loads page 1. The refresh
 * listener changes startPage and calls initData, whose response callback appends parsed tasks to
 * listTask for the adapter and sets hasMore for the next pull-up. Here the pull-up animation is
 * closed by the response callback, and a parse failure still updates the empty-state text.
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
import org.pelsaria.basketball.bean.Task;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.adapter.TaskAdapter;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class TaskUnfinishFragment extends Fragment {
	private Context context;
	public TaskUnfinishFragment(){}
	/**
	 * context is set only here, and it is what TaskAdapter receives.
	 */
	public TaskUnfinishFragment(Context context){
		this.context = context;
	}
	private PullToRefreshListView pullToRefreshListView;
	private TaskAdapter adapter;
	private List<Task> listTask;
	//数据页码
	private int startPage = 1;
	private String TAG=TaskUnfinishFragment.this.getClass().getSimpleName();
	private TextView tvNoData;
	//剩余更多页数
	private boolean hasMore;
	private LinearLayout linearLoading;
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, as the InflateParams suppression allows; the fragment
		// framework attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_battle, null);
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View view) {
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_listview);
		// linearLoading is handed to every getMyTask call made by initData.
		linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
		//加载框显示
		linearLoading.setVisibility(View.VISIBLE);
		ListView listView = pullToRefreshListView.getRefreshableView();
		// 添加adapter
		listTask = new ArrayList<Task>();
		adapter = new TaskAdapter(context, listTask);
		listView.setAdapter(adapter);
		tvNoData = (TextView) view.findViewById(R.id.common_tv_nodate);
		// 20 dp is turned into pixels for this screen, so the gap between tasks looks the same
		// across densities.
		int dipPx = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dipPx);
		// 初始化数据
		initData(startPage);

		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is cleared and the adapter notified before requesting page 1,
						// so the reply does not land after stale rows.
						listTask.clear();
						adapter.notifyDataSetChanged();
						startPage=1;
						initData(startPage);
						// On pull-down the animation is ended here, right after the request is
						// issued, and again in the response callback.
						pullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// With more pages the animation stays up until the callback's
						// onRefreshComplete; without them it is ended at once, next to the toast.
						if (hasMore) {
							startPage++;
							initData(startPage);

						} else {
							ToastUtil.getInstance().showToast(getActivity(),getResources().getString(R.string.no_more_data));
							pullToRefreshListView.onRefreshComplete();
						}

					}
				});
	}
	/**
	 * 初始化网络请求
	 */
	private void initData(final int page) {
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(getActivity(), "token", "");
		// Missing preferences fall back to an empty token and team id -1.
		int team_id=(Integer)SPUtils.get(getActivity(), "team_id", -1);
		// page is final so the callback uses the page actually requested; "Y" is the status
		// argument passed to getMyTask.
		UserApi.getInstance(getActivity()).getMyTask(token, "Y",team_id, page,
				linearLoading, new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "未完成任务数据:" + text);
						// Called before parsing, so the pull indicator stops even when the reply
						// is not valid JSON.
						pullToRefreshListView.onRefreshComplete();
						try {
							JSONObject jsonObject = new JSONObject(text);
							JSONObject data = jsonObject.getJSONObject("data");
							JSONArray jsonArray = data.getJSONArray("datalist");
							// 总页数
							int pages = data.getInt("pages");
							// Example: page 1 of 1 sets hasMore false, so the next pull-up only
							// shows the no-more-data toast.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							for (int i = 0; i < jsonArray.length(); i++) {
								Object object = jsonArray.get(i);
								// 解析json
								Task task = GsonUtils.parseJSON(
										object.toString(), Task.class);
								// 添加到集合
								listTask.add(task);
							}
							// Decided on the whole accumulated list, so a later empty page does
							// not hide earlier tasks.
							if(listTask.size()>0){
								tvNoData.setVisibility(View.GONE);
							}else{
								tvNoData.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							// Rolling back lets the next pull-up retry the failed page: failing on
							// page 2 resets startPage to 1, and pull-up raises it to 2 again.
							if (page > 1) {
								startPage = page - 1;
							}
							// A failed first load leaves the list empty, so the no-data text is
							// shown instead of a blank list.
							if(listTask.isEmpty()){
								tvNoData.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
						}
					}
				});
	}
}
