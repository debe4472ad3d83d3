/*
 * Shows the signed-in team's standings and two sets of statistics, season totals and per-game
 * averages, each with a value and a league position. On create, initView binds every view and
 * fills the logo and rank from values cached by SPUtils, then initData asks TeamApi for the
 * ranking data using the current type. When the response arrives, the callback parses the "data"
 * object into a TeamRank and passes it to totalData and avarateData, which copy each statistic
 * into its row. Tapping the point or time tab changes type and starts a new request. A sequence
 * counter makes sure a late reply to an older request cannot overwrite a newer one.
 */
package org.pelsaria.basketball.team;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamRank;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

public class TeamRankingActivity extends BaseActivity implements View.OnClickListener {

	private ImageView ivHead;// 显示头像
	private TextView tvInteger, tvWinFail, tvRank;// 显示积分,大比分,以及排名
	/**
	 * Labels of the two sort tabs, recoloured by onClick to show which type is selected.
	 */
	private TextView tvPoint, tvTime;
	/**
	 * Tab icons, whose backgrounds onClick swaps between selected and normal drawables together
	 * with the label colours.
	 */
	private ImageView ivPoint, ivTime;

	/**
	 * Value views for the totals section, filled from getRankingInfor() by totalData.
	 */
	private TextView tvTscore, tvTassist, tvTrebound, tvTsteal, tvTblock,
			tvTerror, tvTtwoScore, tvTthreeScore, tvTfreeScore, tvTfaul,
			tvTqrebound, tvThrebound, tvTtwoMZ, tvTtwoPM, tvTthreeMZ,
			tvTthreePM, tvTfreeMZ, tvTfreePM;
	/**
	 * Value views for the averages section, filled from getAverageRanking() by avarateData; the
	 * Rate views show a percentage instead of the raw score.
	 */
	private TextView tvAscore, tvAassist, tvArebound, tvAsteal, tvAblock,
			tvAerror, tvAtwoScore, tvAtwoRate, tvAthreeScore, tvAthreeRate,
			tvAfreeScore, tvAfaul, tvAfreeRate, tvArate, tvAqrebound,
			tvAhrebound, tvAtwoMZ, tvAtwoPM, tvAthreeMZ, tvAthreePM, tvAfreeMZ,
			tvAfreePM;

	/**
	 * Position views for the totals section, each set to the ranking of the same result object as
	 * its value view.
	 */
	private TextView tvTscoreRank, tvTassistRank, tvTreboundRank,
			tvTstealRank, tvTblockRank, tvTerrorRank, tvTtwoscoreRank,
			tvTthreescoreRank, tvTfreeScoreRank, tvTfaulRank,
			tvTqreboundRank, tvThreboundRank, tvTtwoMZRank, tvTtwoPMRank,
			tvTthreeMZRank, tvTthreePMRank, tvTfreeMZRank, tvTfreePMRank;
	/**
	 * Position views for the averages section, paired one to one with the value views above.
	 */
	private TextView tvAscoreRank, tvAassistRank, tvAreboundRank,
			tvAstealRank, tvAblockRank, tvAerrorRank, tvAtwoScoreRank,
			tvAtwoRateRank, tvAthreeScoreRank, tvAthreeRateRank,
			tvAfreeScoreRank, tvAfaulRank, tvAfreeRateRank, tvArateRank,
			tvAqreboundRank, tvAhreboundRank, tvAtwoMZRank, tvAtwoPMRank,
			tvAthreeMZRank, tvAthreePMRank, tvAfreeMZRank, tvAfreePMRank;

	/**
	 * Cleared at the start of every initData call; nothing in this class adds to it.
	 */
	private List<TeamRank.MatchPlanEntity> listMatch;
	/**
	 * Loading overlay, made visible in initView and again before each request; it is also handed
	 * to TeamApi with the request.
	 */
	private LinearLayout loading;

	/**
	 * initView must run before initData, because initData touches loading and listMatch, and the
	 * callback writes into the views that initView binds.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_ranking);
		initView();
		// The type field already holds its initial value "mun" here, because field initializers
		// run when the object is built, before onCreate.
		initData(type);
	}

	private String TAG = "TeamRankingActivity";

	/**
	 * Binds all views by id and shows cached values at once, so the logo and rank appear before
	 * the network reply arrives.
	 */
	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvPoint = (TextView) findViewById(R.id.teamranking_tv_point);
		tvTime = (TextView) findViewById(R.id.teamranking_tv_time);
		ivPoint = (ImageView) findViewById(R.id.teamranking_iv_point);
		ivTime = (ImageView) findViewById(R.id.teamranking_iv_time);
		findViewById(R.id.teamranking_ll_point).setOnClickListener(this);
		findViewById(R.id.teamranking_ll_time).setOnClickListener(this);
		// Created here and not where the field is declared, so initData must not run before
		// initView.
		listMatch = new ArrayList<TeamRank.MatchPlanEntity>();

