/*
 * Shows one team member's profile together with two tables of statistics (totals and per-game
 * averages), each figure paired with the member's in-team rank. onCreate reads the member id,
 * avatar URL, team id and an optional "user" extra from the launching Intent. It then binds every
 * view in initView and calls initData with the current sort type. initData asks TeamApi for the
 * ranking data and, in the callback, writes the profile fields and hands the two parsed tables to
 * totalData and averageData. Tapping either tab row changes type to "mun" or "time" and requests
 * again, and a request counter lets only the newest response touch the screen.
 */
package org.pelsaria.basketball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.MemberRankingInfo;
import org.pelsaria.basketball.bean.UsersProfile;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/**
 * The activity is its own click listener for the back arrow and the two tab rows; onClick tells
 * them apart by view id.
 */
public class RankingActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Views prefixed tvT are filled by totalData and those prefixed tvA by averageData; each name
	 * ending in Rank receives the matching rank text rather than the value itself.
	 */
	private TextView tvAscore, title, tvTime, tvPoint,tvTeamName,tvAassist, tvArebound, tvAsteal, tvAblock, tvAerror, tvAtwoScore, tvAtwoRate, tvAthreeScore, tvAfaul, tvAthreeRate, tvAfreeScore, tvAfreeRate, tvAqrebound, tvAhrebound, tvAtwoMZ, tvAtwoPM, tvAthreeMZ, tvAthreePM, tvArate,tvAfreeMZ,tvAfreePM, tvTscore, tvTassist, tvTrebound, tvTsteal, tvTerror, tvTblock, tvTnumber,tvTtwoScore, tvTthreeScore, tvTfreeScore, tvTfaul, tvTqrebound, tvThrebound, tvTtwoMZ, tvTtwoPM, tvTthreeMZ, tvTthreePM,tvTfreeMZ,tvTfreePM,tvAtwoScoreRank, tvAtwoRateRank, tvAthreeScoreRank, tvAthreeRateRank, tvAfaulRank, tvAfreeScoreRank, tvAfreeRateRank,tvAscoreRank,tvAassistRank,tvAreboundRank,tvAstealRank,tvAblockRank,tvAerrorRank,tvAqreboundRank, tvAhreboundRank, tvAtwoMZRank, tvAtwoPMRank, tvAthreeMZRank, tvAthreePMRank, tvAfreeMZRank, tvAfreePMRank, tvArateRank,tvTscoreRank, tvTassistRank, tvTreboundRank, tvTstealRank, tvTblockRank, tvTerrorRank, tvTnumberRank, tvTtwoscoreRank, tvTthreescoreRank, tvTfaulRank, tvTfreeScoreRank, tvTqreboundRank, tvThreboundRank, tvTtwoMZRank, tvTtwoPMRank, tvTthreeMZRank, tvTthreePMRank, tvTfreeMZRank, tvTfreePMRank,tvHeight,tvWeight,tvAge,tvPlace, tvContribute;
	private LinearLayout loading;
	private ImageView ivPoint, ivTime,ivHead;
	private String TAG = "RankingActivity";
	private String uid,headurl,user;
	private int team_id;
	/**
	 * Sort key sent with every request; it starts as "mun", the same value the point tab sets, so
	 * the first load matches that tab.
	 */
	private String type="mun";
	/**
	 * Raised by one per request and never reset; callbacks compare their captured copy against it
	 * by equality to drop stale responses.
	 */
	private int requestSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking);
		// These extras are passed to TeamApi and the image loader as read, so a missing uid or
		// headurl arrives there as null.
		uid = getIntent().getStringExtra("uid");
		headurl = getIntent().getStringExtra("headurl");
		// Falls back to team 1 when the Intent carries no team_id extra.
		team_id =getIntent().getIntExtra("team_id", 1);
		// Only checked for emptiness in the callback: absent or empty means the title shows the
		// member's name and number, and any other value switches to the generic team-ranking
		// title.
		user=getIntent().getStringExtra("user");
		// initView has to run before initData, because initData shows the loading view and the
		// callback writes into views that initView binds.
		initView();
		initData(type);
	}

	private void initView() {
		initTitle();
		//设置背景
		ImageView ivBg=(ImageView) findViewById(R.id.ranking_iv_bg);
		// The background image is read from a fixed file under external storage,
		// basketball/picture.png.
		String SDPath = Environment.getExternalStorageDirectory() + File.separator + "basketball"+File.separator;
		String img_path=SDPath+"picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution with no downscaling.
		opt.inSampleSize=1;
		Bitmap bitmap = BitmapFactory.decodeFile(img_path, opt);
		// decodeFile returns null when the file is missing or cannot be decoded; the view then
		// keeps whatever the layout gives it.
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
		loading = (LinearLayout) findViewById(R.id.linear_load);
		tvTeamName=(TextView) findViewById(R.id.ranking_tv_teamName);
		tvPoint = (TextView) findViewById(R.id.ranking_tv_point);
		tvTime = (TextView) findViewById(R.id.ranking_tv_time);
		ivPoint=(ImageView) findViewById(R.id.ranking_iv_point);
		ivTime=(ImageView) findViewById(R.id.ranking_iv_time);
		// Both tab rows route to onClick, which switches the sort type and reloads.
		findViewById(R.id.ranking_ll_point).setOnClickListener(this);
		findViewById(R.id.ranking_ll_time).setOnClickListener(this);
		ivHead=(ImageView) findViewById(R.id.ranking_iv_head);
		tvAge=(TextView) findViewById(R.id.ranking_tv_age);
		tvWeight=(TextView) findViewById(R.id.ranking_tv_weight);
		tvHeight=(TextView) findViewById(R.id.ranking_tv_height);
		tvPlace=(TextView) findViewById(R.id.ranking_tv_goodat);
		tvContribute=(TextView) findViewById(R.id.ranking_tv_contribute);
		//总数据排名
		tvTscore = (TextView) findViewById(R.id.ranking_tv_tscore);// 总数据排名--总得分
		tvTtwoScore = (TextView) findViewById(R.id.ranking_tv_twoScore);
		tvTthreeScore = (TextView) findViewById(R.id.ranking_tv_threeScore);//三分得分
		tvTfreeScore = (TextView) findViewById(R.id.ranking_tv_tfreescore);
		tvTassist = (TextView) findViewById(R.id.ranking_tv_tassist);
		tvTrebound = (TextView) findViewById(R.id.ranking_tv_trebound);//篮板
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
		tvTnumber = (TextView) findViewById(R.id.ranking_tv_tnumber);
		//场均数据
		tvAscore = (TextView) findViewById(R.id.ranking_tv_ascore);
		tvAassist = (TextView) findViewById(R.id.ranking_tv_aassist);
		tvArebound = (TextView) findViewById(R.id.ranking_tv_arebound);
		tvAsteal = (TextView) findViewById(R.id.ranking_tv_asteal);
		tvAblock = (TextView) findViewById(R.id.ranking_tv_ablock);// 场均数据--盖帽
		tvAerror = (TextView) findViewById(R.id.ranking_tv_aerror);

		tvAtwoScore = (TextView) findViewById(R.id.ranking_tv_atwoscore);// 场均数据--两分得分
		tvAtwoRate = (TextView) findViewById(R.id.ranking_tv_atworate);// 场均数据--两分命中率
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
		
		//返回的排名
		//总数据排名
				tvTscoreRank = (TextView) findViewById(R.id.ranking_tv_tscroerank);// 总数据排名--总得分
				tvTassistRank = (TextView) findViewById(R.id.ranking_tv_tassistrank);
				tvTreboundRank = (TextView) findViewById(R.id.ranking_tv_treboundrank);//篮板
				tvTstealRank = (TextView) findViewById(R.id.ranking_tv_tstealrank);
				tvTblockRank = (TextView) findViewById(R.id.ranking_tv_tblockrank);
				tvTerrorRank = (TextView) findViewById(R.id.ranking_tv_terrorrank);
				tvTtwoscoreRank = (TextView) findViewById(R.id.ranking_tv_twoscorerank);
				tvTthreescoreRank = (TextView) findViewById(R.id.ranking_tv_threescorerank);
				tvTfreeScoreRank = (TextView) findViewById(R.id.ranking_tv_tfreescorerank);
				tvTfaulRank=(TextView) findViewById(R.id.ranking_tv_tfaulrank);
				tvTqreboundRank = (TextView) findViewById(R.id.ranking_tv_tqreboundrank);
				tvThreboundRank = (TextView) findViewById(R.id.ranking_tv_threboundrank);
				tvTtwoMZRank = (TextView) findViewById(R.id.ranking_tv_ttwomzrank);
				tvTtwoPMRank = (TextView) findViewById(R.id.ranking_tv_ttwopmrank);
				tvTthreeMZRank = (TextView) findViewById(R.id.ranking_tv_tthreemzrank);
				tvTthreePMRank = (TextView) findViewById(R.id.ranking_tv_tthreepmrank);
				tvTfreeMZRank = (TextView) findViewById(R.id.ranking_tv_tfreemzrank);
				tvTfreePMRank = (TextView) findViewById(R.id.ranking_tv_tfreepmrank);
				tvTnumberRank = (TextView) findViewById(R.id.ranking_tv_tnumberrank);
				//场均数据
				tvAscoreRank = (TextView) findViewById(R.id.ranking_tv_ascorerank);
				tvAassistRank = (TextView) findViewById(R.id.ranking_tv_aassistrank);
				tvAreboundRank = (TextView) findViewById(R.id.ranking_tv_areboundrank);
				tvAstealRank = (TextView) findViewById(R.id.ranking_tv_astealrank);
				tvAblockRank = (TextView) findViewById(R.id.ranking_tv_ablockrank);// 场均数据--盖帽
				tvAerrorRank = (TextView) findViewById(R.id.ranking_tv_aerrorrank);

				tvAtwoScoreRank = (TextView) findViewById(R.id.ranking_tv_atwoscorerank);// 场均数据--两分得分
				tvAtwoRateRank = (TextView) findViewById(R.id.ranking_tv_atworaterank);// 场均数据--两分命中率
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
				tvArateRank = (TextView) findViewById(R.id.ranking_tv_araterank);
		//设置头像
		UniversalImageLoadTool.disPlay(headurl+"&size=big", ivHead, R.drawable.big_person_default);
	}

	/**
	 * Wires the back arrow to onClick, keeps the centre title so the callback can set it later,
	 * and hides commonTitle_ll with INVISIBLE, which keeps its space in the layout.
	 */
	private void initTitle() {
		ImageView titleLeft=(ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		title = (TextView) findViewById(R.id.commonTitle_tv_center);
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);
	}
	/**
	 * Called once from onCreate and again on every tab tap, each time with the type just stored in
	 * the field.
	 */
	private void initData(String type){
		loading.setVisibility(View.VISIBLE);
		// The token defaults to an empty string when nothing is stored, and it is sent as is.
		String token=(String) SPUtils.get(this, "token", "");
		
		// Each tab click sends a new request. The callback rewrites every view only from the
		// response to the latest request.
		final int seq = ++requestSeq;
		// The loading view is handed to TeamApi with the request; nothing in this class hides it
		// again.
		TeamApi.getInstence(this).getMemberRankingInfo(token, type, uid, team_id, loading, new CallBackResponse() {
			
			@Override
			public void result(String text) {
				// Example: tapping point and then time sends requests 2 and 3; if response 2
				// arrives last, 2 does not equal requestSeq 3 and it returns without writing
				// anything.
				if (seq != requestSeq) {
					return;
				}
				LogUtils.e(TAG, "队内排名+text"+text);
				try {
					// A missing key or malformed text throws JSONException, which the catch below
					// only prints, so the views keep what they showed before.
					JSONObject obj=new JSONObject(text);
					JSONObject data=obj.getJSONObject("data");
					
					//用户详情信息
					UsersProfile usersProfile=GsonUtils.parseJSON(data.getJSONObject("userInfor").toString(), UsersProfile.class);
					if(TextUtils.isEmpty(user)){
						// With an empty user the title reads as the real name, a space, the shirt
						// number and the 号 suffix, for example "Li 23号".
						title.setText(usersProfile.getRealname()+" "+usersProfile.getUser_no()+"号");
						tvTeamName.setText(usersProfile.getTeam_name());
					}else{
						title.setText(getResources().getString(R.string.teamsranking));
						tvTeamName.setText("");
					}
					
					// Units are appended as plain text; the getters' values are concatenated
					// without any formatting.
					tvHeight.setText(usersProfile.getHeight()+"m");
					tvWeight.setText(usersProfile.getWeight()+"kg");
					tvAge.setText(usersProfile.getAge()+"");
					String position = usersProfile.getPlace();
					//场上位置，有副位置时拼接
					if (!usersProfile.getDeputy_place().equals("")) {
						position = position + "|" + usersProfile.getDeputy_place();
					}
					tvPlace.setText(position);
					// fighting.score comes as a string, is parsed to a double and shown with one
					// decimal in the default locale, for example "87.26" becomes "87.3".
					tvContribute.setText(String.format("%.1f", Double.valueOf(data.getJSONObject("userInfor").getJSONObject("fighting").getString("score"))));
					
					// rankingInfor feeds the totals table and averageRanking the averages; both
					// parse into MemberRankingInfo, whose entries each carry a score and a
					// ranking.
					MemberRankingInfo totalRanking=GsonUtils.parseJSON(data.getJSONObject("rankingInfor").toString(), MemberRankingInfo.class);
					// Totals are written before the averages are parsed, so if averageRanking is
					// missing the totals from this response stay on screen and only the averages
					// keep their old values.
					totalData(totalRanking);
					
					//场均数据
					MemberRankingInfo averageRanking=GsonUtils.parseJSON(data.getJSONObject("averageRanking").toString(), MemberRankingInfo.class);
					averageData(averageRanking);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				
			}
		});
	}
	/**
	 * The back arrow and the two tabs are the only ids handled; any other view falls through to
	 * default and does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:
			finish();
			// The transition is set right after finish so that this activity's exit uses these
			// slide animations.
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.ranking_ll_point: // 按得分率
			// The request goes out before the tab is highlighted, so the highlight changes at once
			// while the figures change only when the response arrives; tapping the active tab
			// again still sends a new request.
			type="mun";
			initData(type);
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			break;
		case R.id.ranking_ll_time: // 按出场时间
			type="time";
			initData(type);
			tvPoint.setTextColor(getResources().getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			break;

		default:
			break;
		}
	}
	/**
	 * Copies each total's score string straight into its view, then writes every rank as "第" +
	 * ranking + "位", for example ranking 3 gives "第3位".
	 */
	private void  totalData(MemberRankingInfo totalRanking){
		// Each getter is dereferenced with no null check, so every entry used below has to be
		// present in the parsed object.
		tvTscore.setText(totalRanking.getTotal().getScore());
		tvTassist.setText(totalRanking.getZtotal().getScore());
		tvTrebound.setText(totalRanking.getLtotal().getScore());
		tvTsteal.setText(totalRanking.getQtotal().getScore());
		tvTblock.setText(totalRanking.getGtotal().getScore());
		tvTerror.setText(totalRanking.getSwresult().getScore());
		tvTtwoScore.setText(totalRanking.getT2result().getScore());
		tvTthreeScore.setText(totalRanking.getT3result().getScore());
		tvTfreeScore.setText(totalRanking.getFqresult().getScore());
		tvTfaul.setText(totalRanking.getPresult().getScore());
		tvTqrebound.setText(totalRanking.getQlresult().getScore());
		tvThrebound.setText(totalRanking.getHlmresult().getScore());
		tvTtwoMZ.setText(totalRanking.getM2result().getScore());
		tvTthreeMZ.setText(totalRanking.getM3result().getScore());
		tvTfreeMZ.setText(totalRanking.getFqresult().getScore());
		tvTtwoPM.setText(totalRanking.getPm2result().getScore());
		tvTthreePM.setText(totalRanking.getPm3result().getScore());
		tvTfreePM.setText(totalRanking.getFgmresult().getScore());
		// Unlike averageData, this table fills the total-number view tvTnumber from getTotalresult
		// and has no percentage views.
		tvTnumber.setText(totalRanking.getTotalresult().getScore());
		
		//获取队内排名
		tvTfaulRank.setText("第"+totalRanking.getPresult().getRanking()+"位");
		tvTscoreRank.setText("第"+totalRanking.getTotal().getRanking()+"位");
		tvTassistRank.setText("第"+totalRanking.getZtotal().getRanking()+"位");
		tvTreboundRank.setText("第"+totalRanking.getLtotal().getRanking()+"位");
		tvTstealRank.setText("第"+totalRanking.getQtotal().getRanking()+"位");
		tvTblockRank.setText("第"+totalRanking.getGtotal().getRanking()+"位");
		tvTerrorRank.setText("第"+totalRanking.getSwresult().getRanking()+"位");
		tvTtwoscoreRank.setText("第"+totalRanking.getT2result().getRanking()+"位");
		tvTthreescoreRank.setText("第"+totalRanking.getT3result().getRanking()+"位");
		tvTfreeScoreRank.setText("第"+totalRanking.getFqresult().getRanking()+"位");
		tvTqreboundRank.setText("第"+totalRanking.getQlresult().getRanking()+"位");
		tvThreboundRank.setText("第"+totalRanking.getHlmresult().getRanking()+"位");
		tvTtwoMZRank.setText("第"+totalRanking.getM2result().getRanking()+"位");
		tvTthreeMZRank.setText("第"+totalRanking.getM3result().getRanking()+"位");
		tvTfreeMZRank.setText("第"+totalRanking.getFqresult().getRanking()+"位");
		tvTtwoPMRank.setText("第"+totalRanking.getPm2result().getRanking()+"位");
		tvTthreePMRank.setText("第"+totalRanking.getPm3result().getRanking()+"位");
		tvTfreePMRank.setText("第"+totalRanking.getFgmresult().getRanking()+"位");
		tvTnumberRank.setText("第"+totalRanking.getTotalresult().getRanking()+"位");
		
	}
	/**
	 * Fills the averages table the same way as totalData, except that the four hit-rate entries
	 * are turned into percentages and this table has no total-number view.
	 */
	private void averageData(MemberRankingInfo averageRanking){
		tvAscore.setText(averageRanking.getTotal().getScore());//场均得分
		tvAassist.setText(averageRanking.getZtotal().getScore());//助攻
		tvArebound.setText(averageRanking.getLtotal().getScore());//篮板
		tvAsteal.setText(averageRanking.getQtotal().getScore());
		tvAblock.setText(averageRanking.getGtotal().getScore());
		tvAerror.setText(averageRanking.getSwresult().getScore());
		tvAtwoScore.setText(averageRanking.getT2result().getScore());
		// The rate score is a fraction string; it is parsed, multiplied by 100 and formatted to
		// one decimal before "%" is appended, for example "0.4567" becomes 45.67 and shows
		// "45.7%".
		tvAtwoRate.setText(String.format("%.1f", Double.valueOf(averageRanking.getMz2result().getScore())*100)+"%");
		tvAthreeScore.setText(averageRanking.getT3result().getScore());
		tvAthreeRate.setText(String.format("%.1f",Double.valueOf(averageRanking.getMz3result().getScore())*100)+"%");
		tvAfreeScore.setText(averageRanking.getFqresult().getScore());
		tvAfaul.setText(averageRanking.getPresult().getScore());
		// The free-throw rate uses the same fraction-to-percent conversion, for example "0.8"
		// shows "80.0%".
		tvAfreeRate.setText(String.format("%.1f",Double.valueOf(averageRanking.getFmzresult().getScore())*100)+"%");
		// The overall rate converts the same way; the display assumes the server sends fractions,
		// since a value already in percent would be multiplied again.
		tvArate.setText(String.format("%.1f",Double.valueOf(averageRanking.getMzmresult().getScore())*100)+"%");
		tvAqrebound.setText(averageRanking.getQlresult().getScore());
		tvAhrebound.setText(averageRanking.getHlmresult().getScore());
		// From here on the entries are shown as the raw score strings, with no conversion.
		tvAtwoMZ.setText(averageRanking.getM2result().getScore());
		tvAthreeMZ.setText(averageRanking.getM3result().getScore());
		tvAfreeMZ.setText(averageRanking.getFqresult().getScore());
		tvAtwoPM.setText(averageRanking.getPm2result().getScore());
		tvAthreePM.setText(averageRanking.getPm3result().getScore());
		tvAfreePM.setText(averageRanking.getFgmresult().getScore());
		
		//设置队内排名
		tvAfaulRank.setText("第"+averageRanking.getPresult().getRanking()+"位");
		tvAfreeRateRank.setText("第"+averageRanking.getFmzresult().getRanking()+"位");
		tvAscoreRank.setText("第"+averageRanking.getTotal().getRanking()+"位");
		tvAassistRank.setText("第"+averageRanking.getZtotal().getRanking()+"位");
		tvAreboundRank.setText("第"+averageRanking.getLtotal().getRanking()+"位");
		tvAstealRank.setText("第"+averageRanking.getQtotal().getRanking()+"位");
		tvAblockRank.setText("第"+averageRanking.getGtotal().getRanking()+"位");
		tvAerrorRank.setText("第"+averageRanking.getSwresult().getRanking()+"位");
		tvAtwoScoreRank.setText("第"+averageRanking.getT2result().getRanking()+"位");
		tvAtwoRateRank.setText("第"+averageRanking.getMz2result().getRanking()+"位");
		tvAthreeScoreRank.setText("第"+averageRanking.getT3result().getRanking()+"位");
		tvAthreeRateRank.setText("第"+averageRanking.getMz3result().getRanking()+"位");
		tvAfreeScoreRank.setText("第"+averageRanking.getFqresult().getRanking()+"位");
		tvArateRank.setText("第"+averageRanking.getMzmresult().getRanking()+"位");
		tvAqreboundRank.setText("第"+averageRanking.getQlresult().getRanking()+"位");
		tvAhreboundRank.setText("第"+averageRanking.getHlmresult().getRanking()+"位");
		tvAtwoMZRank.setText("第"+averageRanking.getM2result().getRanking()+"位");
		tvAthreeMZRank.setText("第"+averageRanking.getM3result().getRanking()+"位");
		tvAfreeMZRank.setText("第"+averageRanking.getFqresult().getRanking()+"位");
		tvAtwoPMRank.setText("第"+averageRanking.getPm2result().getRanking()+"位");
		tvAthreePMRank.setText("第"+averageRanking.getPm3result().getRanking()+"位");
		tvAfreePMRank.setText("第"+averageRanking.getFgmresult().getRanking()+"位");
		
	}
}
