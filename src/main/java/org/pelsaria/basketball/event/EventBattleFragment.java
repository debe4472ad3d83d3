/*
 * Shows a paged, pull-to-refresh list of match agreements for the event whose id is held in
 * EventArrangeGameActivity.id, loaded for the team stored in SPUtils. onCreateView inflates the
 * layout, and initView binds the adapter over listMatch, sets the row-click and refresh listeners
 * and loads page 1. initData sends one page request, and its callback parses the rows into
 * listMatch, sets hasMore from the server's page count and ends the refresh. startPage, listMatch
 * and hasMore are shared between the refresh listener and the response callback, so a pull-up only
 * asks for another page when the latest response reported one.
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
import org.pelsaria.basketball.bean.MatchAgreement;
import org.pelsaria.basketball.event.adapter.EventArrangeGameAdapter;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

/**
 * 赛事详情应战Fragment
 */

public class EventBattleFragment extends Fragment {
    private String TAG = "BattleFragment";
    private Context context;
    /**
     * Page number of the most recent request: it starts at 1, a pull-up raises it, a pull-down
     * resets it, and a failed parse of that same page rolls it back.
     */
    public int startPage = 1;
    private LinearLayout linearLoading;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Backing list handed to the adapter as the same instance, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    public List<MatchAgreement> listMatch;
    private EventArrangeGameAdapter adapter;
    /**
     * Stays false until a response arrives, so a pull-up before the first reply only shows the
     * no-more-data toast.
     */
    private boolean hasMore;
    private TextView tvNodate;

    /**
     * No-argument constructor used when the framework recreates the fragment; context is then
     * taken from getActivity in onCreateView.
     */
    public EventBattleFragment() {

    }

    public EventBattleFragment(Context context) {
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battle, null);
        // The context must be set before initView, because the adapter and the SPUtils reads in
        // initData use it.
        if (context == null) {
            context = getActivity();
        }
        initView(view);
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(View view) {
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.fragment_listview);
        // Created before the adapter so that the adapter and the response callback work on one
        // shared list.
        listMatch = new ArrayList<MatchAgreement>();
        linearLoading = (LinearLayout) view.findViewById(R.id.linear_load);
        linearLoading.setVisibility(View.VISIBLE);
        tvNodate = (TextView) view.findViewById(R.id.common_tv_nodate);
        ListView listView = pullToRefreshListView.getRefreshableView();
        adapter = new EventArrangeGameAdapter(context, listMatch, R.layout.adapter_battle_listview_item);
        listView.setAdapter(adapter);
        // Called only after the adapter and tvNodate are bound, because initData touches both at
        // once.
        initData(startPage);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private Intent intent;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Status "0" opens the battle detail screen with team and amount extras, and any
                // other status opens the war detail screen with the status passed along.
                String status = listMatch.get(position).getStatus();
                if (status.equals("0")) {
                    intent = new Intent(getActivity(),EventBattleDetailActivity.class);
                    intent.putExtra("id", listMatch.get(position).getId());
                    intent.putExtra("name", listMatch.get(position).getTeam01_name());
                    intent.putExtra("team02_id", listMatch.get(position).getTeam02_id());
                    intent.putExtra("payAmount", listMatch.get(position).getTeam02_amount());
                }else{
                    intent = new Intent(getActivity(),EventAboutWarDetailActivity.class);
                    intent.putExtra("id", listMatch.get(position).getId());
                    intent.putExtra("payAmount", listMatch.get(position).getTeam02_amount());
                    intent.putExtra("status", status);
                }
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
            }
        });
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is cleared when the page 1 response arrives, so a pull-down replaces the
                // rows rather than appending page 1 again.
                startPage = 1;
                initData(startPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (hasMore) {
                    startPage++;
                    initData(startPage);
                } else {
                    ToastUtil.getInstance().showToast(getActivity(),getResources().getString(R.string.no_more_data));
                    // No request is sent on this path, so the refresh indicator has to be ended
                    // here.
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * 应战列表
     */
    public void initData(final int page) {
        // The empty-state text is hidden while loading, and the callback decides again once rows
        // arrive.
        tvNodate.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        String token = (String) SPUtils.get(context, "token", "");
        // A team_id that was never stored defaults to -1 and is sent as the string "-1".
        int team_id = (Integer) SPUtils.get(context, "team_id", -1);
        EventApi.getInstence(context).getEventBattleList(token, EventArrangeGameActivity.id, team_id
                + "", page, linearLoading, new CallBackResponse() {
            @Override
            public void result(String result) {
                LogUtils.e(TAG + "应战列表:", result);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("MatchAgreement");
                    int pages = data.getInt("pages");
                    // With pages = 3, page 2 sets hasMore true and page 3 sets it false, which
                    // stops further pull-ups.
                    if (page < pages) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    // Rows are appended. A page 1 response replaces the list.
                    if (page == 1) {
                        listMatch.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        MatchAgreement agreement = GsonUtils.parseJSON(obj.toString(), MatchAgreement.class);
                        listMatch.add(agreement);

                    }
                    // Checks the combined list, so a later page with zero rows still shows the
                    // earlier rows and no empty text.
                    if (listMatch.size() > 0) {
                        tvNodate.setVisibility(View.GONE);
                    } else {
                        tvNodate.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();
                    // On a JSONException the catch below keeps the list, rolls the page back and
                    // completes the refresh.
                    pullToRefreshListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolls back only if no newer page was requested meanwhile. For example, a
                    // failed page 3 with startPage 3 becomes 2, so the next pull-up asks for 3
                    // again. Page 1 is never decremented.
                    if (page > 1 && startPage == page) {
                        startPage--;
                    }
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
    }
}
