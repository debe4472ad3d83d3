package org.pelsaria.basketball.event;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.bean.UnionTeamNew;
import org.pelsaria.basketball.event.adapter.EventTeamLeftAdapter;
import org.pelsaria.basketball.event.adapter.EventTeamRightAdapter;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.union.UtilTools;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;

/**
 * Shows an event's team ranking as a table. A fixed left column sits beside horizontally scrolling
 * stat columns, and both share one data list.
 */
public class EventTeamListNewFragment extends Fragment implements View.OnClickListener {
    private View layout;

    private ListView leftListView;
    private String TAG = "TeamListNewFragment";
    private ListView rightListView;
    private LinearLayout rightTitleView;
    private SyncHorizontalScrollView titleHorsv;
    private SyncHorizontalScrollView contentHorsv;
    private TextView tvIntegral, tvScore, tvaScore, tvRate, tvTwoRate, tvThreeRate, tvFreeRate, tvTwoScore,
            tvaTwoScore, tvThreeScore, tvaThreeScore, tvFreeScore, tvaFreeScore, tvRebound, tvqRebound, tvhRebound,
            tvaRebound, tvaqRebound, tvahRebound, tvAssist, tvaAssist, tvBlock, tvaBlock, tvSteal, tvaSteal,
            tvFaul, tvaFaul, tvError, tvaError, tvPlace, tvTwoMZ, tvaTwoMZ, tvTwoPM, tvThreeMZ, tvaThreeMZ,
            tvThreePM, tvaTwoPM, tvaThreePM, tvFreeMZ, tvaFreeMZ, tvFreePM, tvaFreePM;
    private Button btnMore;
    private EventTeamLeftAdapter leftAdapter;
    private EventTeamRightAdapter myRightAdapter;
    private String type,key;

    public int page;
    /**
     * Up to 100000 rows are requested per page. The more button therefore shows only when the
     * server reports more pages than the requested one.
     */
    private int pageSize = 100000;
    // 是否还有下一页
    public boolean hasMore;
    public List<UnionTeamNew> listMember = new ArrayList<>();

