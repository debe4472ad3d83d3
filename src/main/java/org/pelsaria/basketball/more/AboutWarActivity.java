/*
 * Screen on which a team sets up a challenge match against another team. initData fetches the
 * options once: addresses, other teams, match types, the energy exchange rate and referee and
 * scorer fees. Each toggle or counter tap in onClick then recomputes the shared cost strings
 * (rPrice, sPrice, fixedMoney, realAmount, totalMoney) and refreshes the labels. Confirming checks
 * the inputs, splits team energy between the referee and scorer shares, and opens a dialog that
 * compares the remaining cost with the stored team money. Submission then runs createWar, then
 * updateMoney, which stores fresh team balances, sets isWar and finishes.
 */
package org.pelsaria.basketball.more;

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
import android.view.ViewGroup.LayoutParams;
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
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.MatchType;
import org.pelsaria.basketball.bean.TeamDetail;
import org.pelsaria.basketball.bean.Teams;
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
 * 发起约战
 */
public class AboutWarActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The product is computed in int arithmetic as 604,800,000 ms, which fits in an int before
	 * being widened to long, so no overflow occurs; it caps how far ahead the start time may be.
	 */
	private static final long ONE_WEEK = 7*24*60*60*1000;
	/**
	 * Log tag used when printing the raw choose-info response.
	 */
	private String TAG = "AboutBattleFragment";

	/**
	 * Selection icons: each is swapped between the selected and normal drawables to mirror the
	 * matching boolean or string field.
	 */
	private ImageView ivPay, ivBattlePay, ivWay, ivWayScore, ivBothPay, ivRefer, ivScore;
	private RelativeLayout rlPlace, rlTeam;
	private View viewLine;
	private ImageView ivEnerge;
	private EditText etTime, etNote, etReferNum, etScoreNum, etPlace, etPlacePrice;
	private TextView tvTotalPrice, tvPayPrice, tvTeam, tvReferCost, tvScoreCost;
	private TextView tvEnergeContent;
	/**
	 * Shared by choosePlace and chooseTeam; each call replaces it with a new window, so the row
	 * click handlers dismiss whichever popup was built last.
	 */
	private PopupWindow popChoose;
	/**
	 * Filled once by the initData callback; the popups read these lists directly, so a popup
	 * opened before the response arrives shows an empty list.
	 */
	private List<Teams> listTeams = new ArrayList<Teams>();
	private List<TypeCustom> listAddress = new ArrayList<TypeCustom>();
	private List<MatchType> listMatchType = new ArrayList<MatchType>();
	private LinearLayout linearLoading;

	/**
	 * Set only by the three pay rows in onClick and sent unchanged by submitWar.
	 */
	private String payType = "AA";// 付款方式,A-单方付款,B-另一方付款,AA-AA支付
	/**
	 * Type id taken from listMatchType; stays null unless the server returns more than one match
	 * type.
	 */
	private String way;// 约战方式
	private String type;// 模块标识
	private String teamId = "";// 对方战队ID
	/**
	 * All cost fields below are kept as decimal integer text and re-parsed with Integer.valueOf on
	 * every recomputation, so they must only ever receive whole-number strings.
	 */
	private String rPrice = "0";// 裁判固定费用
	private String sPrice = "0";// 记分员固定费用
	private String address = "";// 比赛地址
	private String needRefer = "0";// 需要裁判人数
	private String needScore = "0";// 需要记分员人数
	/**
	 * Always rPrice + sPrice, the full referee and scorer cost.
	 */
	private String fixedMoney = "0";// 裁判记分员固定费用
	private String totalMoney = "0";// 总费用
	/**
	 * rPrice/2 + sPrice with integer division, so only half of the referee fee counts toward what
	 * this team pays.
	 */
	private String realAmount = "0";// 需要支付的费用
	private String placeMoney = "0";// 场地费用
	/**
	 * Treated as seconds: the confirm checks multiply it by 1000 before comparing it with
	 * System.currentTimeMillis().
	 */
	private String startime;// 比赛开始时间/时间戳
	/**
	 * Mirror the counter text fields; the referee count runs from 1 to 3 and the scorer count from
	 * 1 to 2 while their option is selected, and both are 0 otherwise.
	 */
	private String referNum = "0";
	private String scoreNum = "0";
	private boolean isRefer, isScore;
	private boolean isEnerge;

	/**
	 * goods_price / convert_price; energy converts to money by multiplying by this and money to
	 * energy by dividing, e.g. rate 10 turns 4.5 energy into 45.
	 */
	private double rate;
	private String referPrice, scorePrice;
	private Double referProportion, scoreProportion;

	/**
	 * Static so it outlives this activity; set true once the submit-and-refresh chain ends,
	 * whether or not the refresh response parsed.
	 */
	public static boolean isWar = false;
	/**
	 * Team energy balance read from SPUtils in onCreate; the two share fields are filled only by
	 * the confirm branch and consumed by sureDilog and submitWar.
	 */
	private String team_energe = "0";
	private String referee_energe = "0";
	private String score_energe = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_war);
		team_energe = (String) SPUtils.get(this, "team_energe", "0");
		// type must be set before initData, which passes it to getChooseInfo.
		type = "1";
		initView();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Binds every view and registers this activity as the click listener; initData runs after
		// this so the loading view exists when it is handed to the API call.
		initTitle();
		linearLoading = (LinearLayout) this.findViewById(R.id.linear_load);
		// Shown here and passed to getChooseInfo together with the request.
		linearLoading.setVisibility(View.VISIBLE);
		// 监听
		findViewById(R.id.about_war_ll_pay).setOnClickListener(this);
		findViewById(R.id.about_war_ll_battle_pay).setOnClickListener(this);
		findViewById(R.id.about_war_ll_both_pay).setOnClickListener(this);

		findViewById(R.id.about_war_ll_way).setOnClickListener(this);
		findViewById(R.id.about_war_ll_battle_way).setOnClickListener(this);

		findViewById(R.id.about_war_iv_person).setOnClickListener(this);
		findViewById(R.id.about_war_iv_battle_person).setOnClickListener(this);

		rlPlace = (RelativeLayout) findViewById(R.id.aboutwarActivity_rl_ap);
		rlTeam = (RelativeLayout) findViewById(R.id.aboutWarActivity_rl_team);
		viewLine = (View) findViewById(R.id.war_line);
		rlPlace.setOnClickListener(this);
		rlTeam.setOnClickListener(this);
		// 赋值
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
		etNote = (EditText) findViewById(R.id.aboutwarActivity_et_note);
		etReferNum = (EditText) findViewById(R.id.aboutwarActivity_et_refernum);
		etScoreNum = (EditText) findViewById(R.id.aboutwarActivity_et_scorenum);
		tvReferCost = (TextView) findViewById(R.id.aboutwarActivity_tv_referCost);
		tvScoreCost = (TextView) findViewById(R.id.aboutwarActivity_tv_scoreCost);
		tvEnergeContent = (TextView) findViewById(R.id.aboutWarActivity_tv_energe);
		// 设置监听
		ivEnerge.setOnClickListener(this);

		findViewById(R.id.aboutwarActivity_ll_referdown).setOnClickListener(this);
		findViewById(R.id.aboutwarActivity_ll_referup).setOnClickListener(this);
		findViewById(R.id.aboutwarActivity_ll_scoredown).setOnClickListener(this);
		findViewById(R.id.aboutwarActivity_ll_scoreup).setOnClickListener(this);
		
		etTime.setOnClickListener(this);
		findViewById(R.id.aboutwarActivity_tv_sure).setOnClickListener(this);

		// Recomputes the total on every edit of the place fee; the place fee is added to
		// totalMoney only, so realAmount is redisplayed unchanged.
		etPlacePrice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				placeMoney = etPlacePrice.getText().toString();
				// An emptied field counts as 0, e.g. clearing it with fixedMoney "150" shows a
				// total of 150, and typing 200 shows 350.
				if (placeMoney.equals("")) {
					placeMoney = "0";
				}
				totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
				tvPayPrice.setText(realAmount);
				tvTotalPrice.setText(totalMoney);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		// Sets up the back button and title and, if an image file exists in the app folder on
		// external storage, uses it as the header background.
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.about_war));
		/* 设置背景 */
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		// decodeFile returns null when the file is missing or unreadable, and the layout's own
		// image is then kept.
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	/**
	 * 加载所有数据
	 */
	private void initData() {
		// The team id falls back to 4 when nothing is stored; the choose-info response fills all
		// option lists and prices in one pass.
		String token = (String) SPUtils.get(AboutWarActivity.this, "token", "");
		int team_id = (Integer) SPUtils.get(AboutWarActivity.this, "team_id", 4);
		AboutWarApi.getInstence(this).getChooseInfo(token, team_id, type, linearLoading,
				new CallBackResponse() {
					@Override
					public void result(String result) {
						LogUtils.e(TAG, "获取约战选项：" + result);
						try {
							JSONObject jsonObject = new JSONObject(result);
							JSONObject dataObj = jsonObject.getJSONObject("data");

							JSONArray dataArray = dataObj.getJSONArray("MatchAddress");
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject object = (JSONObject) dataArray.get(i);
								TypeCustom place = GsonUtils.parseJSON(object.toString(), TypeCustom.class);
								listAddress.add(place);
							}

							JSONArray datasArray = dataObj.getJSONArray("Teams");
							for (int i = 0; i < datasArray.length(); i++) {
								JSONObject object = (JSONObject) datasArray.get(i);
								Teams team = GsonUtils.parseJSON(object.toString(), Teams.class);
								// Teams whose id text equals the stored team id are skipped, so
								// the user's own team never appears as an opponent.
								int team_id = (Integer) SPUtils.get(AboutWarActivity.this, "team_id", -1);
								if(!team.getTeam_id().equals(""+team_id)){
									listTeams.add(team);
								}
							}

							JSONArray typeArray = dataObj.getJSONArray("matchagreement");
							for (int i = 0; i < typeArray.length(); i++) {
								JSONObject object = (JSONObject) typeArray.get(i);
								MatchType matchType = GsonUtils.parseJSON(object.toString(), MatchType.class);
								listMatchType.add(matchType);
							}
							// With exactly one match type, way is left null and the two way rows
							// do nothing either.
							if(listMatchType.size()>1){
								way = listMatchType.get(0).getTypeid();
							}

							JSONObject jsonObjects = dataObj.getJSONObject("Market");
							// Example: goods_price 10 and convert_price 1 give rate 10.
							rate = jsonObjects.getDouble("goods_price") / jsonObjects.getDouble("convert_price");

							// workMoney entries are matched by their "key" value. A price or
							// proportion stays null if its key is absent, and the option toggles
							// ignore taps while their price is null.
							JSONArray moneyArray = dataObj.getJSONArray("workMoney");
							for (int i = 0; i < moneyArray.length(); i++) {
								JSONObject jsonObject2 = (JSONObject) moneyArray.get(i);
								if (jsonObject2.getString("key").equals("scorer")) {
									scorePrice = jsonObject2.getString("money");
									scoreProportion = jsonObject2.getDouble("proportion");
								}
								if (jsonObject2.getString("key").equals("referee")) {
									referPrice = jsonObject2.getString("money");
									referProportion = jsonObject2.getDouble("proportion");
								}
							}

						} catch (JSONException e) {
							// On a parse failure the entries added before the error stay in the
							// lists, and any price not reached yet stays null.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Central handler for every clickable view; the cost cases share one recompute sequence:
	 * fixedMoney, realAmount, energy hint, then the pay and total labels.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;

		case R.id.aboutwarActivity_et_time:
			initPopWindowView();
			break;
		case R.id.aboutwarActivity_rl_ap:
			choosePlace();
			break;
		// Toggles the referee option; selecting starts the count at 1 at the base price and allows
		// only the up counter, while deselecting zeroes the count and fee and disables both
		// counters.
		case R.id.about_war_iv_person:// 裁判选项
			if (referPrice == null) {
				break;
			}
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

			// Example: rPrice "75" and sPrice "40" give fixedMoney 115 and realAmount 75/2 + 40 =
			// 37 + 40 = 77.
			fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
			realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
			
			// If the team holds enough energy for realAmount/rate × referProportion, the hint
			// shows that amount; otherwise it offers all team energy at energy × rate. Example:
			// realAmount 77, rate 10, proportion 0.5 give 3.85 energy worth 38.5.
			if (Double.valueOf(team_energe) >= (Double.valueOf(realAmount)/rate)*referProportion) {
				tvEnergeContent.setText("可用" + ((Double.valueOf(realAmount)/rate)*referProportion)+"能量抵"+(Double.valueOf(realAmount)*referProportion)+"钱包");
			} else {
				tvEnergeContent.setText("可用" + team_energe + "能量抵"
						+ String.format("%.1f" , Double.valueOf(team_energe)*rate) + "钱包");
			}

			tvPayPrice.setText(realAmount);
			totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
			tvTotalPrice.setText(totalMoney);

			tvReferCost.setText("费用：" + rPrice);
			break;
		// The count is read back from the text field; at 1 only the clickable states change, and
		// at 2 or 3 it drops by one and the fee becomes referPrice × count, e.g. 50 × 2 = 100.
		case R.id.aboutwarActivity_ll_referdown:
			if (isRefer) {
				if (etReferNum.getText().toString().equals("1")) {
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
				} else if (etReferNum.getText().toString().equals("2")) {
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					referNum = Integer.valueOf(referNum) - 1 + "";
					rPrice = Integer.valueOf(referPrice) * Integer.valueOf(referNum) + "";
					tvReferCost.setText("费用：" + rPrice);
					etReferNum.setText(referNum);

					fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
					realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
					
					if (Double.valueOf(team_energe) >= (Double.valueOf(realAmount)/rate)*referProportion) {
						tvEnergeContent.setText("可用" + ((Double.valueOf(realAmount)/rate)*referProportion)+"能量抵"+(Double.valueOf(realAmount)*referProportion)+"钱包");
					} else {
						tvEnergeContent.setText("可用" + team_energe + "能量抵"
								+ String.format("%.1f" , Double.valueOf(team_energe)*rate) + "钱包");
					}
					
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);

				} else if (etReferNum.getText().toString().equals("3")) {
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					referNum = Integer.valueOf(referNum) - 1 + "";
					rPrice = Integer.valueOf(referPrice) * Integer.valueOf(referNum) + "";
					tvReferCost.setText("费用：" + rPrice);
					etReferNum.setText(referNum);

					fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
					realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
					
					if (Double.valueOf(team_energe) >= (Double.valueOf(realAmount)/rate)*referProportion) {
						tvEnergeContent.setText("可用" + ((Double.valueOf(realAmount)/rate)*referProportion)+"能量抵"+(Double.valueOf(realAmount)*referProportion)+"钱包");
					} else {
						tvEnergeContent.setText("可用" + team_energe + "能量抵"
								+ String.format("%.1f" , Double.valueOf(team_energe)*rate) + "钱包");
					}
					
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);
				}
			} else {
				findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(false);
			}
			break;
		// Mirror of the down counter: 3 is the ceiling, and 1 or 2 step up by one with the same
		// recompute.
		case R.id.aboutwarActivity_ll_referup:
			if (isRefer) {
				if (etReferNum.getText().toString().equals("3")) {
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
				} else if (etReferNum.getText().toString().equals("2")) {
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					referNum = Integer.valueOf(referNum) + 1 + "";
					rPrice = Integer.valueOf(referPrice) * Integer.valueOf(referNum) + "";
					tvReferCost.setText("费用：" + rPrice);
					etReferNum.setText(referNum);

					fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
					realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
					
					if (Double.valueOf(team_energe) >= (Double.valueOf(realAmount)/rate)*referProportion) {
						tvEnergeContent.setText("可用" + ((Double.valueOf(realAmount)/rate)*referProportion)+"能量抵"+(Double.valueOf(realAmount)*referProportion)+"钱包");
					} else {
						tvEnergeContent.setText("可用" + team_energe + "能量抵"
								+ String.format("%.1f" , Double.valueOf(team_energe)*rate) + "钱包");
					}
					
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);

				} else if (etReferNum.getText().toString().equals("1")) {
					findViewById(R.id.aboutwarActivity_ll_referup).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_referdown).setClickable(true);
					referNum = Integer.valueOf(referNum) + 1 + "";
					rPrice = Integer.valueOf(referPrice) * Integer.valueOf(referNum) + "";
					tvReferCost.setText("费用：" + rPrice);
					etReferNum.setText(referNum);

					fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
					realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
					
					if (Double.valueOf(team_energe) >= (Double.valueOf(realAmount)/rate)*referProportion) {
						tvEnergeContent.setText("可用" + ((Double.valueOf(realAmount)/rate)*referProportion)+"能量抵"+(Double.valueOf(realAmount)*referProportion)+"钱包");
					} else {
						tvEnergeContent.setText("可用" + team_energe + "能量抵"
								+ String.format("%.1f" , Double.valueOf(team_energe)*rate) + "钱包");
					}
					
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);
				}
			} else {
				findViewById(R.id.aboutwarActivity_ll_referup).setClickable(false);
			}

			break;
		// Scorer toggle, same flow as the referee one; the energy hint here also uses
		// referProportion.
		case R.id.about_war_iv_battle_person:
			if (scorePrice == null) {
				break;
			}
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

			fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
			realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
			
			// Same energy hint rule as the referee toggle, built from the new realAmount.
			if (Double.valueOf(team_energe) >= (Double.valueOf(realAmount)/rate)*referProportion) {
				tvEnergeContent.setText("可用" + ((Double.valueOf(realAmount)/rate)*referProportion)+"能量抵"+(Double.valueOf(realAmount)*referProportion)+"钱包");
			} else {
				tvEnergeContent.setText("可用" + team_energe + "能量抵"
						+ String.format("%.1f" , Double.valueOf(team_energe)*rate) + "钱包");
			}
			
			tvPayPrice.setText(realAmount);
			totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
			tvTotalPrice.setText(totalMoney);

			tvScoreCost.setText("费用：" + sPrice);
			break;
		// Only a count of 2 steps down; these counter branches update the pay and total labels but
		// not the energy hint.
		case R.id.aboutwarActivity_ll_scoredown:
			if (isScore) {
				if (etScoreNum.getText().toString().equals("1")) {
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
				} else if (etScoreNum.getText().toString().equals("2")) {
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
					scoreNum = Integer.valueOf(scoreNum) - 1 + "";
					sPrice = Integer.valueOf(scorePrice) * Integer.valueOf(scoreNum) + "";
					tvScoreCost.setText("费用：" + sPrice);
					etScoreNum.setText(scoreNum);

					fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
					realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);
				}
			} else {
				findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(false);
			}
			break;
		// Ceiling is 2; any other text, including 1, steps up by one and sets sPrice = scorePrice
		// × count.
		case R.id.aboutwarActivity_ll_scoreup:
			if (isScore) {

				if (etScoreNum.getText().toString().equals("2")) {
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(false);
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(true);
				} else{
					findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(true);
					findViewById(R.id.aboutwarActivity_ll_scoredown).setClickable(true);
					scoreNum = Integer.valueOf(scoreNum) + 1 + "";
					sPrice = Integer.valueOf(scorePrice) * Integer.valueOf(scoreNum) + "";
					tvScoreCost.setText("费用：" + sPrice);
					etScoreNum.setText(scoreNum);

					fixedMoney = Integer.valueOf(rPrice) + Integer.valueOf(sPrice) + "";
					realAmount = Integer.valueOf(rPrice)/2 + Integer.valueOf(sPrice) + "";
					tvPayPrice.setText(realAmount);
					totalMoney = Integer.valueOf(placeMoney) + Integer.valueOf(fixedMoney) + "";
					tvTotalPrice.setText(totalMoney);
				}
			} else {
				findViewById(R.id.aboutwarActivity_ll_scoreup).setClickable(false);
			}
			break;

		// Only flips the flag and icon; the flag is read by the confirm branch and by sureDilog.
		case R.id.aboutWarActivity_iv_energe:
			isEnerge = !isEnerge;
			if (isEnerge) {
				ivEnerge.setImageResource(R.drawable.icon_choose_selected);
			} else {
				ivEnerge.setImageResource(R.drawable.icon_choose_normal);
			}
			break;
		case R.id.about_war_ll_pay:// 单方付款
			ivPay.setImageResource(R.drawable.icon_choose_selected);
			ivBattlePay.setImageResource(R.drawable.icon_choose_normal);
			ivBothPay.setImageResource(R.drawable.icon_choose_normal);
			payType = "A";
			break;
		case R.id.about_war_ll_battle_pay:// 另一方付款
			ivPay.setImageResource(R.drawable.icon_choose_normal);
			ivBattlePay.setImageResource(R.drawable.icon_choose_selected);
			ivBothPay.setImageResource(R.drawable.icon_choose_normal);
			payType = "B";
			break;
		case R.id.about_war_ll_both_pay:// AA支付
			ivPay.setImageResource(R.drawable.icon_choose_normal);
			ivBattlePay.setImageResource(R.drawable.icon_choose_normal);
			ivBothPay.setImageResource(R.drawable.icon_choose_selected);
			payType = "AA";
			break;
		// Index 1 of the match types; the other row uses index 0, the same value initData
		// preselects.
		case R.id.about_war_ll_way:// 友谊赛
			ivWay.setImageResource(R.drawable.icon_choose_selected);
			ivWayScore.setImageResource(R.drawable.icon_choose_normal);
			if(listMatchType.size()>1){
				way = listMatchType.get(1).getTypeid();
			}
			break;
		case R.id.about_war_ll_battle_way:// 切磋赛
			ivWayScore.setImageResource(R.drawable.icon_choose_selected);
			ivWay.setImageResource(R.drawable.icon_choose_normal);
			if(listMatchType.size()>1){
				way = listMatchType.get(0).getTypeid();
			}
			break;
		case R.id.aboutWarActivity_rl_team:// 选择对方战队
			chooseTeam();
			break;
		// Checks run in order and the first failure shows its toast and stops: time set, not in
		// the past, within one week, place filled, and referee and scorer counts non-zero.
		case R.id.aboutwarActivity_tv_sure:// 确定
			needRefer = etReferNum.getText().toString().trim();
			needScore = etScoreNum.getText().toString().trim();
			// When the time field is empty, startime keeps the value from an earlier confirm, or
			// null if there was none.
			if (!TextUtils.isEmpty(etTime.getText().toString().trim())) {
				Long time = TimeUtil.getTime(etTime.getText().toString().trim());
				startime = String.valueOf(time);
			}
			if (TextUtils.isEmpty(startime)) {
				ToastUtil.getInstance().showToast(this, R.string.time_not_empty);
			}else if(Long.valueOf(startime)*1000 < System.currentTimeMillis()){
				ToastUtil.getInstance().showToast(this, R.string.time_not_emptys);
			}else if(Long.valueOf(startime)*1000 > (System.currentTimeMillis() + ONE_WEEK)){
				ToastUtil.getInstance().showToast(this, R.string.time_not_more);
			}else if(TextUtils.isEmpty(etPlace.getText().toString().trim())){
				ToastUtil.getInstance().showToast(this, R.string.address_not_empty);
			}
			else if(Integer.valueOf(needRefer) == 0){
				ToastUtil.getInstance().showToast(this, R.string.refer_not_empty);
			}else if(Integer.valueOf(needScore) == 0){
				ToastUtil.getInstance().showToast(this, R.string.scorer_not_empty);
			}else{
				
				// Energy covers both shares in full, or else the full referee share plus whatever
				// is left for the scorer, or else all energy goes to the referee. Example: rPrice
				// 100, sPrice 40, proportions 0.5, rate 10 give shares 2.5 and 2.0; with 3 energy
				// the split is 2.5 and 0.5, and with 1 energy it is 1 and 0.
				if(isEnerge){
					// rPrice/2 is double division here, unlike the integer halving in realAmount,
					// so odd referee fees keep their half unit.
					if (Double.valueOf(team_energe) >= (Double.valueOf(rPrice)/2*referProportion + Double.valueOf(sPrice)*scoreProportion)/rate) {
						referee_energe = Double.valueOf(rPrice)/2*referProportion/rate+"";
						score_energe = Double.valueOf(sPrice)*scoreProportion/rate+"";
					}else if (Double.valueOf(team_energe) >= ((Double.valueOf(rPrice)/2)*referProportion)/rate) {
						referee_energe = (Double.valueOf(rPrice)/2*referProportion)/rate+"";
						score_energe = Double.valueOf(team_energe) - Double.valueOf(referee_energe)+"";
					}else {
						referee_energe = team_energe;
						score_energe = "0";
					}
				}else{
					referee_energe = "0";
					score_energe = "0";
				}
				LogUtils.e("refere_energe", referee_energe);
				LogUtils.e("score_energe", score_energe);
				sureDilog();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * money is realAmount minus the money value of the energy used. Example: realAmount 90 with
	 * 4.5 energy at rate 10 leaves 45 to pay.
	 */
	private void sureDilog(){
		final Double energe = Double.valueOf(referee_energe)+Double.valueOf(score_energe);
		final Double money = Double.valueOf(realAmount) - energe*rate;
		MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(this);
		
		dialog.setTitle(getResources().getString(R.string.tip));
		String message;
		// The energy breakdown appears only when the energy option is on; without it the energy
		// shares are 0, so money equals realAmount.
		if(isEnerge){
			message = "发起此次约战共需消耗"+Double.valueOf(realAmount)+"钱包的费用,其中您用"+energe+"能量抵"+String.format("%.1f" , energe*rate)+"钱包,您需支付"+money+"钱包的费用,您确定要发起此次约战吗？";
		}else{
			message = "发起此次约战共需消耗"+Double.valueOf(realAmount)+"钱包的费用,您需支付"+money+"钱包的费用,您确定要发起此次约战吗？";
		}
		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String team_money = (String) SPUtils.get(AboutWarActivity.this, "team_money", "0");
				LogUtils.e("team_money", team_money);
				// The stored team money is compared with money, and submitWar runs only when it
				// covers the cost; otherwise the dialog closes with a toast.
				if(Double.valueOf(team_money)>=money){
					dialog.dismiss();
					submitWar();
				}else {
					dialog.dismiss();
					ToastUtil.getInstance().showToast(AboutWarActivity.this, R.string.dimons_not_enough);
				}
			}
		});
		dialog.setNagetiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.creatDialog().show();
	}

	/**
	 * 提交约战
	 */
	private void submitWar() {
		// Shows the loading dialog, which stays up until updateMoney's callback hides it; team_id
		// falls back to 1 here. The sent values come from the fields set by the confirm branch and
		// the popups.
		String token = (String) SPUtils.get(AboutWarActivity.this, "token", "");
		LoadingDialogShow.loading(AboutWarActivity.this, R.string.submiting);
		address = etPlace.getText().toString().trim();
		String remark = etNote.getText().toString().trim();
		int team_id = (Integer) SPUtils.get(AboutWarActivity.this, "team_id", 1);
		AboutWarApi.getInstence(AboutWarActivity.this).createWar(token, String.valueOf(team_id), payType,
				startime, address, teamId, way, needRefer, needScore, placeMoney, remark, referee_energe, score_energe, new CallBackResponse() {
					@Override
					public void result(String result) {
						updateMoney();
						
					}
				});
	}
	
	/**
	 * Fetches the team detail, whose record sits at data.data in the response, and stores its
	 * energy and coin money so the next confirm on any screen uses current balances.
	 */
	protected void updateMoney() {
		String token = (String) SPUtils.get(AboutWarActivity.this, "token", "");
		int team_id = (Integer) SPUtils.get(AboutWarActivity.this, "team_id", -1);
		TeamApi.getInstence(AboutWarActivity.this).getTeam(token, team_id, null, new CallBackResponse() {
			
			@Override
			public void result(String result) {
				LogUtils.e("refresh", result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONObject teamObj = dataObj.getJSONObject("data");
					TeamDetail teamDetail = GsonUtils.parseJSON(teamObj.toString(), TeamDetail.class);
					SPUtils.put(AboutWarActivity.this, "team_energe", teamDetail.getEnergy());
					SPUtils.put(AboutWarActivity.this, "team_money", teamDetail.getCoin_money());
					LoadingDialogShow.hideLoading();
					ToastUtil.getInstance().showToast(AboutWarActivity.this, R.string.commit_aboutwar_success);
					isWar = true;
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					LoadingDialogShow.hideLoading();
					isWar = true;
					finish();
				}
			}
		});
	}

	/**
	 * 显示选择日期的对话框
	 */
	private void initPopWindowView() {
		// 获取当前时间
		long timeMillis = System.currentTimeMillis();
		// The current time, formatted by TimeUtil, is the picker's starting value; the picker
		// writes its result into etTime, which the confirm branch later parses.
		String data = TimeUtil.getStringdata(timeMillis);
		LogUtils.e("data=" + data);
		DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(AboutWarActivity.this, data);
		dateTimePicKDialog.dateTimePicKDialog(etTime);
	}

	/**
	 * 显示选择场地对话框
	 */
	@SuppressLint("InflateParams")
	private void choosePlace() {
		// Builds a popup listing the addresses from initData; choosing one writes it into etPlace,
		// which stays editable and is what submitWar sends.
		View popLayout = getLayoutInflater().inflate(R.layout.view_person_job_pop, null);
		
		ImageView ivBg = (ImageView) popLayout.findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
		
		// The bottom area of the popup layout closes it without making a choice.
		View view = popLayout.findViewById(R.id.jobPop_view_bottom);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popChoose.dismiss();
			}
		});

		ListView lvContent = (ListView) popLayout.findViewById(R.id.personJobPop_lv_content);
		lvContent.setAdapter(new CommonAdapter<TypeCustom>(this, listAddress, R.layout.adapter_person_pop_item) {
			@Override
			public void convert(ViewHolder holder, TypeCustom t) {
				holder.setText(R.id.pop_tv_name, t.getAddress());
			}
		});

		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				etPlace.setText(listAddress.get(position).getAddress());
				popChoose.dismiss();
			}
		});

		// The popup is shown below the divider line under the place row.
		popChoose = new PopupWindow(popLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popChoose.setBackgroundDrawable(new BitmapDrawable());
		popChoose.showAsDropDown(viewLine);
		popChoose.setFocusable(true);
		popChoose.setTouchable(true);
	}

	/**
	 * 显示选择战队对话框
	 */
	@SuppressLint("InflateParams")
	private void chooseTeam() {
		// Same popup layout as choosePlace, listing opponent teams; choosing one sets the visible
		// name and teamId, which submitWar sends, and teamId stays empty until a team is chosen.
		View popLayout = getLayoutInflater().inflate(R.layout.view_person_job_pop, null);
		
		ImageView ivBg = (ImageView) popLayout.findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
		
		View view = popLayout.findViewById(R.id.jobPop_view_bottom);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popChoose.dismiss();
			}
		});

		TextView tvTop = (TextView) popLayout.findViewById(R.id.top);
		tvTop.setText(R.string.teamlist);
		ListView lvContent = (ListView) popLayout.findViewById(R.id.personJobPop_lv_content);
		lvContent.setAdapter(new CommonAdapter<Teams>(this, listTeams, R.layout.adapter_person_pop_item) {
			@Override
			public void convert(ViewHolder holder, Teams t) {
				holder.setText(R.id.pop_tv_name, t.getTeam_name());
			}
		});

		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tvTeam.setText(listTeams.get(position).getTeam_name());
				teamId = listTeams.get(position).getTeam_id();
				
				popChoose.dismiss();
			}
		});

		popChoose = new PopupWindow(popLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popChoose.setBackgroundDrawable(new BitmapDrawable());
		// Anchored below the team row, so the list opens under the field it fills.
		popChoose.showAsDropDown(rlTeam);
		popChoose.setFocusable(true);
		popChoose.setTouchable(true);
	}
}
