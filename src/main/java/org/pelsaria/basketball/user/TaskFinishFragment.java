/*
 * Shows the current team's tasks fetched with status "E" in a paged pull-to-refresh list.
 * onCreateView inflates the layout, and initView wires the list, adapter and refresh listener,
 * then loads page 1. Each initData call asks UserApi for one page, and its callback appends the
 * parsed tasks to listTask, which backs the adapter. startPage and hasMore are shared between the
 * refresh listener and that callback: pull-down resets to page 1 on an emptied list, and pull-up
 * advances a page only while the last response reported more pages.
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

public class TaskFinishFragment extends Fragment {
	private Context context;
	public TaskFinishFragment(){}
	/**
	 * Only this constructor sets context, and context is the Context handed to TaskAdapter; the
	 * other setup code uses getActivity().
	 */
	public TaskFinishFragment(Context context){
		this.context = context;
	}
	private PullToRefreshListView pullToRefreshListView;
	private TaskAdapter adapter;
	private List<Task> listTask;
	/**
	 * Resolved per instance with getClass(), so a subclass would log under its own name.
	 */
	private String TAG=TaskFinishFragment.this.getClass().getSimpleName();
	private TextView tvNoData;
	private LinearLayout linearLoading;
	//数据页码
	private int startPage = 1;
	//剩余更多页数
	private boolean hasMore;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, which the InflateParams suppression allows; the fragment
		// framework attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_battle, null);
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View view) {
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_listview);
		// The same linearLoading is passed into every getMyTask request.
		linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
		//加载框显示
		linearLoading.setVisibility(View.VISIBLE);

		tvNoData = (TextView) view.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		// 添加adapter
		listTask = new ArrayList<Task>();
		adapter = new TaskAdapter(context, listTask);
		listView.setAdapter(adapter);
		// 20 dp is converted to pixels for the current screen, so the gap between tasks keeps its
		// physical size.
		int dipPx = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dipPx);

		// 初始化数据
		initData(startPage);

		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is emptied and the adapter told before page 1 is requested, so
						// the reply is appended to a blank list rather than after the old rows.
						listTask.clear();
						adapter.notifyDataSetChanged();
						startPage=1;
						initData(startPage);
						// Called right after initData returns rather than from the response
						// callback, so the pull animation ends without waiting for the reply.
						pullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// hasMore is set only by a parsed response; before any reply it is still
						// false, so an early pull-up just shows the no-more-data toast.
						if (hasMore) {
							startPage++;
							initData(startPage);
							pullToRefreshListView.onRefreshComplete();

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
		// When nothing is stored, an empty token and team id -1 are sent.
		String token = (String) SPUtils.get(getActivity(), "token", "");
		int team_id=(Integer)SPUtils.get(getActivity(), "team_id", -1);
		// The page is captured as final so the callback checks hasMore and rolls back against the
		// page it actually requested; "E" is the status argument, where TaskUnfinishFragment sends
		// "Y".
		UserApi.getInstance(getActivity()).getMyTask(token, "E",team_id, page,linearLoading,
				new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG+"已完成任务数据", text);
						try {
							JSONObject jsonObject = new JSONObject(text);
							JSONObject data=jsonObject.getJSONObject("data");
							JSONArray jsonArray=data.getJSONArray("datalist");
							
							// Tasks are appended, never replaced, so listTask grows page by page
							// until a pull-down clears it.
							for (int i = 0; i < jsonArray.length(); i++) {
								Object object=jsonArray.get(i);
								//解析json
								Task task=GsonUtils.parseJSON(object.toString(), Task.class);
								//添加到集合
								listTask.add(task);
							}
							//总页数
							int datapages = data.getInt("pages");
							// Example: page 2 of 3 pages sets hasMore true, while page 3 of 3 sets
							// it false and stops further pull-ups.
							if (page < datapages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							// The no-data text depends on the whole accumulated list, not on this
							// page alone.
							if(listTask.size()>0){
								tvNoData.setVisibility(View.GONE);
							}else{
								tvNoData.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							
						} catch (JSONException e) {
							e.printStackTrace();
							// Undoing the pull-up increment makes the next pull-up ask for the
							// same page again: a failure on page 3 leaves startPage at 2, and the
							// next pull-up raises it back to 3.
							if (page > 1) {
								startPage = page - 1;
							}
						}
					}
				});
	}

}