    public LinearLayout loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated view is cached in a field, so inflation, view setup and the first ranking
        // request happen only once. Later calls return the same view with its data already loaded.
        if (layout == null) {
            layout = inflater.inflate(R.layout.fragment_teammenberlist_new,
                    container, false);
            initView();
            // type must be set before initData, which sends it as the ranking type. "integral"
            // matches the integral title that initView colours green.
            type = "integral";
            page = 1;
            // key has not been assigned yet, so the first request always sends a null key.
            initData(page,key);
        }
        return layout;
    }

    private void initView() {
        loading = (LinearLayout) layout.findViewById(R.id.linear_load);
        // The loading view is visible before the first request and is handed to getEventRanking
        // along with it.
        loading.setVisibility(View.VISIBLE);
        btnMore = (Button) layout.findViewById(R.id.union_btn_more);
        btnMore.setOnClickListener(this);
        leftListView = (ListView) layout.findViewById(R.id.left_container_listview);
        rightTitleView = (LinearLayout) layout
                .findViewById(R.id.right_title_container);

        tvIntegral = (TextView) rightTitleView.findViewById(R.id.union_tv_integral);
        tvIntegral.setTextColor(getResources().getColor(R.color.text_green));
        tvPlace = (TextView) rightTitleView.findViewById(R.id.union_tv_place);
        tvPlace.setText("胜负");
        rightTitleView.findViewById(R.id.union_tv_number).setVisibility(View.GONE);
        tvScore = (TextView) rightTitleView.findViewById(R.id.union_tv_score);
        tvaScore = (TextView) rightTitleView.findViewById(R.id.union_tv_ascore);
        tvRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_rebound);
        tvaRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_arebound);
        tvqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_qrebound);
        tvaqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_aqrebound);
        tvhRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_hrebound);
        tvahRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_ahrebound);
        tvAssist = (TextView) rightTitleView.findViewById(R.id.union_tv_assist);
        tvaAssist = (TextView) rightTitleView.findViewById(R.id.union_tv_aassist);
        tvBlock = (TextView) rightTitleView.findViewById(R.id.union_tv_block);
        tvaBlock = (TextView) rightTitleView.findViewById(R.id.union_tv_ablock);
        tvSteal = (TextView) rightTitleView.findViewById(R.id.union_tv_steal);
        tvaSteal = (TextView) rightTitleView.findViewById(R.id.union_tv_asteal);
        tvError = (TextView) rightTitleView.findViewById(R.id.union_tv_error);
        tvaError = (TextView) rightTitleView.findViewById(R.id.union_tv_aerror);
        tvFaul = (TextView) rightTitleView.findViewById(R.id.union_tv_faul);
        tvaFaul = (TextView) rightTitleView.findViewById(R.id.union_tv_afaul);
        tvRate = (TextView) rightTitleView.findViewById(R.id.union_tv_rate);
        tvTwoRate = (TextView) rightTitleView.findViewById(R.id.union_tv_tworate);
        tvThreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_threerate);
        tvFreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_freerate);

        tvTwoScore = (TextView) rightTitleView.findViewById(R.id.union_tv_twoscore);
        tvaTwoScore = (TextView) rightTitleView.findViewById(R.id.union_tv_atwoscore);
        tvTwoMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_twomz);
        tvaTwoMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_atwomz);
        tvTwoPM = (TextView) rightTitleView.findViewById(R.id.union_tv_twopm);
        tvaTwoPM = (TextView) rightTitleView.findViewById(R.id.union_tv_atwopm);
        tvThreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_threescore);
        tvaThreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_athreescore);
        tvThreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_threemz);
        tvaThreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_athreemz);
        tvThreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_threepm);
        tvaThreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_athreepm);

        tvFreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_freescore);
        tvaFreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_afreescore);
        tvFreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_freemz);
        tvaFreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_afreemz);
        tvFreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_freepm);
        tvaFreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_afreepm);

        tvIntegral.setOnClickListener(this);
        tvScore.setOnClickListener(this);
        tvaScore.setOnClickListener(this);
        tvqRebound.setOnClickListener(this);
        tvaqRebound.setOnClickListener(this);
        tvhRebound.setOnClickListener(this);
        tvahRebound.setOnClickListener(this);
        tvRebound.setOnClickListener(this);
        tvAssist.setOnClickListener(this);
        tvBlock.setOnClickListener(this);
        tvSteal.setOnClickListener(this);
        tvError.setOnClickListener(this);
        tvaRebound.setOnClickListener(this);
        tvaAssist.setOnClickListener(this);
        tvaBlock.setOnClickListener(this);
        tvaSteal.setOnClickListener(this);
        tvaError.setOnClickListener(this);

        tvThreeScore.setOnClickListener(this);
        tvaThreeScore.setOnClickListener(this);
        tvTwoRate.setOnClickListener(this);
        tvTwoScore.setOnClickListener(this);
        tvaTwoScore.setOnClickListener(this);
        tvThreeRate.setOnClickListener(this);
        tvFreeScore.setOnClickListener(this);
        tvaFreeScore.setOnClickListener(this);
        tvFaul.setOnClickListener(this);
        tvaFaul.setOnClickListener(this);
        tvFreeRate.setOnClickListener(this);

        tvTwoMZ.setOnClickListener(this);
        tvaTwoMZ.setOnClickListener(this);
        tvTwoPM.setOnClickListener(this);
        tvaTwoPM.setOnClickListener(this);
        tvThreeMZ.setOnClickListener(this);
        tvaThreeMZ.setOnClickListener(this);
        tvThreePM.setOnClickListener(this);
        tvaThreePM.setOnClickListener(this);
        tvFreeMZ.setOnClickListener(this);
        tvaFreeMZ.setOnClickListener(this);
        tvFreePM.setOnClickListener(this);
        tvaFreePM.setOnClickListener(this);

        tvRate.setOnClickListener(this);
        initListView();
    }

    private void initListView() {
        rightListView = (ListView) layout.findViewById(R.id.right_container_listview);
        titleHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.title_horsv);
        contentHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.content_horsv);
        // Each scroll view is linked to the other, so scrolling either one keeps the stats title
        // row aligned with the content rows.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        // Both adapters wrap the same listMember instance. Left row i and right row i therefore
        // always describe the same team, and one append feeds both lists.
        leftAdapter = new EventTeamLeftAdapter(getActivity(), listMember);
        leftListView.setAdapter(leftAdapter);
        // The heights are measured here while the list is still empty. They are measured again
        // after every load.
        UtilTools.setListViewHeightBasedOnChildren(leftListView);
        myRightAdapter = new EventTeamRightAdapter(getActivity(), listMember);
        rightListView.setAdapter(myRightAdapter);
        UtilTools.setListViewHeightBasedOnChildren(rightListView);
    }

    /**
     * Requests one page (starting at 1) of the event's team ranking, sorted by the current type.
     * Results are appended to listMember. key is stored in the field before the request is sent.
     */
    public void initData(int page,String key) {// 获取联盟球队排名
        // An empty token is sent when none is stored.
        String token = (String) SPUtils.get(getActivity(), "token", "");
        this.key = key;
        EventApi.getInstence(getActivity()).getEventRanking(token, "1", EventRankActivity.id, loading, page,
                pageSize, type,key,EventRankActivity.match_mode, new CallBackResponse() {
                    @Override
                    public void result(String result) {
                        LogUtils.e(TAG, result);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result).getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("rankingInfor");
                            // An empty rankingInfor array adds nothing, but the button and the
                            // lists are still refreshed below.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                UnionTeamNew unionMember = GsonUtils.parseJSON(jsonArray.get(i).toString(),
                                        UnionTeamNew.class);
                                // Rows are only ever appended here and never cleared. Reloading
                                // page 1 with a new key duplicates every team unless the caller
                                // empties listMember first.
                                listMember.add(unionMember);
                            }
                            int pages = jsonObject.getInt("pages");
                            // Compares the page that was requested, not the field. For example,
                            // page 1 with pages = 1 hides the button; page 1 with pages = 3 shows
                            // it.
                            if (page < pages) {// 表示有下一页内容
                                hasMore = true;
                                btnMore.setVisibility(View.VISIBLE);
                            } else {
                                hasMore = false;
                                btnMore.setVisibility(View.GONE);
                            }
                            // Both adapters are notified and both heights recomputed together.
                            // This keeps the fixed column and the stats rows the same length.
                            leftAdapter.notifyDataSetChanged();
                            UtilTools.setListViewHeightBasedOnChildren(leftListView);
                            myRightAdapter.notifyDataSetChanged();
                            UtilTools.setListViewHeightBasedOnChildren(rightListView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
