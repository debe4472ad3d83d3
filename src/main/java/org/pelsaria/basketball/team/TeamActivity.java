/*
 * Shows the user's own team page. It loads the team's details from the server, then fills in the
 * header, the next scheduled match and the leaders from the last game, and lets the user send or
 * withdraw a request to leave the team. onCreate inflates the layout, runs initView (which runs
 * initTitle first) and then starts the initData request. The response is parsed into teamDetail,
 * which sets isApply and id and caches several team values in SPUtils. onClick later reads isApply
 * to choose a dialog, and reads teamDetail for the match and leader taps.
 */
package org.pelsaria.basketball.team;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamDetail;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.pelsaria.basketball.user.MatchScheduleActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.ComomDialog;
import org.pelsaria.basketball.view.MyDialogEdit;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * One screen acts as the click listener for every tappable view, so onClick branches on the view
 * id to pick what to open.
 */
public class TeamActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Server id of the current leave request. It is set from the team payload whenever the status
	 * is non-empty, or from the submit response. cancleApply sends it to withdraw the request.
	 */
	protected String id;
	private LinearLayout linearLoading;
	private TextView tvWinFail;
	private TextView tvRanking;
	private TextView tvInteger;
	private ImageView ivHead;
	private ImageView ivTeamLeft;
	private ImageView ivTeamRight;
	private TextView tvTime;
	private TextView tvAddress;
	private TextView tvLeftName;
	private TextView tvRightName;
	private TextView btnRight;
	private TextView title;
	/**
	 * Parsed team payload, filled only inside the initData callback. The match and leader branches
	 * of onClick dereference it, so they expect the load to have finished.
	 */
	private TeamDetail teamDetail;
	private TextView tvScore;
	private ImageView ivScore;
	private TextView tvAssit;
	private ImageView ivAssist;
	private TextView tvRebounds;
	private ImageView ivRebound;
	private TextView tvSteals;
	private ImageView ivSteal;

	/**
	 * True while a leave request is pending review. It decides whether the title button opens the
	 * reason dialog or the withdraw dialog.
	 */
	private boolean isApply;
	private String TAG = "TeamActivity";
	/**
	 * Team id read from SPUtils in initData. It goes into the member screen, ranking intents,
	 * avatar URLs and the leave request.
	 */
	private int team_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initView, because every findViewById call depends on
		// it. initData comes after initView because its callback writes into the views initView
		// looks up.
		setContentView(R.layout.activity_team);
		initView();
		initData();
	}

	private void initView() {
		// initTitle has to run first: it assigns btnRight, which the is_boss check at the end of
		// this method reads.
		initTitle();
		linearLoading = (LinearLayout) findViewById(R.id.linear_load);
		// The loading overlay starts visible and is hidden by the successful parse in initData.
		linearLoading.setVisibility(View.VISIBLE);

		tvWinFail = (TextView) findViewById(R.id.teamActivity_tv_winFail);
		tvRanking = (TextView) findViewById(R.id.teamActivity_ranking);
		tvInteger = (TextView) findViewById(R.id.teamActivity_tv_integer);
		ivHead = (ImageView) findViewById(R.id.teamActivity_iv_head);
		ivTeamLeft = (ImageView) findViewById(R.id.teamActivity_iv_left);
		ivTeamRight = (ImageView) findViewById(R.id.teamActivity_iv_right);
		tvTime = (TextView) findViewById(R.id.teamActivity_tv_time);
		tvAddress = (TextView) findViewById(R.id.teamActivity_tv_adress);

		tvLeftName = (TextView) findViewById(R.id.teamActivity_tv_leftname);
		tvRightName = (TextView) findViewById(R.id.teamActivity_tv_rightname);
		
		tvAssit = (TextView) findViewById(R.id.teamActivity_tv_assist);
		tvRebounds = (TextView) findViewById(R.id.teamActivity_tv_rebounds);
		tvScore = (TextView) findViewById(R.id.teamActivity_tv_score);
		tvSteals = (TextView) findViewById(R.id.teamActivity_tv_steals);
		
		ivScore = (ImageView) findViewById(R.id.teamActivity_iv_score);
		ivAssist = (ImageView) findViewById(R.id.teamActivity_iv_assist);
		ivRebound = (ImageView) findViewById(R.id.teamActivity_iv_rebounds);
		ivSteal = (ImageView) findViewById(R.id.teamActivity_iv_steals);
		ivScore.setOnClickListener(this);
		ivAssist.setOnClickListener(this);
		ivRebound.setOnClickListener(this);
		ivSteal.setOnClickListener(this);
		ivTeamLeft.setOnClickListener(this);
		ivTeamRight.setOnClickListener(this);
		
		findViewById(R.id.teamActivity_tv_menber).setOnClickListener(this);
		findViewById(R.id.teamActivity_tv_ranking).setOnClickListener(this);
		findViewById(R.id.teamActivity_tv_contribute).setOnClickListener(this);
		findViewById(R.id.teamActivity_tv_video).setOnClickListener(this);

		TextView tvGameMore = (TextView) findViewById(R.id.teamActivity_tv_gamemore);
		tvGameMore.setOnClickListener(this);
		TextView tvMore = (TextView) findViewById(R.id.teamActivity_tv_more);
		tvMore.setOnClickListener(this);

		// When the stored is_boss flag is true, the apply/quit button is hidden but keeps its
		// space. Otherwise it stays visible.
		Boolean isBoss = (Boolean) SPUtils.get(this, "is_boss", false);
		if (isBoss) {
			btnRight.setVisibility(View.INVISIBLE);
		} else {
			btnRight.setVisibility(View.VISIBLE);
		}

	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.teamTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);

		title = (TextView) findViewById(R.id.teamTitle_tv_title);
		btnRight = (TextView) findViewById(R.id.teamTitle_btn_apply);
		btnRight.setOnClickListener(this);
		ImageView ivPic = (ImageView) findViewById(R.id.common_iv_pic);
		// The shared background picture URL comes from SPUtils, with R.drawable.bg shown when it
		// is empty or fails to load.
		String pic = (String) SPUtils.get(this, "app_picture", "");
		UniversalImageLoadTool.disPlayTrue(pic, ivPic, R.drawable.bg);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.teamTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);// 右边动画
			break;
		case R.id.teamTitle_btn_apply:
			// isApply false means no pending request, so the reason dialog opens. true means one
			// is under review, so the withdraw confirmation opens.
			if (!isApply) {
				applyDialog();
			} else {
				applyingDialog();
			}
			break;
		case R.id.teamActivity_tv_menber:
			Intent teamMenber = new Intent(this, TeamMenberActivity.class);
			// The member screen gets team_id as an int extra.
			teamMenber.putExtra("team_id", team_id);
			startActivity(teamMenber);
			overridePendingTransition(R.anim.anim_slider_bottom_in,
					R.anim.anim_slider_bottom_out);
			break;
		case R.id.teamActivity_tv_ranking:
			Intent teamRanking = new Intent(this, TeamRankingActivity.class);
			startActivity(teamRanking);
			overridePendingTransition(R.anim.anim_slider_bottom_in,
					R.anim.anim_slider_bottom_out);
			break;
		case R.id.teamActivity_tv_contribute:
			Intent contribute = new Intent(this, TeamContributeActivity.class);
			startActivity(contribute);
			overridePendingTransition(R.anim.anim_slider_bottom_in,
					R.anim.anim_slider_bottom_out);
			break;
		case R.id.teamActivity_tv_video:
			Intent video = new Intent(this, TeamVedioActivity.class);
			startActivity(video);
			overridePendingTransition(R.anim.anim_slider_bottom_in,
					R.anim.anim_slider_bottom_out);
			break;
		case R.id.teamActivity_tv_more:
			Intent inteamSchedule = new Intent(TeamActivity.this, MatchScheduleActivity.class);
			// The "more" extra is the only difference between this branch and the
			// teamActivity_tv_gamemore one, which opens the same schedule screen without it.
			inteamSchedule.putExtra("more", "more");
			startActivity(inteamSchedule);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_iv_left:
			Intent leftTeamIntent = new Intent(TeamActivity.this,FindTeamDetailActivity.class);
			// Both team logos open the same detail screen with an empty type. Only the id differs:
			// team01_id for the left logo, team02_id for the right.
			leftTeamIntent.putExtra("type", "");
			leftTeamIntent.putExtra("id", teamDetail.getFristMatchPlan().getTeam01_id());
			startActivity(leftTeamIntent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_iv_right:
			Intent rightTeamIntent = new Intent(TeamActivity.this,FindTeamDetailActivity.class);
			rightTeamIntent.putExtra("type", "");
			rightTeamIntent.putExtra("id", teamDetail.getFristMatchPlan().getTeam02_id());
			startActivity(rightTeamIntent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_tv_gamemore:
			Intent teamSchedule = new Intent(TeamActivity.this, MatchScheduleActivity.class);
			startActivity(teamSchedule);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_iv_score:
			Intent intent = new Intent(TeamActivity.this, RankingActivity.class);
			// Each of the four leader avatars opens RankingActivity with that player's user id,
			// their head URL built by HelpUtil from the entry and team_id, and team_id itself.
			// Score maps to getDfw, assist to getZgw, rebounds to getLbw and steals to getQdw,
			// matching how initData fills the views.
			intent.putExtra("uid", teamDetail.getHgDate().getDfw().getUser_id());
			intent.putExtra("headurl", HelpUtil.getUserUrl(teamDetail.getHgDate().getDfw(),team_id));
			intent.putExtra("team_id",team_id);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_iv_assist:
			Intent assistIntent = new Intent(TeamActivity.this, RankingActivity.class);
			assistIntent.putExtra("uid", teamDetail.getHgDate().getZgw().getUser_id());
			assistIntent.putExtra("headurl", HelpUtil.getUserUrl(teamDetail.getHgDate().getZgw(),team_id));
			assistIntent.putExtra("team_id",team_id);
			startActivity(assistIntent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_iv_rebounds:
			Intent reboundsIntent = new Intent(TeamActivity.this, RankingActivity.class);
			reboundsIntent.putExtra("uid", teamDetail.getHgDate().getLbw().getUser_id());
			reboundsIntent.putExtra("headurl", HelpUtil.getUserUrl(teamDetail.getHgDate().getLbw(),team_id));
			reboundsIntent.putExtra("team_id",team_id);
			startActivity(reboundsIntent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.teamActivity_iv_steals:
			Intent stealsIntent = new Intent(TeamActivity.this, RankingActivity.class);
			stealsIntent.putExtra("uid", teamDetail.getHgDate().getQdw().getUser_id());
			stealsIntent.putExtra("headurl", HelpUtil.getUserUrl(teamDetail.getHgDate().getQdw(),team_id));
			stealsIntent.putExtra("team_id",team_id);
			startActivity(stealsIntent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		default:
			break;
		}
	}

	/**
	 * Confirmation for withdrawing the pending request. Confirming passes the dialog on, so it
	 * closes only when the server replies. Cancel just closes it.
	 */
	private void applyingDialog() {
		ComomDialog.MyBuilder dialog = new ComomDialog.MyBuilder(TeamActivity.this);
		dialog.setTitle(getResources().getString(R.string.applying));
		dialog.setMessage(getResources().getString(R.string.cancle_apply_tip));

		dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancleApply(dialog);
			}
		});

		dialog.setNagetiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.creatDialog().show();
	}
	
	@SuppressLint("InflateParams")
	private void applyDialog() {
		final MyDialogEdit.MyBuilder dialogs = new MyDialogEdit.MyBuilder(
				TeamActivity.this);
		dialogs.setTitle(getResources().getString(R.string.apply_reason));
		dialogs.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The typed text is read at click time, not when the dialog is built.
						String remark = dialogs.getEditContent();
						applyQuitTeam(dialog, remark);
					}
				});
		dialogs.setNagetiveButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialogs.creatDialog().show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initData() {

		String token = (String) SPUtils.get(this, "token", "");
		// team_id comes from SPUtils, falling back to 4 when nothing is stored.
		team_id = (Integer) SPUtils.get(this, "team_id", 4);
		// The request is handed linearLoading, and the result arrives later in result(). Nothing
		// below that callback may assume teamDetail is filled yet.
		TeamApi.getInstence(this).getTeam(token, team_id, linearLoading,
				new CallBackResponse() {
					public void result(String json) {
						LogUtils.e(TAG, "我的球队数据：" + json);
						try {
							// The payload sits two levels deep, under data.data. If either key is
							// missing, a JSONException skips the rest of the block (HttpUtils has
							// already hidden the loading view).
							JSONObject jsonObject = new JSONObject(json)
									.getJSONObject("data").getJSONObject("data");
							teamDetail = GsonUtils.parseJSON(
									jsonObject.toString(), TeamDetail.class);
						
							// Image paths in the payload are relative. ConstantUrl.BASIC is
							// prefixed both for display and for the cached team_big_logo, so later
							// readers of that key get a full URL.
							UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
									+ teamDetail.getBig_team_logo(), ivHead,
									R.drawable.big_default_team);
							SPUtils.put(TeamActivity.this, "team_big_logo",
									ConstantUrl.BASIC + teamDetail.getBig_team_logo());
							title.setText(teamDetail.getTeam_name());
							SPUtils.put(TeamActivity.this, "team_name",
									teamDetail.getTeam_name());
							// Builds the record text from the win and lose counts. For example,
							// win 12 and lose 5 gives "12胜-5负".
							tvWinFail.setText(new StringBuilder().append(
									teamDetail.getWin().getWin()).append("胜")
									.append("-")
									.append(teamDetail.getWin().getLose())
									.append("负").toString());
							String rank = teamDetail.getRanking();
							tvRanking.setText(rank);
							SPUtils.put(TeamActivity.this, "team_rank",
									rank);
							tvInteger.setText(teamDetail.getIntegral());
							SPUtils.put(TeamActivity.this, "team_energe",
									teamDetail.getEnergy());
							SPUtils.put(TeamActivity.this, "team_money",
									teamDetail.getCoin_money());
							SPUtils.put(TeamActivity.this, "team_integral",
									teamDetail.getIntegral());
							// The next-match block is shown only when a plan object exists and its
							// match_id is non-empty. A missing plan or an empty match_id shows the
							// no-game text instead, and the game row becomes INVISIBLE so it keeps
							// its space.
							if (teamDetail.getFristMatchPlan() != null) {

								if (!teamDetail.getFristMatchPlan()
										.getMatch_id().equals("")) {
								// An empty starttime clears the time text. Otherwise the string is
								// parsed as a long and formatted by TimeUtil.
								if (!teamDetail.getFristMatchPlan()
										.getStarttime().equals("")) {
									tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(teamDetail
											.getFristMatchPlan().getStarttime())));
									
								}else{
									tvTime.setText("");
								}
								tvLeftName.setText(teamDetail.getFristMatchPlan().getTeam01_name());
								tvRightName.setText(teamDetail.getFristMatchPlan().getTeam02_name());
								
								tvAddress.setText(teamDetail.getFristMatchPlan().getAddress());
								
								UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
										+ teamDetail.getFristMatchPlan()
												.getTeam01_logo(),
										ivTeamLeft, R.drawable.default_team);
								UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC
										+ teamDetail.getFristMatchPlan()
												.getTeam02_logo(),
										ivTeamRight, R.drawable.default_team);

									findViewById(R.id.teamActivity_tv_nogame).setVisibility(View.GONE);
									findViewById(R.id.teamActivity_ll_game).setVisibility(View.VISIBLE);
								}else{
									findViewById(R.id.teamActivity_tv_nogame).setVisibility(View.VISIBLE);
									findViewById(R.id.teamActivity_ll_game).setVisibility(View.INVISIBLE);
								}
							}else {
								findViewById(R.id.teamActivity_tv_nogame).setVisibility(View.VISIBLE);
								findViewById(R.id.teamActivity_ll_game).setVisibility(View.INVISIBLE);
							}
							TeamDetail.HgDateEntity hgDate = teamDetail.getHgDate();
							// The last-game leaders are shown only when hgDate exists and the
							// score leader has a non-empty user id. Only the score entry is
							// checked, and the other three entries are read after it.
							if (hgDate != null && !hgDate.getDfw().getUser_id().equals("")) {
								findViewById(R.id.teamActivity_tv_nolastgame).setVisibility(View.INVISIBLE);
								findViewById(R.id.teamActivity_ll_review).setVisibility(View.VISIBLE);
								tvScore.setText(hgDate.getDfw().getRealname());
								tvAssit.setText(hgDate.getZgw().getRealname());
								tvRebounds.setText(hgDate.getLbw().getRealname());
								tvSteals.setText(hgDate.getQdw().getRealname());
								// Avatars load rounded, with the launcher icon as the placeholder.
								UniversalImageLoadTool.disPlayRound(HelpUtil.getUserUrl(hgDate.getDfw(),team_id),ivScore, R.drawable.ic_launcher);
								UniversalImageLoadTool.disPlayRound(HelpUtil.getUserUrl(hgDate.getZgw(),team_id), ivAssist, R.drawable.ic_launcher);
								UniversalImageLoadTool.disPlayRound(HelpUtil.getUserUrl(hgDate.getLbw(),team_id), ivRebound, R.drawable.ic_launcher);
								UniversalImageLoadTool.disPlayRound(HelpUtil.getUserUrl(hgDate.getQdw(),team_id), ivSteal, R.drawable.ic_launcher);
							}else{
								findViewById(R.id.teamActivity_tv_nolastgame).setVisibility(View.VISIBLE);
								findViewById(R.id.teamActivity_ll_review).setVisibility(View.INVISIBLE);
							}
							// Apply status rules: "" means no request, so the button reads apply
							// and isApply is false. "0" means under review, so isApply is true.
							// Any other non-empty value shows apply again, but id is still kept.
							if (teamDetail.getTeamApply().getStatus()
									.equals("")) {
								btnRight.setText(R.string.apply_team);
								isApply = false;
							} else {
								id = teamDetail.getTeamApply().getId();
								if (teamDetail.getTeamApply().getStatus()
										.equals("0")) {
									btnRight.setText("退队审核中");
									isApply = true;
								} else {
									btnRight.setText(R.string.apply_team);
									isApply = false;
								}
							}

							// On success, the loading view is hidden after every field above has
							// been filled.
							linearLoading.setVisibility(View.INVISIBLE);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});

	}

	/**
	 * Withdraws the request identified by id, showing a blocking loading dialog while it runs.
	 */
	private void cancleApply(final DialogInterface dialog) {
		String token = (String) SPUtils.get(TeamActivity.this, "token", "");
		LoadingDialogShow.loading(this, R.string.submiting);
		TeamApi.getInstence(this).cancleApply(token, id,
				new CallBackResponse() {

					@Override
					public void result(String text) {
						// The callback does not inspect the response text. Any call to result
						// resets isApply and the button label, then closes the loading and confirm
						// dialogs.
						isApply = false;
						btnRight.setText(R.string.apply_team);
						ToastUtil.getInstance().showToast(TeamActivity.this,
								"撤销成功");
						LoadingDialogShow.hideLoading();
						dialog.dismiss();
					}
				});
	}

	/**
	 * Sends a leave request with the typed reason and team_id. On a successful parse, the id
	 * returned under data is stored, so a later withdraw targets this request.
	 */
	private void applyQuitTeam(final DialogInterface dialog, String mark) {
		// A null or empty reason sends nothing. It shows a toast, and the reason dialog stays
		// open.
		if (!TextUtils.isEmpty(mark)) {
			String token = (String) SPUtils.get(TeamActivity.this, "token", "");
			LoadingDialogShow.loading(this, R.string.submiting);
			TeamApi.getInstence(this).applyQuitTeam(token, mark, team_id,
					new CallBackResponse() {

						@Override
						public void result(String json) {
							try {
								JSONObject jsonObject = new JSONObject(json)
										.getJSONObject("data");
								// data.id is required. If it is missing, the catch runs and
								// isApply and the label stay as they were.
								id = jsonObject.getString("id");
								isApply = true;
								btnRight.setText("退队审核中");
								ToastUtil.getInstance().showToast(
										TeamActivity.this, "提交成功");
								// The loading dialog and the reason dialog are closed on a
								// parsed response. If parsing fails, the catch closes both.
								LoadingDialogShow.hideLoading();
								dialog.dismiss();
							} catch (JSONException e) {
								e.printStackTrace();
								LoadingDialogShow.hideLoading();
								dialog.dismiss();
							}

						}
					});
		} else {
			ToastUtil.getInstance().showToast(TeamActivity.this,
					R.string.quit_reason_not_empty);
		}

	}


}
