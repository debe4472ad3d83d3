/*
 * Shows a paged, pull-to-refresh list of an event's videos and opens a tapped video's link in
 * WebViewActivity. initData asks EventApi for one page of "video" items, using the stored token
 * and EventInfomationActivity.id. Its callback appends the parsed items to eventNewInfos and sets
 * hasMore from the reported page count. The refresh listeners and outside callers share startPage,
 * key, hasMore and the list. Public fields let a host clear the list, show loading and reset
 * startPage before calling initData.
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

public class EventVedioFragment extends Fragment implements AdapterView.OnItemClickListener {

    private String TAG = "EventVedioFragment";

    private View layout;
    public LinearLayout loadingLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    public List<EventNewInfo> eventNewInfos;
    private CommonAdapter<EventNewInfo> videoAdapter;
    private TextView tvNodata;
    public int startPage = 1;
    private String key;
    private boolean hasMore;
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is requested again the same
        // view comes back and initView is not repeated. This keeps the loaded items and the page
        // position.
        if (layout == null) {
            layout = inflater.inflate(R.layout.fragment_teamvedio, container, false);
            initView(layout);
        }
        return layout;
    }

    @SuppressLint("InflateParams")
    private void initView(View layout) {
        loadingLayout = (LinearLayout) layout.findViewById(R.id.teamvedio_ll_progressbar);
        loadingLayout.setVisibility(View.VISIBLE);
        eventNewInfos = new ArrayList<EventNewInfo>();
        pullToRefreshListView = (PullToRefreshListView) layout.findViewById(R.id.teamvedio_lv_content);
        listView = pullToRefreshListView.getRefreshableView();
        videoAdapter = new CommonAdapter<EventNewInfo>(getActivity(), eventNewInfos, R.layout.adapter_video_list_item) {
            @Override
            public void convert(ViewHolder holder, final EventNewInfo data) {
                TextView tvTitle = holder.getView(R.id.video_adapter_content);
                ImageView ivPhoto = holder.getView(R.id.video_adapter_iv);
                TextView tvTime = holder.getView(R.id.video_adapter_time);
                tvTitle.setText(data.getTitle());
                // An empty create_time shows no time. Any other value is read as a long and
                // formatted by TimeUtil.getStringYear.
                if (!data.getCreate_time().equals("")) {
                    tvTime.setText(TimeUtil.getStringYear(Long.valueOf(data.getCreate_time())));
                } else {
                    tvTime.setText("");
                }
                // The image address is ConstantUrl.BASIC followed by the item's attach_file path,
                // with default_team used as the placeholder.
                String url_new = ConstantUrl.BASIC + data.getAttach_file();
                UniversalImageLoadTool.disPlayRoundTrue(url_new, ivPhoto,
                        R.drawable.default_team);
            }
        };
        listView.setAdapter(videoAdapter);
        tvNodata = (TextView) layout.findViewById(R.id.common_nodata);
        // The 24 dp gap is converted to pixels for the current screen density, because
        // setDividerHeight takes pixels.
        int dividerHeight = DensityUtil.dip2px(getActivity(), 24);
        listView.setDividerHeight(dividerHeight);
        // The first load asks for page 1 with key still null, so the list starts unfiltered.
        initData(startPage, key);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is cleared before fetching because the callback appends. Without
                // clearing, a pull-down would duplicate items.
                startPage = 1;
                eventNewInfos.clear();
                initData(startPage, key);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is asked for only if the last response reported more. Otherwise
                // onRefreshComplete is still called so that the pull indicator stops.
                if (hasMore) {
                    startPage++;
                    initData(startPage, key);
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), getResources().getString(R.string.no_more_data));
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
        pullToRefreshListView.setOnItemClickListener(this);
    }

    public void initData(int page, String key) {
        // The key is stored so that later pull-down and pull-up loads reuse the same search term
        // until another initData call changes it.
        this.key = key;
        tvNodata.setVisibility(View.GONE);
        // Refreshing the adapter here shows a list the caller has just cleared as empty while the
        // request runs.
        videoAdapter.notifyDataSetChanged();
        String token = (String) SPUtils.get(getActivity(), "token", "");
        EventApi.getInstence(getActivity()).getEventNewList(token, page, loadingLayout, key, EventInfomationActivity.id, "video", new CallBackResponse() {
            @Override
            public void result(String result) {
                LogUtils.e(TAG, result);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject jobj = object.getJSONObject("data");
                    JSONArray jsonArray = jobj.getJSONArray("datalist");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        EventNewInfo datalist = GsonUtils.parseJSON(obj.toString(), EventNewInfo.class);
                        eventNewInfos.add(datalist);
                    }
                    // If "pages" is missing, a JSONException is thrown after items were already
                    // added. The catch block below then shows them, rolls the page back and
                    // completes the refresh.
                    int pages = jobj.getInt("pages");// 总页数
                    // For example, page 2 with pages 3 leaves hasMore true, so one more pull-up
                    // loads page 3. Page 3 with pages 3 sets it false.
                    if (page < pages) {
                        hasMore = true;// 还有更多数据
                    } else {
                        hasMore = false;// 没有更多数据
                    }
                    videoAdapter.notifyDataSetChanged();
                    if (eventNewInfos.size() > 0) {
                        tvNodata.setVisibility(View.GONE);
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                    // Reached when the whole response parses. The catch block covers the other case.
                    pullToRefreshListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolls back the counter so that the next pull-up asks for the failed page
                    // again. For example, if page 3 fails, startPage becomes 2 and the next
                    // pull-up requests 3 again. Page 1 stays 1.
                    if (page > 1) {
                        startPage = page - 1;
                    }
                    videoAdapter.notifyDataSetChanged();
                    tvNodata.setVisibility(eventNewInfos.size() > 0 ? View.GONE : View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The list's header rows come before the videos.
        url = eventNewInfos.get(position - listView.getHeaderViewsCount()).getUrllink();
        intent.putExtra("url", url);
        intent.putExtra("title", "赛事视频");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
    }

}
