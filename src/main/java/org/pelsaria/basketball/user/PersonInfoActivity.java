/*
 * Shows the signed-in user's profile screen. It fills a header, body measurements and, for members
 * only, season and all-time stat tables from one user-info request, and sends taps on its icons
 * and rows to other screens. onCreate inflates the layout and calls initView. initView binds the
 * views, loads the avatar from the cached "userface" URL, starts getUserInfo, and sets row
 * visibility from cached flags (is_member, team_id, is_manager, is_boss). The response callback
 * writes into view fields that initView assigns, and onClick reads team_id from SPUtils again on
 * every tap.
 */
package org.pelsaria.basketball.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.UserInfos;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.ArrangeGameActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 个人资料
 * 
 */

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

	private TextView title;
	private ImageView ivHead;
	private TextView tvTeam;
	/**
	 * Parsed form of the "userInfor" object from the latest response; it is assigned and read only
	 * inside the getUserInfo callback.
	 */
	private UserInfos usersProfile;
	/**
	 * Progress container that initView makes visible and then hands to UserApi.getUserInfo with
	 * the request; nothing in this class hides it.
	 */
	private LinearLayout loading;
	private TextView tvAge;
	/**
	 * Body measurement views; each gets a number followed by a two-letter unit that is styled
	 * apart from the number.
	 */
	private TextView tvHeight,// 身高
			tvWeight,// 体重
			tvArm,// 臂长
			tvSkip;// 弹跳
	/**
	 * Season statistics views, filled from the "rankingInfor" object only when the user is a
	 * member.
	 */
	private TextView tvAllCore,// 总积分
			tvRate,// 命中率
			tvTwoRate,// 两分命中率
			tvThreeRate,// 三分命中率
			tvFreeRate,// 罚球命中率
			tvRebound,// 篮板
			tvqRebound,// 前篮板
			tvhRebound,// 后篮板
			tvTwoScore,// 两分积分
			tvTwoMZ,// 两分命中
			tvTwoPM,// 两分篮板
			tvThreeScore,// 三分积分
			tvThreeMZ,// 三分命中
			tvThreePM,// 三分篮板
			tvFreeScore,// 罚球积分
			tvFreeMZ,// 罚球命中
			tvFreePM,// 罚球篮板
			tvAssiss,// 助攻
			tvSteal,// 抢断
			tvBlock,// 盖帽
			tvErro,// 失误
			tvFaul;// 犯规
	/**
	 * Cumulative statistics views, filled from the "userAllInfor" object for members; tvNumber
	 * shows its "total" value.
	 */
	private TextView tvNumber, tvTCore, tvTRebound, tvTqRebound, tvThRebound, tvTFreeScore, tvTTwoMZ, tvTTwoPM,
			tvTTwoScore, tvTThreeMZ, tvTThreePM, tvTThreeScore, tvTFreeMZ, tvTFreePM, tvTAssiss, tvTBlock, tvTSteal,
			tvTError, tvTFaul;
	/**
	 * Two pairs of containers around the season and cumulative sections; the callback shows or
	 * hides all four together according to is_member.
	 */
	private RelativeLayout rlLayout, rlLayoutDatas, rlTLayout, rlTLayoutDatas;
	/**
	 * Log tag used when the raw response is printed.
	 */
	private String TAG = "PersonInfoActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_infos);
		// All view lookups, the avatar load, the request and the visibility rules happen in
		// initView, once per activity creation.
		initView();
	}

	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		// The progress view is made visible before the request starts, so it covers the screen
		// while data is pending.
		loading.setVisibility(View.VISIBLE);
		ivHead = (ImageView) findViewById(R.id.personInfos_iv_head);
		tvTeam = (TextView) findViewById(R.id.personInfos_tv_team);

		tvAge = (TextView) findViewById(R.id.personInfos_tv_age);
		tvHeight = (TextView) findViewById(R.id.personInfos_tv_height);
		tvWeight = (TextView) findViewById(R.id.personInfos_tv_weight);
		tvArm = (TextView) findViewById(R.id.personInfos_tv_arm);
		tvSkip = (TextView) findViewById(R.id.personInfos_tv_skip);
		// 赛季统计

		tvAllCore = (TextView) findViewById(R.id.persinInfos_tv_core);// 总积分
		tvRate = (TextView) findViewById(R.id.persinInfos_tv_rate);// 命中率
		tvTwoRate = (TextView) findViewById(R.id.persinInfos_tv_twoRate);// 两分命中率
		tvThreeRate = (TextView) findViewById(R.id.persinInfos_tv_threeRate);// 三分命中率
		tvFreeRate = (TextView) findViewById(R.id.persinInfos_tv_freeRate);// 罚球命中率
		tvRebound = (TextView) findViewById(R.id.persinInfos_tv_rebound);// 篮板
		tvqRebound = (TextView) findViewById(R.id.persinInfos_tv_qrebound);// 前篮板
		tvhRebound = (TextView) findViewById(R.id.persinInfos_tv_hrebound);// 后篮板
		tvTwoScore = (TextView) findViewById(R.id.persinInfos_tv_twoScore);// 两分积分
		tvTwoMZ = (TextView) findViewById(R.id.persinInfos_tv_twoMZ);// 两分命中
		tvTwoPM = (TextView) findViewById(R.id.persinInfos_tv_twoPM);// 两分篮板
		tvThreeScore = (TextView) findViewById(R.id.persinInfos_tv_threeScore);// 三分积分
		tvThreeMZ = (TextView) findViewById(R.id.persinInfos_tv_threeMZ);// 三分命中
		tvThreePM = (TextView) findViewById(R.id.persinInfos_tv_threePM);// 三分篮板
		tvFreeScore = (TextView) findViewById(R.id.persinInfos_tv_freeScore);// 罚球积分
		tvFreeMZ = (TextView) findViewById(R.id.persinInfos_tv_freeMZ);// 罚球命中
		tvFreePM = (TextView) findViewById(R.id.persinInfos_tv_freePM);// 罚球篮板
		tvAssiss = (TextView) findViewById(R.id.persinInfos_tv_assist);// 助攻
		tvSteal = (TextView) findViewById(R.id.persinInfos_tv_steal);// 抢断
		tvBlock = (TextView) findViewById(R.id.persinInfos_tv_block);// 盖帽
		tvErro = (TextView) findViewById(R.id.persinInfos_tv_error);// 失误
		tvFaul = (TextView) findViewById(R.id.persinInfos_tv_faul);// 犯规
		// 赛季统计

		// 累计统计

		tvNumber = (TextView) findViewById(R.id.persinInfos_tv_tnumber);// 场次
		tvTCore = (TextView) findViewById(R.id.persinInfos_tv_tcore);// 总积分
		tvTRebound = (TextView) findViewById(R.id.persinInfos_tv_trebound);// 篮板
		tvTqRebound = (TextView) findViewById(R.id.persinInfos_tv_tqrebound);// 前篮板
		tvThRebound = (TextView) findViewById(R.id.persinInfos_tv_threbound);// 后篮板
		tvTFreeScore = (TextView) findViewById(R.id.persinInfos_tv_tfreeScore);// 罚球积分
		tvTTwoMZ = (TextView) findViewById(R.id.persinInfos_tv_ttwoMZ);// 两分命中
		tvTTwoPM = (TextView) findViewById(R.id.persinInfos_tv_ttwoPM);// 两分篮板
		tvTTwoScore = (TextView) findViewById(R.id.persinInfos_tv_ttwoScore);// 两分积分
		tvTThreeMZ = (TextView) findViewById(R.id.persinInfos_tv_tthreeMZ);// 三分命中
		tvTThreePM = (TextView) findViewById(R.id.persinInfos_tv_tthreePM);// 三分篮板
		tvTThreeScore = (TextView) findViewById(R.id.persinInfos_tv_tthreeScore);// 三分积分
		tvTFreeMZ = (TextView) findViewById(R.id.persinInfos_tv_tfreeMZ);// 罚球命中
		tvTFreePM = (TextView) findViewById(R.id.persinInfos_tv_tfreePM);// 罚球篮板
		tvTAssiss = (TextView) findViewById(R.id.persinInfos_tv_tassist);// 助攻
		tvTBlock = (TextView) findViewById(R.id.persinInfos_tv_tblock);// 盖帽
		tvTSteal = (TextView) findViewById(R.id.persinInfos_tv_tsteal);// 抢断
		tvTError = (TextView) findViewById(R.id.persinInfos_tv_terror);// 失误
		tvTFaul = (TextView) findViewById(R.id.persinInfos_tv_tfaul);// 犯规
		// 累计统计
		RelativeLayout rlPractice = (RelativeLayout) findViewById(R.id.infos_rl_practice);
		RelativeLayout rlMatch = (RelativeLayout) findViewById(R.id.infos_rl_match);
		String headUrl = (String) SPUtils.get(this, "userface", "");
		// Avatar comes from the URL cached under "userface", with R.drawable.big_person_default
		// passed as the default image; an empty cached value still reaches the loader.
		UniversalImageLoadTool.disPlayTrue(headUrl, ivHead, R.drawable.big_person_default);
		// The request is started here, before the stat containers below are bound and before the
		// row visibility rules run.
		getUserInfo();
		rlPractice.setOnClickListener(this);
		rlMatch.setOnClickListener(this);
		// The header money and setting icons share onClick with the list rows; each icon leads to
		// the same screen as its matching row.
		findViewById(R.id.personInfos_iv_money).setOnClickListener(this);
		findViewById(R.id.personInfos_iv_setting).setOnClickListener(this);
		findViewById(R.id.infos_rl_setting).setOnClickListener(this);
		findViewById(R.id.infos_rl_new).setOnClickListener(this);
		findViewById(R.id.infos_rl_setting).setOnClickListener(this);
		findViewById(R.id.infos_rl_diamo).setOnClickListener(this);
		findViewById(R.id.infos_rl_medal).setOnClickListener(this);
		RelativeLayout rlLife = (RelativeLayout) findViewById(R.id.info_rl_life);
		RelativeLayout rlExam = (RelativeLayout) findViewById(R.id.infos_rl_examine);
		rlLayout = (RelativeLayout) findViewById(R.id.infos_rl_data);
		rlLayoutDatas = (RelativeLayout) findViewById(R.id.infos_rl_datas);
		rlTLayout = (RelativeLayout) findViewById(R.id.infos_rl_tdata);
		rlTLayoutDatas = (RelativeLayout) findViewById(R.id.infos_rl_tdatas);
		rlExam.setOnClickListener(this);
		rlLife.setOnClickListener(this);
		// The life-service row is shown only when the cached is_member flag is true; a missing
		// flag counts as false.
		if ((Boolean) SPUtils.get(this, "is_member", false)) {
			rlLife.setVisibility(View.VISIBLE);
		} else {
			rlLife.setVisibility(View.GONE);
		}
		// A team_id of 0 hides the team rows. A missing key returns the default -1, which passes
		// the != 0 test, so a user with no cached team_id still sees practice and match.
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		if (team_id != 0) {
			rlPractice.setVisibility(View.VISIBLE);
			rlMatch.setVisibility(View.VISIBLE);
			// Inside a team, the member-review row appears only for a manager or a boss; either
			// flag alone is enough.
			if ((Boolean) SPUtils.get(this, "is_manager", false) || (Boolean) SPUtils.get(this, "is_boss", false)) {
				rlExam.setVisibility(View.VISIBLE);
			} else {
				rlExam.setVisibility(View.GONE);
			}
		} else {
			// Without a team, review, practice and match are all hidden, whatever the manager or
			// boss flags say.
			rlExam.setVisibility(View.GONE);
			rlPractice.setVisibility(View.GONE);
			rlMatch.setVisibility(View.GONE);
		}

	}

	/**
	 * Sets up the shared title bar: a back arrow wired to onClick, the centre text view kept in
	 * title for the callback to fill with the real name, and a background picture.
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The background is read from basketball/picture.png under the external storage root,
		// found by this fixed path.
		String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
        // inSampleSize 1 decodes the image at full size with no downsampling.
        opt.inSampleSize = 1;
		final Bitmap bitmap = BitmapFactory.decodeFile(file,opt);
		// decodeFile returns null when the file is missing or can't be decoded; the view then
		// keeps whatever the layout gives it.
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	/**
	 * Sends the cached token and team_id, plus the loading view, to UserApi and fills the screen
	 * from the JSON text that the CallBackResponse result receives.
	 */
	private void getUserInfo() {
		String token = (String) SPUtils.get(PersonInfoActivity.this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		UserApi.getInstance(this).getUserInfo(token, loading, team_id, new CallBackResponse() {

			@Override
			public void result(String text) {
				// The whole response is logged through LogUtils.e before parsing.
				LogUtils.e(TAG, "个人资料text = " + text);
				try {
					JSONObject jsonObject = new JSONObject(text);
					// Expected shape: a top-level "data" object holding "userInfor", and for
					// members also "rankingInfor" and "userAllInfor".
					JSONObject jsonData = jsonObject.getJSONObject("data");
					JSONObject object = jsonData.getJSONObject("userInfor");
					usersProfile = GsonUtils.parseJSON(object.toString(), UserInfos.class);
					title.setText(usersProfile.getRealname());
					tvAge.setText(usersProfile.getAge() + "");
					// The team name comes from the cached "team_name" value, not from the
					// response.
					tvTeam.setText((String) SPUtils.get(PersonInfoActivity.this, "team_name", ""));
					String height, weight, arm_length, jumping;
					// An empty measurement becomes "0", so every string ends in a two-character
					// unit that the spans below depend on.
					if (usersProfile.getHeight().equals("") || TextUtils.isEmpty(usersProfile.getHeight())) {
						height = "0" + "cm";
					} else {
						height = usersProfile.getHeight() + "cm";
					}
					if (TextUtils.isEmpty(usersProfile.getWeight())) {
						weight = "0" + "kg";
					} else {
						weight = usersProfile.getWeight() + "kg";
					}
					if (TextUtils.isEmpty(usersProfile.getArm_length())) {
						arm_length = "0" + "cm";
					} else {
						arm_length = usersProfile.getArm_length() + "cm";
					}
					if (TextUtils.isEmpty(usersProfile.getJumping())) {
						jumping = "0" + "cm";
					} else {
						jumping = usersProfile.getJumping() + "cm";
					}
					// Each value gets two spans: textstyle over the number and textstyle2 over the
					// last two characters. For example, height "180" becomes "180cm" (length 5),
					// so textstyle covers 0 to 3 and textstyle2 covers 3 to 5.
					SpannableString styleTextHeight = new SpannableString(height);
					styleTextHeight.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle2),
							height.length() - 2, height.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					styleTextHeight.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle), 0, height.length() - 2,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					SpannableString styleTextWeight = new SpannableString(weight);
					styleTextWeight.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle2),
							weight.length() - 2, weight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					styleTextWeight.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle), 0, weight.length() - 2,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					SpannableString styleTextArmLenth = new SpannableString(arm_length);
					styleTextArmLenth.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle2),
							arm_length.length() - 2, arm_length.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					styleTextArmLenth.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle), 0,
							arm_length.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					SpannableString styleTextJumping = new SpannableString(jumping);
					styleTextJumping.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle2),
							jumping.length() - 2, jumping.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					styleTextJumping.setSpan(new TextAppearanceSpan(PersonInfoActivity.this, R.style.textstyle), 0,
							jumping.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// BufferType.SPANNABLE makes the views keep the styled text with its spans.
					tvHeight.setText(styleTextHeight, TextView.BufferType.SPANNABLE);
					tvWeight.setText(styleTextWeight, TextView.BufferType.SPANNABLE);
					tvArm.setText(styleTextArmLenth, TextView.BufferType.SPANNABLE);
					tvSkip.setText(styleTextJumping, TextView.BufferType.SPANNABLE);
					// Non-members get all four stat containers hidden, and the early return means
					// "rankingInfor" and "userAllInfor" are never read for them.
					if ((Boolean) SPUtils.get(PersonInfoActivity.this, "is_member", false)) {
						rlLayout.setVisibility(View.VISIBLE);
						rlLayoutDatas.setVisibility(View.VISIBLE);
						rlTLayout.setVisibility(View.VISIBLE);
						rlTLayoutDatas.setVisibility(View.VISIBLE);
					} else {
						rlLayout.setVisibility(View.GONE);
						rlLayoutDatas.setVisibility(View.GONE);
						rlTLayout.setVisibility(View.GONE);
						rlTLayoutDatas.setVisibility(View.GONE);
						return;
					}
					// 赛季统计
					JSONObject data = jsonData.getJSONObject("rankingInfor");
					tvAllCore.setText(data.getString("score"));
					// Rates arrive as fractions in string form. For example, MZ "0.4567" times 100
					// is 45.67, which "%.1f" formats as "45.7", shown as "45.7%". The format uses
					// the device's default locale.
					tvRate.setText(String.format("%.1f", Double.valueOf(data.getString("MZ")) * 100) + "%");
					tvTwoRate.setText(String.format("%.1f", Double.valueOf(data.getString("MZ2")) * 100) + "%");
					tvThreeRate.setText(String.format("%.1f", Double.valueOf(data.getString("MZ3")) * 100) + "%");
					tvFreeRate.setText(String.format("%.1f", Double.valueOf(data.getString("FMZ")) * 100) + "%");

					// Count fields are shown exactly as the server sends them, with no parsing or
					// formatting.
					tvqRebound.setText(data.getString("QL"));
					tvhRebound.setText(data.getString("HL"));
					tvRebound.setText(data.getString("LB"));
					tvTwoScore.setText(data.getString("T2"));
					tvTwoMZ.setText(data.getString("M2"));
					tvTwoPM.setText(data.getString("PM2"));
					tvThreeScore.setText(data.getString("T3"));
					tvThreeMZ.setText(data.getString("M3"));
					tvThreePM.setText(data.getString("PM3"));
					tvFreeScore.setText(data.getString("FQ"));
					tvFreeMZ.setText(data.getString("FQ"));
					tvFreePM.setText(data.getString("FGM"));
					tvAssiss.setText(data.getString("Z"));
					tvSteal.setText(data.getString("Q"));
					tvBlock.setText(data.getString("M"));
					tvErro.setText(data.getString("S"));
					tvFaul.setText(data.getString("P"));
					// 赛季统计
					// 累积
					JSONObject dataAll = jsonData.getJSONObject("userAllInfor");
					tvTCore.setText(dataAll.getString("score"));
					tvTRebound.setText(dataAll.getString("LB"));
					tvTqRebound.setText(dataAll.getString("QL"));
					tvThRebound.setText(dataAll.getString("HL"));
					tvTTwoScore.setText(dataAll.getString("T2"));
					tvTTwoMZ.setText(dataAll.getString("M2"));
					tvTTwoPM.setText(dataAll.getString("PM2"));
					tvTThreeScore.setText(dataAll.getString("T3"));
					tvTThreeMZ.setText(dataAll.getString("M3"));
					tvTThreePM.setText(dataAll.getString("PM3"));
					tvTFreeScore.setText(dataAll.getString("FQ"));
					tvTFreeMZ.setText(dataAll.getString("FQ"));
					tvTFreePM.setText(dataAll.getString("FGM"));
					tvTAssiss.setText(dataAll.getString("Z"));
					tvTSteal.setText(dataAll.getString("Q"));
					tvTBlock.setText(dataAll.getString("M"));
					tvTError.setText(dataAll.getString("S"));
					tvTFaul.setText(dataAll.getString("P"));
					tvNumber.setText(dataAll.getString("total"));
					// 累积
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// team_id is read again on every tap; a missing key returns -1, which the medal check
		// below does not treat as "no team".
		int team_id = (Integer)SPUtils.get(this, "team_id", -1);
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:// 返回键
			finish();
			// The back arrow closes the screen with a slide that runs opposite to the forward
			// transitions used below.
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		// The diamond row and the header money icon share this case, and both open
		// MyDiamoActivity.
		case R.id.infos_rl_diamo:
		case R.id.personInfos_iv_money:// 钻石商店
			Intent dIntent = new Intent(this, MyDiamoActivity.class);
			startActivity(dIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		// The setting row and the header setting icon share this case, and both open
		// SettingActivity.
		case R.id.infos_rl_setting:
		case R.id.personInfos_iv_setting:// 设置
			Intent sIntent = new Intent(this, SettingActivity.class);
			startActivity(sIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		// Practice and match are reachable only when initView left those rows visible, which means
		// team_id is not 0.
		case R.id.infos_rl_practice:// 训练安排
			Intent tIntent = new Intent(this, TrainScheduleActivity.class);
			startActivity(tIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.infos_rl_match:// 比赛安排
			Intent mIntent = new Intent(this, MatchScheduleActivity.class);
			startActivity(mIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.info_rl_life:// 生活服务
			Intent lIntent = new Intent(this, MatchLifeActivity.class);
			startActivity(lIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.infos_rl_ag:// 排阵表
			Intent aIntent = new Intent(this, ArrangeGameActivity.class);
			startActivity(aIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		// The review row is visible only for a manager or boss inside a team, so only they reach
		// PlayerAuditActivity this way.
		case R.id.infos_rl_examine:// 队员审核
			Intent eIntent = new Intent(this, PlayerAuditActivity.class);
			startActivity(eIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.infos_rl_medal:// 勋章
			// Medals need a team. A team_id of exactly 0 shows the join-team toast and returns
			// before any activity starts, while -1 passes through.
			if(team_id==0){
				ToastUtil.getInstance().showToast(this, R.string.jion_team);
				return;
			}
			Intent medalIntent = new Intent(this, TaskActivity.class);
			startActivity(medalIntent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		case R.id.infos_rl_new:// 新手教程
			// Opens the shared web view with two extras: "url", built by appending a fixed path
			// and query to ConstantUrl.BASIC, and "title" for its header.
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", ConstantUrl.BASIC + "index.php?r=weixin/post/alias&k=Newer");
			intent.putExtra("title", "用户协议");
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			break;
		// Taps from any other view fall through here and do nothing.
		default:
			break;
		}
	}

}