		tvInteger = (TextView) findViewById(R.id.teamranking_tv_integer);
		tvWinFail = (TextView) findViewById(R.id.teamranking_tv_winFail);
		tvRank = (TextView) findViewById(R.id.teamranking_tv_rank);

		// 显示头像
		ivHead = (ImageView) findViewById(R.id.teamranking_head);

		tvTscore = (TextView) findViewById(R.id.ranking_tv_tscore);
		tvTtwoScore = (TextView) findViewById(R.id.ranking_tv_twoScore);
		tvTthreeScore = (TextView) findViewById(R.id.ranking_tv_threeScore);
		tvTfreeScore = (TextView) findViewById(R.id.ranking_tv_tfreescore);
		tvTassist = (TextView) findViewById(R.id.ranking_tv_tassist);
		tvTrebound = (TextView) findViewById(R.id.ranking_tv_trebound);
		tvTsteal = (TextView) findViewById(R.id.ranking_tv_tsteal);
		tvTblock = (TextView) findViewById(R.id.ranking_tv_tblock);
		tvTerror = (TextView) findViewById(R.id.ranking_tv_terror);
		tvTfaul = (TextView) findViewById(R.id.ranking_tv_faul);
		tvTqrebound = (TextView) findViewById(R.id.ranking_tv_tqrebound);
		tvThrebound = (TextView) findViewById(R.id.ranking_tv_threbound);
		tvTtwoMZ = (TextView) findViewById(R.id.ranking_tv_ttwomz);
		tvTtwoPM = (TextView) findViewById(R.id.ranking_tv_ttwopm);
		tvTthreeMZ = (TextView) findViewById(R.id.ranking_tv_tthreemz);
		tvTthreePM = (TextView) findViewById(R.id.ranking_tv_tthreepm);
		tvTfreeMZ = (TextView) findViewById(R.id.ranking_tv_tfreemz);
		tvTfreePM = (TextView) findViewById(R.id.ranking_tv_tfreepm);

		tvAscore = (TextView) findViewById(R.id.ranking_tv_ascore);
		tvAassist = (TextView) findViewById(R.id.ranking_tv_aassist);
		tvArebound = (TextView) findViewById(R.id.ranking_tv_arebound);
		tvAsteal = (TextView) findViewById(R.id.ranking_tv_asteal);
		tvAblock = (TextView) findViewById(R.id.ranking_tv_ablock);
		tvAerror = (TextView) findViewById(R.id.ranking_tv_aerror);
		tvAtwoScore = (TextView) findViewById(R.id.ranking_tv_atwoscore);
		tvAtwoRate = (TextView) findViewById(R.id.ranking_tv_atworate);
		tvAthreeScore = (TextView) findViewById(R.id.ranking_tv_athreescore);
		tvAthreeRate = (TextView) findViewById(R.id.ranking_tv_athreerate);
		tvAfreeScore = (TextView) findViewById(R.id.ranking_tv_afreescore);
		tvAfaul = (TextView) findViewById(R.id.ranking_tv_afaul);
		tvAfreeRate = (TextView) findViewById(R.id.ranking_tv_afreerate);
		tvAqrebound = (TextView) findViewById(R.id.ranking_tv_aqrebound);
		tvAhrebound = (TextView) findViewById(R.id.ranking_tv_ahrebound);
		tvAtwoMZ = (TextView) findViewById(R.id.ranking_tv_atwomz);
		tvAtwoPM = (TextView) findViewById(R.id.ranking_tv_atwopm);
		tvAthreeMZ = (TextView) findViewById(R.id.ranking_tv_athreemz);
		tvAthreePM = (TextView) findViewById(R.id.ranking_tv_athreepm);
		tvAfreeMZ = (TextView) findViewById(R.id.ranking_tv_afreemz);
		tvAfreePM = (TextView) findViewById(R.id.ranking_tv_afreepm);
		tvArate = (TextView) findViewById(R.id.ranking_tv_arate);

