/*
 * Shows a paged, pull-to-refresh list of event news articles and opens a tapped one in a web view.
 * onCreateView inflates and sets up the view once, and initView builds the adapter and starts
 * loading page 1. The pull-down and pull-up listeners call initData with startPage reset to 1 or
 * advanced by one. initData sends the stored token, the page, the key, the static
 * EventInfomationActivity.id and type "article" to EventApi. Its callback appends parsed items to
 * eventNewInfos, sets hasMore from the server's page count and toggles the no-data text, and
 * onItemClick builds the detail URL from url and the tapped item's id.
 */
package org.pelsaria.basketball.event;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.bean.EventNewInfo;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 
 * Title: EventNewFragment
 * Description:赛事新闻
 */
public class EventNewFragment extends Fragment implements AdapterView.OnItemClickListener{

	/**
	 * Kept across onCreateView calls so the inflated view and its loaded list are reused rather
	 * than rebuilt.
	 */
	private View layout; // 设置布局
	private ListView listView; // listview
	private String TAG = " EventNewFragment"; 
	private CommonAdapter<EventNewInfo> newsAdapter;// 适配器
	public LinearLayout loadingLayout; // 加载中
	public List<EventNewInfo> eventNewInfos;
	private PullToRefreshListView pullToRefreshListView;
	private TextView tvNodata; // 无数据时
	/**
	 * Last page requested: pull-up advances it, pull-down resets it to 1, and it steps back when a
	 * response fails to parse.
	 */
	public int startPage = 1; // 初始化页
	/**
	 * True while the last parsed page is below the server's page count, and gates whether pull-up
	 * sends a request.
	 */
	private boolean hasMore; // 是否有数据
	private String url;
	private String key;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating only when layout is null means initView, and so the first load, run once per
		// fragment instance even if the view is requested again.
		if (layout == null) {
			layout = inflater.inflate(R.layout.fragment_teamvedio, container, false);
			initView(layout);
		}

		return layout;
	}

	@SuppressLint("InflateParams")
	private void initView(View layout) {
		// Base address of the detail page; onItemClick appends "&id=" and the item id to it.
		url = ConstantUrl.BASIC + "index.php?r=weixin/post/goodsNews";
		loadingLayout = (LinearLayout) layout.findViewById(R.id.teamvedio_ll_progressbar);
		loadingLayout.setVisibility(View.VISIBLE);
		
		eventNewInfos = new ArrayList<EventNewInfo>();
		pullToRefreshListView = (PullToRefreshListView) layout.findViewById(R.id.teamvedio_lv_content);
		listView = pullToRefreshListView.getRefreshableView();

		// The adapter holds eventNewInfos itself, so appending to that list and calling
		// notifyDataSetChanged is all a new page needs.
		newsAdapter = new CommonAdapter<EventNewInfo>(getActivity(), eventNewInfos, R.layout.adapter_eventnew_list_item) {
			public void convert(org.pelsaria.basketball.common.adapter.ViewHolder helper, EventNewInfo item) {
				TextView tvTitle = helper.getView(R.id.video_adapter_content);
				ImageView ivPhoto = helper.getView(R.id.video_adapter_iv);
				TextView tvTime = helper.getView(R.id.video_adapter_time);

				tvTitle.setText(item.getTitle());
				// create_time is a numeric string converted to a long for TimeUtil; an empty
				// string shows a blank time instead of being parsed.
				if (!item.getCreate_time().equals("")) {
					tvTime.setText(TimeUtil.getStringYear(Long.valueOf(item.getCreate_time())));
				} else {
					tvTime.setText("");
				}
				// attach_file is appended to ConstantUrl.BASIC, so it is used as a path relative
				// to that base.
				UniversalImageLoadTool.disPlayRoundTrue(ConstantUrl.BASIC + item.getAttach_file(), ivPhoto,R.drawable.default_team);
			};
		};
		listView.setAdapter(newsAdapter);
		tvNodata = (TextView) layout.findViewById(R.id.common_nodata);
		int dividerHeight = DensityUtil.dip2px(getActivity(), 24f);
		listView.setDividerHeight(dividerHeight);
		// key is still null here, so the first load has no keyword.
		initData(startPage, key);
		
		// 下拉刷新上拉
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				startPage = 1;
				// Clearing before the request makes the response repopulate from scratch; without
				// it page 1 would be appended after the old items.
				eventNewInfos.clear();
				initData(startPage, key);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// When hasMore is false no request is sent, so onRefreshComplete is called here or
				// the pull-up indicator would keep spinning.
				if (hasMore) {
					startPage++;
					initData(startPage, key);
				} else {
					ToastUtil.getInstance().showToast(
							getActivity(),
							getResources().getString(
									R.string.no_more_data));
					pullToRefreshListView.onRefreshComplete();
				}
				
			}
		});
		pullToRefreshListView.setOnItemClickListener(this); // 设置条目监听
	}

	/**
	 * 初始化数据
	 * 
	 * @param page
	 * @param key
	 */
	public void initData(int page, String key) {
		this.key = key;
		tvNodata.setVisibility(View.GONE);
		// Notifying before the request lets the list show the cleared state from a pull-down right
		// away.
		newsAdapter.notifyDataSetChanged();
		String token = (String) SPUtils.get(getActivity(), "token", "");
		// EventInfomationActivity.id is a static read at call time, so it must hold the event id
		// before any load.
		EventApi.getInstence(getActivity()).getEventNewList(token, page, loadingLayout, key, EventInfomationActivity.id, "article", new CallBackResponse() {

				@Override
				public void result(String string) {

					LogUtils.e(TAG, string);
					try {
						JSONObject json = new JSONObject(string);
						JSONObject data = json.getJSONObject("data");
						JSONArray array = data.getJSONArray("datalist");
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = (JSONObject) array.get(i);

							EventNewInfo datalist = GsonUtils.parseJSON(obj.toString(), EventNewInfo.class);
							eventNewInfos.add(datalist);
						}
						int pages = data.getInt("pages");
						// Example: page 2 with pages 3 leaves hasMore true; page 3 with pages 3
						// sets it false, so the next pull-up only shows the toast.
						if (page < pages) {
							hasMore = true;
						} else {
							hasMore = false;
						}
						newsAdapter.notifyDataSetChanged();
						if (eventNewInfos.size() > 0) {
							tvNodata.setVisibility(View.GONE);
						} else {
							tvNodata.setVisibility(View.VISIBLE);
						}
						// If parsing throws, the catch below refreshes the list, the no-data text
						// and closes the refresh indicator instead.
						pullToRefreshListView.onRefreshComplete();

					} catch (JSONException e) {
						e.printStackTrace();
						// Rolling startPage back keeps the next pull-up on the failed page: at
						// startPage 3 a bad reply sets it to 2, so the following pull-up asks for
						// 3 again.
						if (page > 1) {
							startPage = page - 1;
						}
						newsAdapter.notifyDataSetChanged();
						tvNodata.setVisibility(eventNewInfos.size() > 0 ? View.GONE : View.VISIBLE);
						pullToRefreshListView.onRefreshComplete();
					}
				}
			});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		// position counts the list's header views, so their number is subtracted to index
		// eventNewInfos; with one header, position 1 opens item 0.
		intent.putExtra("url", url +"&id="+eventNewInfos.get(position - listView.getHeaderViewsCount()).getId());
		intent.putExtra("title", "赛事新闻 ");
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
	}
}
