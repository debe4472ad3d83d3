/*
 * Shows the detail screen for one past match. The header (team names, logos, total score, start
 * time and address) comes from the HistoryMatch passed in the starting Intent. onCreate reads that
 * object, initView binds the views and builds four list adapters over two empty player lists, and
 * initData then requests the full statistics with the stored token and the match id. The response
 * callback fills those same lists, the per-period scores and the team totals, then notifies the
 * adapters and re-measures the list heights. Clicks on the back icon close the screen, and clicks
 * on a team logo open that team's page.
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
import org.pelsaria.basketball.bean.HistoryMatch;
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
 * Activity that is also the click listener for the back icon and both team logos; onClick tells
 * them apart by view id.
 */
public class MatchLifeDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Team-level views, each filled either from matchPlan in initView or from the team totals in
	 * the response callback.
	 */
	private TextView tvTime, tvScore, tvAdress, tvTeam01Name, tvTeam01Score,
			tvTeam02Score, tvTeam01Rebound, tvTeam02Rebound, tvTeam01Assist,
			tvTeam02Assist, tvTeam01Block, tvTeam02Block, tvTeam01Steal,
			tvTeam02Steal, tvTeam01Rate, tvTeam02Rate, tvTeam02Name,
			tvTeam01ThreeRate, tvTeam02ThreeRate, tvTeam01FreeRate,
			tvTeam02FreeRate, tvTeam01Error, tvTeam02Error, tvTeam01Faul,
			tvTeam02Faul, tvTeam01fRebound, tvTeam02fRebound, tvTeam01aRebound,
			tvTeam02aRebound, tvT01Name, tvT02Name, tvTeam01TeamName,
			tvTeam02TeamName;
	private ImageView ivTeam01, ivTeam02;
	private ListView leftListView, rightListView, leftListViews, rightListViews;
	private FisrtLeftAdapter leftAdapter;
	private FirstRightAdapter myRightAdapter;
	private TwoLeftAdapter leftAdapters;
	private TwoRightAdapter myRightAdapters;
	/**
	 * Per-period score views for each team; the callback fills them only when the response carries
	 * score rows.
	 */
	private TextView tvTeam01First, tvTeam02First, tvTeam01Two, tvTeam02Two,
			tvTeam01Three, tvTeam02Three, tvTeam01Four, tvTeam02Four,
			tvTeam01Add, tvTeam02Add;
	/**
	 * Reused for whichever team logo was tapped last; it is only read right after being built in
	 * onClick.
	 */
	private Intent intent;
	private LinearLayout loading;
	/**
	 * Match summary from the Intent. It supplies the header text, the team ids that onClick passes
	 * on, and the id that the callback compares score rows against.
	 */
	private HistoryMatch matchPlan;
	private String matchId;
	/**
	 * Owned by this activity and shared with the adapters built in initListView, so adding to
	 * these lists is how rows reach the tables.
	 */
	private List<HistoryDetail.Team01MemberEntity> listTeam01;
	private List<HistoryDetail.Team02MemberEntity> listTeam02;
	private SyncHorizontalScrollView titleHorsv, contentHorsv, titleHorsvs,
			contentHorsvs;
	/**
	 * Log tag under which the raw response text is written in initData.
	 */
	private String TAG = "MatchLifeDetailActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: matchPlan must be read before initView uses it, and initView must create
		// the lists and adapters before initData's callback fills them.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_history_detail);
		// Precondition: the starting Intent carries a HistoryMatch under "match"; its match id is
		// read on the next line.
		matchPlan = (HistoryMatch) getIntent().getSerializableExtra("match");
		matchId = matchPlan.getMatch_id();
		initView();
		initData();

	}

	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		// The loading view is shown at once and is handed to the history request in initData.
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

		// Created empty before initListView so that each adapter holds a reference to the same
		// list the callback later appends to.
		listTeam01 = new ArrayList<>();
		listTeam02 = new ArrayList<>();
		tvTeam01Name.setText(matchPlan.getTeam01_name());
		// Table captions join the fixed prefix with the team name, for example "球员统计-" + "Lions"
		// gives "球员统计-Lions".
		tvTeam01TeamName.setText("球员统计-" + matchPlan.getTeam01_name());
		tvTeam02Name.setText(matchPlan.getTeam02_name());
		tvTeam02TeamName.setText("球员统计-" + matchPlan.getTeam02_name());
		tvT01Name.setText(matchPlan.getTeam01_name());
		tvT02Name.setText(matchPlan.getTeam02_name());
		// Logo URLs are ConstantUrl.BASIC with the relative logo path appended;
		// R.drawable.default_team is the fallback image argument.
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ matchPlan.getTeam01_logo(), ivTeam01,
				R.drawable.default_team);
		UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
				+ matchPlan.getTeam02_logo(), ivTeam02,
				R.drawable.default_team);
		// The "：" separator is a full-width colon, so scores 98 and 95 display as "98：95"; the
		// trailing "" makes the expression a String.
		tvScore.setText(matchPlan.getTeam01_score() + "："
				+ matchPlan.getTeam02_score() + "");
		// An empty start time shows blank text. Any other value must be a number of digits,
		// because Long.valueOf parses it before TimeUtil formats it.
		if (!matchPlan.getStarttime().equals("")) {
			String time = TimeUtil.getStringdatas(Long.valueOf(matchPlan
					.getStarttime()));
			tvTime.setText(time);
		} else {
			tvTime.setText("");

		}

		tvAdress.setText(matchPlan.getAddress());
		initListView();
	}

	/**
	 * Builds two tables, one per team, each split into a left list and a right list whose
	 * horizontal scroll views are paired.
	 */
	private void initListView() {
		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

		// The header and body scroll views are registered with each other in both directions, one
		// call per side.
		titleHorsv.setScrollView(contentHorsv);
		contentHorsv.setScrollView(titleHorsv);
		leftAdapter = new FisrtLeftAdapter(this, listTeam01);
		leftListView.setAdapter(leftAdapter);
		// Measured here while the lists are still empty; the callback measures them again once
		// rows have been added.
		UtilTools.setListViewHeightBasedOnChildren(leftListView);
		myRightAdapter = new FirstRightAdapter(this, listTeam01);
		rightListView.setAdapter(myRightAdapter);
		UtilTools.setListViewHeightBasedOnChildren(rightListView);

		// Second team's table, wired the same way as the first but with its own adapters over
		// listTeam02.
		leftListViews = (ListView) findViewById(R.id.left_container_listviews);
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

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(R.string.data);

		// Title background is read from basketball/picture.png under external storage. If the file
		// is missing or cannot be decoded, decodeFile returns null and the ImageView is left with
		// no bitmap.
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		ivBg.setImageBitmap(bitmap);

	}

	private void initData() {
		// If no token has been saved, the empty-string default is sent instead.
		String token = (String) SPUtils.get(this, "token", "");

		TeamApi.getInstence(this).getHistoryData(token, matchId, loading,
				new CallBackResponse() {

					@Override
					public void result(String s) {
						LogUtils.e(TAG, s);
						try {
							// The statistics sit under the top-level "data" key. A missing key or
							// malformed JSON ends in the catch below, leaving the tables empty and
							// the period scores unset.
							JSONObject jsonObject = new JSONObject(s)
									.getJSONObject("data");
							HistoryDetail historyDetail = GsonUtils.parseJSON(
									jsonObject.toString(), HistoryDetail.class);
							// Appending to the lists the adapters already hold is what makes the
							// rows appear after the notify calls below.
							listTeam01.addAll(historyDetail.getTeam01Member());
							listTeam02.addAll(historyDetail.getTeam02Member());
							// When score rows are present, indices 0 and 1 are both read, so two
							// rows are required. For example, if row 0's team_id equals team01_id,
							// row 0 fills the first team's views; otherwise row 1 does and row 0
							// goes to the second team.
							if (historyDetail.getMatchScore() != null) {
								// the score rows may come in either team order
								if (historyDetail.getMatchScore().get(0)
										.getTeam_id()
										.equals(matchPlan.getTeam01_id())) {
									// Getters One to Four fill the first to fourth period views,
									// and Five fills the Add view.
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
									// Mirror of the branch above with the row indices swapped.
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
							// Short keys map to views as follows: Score to score, Z to assist, QL
							// to fRebound, HL to aRebound, LB to rebound, M to block, Q to steal,
							// S to error and P to foul.
							HistoryDetail.Team01InforEntity team01Infor = historyDetail
									.getTeam01Infor();
							tvTeam01Score.setText(team01Infor.getScore());
							tvTeam01Assist.setText(team01Infor.getZ());
							tvTeam01fRebound.setText(team01Infor.getQL());
							tvTeam01aRebound.setText(team01Infor.getHL());
							tvTeam01Rebound.setText(team01Infor.getLB());
							tvTeam01Block.setText(team01Infor.getM());
							tvTeam01Steal.setText(team01Infor.getQ());
							tvTeam01Error.setText(team01Infor.getS());
							tvTeam01Faul.setText(team01Infor.getP());
							// FM, MZ2 and HitMiss3 are fractions sent as numeric strings and shown
							// as percentages with one decimal. For example, "0.456" gives "45.6%".
							// String.format uses the default locale, so the decimal mark can be a
							// comma. A null, empty or non-numeric value is shown as blank.
							tvTeam01FreeRate.setText(HelpUtil.formatRate(team01Infor.getFM()));
							tvTeam01Rate.setText(HelpUtil.formatRate(team01Infor.getMZ2()));
							tvTeam01ThreeRate.setText(HelpUtil.formatRate(team01Infor.getHitMiss3()));

							// The second team's totals use the same key-to-view mapping as the
							// first team's.
							HistoryDetail.Team02InforEntity team02Infor = historyDetail
									.getTeam02Infor();
							tvTeam02fRebound.setText(team02Infor.getQL());
							tvTeam02aRebound.setText(team02Infor.getHL());
							tvTeam02Score.setText(team02Infor.getScore());
							tvTeam02Assist.setText(team02Infor.getZ());
							tvTeam02Rebound.setText(team02Infor.getLB());
							tvTeam02Block.setText(team02Infor.getM());
							tvTeam02Steal.setText(team02Infor.getQ());
							tvTeam02Error.setText(team02Infor.getS());
							tvTeam02Faul.setText(team02Infor.getP());
							tvTeam02FreeRate.setText(HelpUtil.formatRate(team02Infor.getFM()));
							tvTeam02Rate.setText(HelpUtil.formatRate(team02Infor.getMZ2()));
							tvTeam02ThreeRate.setText(HelpUtil.formatRate(team02Infor.getHitMiss3()));

							// All four adapters are notified once the lists hold the response
							// rows.
							leftAdapter.notifyDataSetChanged();
							leftAdapters.notifyDataSetChanged();

							myRightAdapter.notifyDataSetChanged();
							myRightAdapters.notifyDataSetChanged();

							// The first team's left and right lists are re-measured now that they
							// hold rows, replacing the heights taken while they were empty.
							leftAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListView);

							// This block re-measures the second team's list views; their adapters
							// were already notified in the first group above.
							leftAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(leftListViews);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListViews);
						} catch (JSONException e) {
							// Only JSONException is caught here; the trace is printed and the
							// screen keeps whatever was set before the failure.
							e.printStackTrace();
						}

					}
				});

	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; any other id does nothing.
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			// The slide-out animation is set right after finish so it applies to closing this
			// screen.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.historyDeatail_iv_team01:
			intent = new Intent(MatchLifeDetailActivity.this,
					FindTeamDetailActivity.class);
			// The team page receives an empty "type" and the team id from matchPlan under "id".
			intent.putExtra("type", "");
			intent.putExtra("id", matchPlan.getTeam01_id());
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);

			break;
		// Same as the first logo, but with the second team's id.
		case R.id.historyDeatail_iv_team02:
			intent = new Intent(MatchLifeDetailActivity.this,
					FindTeamDetailActivity.class);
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