		tvTscoreRank = (TextView) findViewById(R.id.ranking_tv_tscroerank);
		tvTassistRank = (TextView) findViewById(R.id.ranking_tv_tassistrank);
		tvTreboundRank = (TextView) findViewById(R.id.ranking_tv_treboundrank);
		tvTstealRank = (TextView) findViewById(R.id.ranking_tv_tstealrank);
		tvTblockRank = (TextView) findViewById(R.id.ranking_tv_tblockrank);
		tvTerrorRank = (TextView) findViewById(R.id.ranking_tv_terrorrank);
		tvTtwoscoreRank = (TextView) findViewById(R.id.ranking_tv_twoscorerank);
		tvTthreescoreRank = (TextView) findViewById(R.id.ranking_tv_threescorerank);
		tvTfreeScoreRank = (TextView) findViewById(R.id.ranking_tv_tfreescorerank);
		tvTfaulRank = (TextView) findViewById(R.id.ranking_tv_tfaulrank);
		tvTqreboundRank = (TextView) findViewById(R.id.ranking_tv_tqreboundrank);
		tvThreboundRank = (TextView) findViewById(R.id.ranking_tv_threboundrank);
		tvTtwoMZRank = (TextView) findViewById(R.id.ranking_tv_ttwomzrank);
		tvTtwoPMRank = (TextView) findViewById(R.id.ranking_tv_ttwopmrank);
		tvTthreeMZRank = (TextView) findViewById(R.id.ranking_tv_tthreemzrank);
		tvTthreePMRank = (TextView) findViewById(R.id.ranking_tv_tthreepmrank);
		tvTfreeMZRank = (TextView) findViewById(R.id.ranking_tv_tfreemzrank);
		tvTfreePMRank = (TextView) findViewById(R.id.ranking_tv_tfreepmrank);
		tvAscoreRank = (TextView) findViewById(R.id.ranking_tv_ascorerank);
		tvAassistRank = (TextView) findViewById(R.id.ranking_tv_aassistrank);
		tvAreboundRank = (TextView) findViewById(R.id.ranking_tv_areboundrank);
		tvAstealRank = (TextView) findViewById(R.id.ranking_tv_astealrank);
		tvAblockRank = (TextView) findViewById(R.id.ranking_tv_ablockrank);
		tvAerrorRank = (TextView) findViewById(R.id.ranking_tv_aerrorrank);
		tvAtwoScoreRank = (TextView) findViewById(R.id.ranking_tv_atwoscorerank);
		tvAtwoRateRank = (TextView) findViewById(R.id.ranking_tv_atworaterank);
		tvAthreeScoreRank = (TextView) findViewById(R.id.ranking_tv_athreescorerank);
		tvAthreeRateRank = (TextView) findViewById(R.id.ranking_tv_athreeraterank);
		tvAfreeScoreRank = (TextView) findViewById(R.id.ranking_tv_afreescorerank);
		tvAfaulRank = (TextView) findViewById(R.id.ranking_tv_afaulrank);
		tvAfreeRateRank = (TextView) findViewById(R.id.ranking_tv_afreeraterank);
		tvAqreboundRank = (TextView) findViewById(R.id.ranking_tv_aqreboundrank);
		tvAhreboundRank = (TextView) findViewById(R.id.ranking_tv_ahreboundrank);
		tvAtwoMZRank = (TextView) findViewById(R.id.ranking_tv_atwomzrank);
		tvAtwoPMRank = (TextView) findViewById(R.id.ranking_tv_atwopmrank);
		tvAthreeMZRank = (TextView) findViewById(R.id.ranking_tv_athreemzrank);
		tvAthreePMRank = (TextView) findViewById(R.id.ranking_tv_athreepmrank);
		tvAfreeMZRank = (TextView) findViewById(R.id.ranking_tv_afreemzrank);
		tvAfreePMRank = (TextView) findViewById(R.id.ranking_tv_afreepmrank);
		// Every view used by totalData and avarateData is bound by this point. A view left unbound
		// would be null, and the callback would fail when it writes to it.
		tvArateRank = (TextView) findViewById(R.id.ranking_tv_araterank);
		// 显示头像
		String team_big_logo = (String) SPUtils.get(this, "team_big_logo", "");
		// Shows the cached big logo URL, with big_default_team as the placeholder; if nothing is
		// cached, the empty string default is passed through as given.
		UniversalImageLoadTool.disPlayTrue(team_big_logo, ivHead,
				R.drawable.big_default_team);

