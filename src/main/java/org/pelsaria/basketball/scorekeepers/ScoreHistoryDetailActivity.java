/*
 * Shows the stored statistics of one finished match. The header comes from the ScoreMatch passed
 * in the launching Intent, while per-period scores, team totals and player rows come from one
 * network call. onCreate reads the match, then initView fills the header and calls initListView,
 * which binds four adapters to two player lists that start empty. initData then fetches the
 * detail, and its callback fills those same lists and the text views, so the lists are state
 * shared between the activity and its adapters. Tapping a team logo opens that team's detail
 * screen, and the back arrow closes this one.
 */
package org.pelsaria.basketball.scorekeepers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.HistoryDetail;
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.union.UtilTools;
import org.pelsaria.basketball.user.adapter.FirstRightAdapter;
import org.pelsaria.basketball.user.adapter.FisrtLeftAdapter;
import org.pelsaria.basketball.user.adapter.TwoLeftAdapter;
import org.pelsaria.basketball.user.adapter.TwoRightAdapter;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 比赛历史数据详情
 */
public class ScoreHistoryDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tvTime;
	private ImageView ivTeam01;
	private ImageView ivTeam02;
	private TextView tvScore;
	private TextView tvAdress;
	/**
	 * Reused by both logo branches of onClick; it holds whichever team-detail Intent was built
	 * last.
	 */
	private Intent intent;
	private LinearLayout loading;
	/**
	 * Set once in onCreate from the "match" extra and read by every later step, including the
	 * header, the per-period row matching in the callback and the logo clicks.
	 */
	private ScoreMatch matchPlan;
	private String matchId;
	private TextView tvTeam01Name;
	private TextView tvTeam02Name;
	private TextView tvTeam01TeamName;
	private TextView tvTeam02TeamName;
	private TextView tvTeam01Score;
	private TextView tvTeam02Score;
	private TextView tvTeam01Rebound;
	private TextView tvTeam02Rebound;
	private TextView tvTeam01Assist;
	private TextView tvTeam02Assist;
	private TextView tvTeam01Block;
	private TextView tvTeam02Block;
	private TextView tvTeam01Steal;
	private TextView tvTeam02Steal;
	private TextView tvTeam01Rate;
	private TextView tvTeam02Rate;
	private TextView tvTeam01ThreeRate;
	private TextView tvTeam02ThreeRate;
	private TextView tvTeam01FreeRate;
	private TextView tvTeam02FreeRate;
	private TextView tvTeam01fRebound;
	private TextView tvTeam02fRebound;
	private TextView tvTeam01aRebound;
	private TextView tvTeam02aRebound;
	private TextView tvTeam01Error;
	private TextView tvTeam02Error;
	private TextView tvTeam01Faul;
	private TextView tvTeam02Faul;
	/**
	 * The views from here on form two tables, one per team; each table has a left list, a right
	 * list, and a title and content horizontal scroll view.
	 */
	private ListView leftListView;
	private FirstRightAdapter myRightAdapter;
	private FisrtLeftAdapter leftAdapter;
	private SyncHorizontalScrollView titleHorsv;
	private SyncHorizontalScrollView contentHorsv;
	/**
	 * Each list is created empty in initView and handed to a left and a right adapter in
	 * initListView. The callback adds players to the same instance, so swapping in a new list
	 * object would leave the adapters still holding the old one.
	 */
	private List<HistoryDetail.Team01MemberEntity> listTeam01;
	private List<HistoryDetail.Team02MemberEntity> listTeam02;
	private ListView rightListView;
	private ListView leftListViews;
	private TwoLeftAdapter leftAdapters;
	private TwoRightAdapter myRightAdapters;
	private ListView rightListViews;
	private SyncHorizontalScrollView titleHorsvs;
	private SyncHorizontalScrollView contentHorsvs;
	/**
	 * Per-period score cells; the 01 row is for the team shown as team01 in the header, whichever
	 * order the server lists the teams in.
	 */
	private TextView tvTeam01First;
	private TextView tvTeam01Two;
	private TextView tvTeam01Three;
	private TextView tvTeam01Four;
	private TextView tvTeam01Add;
	private TextView tvTeam02First;
	private TextView tvTeam02Two;
	private TextView tvTeam02Three;
	private TextView tvTeam02Four;
	private TextView tvTeam02Add;
	private TextView tvT01Name;
	private TextView tvT02Name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_detail);
		// Requires a Serializable ScoreMatch under "match"; if the extra is absent, matchPlan is
		// null and the next line throws.
		matchPlan = (ScoreMatch) getIntent().getSerializableExtra("match");
		matchId = matchPlan.getMatch_id();
		// initView must run before initData, because the request callback writes into the views
		// and lists that initView creates.
		initView();
		initData();
	}

	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		// The loading view is made visible here and is also passed along with the request in
		// initData.
		loading.setVisibility(View.VISIBLE);
		tvTime = (TextView) findViewById(R.id.historyDeatail_tv_time);
		tvScore = (TextView) findViewById(R.id.historyDeatail_tv_score);
		tvAdress = (TextView) findViewById(R.id.historyDeatail_tv_adress);
		ivTeam01 = (ImageView) findViewById(R.id.historyDeatail_iv_team01);
		ivTeam02 = (ImageView) findViewById(R.id.historyDeatail_iv_team02);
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

		// The lists must exist before initListView runs at the end of this method, since the
		// adapters are built around these instances.
		listTeam01 = new ArrayList<HistoryDetail.Team01MemberEntity>();
		listTeam02 = new ArrayList<HistoryDetail.Team02MemberEntity>();
		tvTeam01Name.setText(matchPlan.getTeam01().getTeam_name());
		tvTeam01TeamName.setText("球员统计-" + matchPlan.getTeam01().getTeam_name());
		tvTeam02Name.setText(matchPlan.getTeam02().getTeam_name());
		tvTeam02TeamName.setText("球员统计-" + matchPlan.getTeam02().getTeam_name());
		
		tvT01Name.setText(matchPlan.getTeam01().getTeam_name());
		tvT02Name.setText(matchPlan.getTeam02().getTeam_name());
		// The logo URL is ConstantUrl.BASIC followed by the team's logo path, and default_team is
		// the drawable passed as the fallback image.
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ matchPlan.getTeam01().getTeam_logo(), ivTeam01,
				R.drawable.default_team);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ matchPlan.getTeam02().getTeam_logo(), ivTeam02,
				R.drawable.default_team);

		// Joins both scores with a full-width colon; for example, 78 and 65 give "78：65".
		tvScore.setText(matchPlan.getTeam01_score() + "："
				+ matchPlan.getTeam02_score());
		// starttime is expected to be a numeric string. An empty value leaves the time blank, a
		// null value throws on equals, and non-numeric text makes Long.valueOf throw
		// NumberFormatException.
		if (!matchPlan.getStarttime().equals("")) {
			String time = TimeUtil
					.getStringdatas(Long.valueOf(matchPlan.getStarttime()));
			tvTime.setText(time);
		} else {
			tvTime.setText("");
		}
		tvAdress.setText(matchPlan.getAddress());
		// Called last, after the lists above exist.
		initListView();
	}

	private void initListView() {
		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);

		// 设置水平滚动监听
		titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
		// Each scroll view is given the other, in both directions, so the title row and the
		// content of the first table are tied together.
		titleHorsv.setScrollView(contentHorsv);
		contentHorsv.setScrollView(titleHorsv);
		leftAdapter = new FisrtLeftAdapter(this, listTeam01);
		leftListView.setAdapter(leftAdapter);
		// At this point the height is measured while the list is still empty; the callback
		// measures it again once players are added.
		UtilTools.setListViewHeightBasedOnChildren(leftListView);
		myRightAdapter = new FirstRightAdapter(this, listTeam01);
		rightListView.setAdapter(myRightAdapter);
		UtilTools.setListViewHeightBasedOnChildren(rightListView);

		leftListViews = (ListView) findViewById(R.id.left_container_listviews);
		rightListViews = (ListView) findViewById(R.id.right_container_listviews);

		titleHorsvs = (SyncHorizontalScrollView) findViewById(R.id.title_horsvs);
		contentHorsvs = (SyncHorizontalScrollView) findViewById(R.id.content_horsvs);
		titleHorsvs.setScrollView(contentHorsvs);
		contentHorsvs.setScrollView(titleHorsvs);

		// The second team's table repeats the same pattern, using the Two adapters over
		// listTeam02.
		leftAdapters = new TwoLeftAdapter(this, listTeam02);
		leftListViews.setAdapter(leftAdapters);
		UtilTools.setListViewHeightBasedOnChildren(leftListViews);
		myRightAdapters = new TwoRightAdapter(this, listTeam02);
		rightListViews.setAdapter(myRightAdapters);
		UtilTools.setListViewHeightBasedOnChildren(rightListViews);

	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		// The back arrow uses the activity as its listener, so its click is handled by the
		// commonsTitle_iv_left case in onClick.
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView titleCenter = (TextView) findViewById(R.id.commonsTitle_tv_center);
		titleCenter.setText(R.string.data);
	}

	private void initData() {
		// The token is read from shared preferences under "token", with an empty string as the
		// default, and is sent together with matchId.
		String token = (String) SPUtils.get(ScoreHistoryDetailActivity.this,
				"token", "");
		TeamApi.getInstence(ScoreHistoryDetailActivity.this).getHistoryData(
				token, matchId, loading, new CallBackResponse() {

					@Override
					public void result(String result) {
						try {
							// The response must be a JSON object with a "data" object. Malformed
							// text or a missing key throws JSONException, which the catch below
							// turns into a toast.
							JSONObject json = new JSONObject(result);
							JSONObject data = json.getJSONObject("data");

							HistoryDetail hDetail = GsonUtils.parseJSON(
									data.toString(), HistoryDetail.class);
							// Appends to the lists the adapters hold. They are still empty here,
							// because initData is called only from onCreate.
							listTeam01.addAll(hDetail.getTeam01Member());
							listTeam02.addAll(hDetail.getTeam02Member());
							// The server's order of the two score entries is not assumed. If entry
							// 0 carries team01's id, entry 0 fills the team01 row and entry 1 the
							// team02 row; otherwise the two are swapped. For example, with team01
							// = A and entries [B, A], entry 0 is B, which is not A, so entry 1
							// goes to the team01 row. A non-null list needs at least two entries,
							// or get(1) throws.
							if (hDetail.getMatchScore() != null) {
								if (hDetail
										.getMatchScore()
										.get(0)
										.getTeam_id()
										.equals(matchPlan.getTeam01_id())) {
									tvTeam01First.setText(hDetail
											.getMatchScore().get(0).getOne());
									tvTeam01Two.setText(hDetail
											.getMatchScore().get(0).getTwo());
									tvTeam01Three.setText(hDetail
											.getMatchScore().get(0).getThree());
									tvTeam01Four.setText(hDetail
											.getMatchScore().get(0).getFour());
									// The fifth value of each entry goes into the Add cell.
									tvTeam01Add.setText(hDetail
											.getMatchScore().get(0).getFive());

									tvTeam02First.setText(hDetail
											.getMatchScore().get(1).getOne());
									tvTeam02Two.setText(hDetail
											.getMatchScore().get(1).getTwo());
									tvTeam02Three.setText(hDetail
											.getMatchScore().get(1).getThree());
									tvTeam02Four.setText(hDetail
											.getMatchScore().get(1).getFour());
									tvTeam02Add.setText(hDetail
											.getMatchScore().get(1).getFive());

								} else {
									tvTeam01First.setText(hDetail
											.getMatchScore().get(1).getOne());
									tvTeam01Two.setText(hDetail
											.getMatchScore().get(1).getTwo());
									tvTeam01Three.setText(hDetail
											.getMatchScore().get(1).getThree());
									tvTeam01Four.setText(hDetail
											.getMatchScore().get(1).getFour());
									tvTeam01Add.setText(hDetail
											.getMatchScore().get(1).getFive());

									tvTeam02First.setText(hDetail
											.getMatchScore().get(0).getOne());
									tvTeam02Two.setText(hDetail
											.getMatchScore().get(0).getTwo());
									tvTeam02Three.setText(hDetail
											.getMatchScore().get(0).getThree());
									tvTeam02Four.setText(hDetail
											.getMatchScore().get(0).getFour());
									tvTeam02Add.setText(hDetail
											.getMatchScore().get(0).getFive());

								}
							}

							// Each team-total getter's string is written straight into the view
							// for that stat; only the three rate values go through
							// HelpUtil.formatRate.
							HistoryDetail.Team01InforEntity teamInfor01 = hDetail
									.getTeam01Infor();

							tvTeam01Score.setText(teamInfor01.getScore());
							tvTeam01Assist.setText(teamInfor01.getZ());
							tvTeam01fRebound.setText(teamInfor01.getQL());
							tvTeam01aRebound.setText(teamInfor01.getHL());
							tvTeam01Rebound.setText(teamInfor01.getLB());
							tvTeam01Block.setText(teamInfor01.getM());
							tvTeam01Steal.setText(teamInfor01.getQ());
							tvTeam01Error.setText(teamInfor01.getS());
							tvTeam01Faul.setText(teamInfor01.getP());
							// FM, MZ2 and HitMiss3 are fractions held as strings. Multiplying by
							// 100 and keeping one decimal turns "0.4567" into "45.7%".
							// String.format uses the default locale, so the decimal mark can come
							// out as a comma. A null, empty or non-numeric value is shown as blank.
							tvTeam01FreeRate.setText(HelpUtil.formatRate(teamInfor01.getFM()));
							tvTeam01Rate.setText(HelpUtil.formatRate(teamInfor01.getMZ2()));
							tvTeam01ThreeRate.setText(HelpUtil.formatRate(teamInfor01.getHitMiss3()));

							// Same mapping for the second team; the order of these calls does not
							// matter because each one sets a different view.
							HistoryDetail.Team02InforEntity teamInfor02 = hDetail
									.getTeam02Infor();
							tvTeam02fRebound.setText(teamInfor02.getQL());
							tvTeam02aRebound.setText(teamInfor02.getHL());
							tvTeam02Score.setText(teamInfor02.getScore());
							tvTeam02Assist.setText(teamInfor02.getZ());
							tvTeam02Rebound.setText(teamInfor02.getLB());
							tvTeam02Block.setText(teamInfor02.getM());
							tvTeam02Steal.setText(teamInfor02.getQ());
							tvTeam02Error.setText(teamInfor02.getS());
							tvTeam02Faul.setText(teamInfor02.getP());
							tvTeam02FreeRate.setText(HelpUtil.formatRate(teamInfor02.getFM()));
							tvTeam02Rate.setText(HelpUtil.formatRate(teamInfor02.getMZ2()));
							tvTeam02ThreeRate.setText(HelpUtil.formatRate(teamInfor02.getHitMiss3()));
							// The adapters are notified only after both lists are filled. After
							// that, each list view's height is recomputed from its children so
							// that every row is laid out.
							leftAdapter.notifyDataSetChanged();
							leftAdapters.notifyDataSetChanged();
							myRightAdapter.notifyDataSetChanged();
							myRightAdapters.notifyDataSetChanged();
							leftAdapter.notifyDataSetChanged();
							UtilTools
									.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools
									.setListViewHeightBasedOnChildren(rightListView);
							leftAdapter.notifyDataSetChanged();
							UtilTools
									.setListViewHeightBasedOnChildren(leftListViews);
							myRightAdapter.notifyDataSetChanged();
							UtilTools
									.setListViewHeightBasedOnChildren(rightListViews);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(ScoreHistoryDetailActivity.this,
									"数据加载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; only the three views registered with this listener reach these
		// cases.
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			// finish runs first, then the override replaces the default exit animation with the
			// left-in, right-out slide.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.historyDeatail_iv_team01:
			intent = new Intent(this, FindTeamDetailActivity.class);
			// An empty "type" and the team's id are passed; how they are read is up to
			// FindTeamDetailActivity.
			intent.putExtra("type", "");
			intent.putExtra("id", matchPlan.getTeam01_id());
			startActivity(intent);
			// The forward slide uses the mirror of the animations used when closing.
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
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
