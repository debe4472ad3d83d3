/*
 * Shows a paged, pull-to-refresh list of match plans fetched from the server for the team id kept
 * in shared preferences. onCreateView inflates the layout and initView wires the list, adapter and
 * refresh listeners, then loads page 1. initData requests one page through UserApi.getMatch, and
 * its callback appends parsed MatchPlan objects to listMatch, which the adapter shares, sets
 * hasMore from the server's page count and toggles the no-data text. Pulling down clears the list
 * and restarts at page 1, pulling up asks for the next page only while hasMore is true, and
 * tapping a row opens HistoryDetailActivity with that match.
 */
package org.pelsaria.basketball.user;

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
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.adapter.MatchAdapter;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class HistoryFragment extends Fragment {
    private String TAG = "HistoryFragment";
    private PullToRefreshListView pullToRefreshListView;
    /**
     * The same list instance is given to the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    public List<MatchPlan> listMatch;
    /**
     * 1-based number of the page most recently requested; lowered by one when a later page fails
     * to parse.
     */
    public int startPage = 1;
    private Context context;
    private MatchAdapter adapter;
    public LinearLayout linearLoading;
    private TextView tvNodate;
    /**
     * False until the first response arrives; true only when the requested page is below the
     * server's "pages" total.
     */
    private boolean hasMore;
    /**
     * Passed through to getMatch; set only by initData, so it is null on the first load and
     * refreshes reuse whatever the last caller gave.
     */
    private String key;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battle, null);
        // Captured before initView because the adapter is built with this context.
        context = getActivity();
        initView(view);
        return view;
    }


    @SuppressLint("InflateParams")
    private void initView(View view) {
        pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.fragment_listview);
        linearLoading = (LinearLayout)view.findViewById(R.id.linear_load);
        linearLoading.setVisibility(View.VISIBLE);
        tvNodate=(TextView)view.findViewById(R.id.common_tv_nodate);
        ListView actualListView = pullToRefreshListView.getRefreshableView();
        listMatch = new ArrayList<MatchPlan>();
        tvNodate=(TextView)view.findViewById(R.id.common_tv_nodate);
        adapter = new MatchAdapter(context,listMatch);
        actualListView.setAdapter(adapter);
        // 20 dp converted to pixels through DensityUtil, so the gap between rows scales with
        // screen density.
        int value = DensityUtil.dip2px(getActivity(),20);
        actualListView.setDividerHeight(value);
        initData(startPage ,key);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> iPullToRefreshView) {
                // The response callback appends rather than replaces, so the list must be emptied
                // first or page 1 would appear twice.
                startPage = 1;
                listMatch.clear();
                adapter.notifyDataSetChanged();
                initData(startPage ,key);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> iPullToRefreshView) {
                // With no further page, onRefreshComplete is called here because no request will
                // run to end the pull indicator.
                if (hasMore == true) {
                    startPage++;
                    initData(startPage ,key);
                } else {

                    ToastUtil.getInstance().showToast(getActivity(),getResources().getString(R.string.no_more_data));
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });

        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                Intent intent = new Intent(getActivity(),HistoryDetailActivity.class);
                // position indexes listMatch directly, and the MatchPlan object itself is passed
                // as the extra.
                intent.putExtra("match",listMatch.get(position));
                startActivity(intent);
               getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
            }
        });


    }

    public void initData(final int page,String key) {
          // Stored so that later pull refreshes, which call initData with this.key, keep the same
          // key.
          this.key=key;
        tvNodate.setVisibility(View.GONE);
        String token = (String) SPUtils.get(getActivity(), "token", "");
        // Preferences fall back to an empty token and team id -1 when nothing is stored.
        int teamid = (Integer) SPUtils.get(getActivity(), "team_id", -1);
        UserApi.getInstance(getActivity()).getMatch(token, page,"1",teamid,linearLoading,key,new CallBackResponse() {
            @Override
            public void result(String string) {
                LogUtils.e(TAG, "比赛列表数据:" + string);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("MatchPlan");
                    int total= jsonObject.getJSONObject("data").getInt("pages");
                    // For example, page 2 of 3 sets hasMore true, page 3 of 3 sets it false, and a
                    // total of 0 also gives false.
                    if(page<total)
                    {
                        hasMore = true;
                    }else {
                        hasMore = false;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        MatchPlan match = GsonUtils.parseJSON(array.get(i).toString(),
                                MatchPlan.class);
                        listMatch.add(match);
                    }

                    // Checked after appending, so the no-data text appears only when the whole
                    // list is empty, e.g. page 1 returned no rows.
                    if(listMatch.size()>0)
                    {
                        tvNodate.setVisibility(View.GONE);
                    }else{
                        tvNodate.setVisibility(View.VISIBLE);
                    }
                    // Reached only when the whole response parsed; on a JSONException the catch
                    // below redraws and completes the refresh instead.
                    adapter.notifyDataSetChanged();
                    pullToRefreshListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rollback lets the next pull-up retry the same page: if page 3 fails,
                    // startPage becomes 2 and the next pull-up requests 3 again; a failed page 1
                    // leaves startPage at 1.
                    if (page > 1) {
                        startPage = page - 1;
                    }
                    adapter.notifyDataSetChanged();
                    pullToRefreshListView.onRefreshComplete();
                    ToastUtil.getInstance().showToast(getActivity(), "数据加载失败");
                }
            }
        });
    }
}
