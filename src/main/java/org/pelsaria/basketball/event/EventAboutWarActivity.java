/*
 * Runs the screen for starting a challenge match. It loads the match title, venue list, opponent
 * teams, energy exchange rate and per-official prices from the server. The user then picks time,
 * venue, opponent, pay side and referee and scorer counts, and each click recomputes cost totals
 * kept in string fields. Costs flow as rPrice plus sPrice into fixedMoney, place cost plus
 * fixedMoney into totalMoney, and half the referee cost plus the scorer cost into realAmount, the
 * user's share. Submitting validates the form, splits team energy between referee and scorer,
 * confirms against the cached wallet balance, posts the match, refreshes the cached team energy
 * and money, then finishes with result TO_GAME.
 */
package org.pelsaria.basketball.event;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.EventTeam;
import org.pelsaria.basketball.bean.TeamDetail;
import org.pelsaria.basketball.bean.TypeCustom;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DateTimePickDialogUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.view.MyDialog;

/**
 * 发起约战页面
 */
public class EventAboutWarActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "EventAboutWarActivity";
	private LinearLayout linearLoading;
	private boolean isRefer, isScore, isEnerge;// 是否选择裁判和记分员、能量抵钱包
	/**
	 * Selection icons swap between the selected and normal drawables. The three pay icons behave
	 * as one group, and the two way icons as another.
	 */
	private ImageView ivPay, ivBattlePay, ivBothPay, ivRefer, ivScore, ivWay,
			ivWayScore, ivEnerge;
	/**
	 * rlPlace opens the venue list. rlTeam opens the opponent list and is also that popup's
	 * anchor.
	 */
	private RelativeLayout rlPlace, rlTeam;
	/**
	 * etPlacePrice feeds placeMoney through a text watcher. etReferNum and etScoreNum display the
	 * official counts and are read back as needRefer and needScore on submit.
	 */
	private EditText etTime, etPlacePrice, etPlace, etReferNum, etScoreNum,
			etNote;
	/**
	 * Null until the first venue or opponent popup is opened; each later open replaces it with a
	 * new window.
	 */
	private PopupWindow popChoose;
	/**
	 * Anchor under which the venue popup drops down.
	 */
	private View viewLine;
	private TextView tvTeam, tvType, tvPayPrice, tvTotalPrice, tvReferCost,
			tvScoreCost,tvEnergeContent;
	/**
	 * Opponents from the server reply, without the user's own team. initData fills it once, and
	 * chooseTeam reads it by clicked position.
	 */
	private List<EventTeam> listTeams = new ArrayList<EventTeam>();
	/**
	 * Venues from the server reply, filled once by initData; choosePlace reads it by clicked
	 * position.
	 */
	private List<TypeCustom> listAddress = new ArrayList<TypeCustom>();
	/**
	 * Money values are decimal strings parsed with Integer.valueOf on each use, so they must stay
	 * whole numbers. rPrice and sPrice are the current referee and scorer totals, and referPrice
	 * and scorePrice are unit prices from the server (null until loaded). fixedMoney is rPrice
	 * plus sPrice, totalMoney adds placeMoney, and realAmount is the user's share. referee_energe
	 * and score_energe are the energy amounts sent on submit.
	 */
	private String payType, id, teamId = "", startime, rPrice = "0",
			sPrice = "0", referPrice, scorePrice, address = "",
			needRefer = "0", needScore = "0", placeMoney = "0",
			fixedMoney = "0", totalMoney = "0", realAmount = "0", cid,referee_energe = "0",score_energe = "0";
	/**
	 * referNum and scoreNum mirror the counts shown in the two edit texts. team_energe is the
	 * team's cached energy, read once in onCreate.
	 */
	private String referNum = "0", scoreNum = "0",team_energe;
	/**
	 * Result code set before finishing once a submit reply arrives, whether or not the team
	 * refresh parses.
	 */
	public static final int TO_GAME = 2;
	/**
	 * Share of each official's cost that energy may cover, taken from the workMoney entries. Both
	 * are null until those entries are parsed, and the energy arithmetic unboxes them, so it needs
	 * the server data first.
	 */
	private Double referProportion, scoreProportion;
	/**
	 * Wallet value of one energy unit, goods_price divided by convert_price; for example 10 over
	 * 100 gives 0.1, so 700 energy is worth 70. It stays 0.0 until the reply is parsed.
	 */
	private double rate;//能量积分抵钱包利率

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_about_war);
		// This cached energy drives the energy preview text and the tier split on submit; it is
		// not re-read while this screen is open.
		team_energe = (String) SPUtils.get(EventAboutWarActivity.this, "team_energe", "0");
		// Identifies the match; it is sent both to fetch the options and with the created match.
		id = getIntent().getStringExtra("id");
		// Default pay side, the same value the both-pay option sets.
		payType = "AA";
		// Views are bound before initData so the loading view and text fields exist when the reply
		// callback uses them.
		initView();
		initData();
	}

	private void initView() {
		initTitle();
		linearLoading = (LinearLayout) findViewById(R.id.linear_load);
		// Shown before the options request; this view is passed along with that request.
		linearLoading.setVisibility(View.VISIBLE);
		
		findViewById(R.id.about_war_ll_pay).setOnClickListener(this);
		findViewById(R.id.about_war_ll_battle_pay).setOnClickListener(this);
		findViewById(R.id.about_war_ll_both_pay).setOnClickListener(this);
		findViewById(R.id.about_war_ll_way).setOnClickListener(this);
		findViewById(R.id.about_war_ll_battle_way).setOnClickListener(this);
		findViewById(R.id.about_war_iv_person).setOnClickListener(this);
		findViewById(R.id.about_war_iv_battle_person).setOnClickListener(this);
		rlPlace = (RelativeLayout) findViewById(R.id.aboutwarActivity_rl_ap);
		rlTeam = (RelativeLayout) findViewById(R.id.aboutWarActivity_rl_team);
		viewLine = findViewById(R.id.war_line);
		rlPlace.setOnClickListener(this);
		rlTeam.setOnClickListener(this);

		ivPay = (ImageView) findViewById(R.id.about_war_iv_pay);
		ivEnerge = (ImageView) findViewById(R.id.aboutWarActivity_iv_energe);
		ivBattlePay = (ImageView) findViewById(R.id.about_war_iv_battle_pay);
		ivWay = (ImageView) findViewById(R.id.about_war_iv_way);
		ivWayScore = (ImageView) findViewById(R.id.about_war_iv_battle_way);

		ivBothPay = (ImageView) findViewById(R.id.about_war_iv_both_pay);
		ivRefer = (ImageView) findViewById(R.id.about_war_iv_person);
		ivScore = (ImageView) findViewById(R.id.about_war_iv_battle_person);

		etPlace = (EditText) findViewById(R.id.aboutwarActivity_et_adress);
		etPlacePrice = (EditText) findViewById(R.id.aboutwarActivity_et_placecosts);
		tvTotalPrice = (TextView) findViewById(R.id.aboutwarActivity_et_cost);
		tvPayPrice = (TextView) findViewById(R.id.aboutwarActivity_tv_tcost);
		tvTeam = (TextView) findViewById(R.id.aboutwarActivity_tv_team);

		etTime = (EditText) findViewById(R.id.aboutwarActivity_et_time);
		tvType = (TextView) findViewById(R.id.aboutwarActivity_tv_type);
		etNote = (EditText) findViewById(R.id.aboutwarActivity_et_note);
		etReferNum = (EditText) findViewById(R.id.aboutwarActivity_et_refernum);
		etScoreNum = (EditText) findViewById(R.id.aboutwarActivity_et_scorenum);
		tvReferCost = (TextView) findViewById(R.id.aboutwarActivity_tv_referCost);
		tvScoreCost = (TextView) findViewById(R.id.aboutwarActivity_tv_scoreCost);
		tvEnergeContent = (TextView) findViewById(R.id.aboutWarActivity_tv_energe);
		ivEnerge.setOnClickListener(this);
		
		findViewById(R.id.aboutwarActivity_ll_referdown).setOnClickListener(
				this);// 减少裁判
		findViewById(R.id.aboutwarActivity_ll_referup).setOnClickListener(this);// 增加裁判
		findViewById(R.id.aboutwarActivity_ll_scoredown)
				.setOnClickListener(this);// 减少记分员
		findViewById(R.id.aboutwarActivity_ll_scoreup).setOnClickListener(this);// 增加记分员
		// Clicking the time field opens the date-time picker, which writes the chosen value back
		// into it.
		etTime.setOnClickListener(this);
		findViewById(R.id.aboutwarActivity_tv_sure).setOnClickListener(this);
		// Recomputes totals whenever the place cost changes, with an empty field counted as 0;
		// clearing it drops totalMoney back to fixedMoney. Example: place 300 with fixedMoney 190
		// gives 490.
		etPlacePrice.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				placeMoney = etPlacePrice.getText().toString();
				if (placeMoney.equals(""))
					placeMoney = "0";
				totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+ "";
				// realAmount excludes the place cost, so it is re-shown unchanged here.
				tvPayPrice.setText(realAmount);
				tvTotalPrice.setText(totalMoney);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void initTitle() {
		// 返回
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		// title
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.about_war));
		// 背景
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// Background comes from basketball/picture.png on external storage, decoded at full size.
		// When the file is missing or cannot be decoded, decodeFile returns null and the layout's
		// own background stays.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null)
			ivBg.setImageBitmap(bitmap);
	}

	// 获取约战选项数据
	private void initData() {
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", 4);

		// The callback fills cid, the match title, both lists, rate and the per-official prices.
		// Until it runs, referPrice and scorePrice stay null, so the official toggles do nothing.
		EventApi.getInstence(this).getCreateWarInfo(token, team_id, id,
				linearLoading, new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG, "获取约战选项："+result);
						try {
							// 取出比赛信息data、并展示
							JSONObject dataObj = new JSONObject(result)
									.getJSONObject("data");
							JSONObject matchJsonObject = dataObj
									.getJSONObject("match");
							cid = matchJsonObject.getString("c_id");
							tvType.setText(matchJsonObject.getString("title"));
							// 从比赛内取出地点List
							JSONArray dataArray = dataObj
									.getJSONArray("MatchAddress");
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject object = (JSONObject) dataArray
										.get(i);
								TypeCustom place = GsonUtils
										.parseJSON(object.toString(),
												TypeCustom.class);
								listAddress.add(place);
							}
							// 从比赛内取出队伍List
							JSONArray datasArray = dataObj
									.getJSONArray("teams");
							for (int i = 0; i < datasArray.length(); i++) {
								JSONObject object = (JSONObject) datasArray
										.get(i);
								EventTeam team = GsonUtils
										.parseJSON(object.toString(),
												EventTeam.class);
								// Teams whose team_id string equals the user's stored team id are
								// skipped, so the user cannot pick their own team as opponent.
								int team_id=(Integer)SPUtils.get(EventAboutWarActivity.this, "team_id", -1);
								if(!team.getTeam_id().equals(team_id+""))
								listTeams.add(team);
							}
							
							JSONObject jsonObjects = dataObj.getJSONObject("Market");//将能量转换钱的利率保存到本地
							// Energy and wallet convert through this value: wallet = energy * rate
							// and energy = wallet / rate.
							rate = jsonObjects.getDouble("goods_price")/jsonObjects.getDouble("convert_price");
							
							JSONArray moneyArray = dataObj.getJSONArray("workMoney");//将各工种价格保存到本地
							// Entries are matched by key and other keys are ignored. A later entry
							// with the same key overwrites the earlier price and proportion.
							for (int i = 0; i < moneyArray.length();i++){
								JSONObject jsonObject = (JSONObject) moneyArray.get(i);
								if(jsonObject.getString("key").equals("scorer")){
									scorePrice = jsonObject.getString("money");
									scoreProportion = jsonObject.getDouble("proportion");
								}
								if(jsonObject.getString("key").equals("referee")){
									referPrice = jsonObject.getString("money");
									referProportion = jsonObject.getDouble("proportion");
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			// Closes the screen, then plays a slide-out transition.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.aboutwarActivity_et_time:
			initPopWindowView();
			break;
		case R.id.aboutwarActivity_rl_ap:
			choosePlace();
			break;
		case R.id.about_war_iv_person:
			// Ignored until the referee price has loaded, so rPrice is never set from null.
			if (referPrice == null) {
				break;
			}
			// Turning referees on starts at one and enables only the up step. Turning them off
			// resets count and rPrice to zero and disables both steps.
			isRefer = !isRefer;
			if (isRefer) {
				ivRefer.setImageResource(R.drawable.icon_choose_selected);
				etReferNum.setText("1");
				referNum = "1";
				rPrice = referPrice;
				findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
				findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(false);
			} else {
				ivRefer.setImageResource(R.drawable.icon_choose_normal);
				etReferNum.setText("0");
				referNum = "0";
				rPrice = "0";
				findViewById(R.id.aboutwarActivity_ll_referup).setClickable(false);
				findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(false);
			}
			// Referee cost is split with the opponent, so only half enters realAmount, using
			// integer division. Example: rPrice 155 and sPrice 40 give fixedMoney 195 and
			// realAmount 77 + 40 = 117.
			fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
			realAmount =  Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";//裁判支付一半
			// Compares team energy with realAmount / rate * referProportion. Example: realAmount
			// 100, rate 0.5 and referProportion 0.5 need 100 energy, so 120 energy shows 100.0
			// energy for 50.0. With only 60 energy it shows 60 for 30.0.
			if(Double.valueOf(team_energe)>=Double.valueOf(realAmount)/rate*referProportion){  //队伍拥有的能量是否足够抵付用户支付的裁判费
				tvEnergeContent.setText("可用"+Double.valueOf(realAmount)/rate*referProportion+"能量抵"+Double.valueOf(realAmount)*referProportion+"钱包");
			}else{
				tvEnergeContent.setText("可用"+team_energe+"能量抵"+String.format("%.1f", Double.valueOf(Double.valueOf(team_energe)*rate))+"钱包");
			}
			tvPayPrice.setText(realAmount);
			totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+"";
			tvTotalPrice.setText(totalMoney);
			tvReferCost.setText("费用："+rPrice);
			break;
		case R.id.aboutwarActivity_ll_referdown:
			// Steps down only from 2 or 3. At 1 the count stays and down is disabled, so one
			// referee remains while the option is on.
			if (isRefer) {
				if(etReferNum.getText().toString().equals("1")){
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
				}else if(etReferNum.getText().toString().equals("2")){
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					 // Count drops by one and rPrice becomes unit price times count; referPrice
					 // 150 at 2 goes to 1 referee costing 150.
					 referNum = Integer.valueOf(referNum)-1+"";
					 rPrice = Integer.valueOf(referPrice)*Integer.valueOf(referNum)+"";
					 tvReferCost.setText("费用："+rPrice);
					 etReferNum.setText(referNum);
					 fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
					 realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
						if(Double.valueOf(team_energe)>=Double.valueOf(realAmount)/rate*referProportion){  //队伍拥有的能量是否足够抵付用户支付的裁判费
							tvEnergeContent.setText("可用"+Double.valueOf(realAmount)/rate*referProportion+"能量抵"+Double.valueOf(realAmount)*referProportion+"钱包");
						}else{
							tvEnergeContent.setText("可用"+team_energe+"能量抵"+String.format("%.1f", Double.valueOf(Double.valueOf(team_energe)*rate))+"钱包");
						}
					 tvPayPrice.setText(realAmount);
					 totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+"";
					 tvTotalPrice.setText(totalMoney);
				}
				else if(etReferNum.getText().toString().equals("3")){
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					// From 3 to 2, rPrice becomes referPrice * 2, and totals and the energy
					// preview are recomputed as in the toggle.
					referNum = Integer.valueOf(referNum) - 1 + "";
					rPrice = Integer.valueOf(referPrice)
							* Integer.valueOf(referNum) + "";
					tvReferCost.setText("费用：" + rPrice);
					etReferNum.setText(referNum);
					fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
					realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
					if (Double.valueOf(team_energe) >= Double
							.valueOf(realAmount) / rate * referProportion) { // 队伍拥有的能量是否足够抵付用户支付的裁判费
						tvEnergeContent.setText("可用"
								+ Double.valueOf(realAmount) / rate
								* referProportion + "能量抵"
								+ Double.valueOf(realAmount) * referProportion
								+ "钱包");
					} else {
						tvEnergeContent.setText("可用"
								+ team_energe
								+ "能量抵"
								+ String.format(
										"%.1f",
										Double.valueOf(Double
												.valueOf(team_energe) * rate))
								+ "钱包");
					}
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney)
							+ Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);
				}
			}else{
				// With the option off the step only disables itself, and the count stays at 0.
				findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(false);
			}
			
			break;
		case R.id.aboutwarActivity_ll_referup:
			if (isRefer) {
				// At 3 the count stays and up is disabled, capping referees at 3; counts of 1 and
				// 2 each step up by one.
				if(etReferNum.getText().toString().equals("3")){
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
				}else if(etReferNum.getText().toString().equals("2")){
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					 // From 2 to 3 with referPrice 150, rPrice becomes 450 and realAmount becomes
					 // 225 plus sPrice.
					 referNum = Integer.valueOf(referNum)+1+"";
					 rPrice = Integer.valueOf(referPrice)*Integer.valueOf(referNum)+"";
					 tvReferCost.setText("费用："+rPrice);
					 etReferNum.setText(referNum);
					 fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
					 realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
						if(Double.valueOf(team_energe)>=Double.valueOf(realAmount)/rate*referProportion){  //队伍拥有的能量是否足够抵付用户支付的裁判费
							tvEnergeContent.setText("可用"+Double.valueOf(realAmount)/rate*referProportion+"能量抵"+Double.valueOf(realAmount)*referProportion+"钱包");
						}else{
							tvEnergeContent.setText("可用"+team_energe+"能量抵"+String.format("%.1f", Double.valueOf(Double.valueOf(team_energe)*rate))+"钱包");
						}
					 tvPayPrice.setText(realAmount);
					 totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+"";
					 tvTotalPrice.setText(totalMoney);
				}
				else if(etReferNum.getText().toString().equals("1")){
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					referNum = Integer.valueOf(referNum) + 1 + "";
					rPrice = Integer.valueOf(referPrice)
							* Integer.valueOf(referNum) + "";
					tvReferCost.setText("费用：" + rPrice);
					etReferNum.setText(referNum);
					fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
					realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
					if (Double.valueOf(team_energe) >= Double
							.valueOf(realAmount) / rate * referProportion) { // 队伍拥有的能量是否足够抵付用户支付的裁判费
						tvEnergeContent.setText("可用"
								+ Double.valueOf(realAmount) / rate
								* referProportion + "能量抵"
								+ Double.valueOf(realAmount) * referProportion
								+ "钱包");
					} else {
						tvEnergeContent.setText("可用"
								+ team_energe
								+ "能量抵"
								+ String.format(
										"%.1f",
										Double.valueOf(Double
												.valueOf(team_energe) * rate))
								+ "钱包");
					}
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney)
							+ Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);
				}
			}else{
				findViewById(R.id.aboutwarActivity_ll_referup).setClickable(false);
			}

			break;
		case R.id.about_war_iv_battle_person:
			// Ignored until the scorer price has loaded.
			if (scorePrice == null) {
				break;
			}
			// Turning scorers on starts at one. Turning them off resets count and sPrice to 0 and
			// disables both steps.
			isScore = !isScore;
			if (isScore) {
				ivScore.setImageResource(R.drawable.icon_choose_selected);
				etScoreNum.setText("1");
				scoreNum = "1";
				sPrice = scorePrice;
				findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
				findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(false);
			} else {
				ivScore.setImageResource(R.drawable.icon_choose_normal);
				etScoreNum.setText("0");
				scoreNum = "0";
				sPrice = "0";
				findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(false);
				findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(false);
			}

			// Scorer cost enters realAmount in full, unlike the halved referee cost: rPrice 150
			// and sPrice 40 give realAmount 75 + 40 = 115. The energy preview here is computed
			// with referProportion, as in the referee branches.
			fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
			realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
			if(Double.valueOf(team_energe)>=Double.valueOf(realAmount)/rate*referProportion){
				tvEnergeContent.setText("可用"+Double.valueOf(realAmount)/rate*referProportion+"能量抵"+Double.valueOf(realAmount)*referProportion+"钱包");
			}else{
				tvEnergeContent.setText("可用"+team_energe+"能量抵"+String.format("%.1f", Double.valueOf(Double.valueOf(team_energe)*rate))+"钱包");
			}
			tvPayPrice.setText(realAmount);
			totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+"";
			tvTotalPrice.setText(totalMoney);
			tvScoreCost.setText("费用："+sPrice);
			break;
		case R.id.aboutwarActivity_ll_scoredown:
			if (isScore) {
				// Decrements only from 2. At 1, down is disabled, up stays usable and the count is
				// unchanged.
				if(etScoreNum.getText().toString().equals("1")){
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
				}else if(etScoreNum.getText().toString().equals("2")){
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
					// From 2 to 1, sPrice becomes scorePrice * 1. The scorer steps refresh the
					// money totals but not the energy preview text.
					scoreNum = Integer.valueOf(scoreNum)-1+"";
					 sPrice = Integer.valueOf(scorePrice)*Integer.valueOf(scoreNum)+"";
					 tvScoreCost.setText("费用："+sPrice);
					 etScoreNum.setText(scoreNum);
					 fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
					 realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
					 tvPayPrice.setText(realAmount);
					 totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+"";
					 tvTotalPrice.setText(totalMoney);
				}
			}else{
				findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(false);
			}
			break;
		case R.id.aboutwarActivity_ll_scoreup:
			if (isScore) {
				// At a count of 2, up is disabled and the count is unchanged. Only 1 is
				// incremented, so at most 2 scorers are requested.
				if(etScoreNum.getText().toString().equals("2")){
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(true);
				}else{
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(true);
					 // From 1 to 2 with scorePrice 40, sPrice becomes 80 and realAmount becomes
					 // rPrice / 2 + 80.
					 scoreNum = Integer.valueOf(scoreNum)+1+"";
					 sPrice = Integer.valueOf(scorePrice)*Integer.valueOf(scoreNum)+"";
					 tvScoreCost.setText("费用："+sPrice);
					 etScoreNum.setText(scoreNum);
					 fixedMoney = Integer.valueOf(rPrice)+Integer.valueOf(sPrice)+"";
					 realAmount = Integer.valueOf(rPrice)/2+Integer.valueOf(sPrice)+"";
					 tvPayPrice.setText(realAmount);
					 totalMoney = Integer.valueOf(placeMoney)+Integer.valueOf(fixedMoney)+"";
					 tvTotalPrice.setText(totalMoney);
				}
			}else{
				findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(false);
			}
			break;
		case R.id.aboutWarActivity_iv_energe:
			 // Only flips the flag and icon; the energy split is worked out at submit time from
			 // this flag.
			 isEnerge = !isEnerge;
			 if(isEnerge){
				 ivEnerge.setImageResource(R.drawable.icon_choose_selected);
			 }else{
				 ivEnerge.setImageResource(R.drawable.icon_choose_normal);
			 }
			break;
		// Each pay option selects its own icon, clears the other two and sets payType to A, B or
		// AA, which is sent with the match.
		case R.id.about_war_ll_pay:
			ivPay.setImageResource(R.drawable.icon_choose_selected);
			ivBattlePay.setImageResource(R.drawable.icon_choose_normal);
			ivBothPay.setImageResource(R.drawable.icon_choose_normal);
			payType = "A";
			break;
		case R.id.about_war_ll_battle_pay:
			ivPay.setImageResource(R.drawable.icon_choose_normal);
			ivBattlePay.setImageResource(R.drawable.icon_choose_selected);
			ivBothPay.setImageResource(R.drawable.icon_choose_normal);
			payType = "B";
			break;
		case R.id.about_war_ll_both_pay:
			ivPay.setImageResource(R.drawable.icon_choose_normal);
			ivBattlePay.setImageResource(R.drawable.icon_choose_normal);
			ivBothPay.setImageResource(R.drawable.icon_choose_selected);
			payType = "AA";
			break;

		// The two way options only swap icons; no field records the choice, so nothing from them
		// is submitted.
		case R.id.about_war_ll_way:
			ivWay.setImageResource(R.drawable.icon_choose_selected);
			ivWayScore.setImageResource(R.drawable.icon_choose_normal);
			break;

		case R.id.about_war_ll_battle_way:
			ivWayScore.setImageResource(R.drawable.icon_choose_selected);
			ivWay.setImageResource(R.drawable.icon_choose_normal);
			break;
		case R.id.aboutWarActivity_rl_team:
			chooseTeam();
			break;
		case R.id.aboutwarActivity_tv_sure:
			// Counts are read from the edit texts rather than referNum and scoreNum, and both must
			// parse as integers for the checks below.
			needRefer = etReferNum.getText().toString().trim();
			needScore = etScoreNum.getText().toString().trim();
			// If the time field is empty, startime keeps its previous value, which is null before
			// any value is picked.
			if (!TextUtils.isEmpty(etTime.getText().toString().trim())) {
				Long time = TimeUtil.getTime(etTime.getText().toString()
						.trim());
				startime = String.valueOf(time);
			}
			// Checks run in order and only the first failure is toasted: missing time, time in the
			// past, empty address, zero referees, then zero scorers.
			if (TextUtils.isEmpty(startime)) {
				ToastUtil.getInstance().showToast(this,
						R.string.time_not_empty);
			} else if(Long.valueOf(startime)*1000l<System.currentTimeMillis()){
				ToastUtil.getInstance().showToast(this,R.string.time_not_emptys);
			} else if (TextUtils.isEmpty(etPlace.getText().toString().trim())) {
				ToastUtil.getInstance().showToast(this,
						R.string.address_not_empty);
			} else if (Integer.valueOf(needRefer)==0) {
				ToastUtil.getInstance().showToast(this,
						R.string.refer_not_empty);
			} else if (Integer.valueOf(needScore)==0) {
				ToastUtil.getInstance().showToast(this,
						R.string.scorer_not_empty);
			}else{
				// Energy is split in three tiers. Example with rPrice 200, sPrice 40, both
				// proportions 0.5 and rate 0.1: full cover needs (200 / 2 * 0.5 + 40 * 0.5) / 0.1
				// = 700. A team with 700 or more gets referee_energe 500 and
				// score_energe 200. With 600 the referee still gets 500 and the scorer gets the
				// remaining 100. With 400, all 400 go to the referee and the scorer gets 0.
				if(isEnerge){//使用能量币支付
					if(Double.valueOf(team_energe)>=(Double.valueOf(rPrice)/2.0*referProportion+Double.valueOf(sPrice)*scoreProportion)/rate){  //队伍拥有的能量是否足够抵付用户支付的裁判费
						referee_energe = Double.valueOf(rPrice)/2.0*referProportion/rate+"";
						score_energe = Double.valueOf(sPrice)*scoreProportion/rate+"";
					}else if(Double.valueOf(team_energe)>=Double.valueOf(rPrice)/2.0*referProportion/rate){
						referee_energe = Double.valueOf(rPrice)/2.0*referProportion/rate+"";
						// The referee gets its full share and the scorer the remainder, which is
						// below the scorer's full share because the first tier failed.
						score_energe = Double.valueOf(team_energe)-Double.valueOf(referee_energe)+"";
					}else{
						// Energy below the referee share all goes to the referee.
						referee_energe = team_energe;
						score_energe = "0";
					}
				}else{//不使用能量币支付
					// Without energy, both amounts are sent as 0 and all of realAmount comes from
					// the wallet.
					referee_energe = "0";
					score_energe = "0";
				}
				LogUtils.e("refere_energe", referee_energe);
				LogUtils.e("score_energe", score_energe);
				// Opens the confirmation; nothing is sent until its positive button passes the
				// balance check.
				sureDilog();
			}
			break;
		}
	}
	
	//判断钱包余额是否足够
		private void sureDilog(){
			// The energy total, converted by rate, comes off realAmount. Example: realAmount 115
			// with 700 energy at rate 0.1 leaves 115 - 70 = 45. Without energy both shares are 0,
			// so money equals realAmount.
			Double energe = Double.valueOf(referee_energe)+Double.valueOf(score_energe);
			final Double money = Double.valueOf(realAmount)-energe*rate;
		   MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(this);
		   dialog.setTitle(getResources().getString(R.string.tip));
		   String message;
		   // The energy wording appears only when energy is on, and amounts print as doubles, for
		   // example 115.0.
		   if(isEnerge){
			   message = "发起此次约战共需消耗"+Double.valueOf(realAmount)+"钱包的费用,其中您用"+energe+"能量抵"+String.format("%.1f", Double.valueOf(energe*rate))+"钱包,您需支付"+money+"钱包的费用,您确定要发起此次约战吗？";
		   }else{
			   message = "发起此次约战共需消耗"+Double.valueOf(realAmount)+"钱包的费用,您需支付"+money+"钱包的费用,您确定要发起此次约战吗？";
		   }
		   dialog.setMessage(message);
		   dialog.setPositiveButton(R.string.sure, new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {  
					// The check uses the wallet amount cached in preferences, which updateMoney
					// refreshes after a submit. On a shortfall the dialog closes with a toast and
					// no request is sent.
					String team_money = (String) SPUtils.get(EventAboutWarActivity.this, "team_money", "0");
					LogUtils.e("team_money", team_money);
					if(Double.valueOf(team_money)>=money){
						dialog.dismiss();
						submitWar();
					}else{
						dialog.dismiss();
						ToastUtil.getInstance().showToast(EventAboutWarActivity.this,R.string.dimons_not_enough);
					}
				}
			});
		   dialog.setNagetiveButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		   dialog.creatDialog().show();
		}

	// 提交约战
	private void submitWar() {
		String token = (String) SPUtils.get(this, "token", "");
		// HttpUtils hides the loading dialog when the create-war reply comes; updateMoney hides it
		// again.
		LoadingDialogShow.loading(this, R.string.submiting);
		// The address is whatever text the venue field holds, either picked from the list or
		// typed.
		address = etPlace.getText().toString().trim();
		String remark = etNote.getText().toString().trim();
		int team_id = (Integer) SPUtils.get(this, "team_id", 1);
		// teamId stays empty if no opponent was picked and is sent as is, along with the counts,
		// place cost and energy split computed on submit.
		EventApi.getInstence(this).eventCreateWar(token, team_id + "", payType,
				startime, address, teamId, id, needRefer, needScore,
				placeMoney, remark,referee_energe,score_energe, cid, new CallBackResponse() {
					@Override
					public void result(String result) {
						// The reply content is not checked; any result goes on to refresh the team
						// balances.
						updateMoney();
					}

				});
	}

	protected void updateMoney() {
		String token = (String) SPUtils.get(this, "token", "");
		int team_id=(Integer)SPUtils.get(EventAboutWarActivity.this, "team_id", -1);
		TeamApi.getInstence(this).getTeam(token, team_id, null, new CallBackResponse() {
			
			@Override
			public void result(String result) {
				LogUtils.e("refresh",result);
				try {
					// Team detail sits under data.data. Its energy and coin money replace the
					// cached team_energe and team_money used by later balance checks.
					JSONObject dataObj = new JSONObject(result).getJSONObject("data").getJSONObject("data");
					TeamDetail teamDetail = GsonUtils.parseJSON(dataObj.toString(), TeamDetail.class);
					SPUtils.put(EventAboutWarActivity.this, "team_energe", teamDetail.getEnergy());
					SPUtils.put(EventAboutWarActivity.this, "team_money", teamDetail.getCoin_money());
					
					LoadingDialogShow.hideLoading();
					ToastUtil.getInstance().showToast(EventAboutWarActivity.this,R.string.commit_aboutwar_success);
					// Both branches hide the loading dialog, set TO_GAME and finish; only this
					// success branch shows the success toast.
					setResult(TO_GAME);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					LoadingDialogShow.hideLoading();
					setResult(TO_GAME);
					finish();
				}
			}
		});
	}
	
	/**
	 * 选择约战日期
	 */
	private void initPopWindowView() {

		// The current time, formatted by TimeUtil, is the picker's starting value; the picker
		// writes its result into etTime.
		long timeMillis = System.currentTimeMillis();
		String data = TimeUtil.getStringdata(timeMillis);
		LogUtils.e("data=" + data);
		DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
				this, data);
		dateTimePicKDialog.dateTimePicKDialog(etTime);

	}

	/**
	 * 选择约战地点
	 */
	@SuppressLint("InflateParams")
	private void choosePlace() {
		// Inflated without a parent because it becomes a PopupWindow's content view.
		View popLayout = getLayoutInflater().inflate(
				R.layout.view_person_job_pop, null);
		// 背景
		ImageView ivBg = (ImageView) popLayout.findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null)
			ivBg.setImageBitmap(bitmap);
		// 关闭此popwindow
		View view = popLayout.findViewById(R.id.jobPop_view_bottom);
		// The bottom strip closes the popup without a selection.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popChoose.dismiss();
			}
		});

		// 列表内容
		ListView lvContent = (ListView) popLayout.findViewById(R.id.personJobPop_lv_content);
		// Each row shows a venue's address. The adapter wraps listAddress itself, so it shows
		// whatever initData has added by the time the popup opens.
		lvContent.setAdapter(new CommonAdapter<TypeCustom>(this, listAddress,
				R.layout.adapter_person_pop_item) {
			@Override
			public void convert(ViewHolder holder, TypeCustom t) {
				holder.setText(R.id.pop_tv_name, t.getAddress());
			}
		});

		// item点击事件
		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Fills the venue field, which stays editable afterwards.
				etPlace.setText(listAddress.get(position).getAddress());// 地点
				popChoose.dismiss();
			}

		});

		// Full width, height wrapping the list; the last argument creates the window focusable.
		popChoose = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// popChoose is shared with chooseTeam, so the dismiss handlers close whichever popup was
		// opened last. The background drawable lets back presses and outside touches dismiss the
		// popup on older platform versions.
		popChoose.setBackgroundDrawable(new BitmapDrawable());
		// 设置位置
		popChoose.showAsDropDown(viewLine);
		popChoose.setFocusable(true);
		popChoose.setTouchable(true);
	}

	/**
	 * 选择对手队伍
	 */
	@SuppressLint("InflateParams")
	private void chooseTeam() {
		// Uses the same popup layout as choosePlace, with the list swapped to opponent teams and
		// the header retitled.
		View popLayout = getLayoutInflater().inflate(
				R.layout.view_person_job_pop, null);
		ImageView ivBg = (ImageView) popLayout.findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null)
			ivBg.setImageBitmap(bitmap);
		View view = popLayout.findViewById(R.id.jobPop_view_bottom);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popChoose.dismiss();
			}
		});

		// 正标题
		((TextView) popLayout.findViewById(R.id.top))
				.setText(R.string.teamlist);
		// 列表内容
		ListView lvContent = (ListView) popLayout.findViewById(R.id.personJobPop_lv_content);
		// Rows show each team's name and group.
		lvContent.setAdapter(new CommonAdapter<EventTeam>(this, listTeams,
				R.layout.adapter_event_person_pop_item) {
			@Override
			public void convert(ViewHolder holder, EventTeam t) {
				holder.setText(R.id.pop_tv_name, t.getTeam_name());
				holder.setText(R.id.pop_tv_group, t.getGroup());
			}
		});

		// item点击事件
		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				tvTeam.setText(listTeams.get(position).getTeam_name());// 球队
				// teamId is what gets submitted as the opponent; the name is only displayed.
				teamId = listTeams.get(position).getTeam_id();
				popChoose.dismiss();
			}

		});

		// Anchored below the team row rather than the divider line used by the venue popup.
		popChoose = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popChoose.setBackgroundDrawable(new BitmapDrawable());
		// 设置位置
		popChoose.showAsDropDown(rlTeam);
		popChoose.setFocusable(true);
		popChoose.setTouchable(true);
	}

}