		// Temporary rank from the cached preferences; the callback in initData replaces it with
		// the server's ranking.
		tvRank.setText((String) SPUtils.get(this, "team_rank", ""));

	}

	/**
	 * Sets up the shared title bar: a back arrow handled in onClick, the ranking title text, a
	 * hidden right-hand area, and an optional background picture.
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonTitle_tv_center);
		title.setText(getResources().getString(R.string.ranking_title));
		// Set to INVISIBLE rather than GONE, so the title bar keeps its layout space while the
		// right-hand area is hidden.
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);

		// The background picture is read from a fixed file, basketball/picture.png, under the
		// external storage root.
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String pathDir = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String path = pathDir + "picture" + ".png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the picture at full resolution, with no downscaling.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
		// decodeFile returns null when the file is absent or cannot be decoded; in that case the
		// layout's own background stays as it is.
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}

	}

	/**
	 * Current sort type sent to the server: "mun" for the point tab and "time" for the time tab.
	 */
	private String type = "mun";
	/**
	 * Incremented once for each request; only the callback whose captured number equals the latest
	 * value may update the screen.
	 */
	private int requestSeq;

	/**
	 * Handles the back arrow and the two sort tabs; any other id falls through the switch and is
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:
			// The slide animation is set right after finish() so the close uses the
			// left-in/right-out transition rather than the default one.
			this.finish();
			this.overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		// Starts the request for "mun" before restyling the tabs; the highlight changes at once
		// while the data arrives later.
		case R.id.teamranking_ll_point:
			type = "mun";
			initData(type);
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			break;
		// Same as the point tab but for "time", with the selected and normal styles swapped.
		case R.id.teamranking_ll_time:
			type = "time";
			initData(type);
			tvPoint.setTextColor(getResources().getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			break;
		}

	}

	/**
	 * The type parameter hides the field of the same name, so the value sent is the argument,
	 * which callers pass from the field.
	 */
	private void initData(String type) {
		loading.setVisibility(View.VISIBLE);
		// Empties listMatch for each new request, whatever the outcome of the last one.
		listMatch.clear();
		final String token = (String) SPUtils.get(this, "token", "");
		// Without a cached team_id, the default 4 is sent as the team id.
		final int team_id = (Integer) SPUtils.get(this, "team_id", 4);

		// Example: the user taps point (seq 2) and then time (seq 3) before the first reply comes
		// back. The reply for seq 2 then sees requestSeq == 3 and is dropped, so the screen shows
		// only the "time" data.
		final int seq = ++requestSeq;
		TeamApi.getInstence(this).getTeamRankingInfo(token, type,
				String.valueOf(team_id), loading, new CallBackResponse() {

					@Override
					public void result(String result) {
						// Drops replies from superseded requests before any logging or parsing.
						if (seq != requestSeq) {
							return;
						}
						LogUtils.e(TAG, result);
						try {
							// The payload must be a JSON object with a "data" object. If either is
							// missing or the text is not JSON, a JSONException is thrown and the
							// catch below shows a toast.
							JSONObject jObject = new JSONObject(result);
							JSONObject jData = jObject.getJSONObject("data");
							// The "data" object is turned back into text so GsonUtils can map it
							// onto TeamRank.
							TeamRank t = GsonUtils.parseJSON(jData.toString(),
									TeamRank.class);
							tvInteger.setText(t.getTeamInfor().getIntegral());
							// The win-loss score is built as "win-lose"; for example, 12 wins and
							// 5 losses shows "12-5".
							tvWinFail.setText(t.getTeamInfor().getWin() + "-"
									+ t.getTeamInfor().getLose());
							// The server's ranking replaces the cached one that initView
							// displayed.
							tvRank.setText(t.getTeamInfor().getRanking());
							// The team header above is filled before the totals and averages
							// sections.
							totalData(t);
							avarateData(t);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(TeamRankingActivity.this, "数据加载失败",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Copies each season-total statistic into its value view, then writes its position as "第N位".
	 * For example, a ranking of 3 is shown as "第3位".
	 */
	private void totalData(TeamRank t) {
		tvTscore.setText(t.getRankingInfor().getTotal().getScore());
		tvTassist.setText(t.getRankingInfor().getZtotal().getScore());
		tvTrebound.setText(t.getRankingInfor().getLtotal().getScore());
		tvTsteal.setText(t.getRankingInfor().getQtotal().getScore());
		tvTblock.setText(t.getRankingInfor().getGtotal().getScore());
		tvTerror.setText(t.getRankingInfor().getSwresult().getScore());
		tvTtwoScore.setText(t.getRankingInfor().getT2result().getScore());
		tvTthreeScore.setText(t.getRankingInfor().getT3result().getScore());
		tvTfreeScore.setText(t.getRankingInfor().getFqresult().getScore());
		tvTfaul.setText(t.getRankingInfor().getPresult().getScore());
		tvTqrebound.setText(t.getRankingInfor().getQlresult().getScore());
		tvThrebound.setText(t.getRankingInfor().getHlmresult().getScore());
		tvTtwoMZ.setText(t.getRankingInfor().getM2result().getScore());
		tvTthreeMZ.setText(t.getRankingInfor().getM3result().getScore());
		tvTfreeMZ.setText(t.getRankingInfor().getFqresult().getScore());
		tvTtwoPM.setText(t.getRankingInfor().getPm2result().getScore());
		tvTthreePM.setText(t.getRankingInfor().getPm3result().getScore());
		tvTfreePM.setText(t.getRankingInfor().getFgmresult().getScore());

		// The position rows use the same result objects as the value rows above, so each position
		// belongs to the value on its own row.
		tvTfaulRank.setText("第"
				+ t.getRankingInfor().getPresult().getRanking() + "位");
		tvTscoreRank
				.setText("第" + t.getRankingInfor().getTotal().getRanking()
						+ "位");
		tvTassistRank.setText("第"
				+ t.getRankingInfor().getZtotal().getRanking() + "位");
		tvTreboundRank.setText("第"
				+ t.getRankingInfor().getLtotal().getRanking() + "位");
		tvTstealRank.setText("第"
				+ t.getRankingInfor().getQtotal().getRanking() + "位");
		tvTblockRank.setText("第"
				+ t.getRankingInfor().getGtotal().getRanking() + "位");
		tvTtwoscoreRank.setText("第"
				+ t.getRankingInfor().getT2result().getRanking() + "位");
		tvTthreescoreRank.setText("第"
				+ t.getRankingInfor().getT3result().getRanking() + "位");
		tvTerrorRank.setText("第"
				+ t.getRankingInfor().getSwresult().getRanking() + "位");
		tvTfreeScoreRank.setText("第"
				+ t.getRankingInfor().getFqresult().getRanking() + "位");
		tvTqreboundRank.setText("第"
				+ t.getRankingInfor().getQlresult().getRanking() + "位");
		tvThreboundRank.setText("第"
				+ t.getRankingInfor().getHlmresult().getRanking() + "位");
		tvTtwoMZRank.setText("第"
				+ t.getRankingInfor().getM2result().getRanking() + "位");
		tvTthreeMZRank.setText("第"
				+ t.getRankingInfor().getM3result().getRanking() + "位");
		tvTfreeMZRank.setText("第"
				+ t.getRankingInfor().getFqresult().getRanking() + "位");
		tvTtwoPMRank.setText("第"
				+ t.getRankingInfor().getPm2result().getRanking() + "位");
		tvTthreePMRank.setText("第"
				+ t.getRankingInfor().getPm3result().getRanking() + "位");
		tvTfreePMRank.setText("第"
				+ t.getRankingInfor().getFgmresult().getRanking() + "位");
	}

	/**
	 * Fills the averages section. Most rows show the raw score, while the four rate rows turn a
	 * fraction string into a one-decimal percentage.
	 */
	private void avarateData(TeamRank t) {
		tvAscore.setText(t.getAverageRanking().getTotal().getScore());
		tvAassist.setText(t.getAverageRanking().getZtotal().getScore());
		tvArebound.setText(t.getAverageRanking().getLtotal().getScore());
		tvAsteal.setText(t.getAverageRanking().getQtotal().getScore());
		tvAblock.setText(t.getAverageRanking().getGtotal().getScore());
		tvAerror.setText(t.getAverageRanking().getSwresult().getScore());
		tvAtwoScore.setText(t.getAverageRanking().getT2result().getScore());
		// The score string is parsed as a double, multiplied by 100 and formatted to one decimal.
		// For example, "0.456" gives 45.6 and is shown as "45.6%".
		tvAtwoRate
				.setText(String
						.format("%.1f",
								(Double.valueOf(t.getAverageRanking()
										.getMz2result().getScore()) * 100))
						+ "%");
		tvAthreeScore.setText(t.getAverageRanking().getT3result().getScore());
		// Three-point rate, computed from getMz3result() the same way as the two-point rate.
		tvAthreeRate
				.setText(String
						.format("%.1f",
								(Double.valueOf(t.getAverageRanking()
										.getMz3result().getScore()) * 100))
						+ "%");
		tvAfreeScore.setText(t.getAverageRanking().getFqresult().getScore());
		tvAfaul.setText(t.getAverageRanking().getPresult().getScore());
		// Free-throw rate, computed from getFmresult() with the same ×100 one-decimal formatting.
		tvAfreeRate
				.setText(String
						.format("%.1f",
								(Double.valueOf(t.getAverageRanking()
										.getFmresult().getScore()) * 100))
						+ "%");

		// Overall rate, computed from getMzmresult(); for example, "0.5" is shown as "50.0%".
		tvArate
				.setText(String
						.format("%.1f",
								(Double.valueOf(t.getAverageRanking()
										.getMzmresult().getScore()) * 100))
						+ "%");
		// From this row on, the values are shown unchanged as plain strings, as in totalData.
		tvAqrebound.setText(t.getAverageRanking().getQlresult().getScore());
		tvAhrebound.setText(t.getAverageRanking().getHlmresult().getScore());
		tvAtwoMZ.setText(t.getAverageRanking().getM2result().getScore());
		tvAthreeMZ.setText(t.getAverageRanking().getM3result().getScore());
		tvAfreeMZ.setText(t.getAverageRanking().getFqresult().getScore());
		tvAtwoPM.setText(t.getAverageRanking().getPm2result().getScore());
		tvAthreePM.setText(t.getAverageRanking().getPm3result().getScore());
		tvAfreePM.setText(t.getAverageRanking().getFgmresult().getScore());

		// The position rows for the four rates read the ranking from the same result objects that
		// their percentages came from.
		tvAfaulRank.setText("第"
				+ t.getAverageRanking().getPresult().getRanking() + "位");
		tvAfreeRateRank.setText("第"
				+ t.getAverageRanking().getFmresult().getRanking() + "位");
		tvAscoreRank.setText("第"
				+ t.getAverageRanking().getTotal().getRanking() + "位");
		tvAassistRank.setText("第"
				+ t.getAverageRanking().getZtotal().getRanking() + "位");
		tvAreboundRank.setText("第"
				+ t.getAverageRanking().getLtotal().getRanking() + "位");
		tvAstealRank.setText("第"
				+ t.getAverageRanking().getQtotal().getRanking() + "位");
		tvAerrorRank.setText("第"
				+ t.getAverageRanking().getSwresult().getRanking() + "位");
		tvAblockRank.setText("第"
				+ t.getAverageRanking().getGtotal().getRanking() + "位");
		tvAtwoScoreRank.setText("第"
				+ t.getAverageRanking().getT2result().getRanking() + "位");
		tvAtwoRateRank.setText("第"
				+ t.getAverageRanking().getMz2result().getRanking() + "位");
		tvAthreeScoreRank.setText("第"
				+ t.getAverageRanking().getT3result().getRanking() + "位");
		tvAthreeRateRank.setText("第"
				+ t.getAverageRanking().getMz3result().getRanking() + "位");
		tvAfreeScoreRank.setText("第"
				+ t.getAverageRanking().getFqresult().getRanking() + "位");
		tvArateRank.setText("第"
				+ t.getAverageRanking().getMzmresult().getRanking() + "位");
		tvAqreboundRank.setText("第"
				+ t.getAverageRanking().getQlresult().getRanking() + "位");
		tvAhreboundRank.setText("第"
				+ t.getAverageRanking().getHlmresult().getRanking() + "位");
		tvAtwoMZRank.setText("第"
				+ t.getAverageRanking().getM2result().getRanking() + "位");
		tvAthreeMZRank.setText("第"
				+ t.getAverageRanking().getM3result().getRanking() + "位");
		tvAfreeMZRank.setText("第"
				+ t.getAverageRanking().getFqresult().getRanking() + "位");
		tvAtwoPMRank.setText("第"
				+ t.getAverageRanking().getPm2result().getRanking() + "位");
		tvAthreePMRank.setText("第"
				+ t.getAverageRanking().getPm3result().getRanking() + "位");
		tvAfreePMRank.setText("第"
				+ t.getAverageRanking().getFgmresult().getRanking() + "位");
	}
}
