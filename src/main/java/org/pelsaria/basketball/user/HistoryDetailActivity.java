/*
 * Shows one match's details from a MatchPlan passed in the launching Intent under "match", then
 * fills in server statistics for it. onCreate runs initView, which calls initTitle, binds the
 * views, writes the header from the plan and builds both player tables through initListView; only
 * then does initData ask TeamApi for the match's history data. The callback in initData fills the
 * two member lists that were handed to the four adapters in initListView, writes the per-period
 * scores and team totals, and refreshes the tables. The Team01 id in matchPlan is read by the
 * header, by the score-row matching in the callback and by onClick.
 */
package org.pelsaria.basketball.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.HistoryDetail;
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.union.UtilTools;
import org.pelsaria.basketball.user.adapter.FirstRightAdapter;
import org.pelsaria.basketball.user.adapter.FisrtLeftAdapter;
import org.pelsaria.basketball.user.adapter.TwoLeftAdapter;
import org.pelsaria.basketball.user.adapter.TwoRightAdapter;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * A read-only statistics screen whose only interactive views are the back arrow and the two team
 * logos, all routed to the single onClick below.
 */
public class HistoryDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * One TextView per displayed statistic, with a Team01 and a Team02 copy of each; all are bound
     * once in initView and written later, either from matchPlan in initView or from the server
     * response in initData.
     */
    private TextView tvTime, tvAdress, tvScore, tvTeam01Name, tvTeam02Name,
            tvTeam01TeamName, tvTeam02TeamName, tvTeam01Score, tvTeam01Rate,
            tvTeam02Score, tvTeam02Rate, tvTeam01Rebound, tvTeam02Rebound,
            tvTeam01Assist, tvTeam02Assist, tvTeam01Block, tvTeam02Block,
            tvTeam01Steal, tvTeam02Steal, tvTeam01ThreeRate,
            tvTeam02ThreeRate, tvTeam01FreeRate, tvTeam02FreeRate,
            tvTeam01fRebound, tvTeam02fRebound, tvTeam01aRebound,
            tvTeam02aRebound, tvTeam01Error, tvTeam02Error, tvTeam01Faul,
            tvTeam02Faul, tvTeam01First, tvTeam02First, tvTeam01Two,
            tvTeam02Two, tvTeam01Three, tvTeam02Three, tvTeam01Four,
            tvTeam02Four, tvTeam01Add, tvTeam02Add, tvT01Name, tvT02Name;
    /**
     * TAG labels the raw response logged in initData; matchId is copied from matchPlan in onCreate
     * and is the key sent with the history request.
     */
    private String TAG = "HistoryDetailActivity", matchId;
    private LinearLayout loading;

    private ImageView ivTeam01, ivTeam02;

    /**
     * Created empty in initView before initListView passes them to the adapters; initData later
     * appends the server's member rows to these same instances.
     */
    private List<HistoryDetail.Team01MemberEntity> listTeam01;

    private List<HistoryDetail.Team02MemberEntity> listTeam02;

    /**
     * Reused by both logo cases in onClick and overwritten on every tap.
     */
    private Intent intent;

    /**
     * Set once in onCreate and read by the header setup, by the score-row matching in initData and
     * by onClick, so it must be non-null before initView runs.
     */
    private MatchPlan matchPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        // The launching Intent must carry a Serializable MatchPlan under "match"; if it is absent,
        // matchPlan is null and the next line throws.
        matchPlan = (MatchPlan) getIntent()
                .getSerializableExtra("match");
        matchId = matchPlan.getMatch_id();
        // initView has to run before initData because the callback writes into views, lists and
        // adapters that only initView creates.
        initView();

        initData();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The title bar is set up first; its back arrow reports to the same onClick as the team
        // logos.
        initTitle();
        loading = (LinearLayout) findViewById(R.id.linear_load);
        // The loading view starts visible here and is handed to the history request in initData.
        loading.setVisibility(View.VISIBLE);
        tvTime = (TextView) findViewById(R.id.historyDeatail_tv_time);
        tvScore = (TextView) findViewById(R.id.historyDeatail_tv_score);
        tvAdress = (TextView) findViewById(R.id.historyDeatail_tv_adress);
        ivTeam01 = (ImageView) findViewById(R.id.historyDeatail_iv_team01);
        ivTeam02 = (ImageView) findViewById(R.id.historyDeatail_iv_team02);
        // Both logos share this activity as listener; onClick tells them apart by view id.
        ivTeam01.setOnClickListener(this);
        ivTeam02.setOnClickListener(this);
        tvTeam01Name = (TextView) findViewById(R.id.historyDeatail_tv_team01Name);
        tvTeam02Name = (TextView) findViewById(R.id.historyDeatail_tv_team02Name);
        tvTeam01TeamName = (TextView) findViewById(R.id.historyDetail_tv_team01TeamName);
        tvTeam02TeamName = (TextView) findViewById(R.id.historyDetail_tv_team02TeamName);
        tvTeam01Score = (TextView) findViewById(R.id.historyDetail_tv_team01Score);
        tvTeam02Score = (TextView) findViewById(R.id.historyDetail_tv_team02Score);

        tvTeam01Rebound = (TextView) findViewById(R.id.historyDetail_tv_team01Rebound);
        tvTeam02Rebound = (TextView) findViewById(R.id.historyDetail_tv_team02Rebound);
        tvTeam01Assist = (TextView) findViewById(R.id.historyDetail_tv_team01Assist);
        tvTeam02Assist = (TextView) findViewById(R.id.historyDetail_tv_team02Assist);
        tvTeam01Block = (TextView) findViewById(R.id.historyDetail_tv_team01Block);
        tvTeam02Block = (TextView) findViewById(R.id.historyDetail_tv_team02Block);
        tvTeam01Steal = (TextView) findViewById(R.id.historyDetail_tv_team01Steal);
        tvTeam02Steal = (TextView) findViewById(R.id.historyDetail_tv_team02Steal);
        tvTeam01Rate = (TextView) findViewById(R.id.historyDetail_tv_team01Rate);
        tvTeam02Rate = (TextView) findViewById(R.id.historyDetail_tv_team02Rate);
        tvTeam01ThreeRate = (TextView) findViewById(R.id.historyDetail_tv_team01ThreeRate);
        tvTeam02ThreeRate = (TextView) findViewById(R.id.historyDetail_tv_team02ThreeRate);
        tvTeam01FreeRate = (TextView) findViewById(R.id.historyDetail_tv_team01FreeRate);
        tvTeam02FreeRate = (TextView) findViewById(R.id.historyDetail_tv_team02FreeRate);
        tvTeam01fRebound = (TextView) findViewById(R.id.historyDetail_tv_team01fRebound);
        tvTeam02fRebound = (TextView) findViewById(R.id.historyDetail_tv_team02fRebound);
        tvTeam01aRebound = (TextView) findViewById(R.id.historyDetail_tv_team01aRebound);
        tvTeam02aRebound = (TextView) findViewById(R.id.historyDetail_tv_team02aRebound);
        tvTeam01Error = (TextView) findViewById(R.id.historyDetail_tv_team01Error);
        tvTeam02Error = (TextView) findViewById(R.id.historyDetail_tv_team02Error);
        tvTeam01Faul = (TextView) findViewById(R.id.historyDetail_tv_team01Faul);
        tvTeam02Faul = (TextView) findViewById(R.id.historyDetail_tv_team02Faul);

        tvTeam01First = (TextView) findViewById(R.id.historyDetail_tv_team01first);
        tvTeam02First = (TextView) findViewById(R.id.historyDetail_tv_team02first);
        tvTeam01Two = (TextView) findViewById(R.id.historyDetail_tv_team01two);
        tvTeam02Two = (TextView) findViewById(R.id.historyDetail_tv_team02two);
        tvTeam01Three = (TextView) findViewById(R.id.historyDetail_tv_team01three);
        tvTeam02Three = (TextView) findViewById(R.id.historyDetail_tv_team02three);
        tvTeam01Four = (TextView) findViewById(R.id.historyDetail_tv_team01four);
        tvTeam02Four = (TextView) findViewById(R.id.historyDetail_tv_team02four);
        tvTeam01Add = (TextView) findViewById(R.id.historyDetail_tv_team01add);
        tvTeam02Add = (TextView) findViewById(R.id.historyDetail_tv_team02add);
        tvT01Name = (TextView) findViewById(R.id.historyDetail_tv_team01name);
        tvT02Name = (TextView) findViewById(R.id.historyDetail_tv_team02name);

        // These lists must exist before initListView at the end of this method, which gives them
        // to the adapters.
        listTeam01 = new ArrayList<HistoryDetail.Team01MemberEntity>();
        listTeam02 = new ArrayList<HistoryDetail.Team02MemberEntity>();
        tvTeam01Name.setText(matchPlan.getTeam01().getTeam_name());
        // The player-table captions are the fixed prefix "球员统计-" followed by the team name, while
        // tvT01Name and tvT02Name show the bare name.
        tvTeam01TeamName.setText("球员统计-" + matchPlan.getTeam01().getTeam_name());
        tvTeam02Name.setText(matchPlan.getTeam02().getTeam_name());
        tvTeam02TeamName.setText("球员统计-" + matchPlan.getTeam02().getTeam_name());
        tvT01Name.setText(matchPlan.getTeam01().getTeam_name());
        tvT02Name.setText(matchPlan.getTeam02().getTeam_name());
        // Each logo URL is ConstantUrl.BASIC followed by the team's relative logo path, with
        // default_team passed as the fallback image.
        UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
                + matchPlan.getTeam01().getTeam_logo(), ivTeam01,R.drawable.default_team);

        UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
                + matchPlan.getTeam02().getTeam_logo(), ivTeam02,R.drawable.default_team);

        // The two scores are joined by a full-width colon, so scores of 78 and 65 show as "78：65".
        tvScore.setText(matchPlan.getTeam01_score() + "："
                + matchPlan.getTeam02_score());
        // The start time must not be null; an empty value leaves the time blank, and anything else
        // is parsed with Long.valueOf, which throws NumberFormatException on non-numeric text.
        if (!matchPlan.getStarttime().equals("")) {
            String time = TimeUtil.getStringdatas(Long.valueOf(matchPlan
                    .getStarttime()));
            tvTime.setText(time);
        } else {
            tvTime.setText("");
        }
        tvAdress.setText(matchPlan.getAddress());

        // Runs last so the member lists already exist when the adapters are built over them.
        initListView();
    }

    /**
     * Two linked pairs of scroll views, one pair per team table; the pairs ending in "s" belong to
     * the Team02 table.
     */
    private SyncHorizontalScrollView titleHorsv, contentHorsv;
    private FisrtLeftAdapter leftAdapter;
    private TwoLeftAdapter leftAdapters;
    /**
     * Each team table is split into a left and a right ListView with separate adapters over the
     * same member list; the plain names serve Team01, the names ending in "s" serve Team02.
     */
    private ListView rightListView, leftListView, leftListViews,
            rightListViews;
    private FirstRightAdapter myRightAdapter;
    private TwoRightAdapter myRightAdapters;
    private SyncHorizontalScrollView titleHorsvs, contentHorsvs;

    /**
     * 初始化ListView
     */
    private void initListView() {
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so the link between the Team01 table's header and
        // its content runs in both directions.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        // The left and right adapters both receive listTeam01, which is still empty at this point;
        // rows appear only after initData fills it and notifies them.
        leftAdapter = new FisrtLeftAdapter(this, listTeam01);
        leftListView.setAdapter(leftAdapter);
        // Height is computed here over an empty list and is computed again in the callback once
        // rows exist.
        UtilTools.setListViewHeightBasedOnChildren(leftListView);

        myRightAdapter = new FirstRightAdapter(this, listTeam01);
        rightListView.setAdapter(myRightAdapter);
        UtilTools.setListViewHeightBasedOnChildren(rightListView);

        // two 的
        leftListViews = (ListView) findViewById(R.id.left_container_listviews);
        // The Team02 table repeats the Team01 wiring with its own views, its own TwoLeftAdapter
        // and TwoRightAdapter, and listTeam02.
        rightListViews = (ListView) findViewById(R.id.right_container_listviews);
        titleHorsvs = (SyncHorizontalScrollView) findViewById(R.id.title_horsvs);
        contentHorsvs = (SyncHorizontalScrollView) findViewById(R.id.content_horsvs);
        titleHorsvs.setScrollView(contentHorsvs);
        contentHorsvs.setScrollView(titleHorsvs);
        leftAdapters = new TwoLeftAdapter(this, listTeam02);
        leftListViews.setAdapter(leftAdapters);
        UtilTools.setListViewHeightBasedOnChildren(leftListViews);
        myRightAdapters = new TwoRightAdapter(this, listTeam02);
        rightListViews.setAdapter(myRightAdapters);
        UtilTools.setListViewHeightBasedOnChildren(rightListViews);
    }

    /**
     * 初始化头部
     */
    private void initTitle() {
        // The left title icon becomes the back arrow; its click id is the commonsTitle_iv_left
        // case in onClick.
        ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
        titleLeft.setOnClickListener(this);
        titleLeft.setImageResource(R.drawable.btn_common_return);
        titleLeft.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) findViewById(R.id.commonsTitle_tv_center);
        tvTitle.setText(R.string.data);
        ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
        // The title background is read from basketball/picture.png under the external storage
        // root.
        String pathStr = Environment.getExternalStorageDirectory().toString()
                + File.separator + "basketball" + File.separator;
        String fileStr = pathStr + "picture.png";
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A sample size of 1 decodes the image at full resolution, without downsampling.
        opt.inSampleSize = 1;
        // decodeFile returns null when the file is missing or can't be decoded, and the null check
        // below then leaves the layout's own background in place.
        Bitmap bitmap = BitmapFactory.decodeFile(fileStr, opt);
        if (bitmap != null) {
            ivBg.setImageBitmap(bitmap);
        }

    }

    private void initData() {
        // The stored token is read from SPUtils under "token", with "" passed as the default.
        String token = (String) SPUtils.get(this, "token", "");

        // The request is keyed by the token and matchId, and the loading view is passed along with
        // it; everything below runs only when the callback's result method is invoked.
        TeamApi.getInstence(this).getHistoryData(token, matchId, loading,
                new CallBackResponse() {

                    @Override
                    public void result(String json) {
                        // The full raw response is logged before parsing.
                        LogUtils.e(TAG, json);
                        try {
                            // Only the "data" object is parsed; if that key is missing or the text
                            // isn't JSON, a JSONException jumps to the catch and no view is
                            // updated.
                            JSONObject jsonObject = new JSONObject(json)
                                    .getJSONObject("data");
                            HistoryDetail historyDetail = GsonUtils
                                    .parseJSON(jsonObject.toString(),
                                            HistoryDetail.class);
                            // initData runs once from onCreate, so both lists are still empty and
                            // addAll leaves them holding exactly the server's rows;
                            // ArrayList.addAll throws on a null collection, so both member arrays
                            // must be present.
                            listTeam01.addAll(historyDetail.getTeam01Member());
                            listTeam02.addAll(historyDetail.getTeam02Member());
                            // Without a match score the ten per-period views keep their layout
                            // defaults.
                            if (historyDetail.getMatchScore() != null) {
                                // The score entries are not in a fixed team order, so entry 0's
                                // team_id decides the mapping. For example, with Team01 id "A" and
                                // entries [B, A], the else branch runs and entry 1 fills the
                                // Team01 row. Both branches read index 0 and index 1, so the list
                                // needs at least two entries.
                                if (historyDetail.getMatchScore().get(0)
                                        .getTeam_id()
                                        .equals(matchPlan.getTeam01_id())) {
                                    // In each branch, the values one through four fill the four
                                    // period views of a row and five fills that row's Add view.
                                    tvTeam01First.setText(historyDetail
                                            .getMatchScore().get(0).getOne());
                                    tvTeam01Two.setText(historyDetail
                                            .getMatchScore().get(0).getTwo());
                                    tvTeam01Three.setText(historyDetail
                                            .getMatchScore().get(0).getThree());
                                    tvTeam01Four.setText(historyDetail
                                            .getMatchScore().get(0).getFour());
                                    tvTeam01Add.setText(historyDetail
                                            .getMatchScore().get(0).getFive());
                                    tvTeam02First.setText(historyDetail
                                            .getMatchScore().get(1).getOne());
                                    tvTeam02Two.setText(historyDetail
                                            .getMatchScore().get(1).getTwo());
                                    tvTeam02Three.setText(historyDetail
                                            .getMatchScore().get(1).getThree());
                                    tvTeam02Four.setText(historyDetail
                                            .getMatchScore().get(1).getFour());
                                    tvTeam02Add.setText(historyDetail
                                            .getMatchScore().get(1).getFive());
                                } else {
                                    // In the mirrored case entry 1 belongs to Team01 and entry 0
                                    // to Team02; the views and getters are otherwise the same as
                                    // above.
                                    tvTeam01First.setText(historyDetail
                                            .getMatchScore().get(1).getOne());
                                    tvTeam01Two.setText(historyDetail
                                            .getMatchScore().get(1).getTwo());
                                    tvTeam01Three.setText(historyDetail
                                            .getMatchScore().get(1).getThree());
                                    tvTeam01Four.setText(historyDetail
                                            .getMatchScore().get(1).getFour());
                                    tvTeam01Add.setText(historyDetail
                                            .getMatchScore().get(1).getFive());
                                    tvTeam02First.setText(historyDetail
                                            .getMatchScore().get(0).getOne());
                                    tvTeam02Two.setText(historyDetail
                                            .getMatchScore().get(0).getTwo());
                                    tvTeam02Three.setText(historyDetail
                                            .getMatchScore().get(0).getThree());
                                    tvTeam02Four.setText(historyDetail
                                            .getMatchScore().get(0).getFour());
                                    tvTeam02Add.setText(historyDetail
                                            .getMatchScore().get(0).getFive());
                                }

                            }

                            // The team totals come from a separate object, not from the score
                            // list, so they are set whether or not a match score was present.
                            HistoryDetail.Team01InforEntity team01 = historyDetail
                                    .getTeam01Infor();
                            // The counts go straight to setText as the getters return them, while
                            // only the three rates further down pass through HelpUtil.formatRate.
                            tvTeam01Score.setText(team01.getScore());
                            tvTeam01Assist.setText(team01.getZ());
                            tvTeam01fRebound.setText(team01.getQL());
                            tvTeam01aRebound.setText(team01.getHL());
                            tvTeam01Rebound.setText(team01.getLB());
                            tvTeam01Block.setText(team01.getM());
                            tvTeam01Steal.setText(team01.getQ());
                            tvTeam01Error.setText(team01.getS());
                            tvTeam01Faul.setText(team01.getP());
                            // Rates arrive as fractions and are shown as percentages with one
                            // decimal. For example, "0.756" becomes "75.6%". A null, empty or
                            // non-numeric value is shown as blank.
                            // String.format uses the default locale, so the decimal separator
                            // follows the device.
                            tvTeam01FreeRate.setText(HelpUtil.formatRate(team01.getFM()));
                            tvTeam01Rate.setText(HelpUtil.formatRate(team01.getMZ2()));
                            tvTeam01ThreeRate.setText(HelpUtil.formatRate(team01.getHitMiss3()));

                            // Team02 uses the same getter-to-view mapping as Team01, only written
                            // in a different order.
                            HistoryDetail.Team02InforEntity team02 = historyDetail
                                    .getTeam02Infor();
                            tvTeam02fRebound.setText(team02.getQL());
                            tvTeam02aRebound.setText(team02.getHL());
                            tvTeam02Score.setText(team02.getScore());
                            tvTeam02Assist.setText(team02.getZ());
                            tvTeam02Rebound.setText(team02.getLB());
                            tvTeam02Block.setText(team02.getM());
                            tvTeam02Steal.setText(team02.getQ());
                            tvTeam02Error.setText(team02.getS());
                            tvTeam02Faul.setText(team02.getP());
                            tvTeam02FreeRate.setText(HelpUtil.formatRate(team02.getFM()));
                            tvTeam02Rate.setText(HelpUtil.formatRate(team02.getMZ2()));
                            tvTeam02ThreeRate.setText(HelpUtil.formatRate(team02.getHitMiss3()));
                            // 刷新列表
                            leftAdapter.notifyDataSetChanged();
                            // The Team02 adapters are notified as well, so both tables pick up the
                            // rows appended above.
                            leftAdapters.notifyDataSetChanged();
                            myRightAdapter.notifyDataSetChanged();
                            myRightAdapters.notifyDataSetChanged();

                            // All four ListViews have their heights recomputed now that their
                            // lists hold rows, since the first computation in initListView saw
                            // empty lists.
                            leftAdapter.notifyDataSetChanged();
                            UtilTools.setListViewHeightBasedOnChildren(leftListView);
                            myRightAdapter.notifyDataSetChanged();
                            UtilTools.setListViewHeightBasedOnChildren(rightListView);
                            leftAdapter.notifyDataSetChanged();
                            UtilTools.setListViewHeightBasedOnChildren(leftListViews);
                            myRightAdapter.notifyDataSetChanged();
                            UtilTools.setListViewHeightBasedOnChildren(rightListViews);
                        } catch (JSONException e) {
                            // On a parse failure the stack trace is printed, and the screen keeps
                            // the header values from matchPlan with empty tables.
                            e.printStackTrace();
                        }
                    }

                });
    }

    @Override
    public void onClick(View v) {
        // The cases are told apart by view id, matching the listeners set in initTitle and
        // initView.
        switch (v.getId()) {
            case R.id.commonsTitle_iv_left:
                finish();
                // The slide animation is set right after finish so it applies to this exit.
                overridePendingTransition(R.anim.anim_slider_left_in,
                        R.anim.anim_slider_right_out);
                break;
            case R.id.historyDeatail_iv_team01:
                // The Team01 logo opens that team's details, passing an empty "type" and the team
                // id from matchPlan.
                intent = new Intent(this, FindTeamDetailActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("id", matchPlan.getTeam01_id());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in,
                        R.anim.anim_slider_left_out);
                break;
            // Mirrors the Team01 case but sends Team02's id; both use the same slide-in animation
            // pair.
            case R.id.historyDeatail_iv_team02:
                intent = new Intent(this, FindTeamDetailActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("id", matchPlan.getTeam02_id());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in,
                        R.anim.anim_slider_left_out);
                break;
            default:
                break;
        }
    }
}
