/*
 * Lists join applications of the "inTeam" kind for the team id kept in preferences, in a paged
 * pull-to-refresh list, and opens TeamPersonActivity for a tapped applicant. onCreateView inflates
 * the shared fragment_battle layout, and initView binds each TeamApply to a row through an
 * anonymous CommonAdapter, loads page 1 and installs refresh and click listeners. initData fetches
 * one page from UserApi.getAuditList, and its callback appends parsed entries to listTeamApplies,
 * which the adapter shares, updates hasMore from the server's page count and toggles the no-data
 * text. Pull-down clears the list and restarts at page 1, and pull-up advances only while hasMore
 * is true.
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
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.TeamApply;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.TeamPersonActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

public class InTeamFragment  extends Fragment{
    private String TAG = "InTeamFragment";
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Backing list shared with the adapter; it only grows between pull-downs, which clear it.
     */
    public List<TeamApply> listTeamApplies;
    /**
     * 1-based page most recently requested; moved back one page when a later page fails to parse.
     */
    public int startPage=1;
    private CommonAdapter adapter;
    private Context context;
    private LinearLayout linearLoading;
    private TextView tvNoData;
    /**
     * False until a response arrives; true only when the requested page is below the server's
     * "pages" total.
     */
    private boolean hasMore;
    /**
     * Android recreates fragments through a public no-argument constructor; on that path context
     * is left null.
     */
    public InTeamFragment(){};
    /**
     * context is assigned only here.
     */
    public InTeamFragment(Context context) {
        this.context=context;
    }
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battle, null);
        initView(view);
        return view;
    }
    @SuppressLint("InflateParams")
    private void initView(View view){
        pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.fragment_listview);
        linearLoading = (LinearLayout)view.findViewById(R.id.linear_load);
        linearLoading.setVisibility(View.VISIBLE);
        ListView actualListView = pullToRefreshListView.getRefreshableView();
        listTeamApplies = new ArrayList<>();
        tvNoData=(TextView)view.findViewById(R.id.common_tv_nodate);
        // convert fills one row's photo, name, age and address views from a TeamApply.
        adapter=new CommonAdapter<TeamApply>(getActivity(),listTeamApplies,R.layout.adapter_playeraudit_listview_item){
            @Override
            public void convert(ViewHolder holder, TeamApply item) {
                ImageView ivPhoto=holder.getView(R.id.playerAuditItem_iv_photo);
                TextView tvName=holder.getView(R.id.playerAuditItem_tv_name),
                        tvAge=holder.getView(R.id.playerAuditItem_tv_age),
                        tvAddress=holder.getView(R.id.playerAuditItem_tv_address);
                tvName.setText(item.getRealname());
                tvAddress.setText(item.getAddress());
                tvAge.setText(item.getAge());
                // The row photo URL comes from HelpUtil.getUserUrl, the same helper the click
                // handler uses for the "headurl" extra.
                UniversalImageLoadTool.disPlayRoundTrue(HelpUtil.getUserUrl(item), ivPhoto, R.drawable.ic_launcher);
            }
        };
        actualListView.setAdapter(adapter);
        int value = DensityUtil.dip2px(getActivity(),20);
        actualListView.setDividerHeight(value);
        // The first load runs during view creation, so the list starts fetching as soon as the
        // fragment is shown.
        initData(startPage);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                startPage = 1;
                // Needed because the callback appends; without clearing, page 1 entries would be
                // duplicated.
                listTeamApplies.clear();
                adapter.notifyDataSetChanged();
                initData(startPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // When no page remains, the refresh is completed here, since no request will run
                // to stop the pull indicator.
                if (hasMore == true) {
                    startPage++;
                    initData(startPage);
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), getResources().getString(R.string.no_more_data));
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),TeamPersonActivity.class);
                // Each extra is read from the tapped entry, so position must index listTeamApplies
                // in the same order the adapter shows it.
                intent.putExtra("team_id",Integer.valueOf(listTeamApplies.get(position).getTeam_id()));
                intent.putExtra("id",listTeamApplies.get(position).getId());
                intent.putExtra("uid",listTeamApplies.get(position).getUser_id());
                intent.putExtra("headurl",HelpUtil.getUserUrl(listTeamApplies.get(position)));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slider_right_in,R.anim.anim_slider_left_out);
            }
        });
    }

    public void initData(int page){
        tvNoData.setVisibility(View.GONE);
        // The token defaults to an empty string and the team id to -1 when preferences hold none.
        String token = (String) SPUtils.get(getActivity(), "token", "");
        int teamid = (Integer) SPUtils.get(getActivity(), "team_id", -1);
        // The callback, not this method, appends rows and ends the refresh, so hasMore and the
        // list change only after the response arrives.
        UserApi.getInstance(getActivity()).getAuditList(token,linearLoading,teamid,"inTeam",page,new CallBackResponse() {
            @Override
            public void result(String string) {
                LogUtils.e(TAG, "入队申请审核列表数据:" + string);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                    // A missing "data", "teamApply" or "pages" throws JSONException, which skips
                    // the append.
                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("teamApply");
                    int allPages = jsonObject.getJSONObject("data").getInt("pages");
                    // For example, page 1 of 2 sets hasMore true, page 2 of 2 sets it false, and a
                    // total of 0 also gives false.
                    if(page<allPages)
                    {
                        hasMore = true;
                    }else {
                        hasMore = false;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        TeamApply apply = GsonUtils.parseJSON(array.get(i).toString(),
                                TeamApply.class);
                        listTeamApplies.add(apply);
                    }
                    // Evaluated after the append, so the no-data text shows only if the list is
                    // still empty, e.g. page 1 returned no applications.
                    if(listTeamApplies.size()>0)
                    {
                        tvNoData.setVisibility(View.GONE);
                    }else{
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    pullToRefreshListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Lowers startPage so the next pull-up asks for the failed page again: a
                    // failure on page 4 leaves startPage at 3; page 1 is never lowered.
                    if (page > 1) {
                        startPage = page - 1;
                    }
                    // The list is redrawn and the refresh ended even on failure, so the pull
                    // indicator does not stay active; only the stack trace records the error.
                    adapter.notifyDataSetChanged();
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
    }
}
