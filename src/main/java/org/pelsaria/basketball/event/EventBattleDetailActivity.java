/*
 * Shows the terms of a match challenge and lets the receiving team accept it, paying with wallet
 * money that team energy can partly offset. onCreate reads the match id, challenger name and base
 * payAmount from the Intent. initData then loads the energy rate and scorer fee, and only after
 * that does initInfo load the match detail, so rate and scoreProportion are set before any energy
 * text is built. The scorer and energy toggles update shared fields. The confirm button splits
 * energy between referee and scorer, a dialog confirms, checkBattle submits, and updateMoney
 * refreshes the cached team balance and closes the screen.
 */
package org.pelsaria.basketball.event;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamDetail;
import org.pelsaria.basketball.bean.WarDetail;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.view.ComomDialog;

public class EventBattleDetailActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private EditText etTime, etAdress, etPlaceCost, etNote, etScoreNum;
	private TextView tvPayCost;
	private TextView tvTeam;
	private TextView tvReferNum;
	private TextView tvReferCost;
	private TextView tvScoreCost;
	/**
	 * True while the scorer option is selected; each tap on ivScore flips it.
	 */
	private boolean isScore;
	private ImageView ivScore;
	/**
	 * Scorer fee from the workMoney list; stays null until initData finds a "scorer" entry.
	 */
	private String scorePrice;
	private TextView tvPayWay;
	private ImageView ivEnerge;
	private TextView tvEnergeContent;
	/**
	 * Team energy as a string, read from SPUtils once at creation with "0" as default and not
	 * reread on this screen.
	 */
	private String team_energe;
	private TextView tvSure;
	/**
	 * Set by the energy toggle; it is read only when the confirm button is pressed.
	 */
	private boolean isEnerge;
	private String payAmount;
	private String TAG = "AboutWarDetailActivity";
	private LinearLayout loading;
	/**
	 * Referee fee plus scorer fee (rPrice + sPrice), the part of the cost that energy may cover.
	 */
	private double peopleMoney;
	/**
	 * Wallet money per unit of energy, goods_price / convert_price; 0 until the choose-info
	 * response is parsed.
	 */
	private double rate;
	private String rPrice = "0", sPrice = "0";
	/**
	 * "1" when a scorer is requested, "0" otherwise; sent to the server and checked before
	 * submitting.
	 */
	private String needScore;
	/**
	 * Energy amounts sent with the accept request, computed on each confirm press.
	 */
	private String score_energe = "0";
	private String referee_energe = "0";
	/**
	 * Share of the fees that energy may cover, from the scorer entry.
	 */
	private double scoreProportion;
	private String id;
	/**
	 * payAmount plus the scorer fee; null until initInfo sets it to payAmount.
	 */
	private String realAmount;
	private String team01Name;
	/**
	 * Set to true once an accept request has completed and the screen closes; static, so it
	 * outlives this instance.
	 */
	public static boolean isCheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battle_detail);
		// Starts at "0", so submitting is refused until the scorer option is selected.
		needScore = "0";
		id = getIntent().getStringExtra("id");
		team_energe = (String) SPUtils.get(this, "team_energe", "0");
		team01Name = getIntent().getStringExtra("name");
		payAmount = getIntent().getStringExtra("payAmount");
		initView();
		// Runs after initView because the network callbacks write into the views found there.
		initData();

	}

	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		etTime = (EditText) findViewById(R.id.aboutwarActivity_et_time);
		etAdress = (EditText) findViewById(R.id.aboutwarActivity_et_adress);
		etPlaceCost = (EditText) findViewById(R.id.aboutwarActivity_et_placecosts);
		tvPayCost = (TextView) findViewById(R.id.aboutwarActivity_tv_tcost);
		etNote = (EditText) findViewById(R.id.aboutwarActivity_et_note);
		tvTeam = (TextView) findViewById(R.id.aboutwarActivity_tv_team);
		tvReferNum = (TextView) findViewById(R.id.aboutwarActivity_tv_referNum);
		tvReferCost = (TextView) findViewById(R.id.aboutwarActivity_tv_referCost);
		etScoreNum = (EditText) findViewById(R.id.aboutwarActivity_et_scorenum);
		tvScoreCost = (TextView) findViewById(R.id.aboutwarActivity_tv_scoreCost);
		tvPayWay = (TextView) findViewById(R.id.aboutwarActivity_tv_payWay);
		tvSure = (TextView) findViewById(R.id.aboutwarActivity_tv_sure);
		tvSure.setOnClickListener(this);
		tvEnergeContent = (TextView) findViewById(R.id.aboutWarActivity_tv_energe);
		ivEnerge = (ImageView) findViewById(R.id.aboutWarActivity_iv_energe);
		ivEnerge.setOnClickListener(this);
		ivScore = (ImageView) findViewById(R.id.about_war_iv_battle_person);
		ivScore.setOnClickListener(this);
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title_tv = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title_tv.setText("应战详情");

		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// Uses an image saved under basketball/picture.png on external storage; if it is missing
		// or unreadable, decodeFile returns null and the layout's default image stays.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			// Called right after finish so the closing screen slides out to the right.
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.about_war_iv_battle_person:
			// Taps are ignored until the scorer fee has been loaded.
			if (scorePrice == null) {
				break;
			}
			isScore = !isScore;
			if (isScore) {
				ivScore.setImageResource(R.drawable.icon_choose_selected);
				etScoreNum.setText("1");
				needScore = "1";
				sPrice = scorePrice;
				tvScoreCost.setText("费用：" + sPrice);
				// Example: rPrice "50", scorePrice "30", payAmount "100": selecting gives
				// peopleMoney 80.0 and realAmount "130"; deselecting restores 50.0 and "100". Both
				// strings are parsed as integers here.
				peopleMoney = Double.valueOf(rPrice) + Double.valueOf(sPrice);
				realAmount = (Integer.valueOf(payAmount) + Integer
						.valueOf(sPrice)) + "";
				tvPayCost.setText(realAmount);
			} else {
				ivScore.setImageResource(R.drawable.icon_choose_normal);
				etScoreNum.setText("0");
				sPrice = "0";
				needScore = "0";
				tvScoreCost.setText("费用：" + sPrice);
				peopleMoney = Double.valueOf(rPrice) + Double.valueOf(sPrice);
				realAmount = (Integer.valueOf(payAmount) + Integer
						.valueOf(sPrice)) + "";
				tvPayCost.setText(realAmount);

			}

			// Energy needed for the full cover is peopleMoney / rate * scoreProportion. With rate
			// 10, proportion 0.2 and peopleMoney 80, that is 1.6 energy offsetting 16 money; with
			// only 1.2 energy, the else branch shows 1.2 and 12.0.
			if (Double.valueOf(team_energe) >= peopleMoney / rate
					* scoreProportion) {
				tvEnergeContent.setText("可用" + peopleMoney / rate
						* scoreProportion + "能量抵" + peopleMoney
						* scoreProportion + "钱包");
			} else {
				tvEnergeContent
						.setText("可用"
								+ team_energe
								+ "能量抵"
								+ String.format("%.1f",
										Double.valueOf(team_energe) * rate)
								+ "钱包");
			}

			break;
		case R.id.aboutWarActivity_iv_energe:
			// Only the flag and icon change here; the energy split is worked out at confirm time.
			isEnerge = !isEnerge;
			if (isEnerge) {
				ivEnerge.setImageResource(R.drawable.icon_choose_selected);
			} else {
				ivEnerge.setImageResource(R.drawable.icon_choose_normal);
			}
			break;
		case R.id.aboutwarActivity_tv_sure:
			// Example with rate 10, proportion 0.2, rPrice 50, sPrice 30 and 1.2 energy: the full
			// need of 1.6 is not met, but the referee share of 1.0 is, so referee_energe is 1.0
			// and score_energe takes the remaining 0.2.
			if (isEnerge) {
				if (Double.valueOf(team_energe) >= peopleMoney / rate
						* scoreProportion) {
					referee_energe = (Double.valueOf(rPrice)
							* scoreProportion / rate)
							+ "";
					score_energe = (Double.valueOf(sPrice) * scoreProportion / rate)
							+ "";
				} else if (Double.valueOf(team_energe) >= Double.valueOf(rPrice)
						* scoreProportion / rate) {
					referee_energe = (Double.valueOf(rPrice)
							* scoreProportion / rate)
							+ "";
					score_energe = (Double.valueOf(team_energe) - Double
							.valueOf(referee_energe))
							+ "";
				} else {
					referee_energe = team_energe;
					score_energe = "0";
				}
			} else {
				referee_energe = "0";
				score_energe = "0";
			}
			// Checked after the split, so the energy values are recomputed even when the request
			// is refused for lacking a scorer.
			if (Integer.valueOf(needScore) == 0) {
				ToastUtil.getInstance().showToast(this,
						R.string.scorer_not_empty);
			} else {
				LogUtils.e("refere_energe", referee_energe);
				LogUtils.e("score_energe", score_energe);
				submitWarDialog();

			}
		}
	}

	private void submitWarDialog() {
		// Only a cached team manager may accept; others get a toast and no dialog.
		boolean isManager = (Boolean) SPUtils.get(this, "is_manager", false);
		if (isManager == false) {
			ToastUtil.getInstance().showToast(this, "请联系球队经理人");
			return;
		}

		Double energe = Double.valueOf(referee_energe)
				+ Double.valueOf(score_energe);
		// Amount left to pay in money, e.g. realAmount 130 with 1.2 energy at rate 10 gives 118.0.
		Double money = Double.valueOf(realAmount) - energe * rate;
		ComomDialog.MyBuilder dialog = new ComomDialog.MyBuilder(EventBattleDetailActivity.this);
		dialog.setTitle(getResources().getString(R.string.tip));
		String message;
		if (isEnerge) {
			message = "此次应战共需消耗" + Double.valueOf(realAmount) + "钱包的费用，其中您用"
					+ energe + "能量抵" + (energe * rate) + "钱包,您需支付" + money
					+ "钱包的费用,您确定要接受" + team01Name + "的挑战吗？";
		} else {
			message = "此次应战共需消耗" + Double.valueOf(realAmount) + "钱包的费用您需支付" + money
					+ "钱包的费用,您确定要接受" + team01Name + "的挑战吗？";
		}

		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is passed on so checkBattle can dismiss it on both the
						// success and refusal paths.
						checkBattle(dialog);
					}
				});
		dialog.setNagetiveButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.creatDialog().show();
	}

	/**
	 * 应战接口
	 * 
	 * @param dialog
	 */
	private void checkBattle(DialogInterface dialog) {
		String team_money = (String) SPUtils.get(this, "team_money", "0");
		LogUtils.e("team_money", team_money);

		// Compares the cached team balance with realAmount (scorer fee included) less the energy
		// offset, the amount the confirm dialog asks to pay.
		if (Double.valueOf(team_money) >= Double.valueOf(realAmount)
				- (Double.valueOf(referee_energe) + Double.valueOf(score_energe)) * rate) {
			String token = (String) SPUtils.get(this, "token", "");
			// Falls back to team id 4 when none is cached.
			int team_id = (Integer) SPUtils.get(this, "team_id", 4);
			LoadingDialogShow.loading(this, R.string.submiting);
			// The loading indicator is shown before the dialog closes; updateMoney hides it after
			// a successful refresh.
			dialog.dismiss();
			// Sends the challenge id, this team's id, both energy amounts and the scorer flag.
			EventApi.getInstence(this).eventCheckBattle(token, id,
					String.valueOf(team_id), score_energe, referee_energe,
					needScore, new CallBackResponse() {
						@Override
						public void result(String text) {
							tvSure.setText(R.string.battling);
							tvSure.setBackgroundResource(R.drawable.bg_btn_cancle);
							tvSure.setTextColor(getResources().getColor(
									R.color.bg_black));
							// Disables the confirm button once the server has answered, so the
							// request cannot be sent again before the screen closes.
							tvSure.setEnabled(false);
							updateMoney();
						}

					});
		} else {
			// Not enough cached money: the dialog closes and nothing is sent.
			dialog.dismiss();

			ToastUtil.getInstance().showToast(this,
					R.string.dimons_not_enough);
		}
	}

	protected void updateMoney() {
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		TeamApi.getInstence(this).getTeam(token, team_id, null,
				new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e("refresh", text);
						try {
							JSONObject object = new JSONObject(text);
							JSONObject dataObj = object.getJSONObject("data");
							// The team record sits in a nested data object inside the response's
							// data object.
							JSONObject data = dataObj.getJSONObject("data");
							TeamDetail teamDetail = GsonUtils.parseJSON(
									data.toString(), TeamDetail.class);
							// The cache is written only when the refreshed response parses. The
							// screen is closed either way.
							SPUtils.put(EventBattleDetailActivity.this,
									"team_energe", teamDetail.getEnergy());
							SPUtils.put(EventBattleDetailActivity.this,
									"team_money", teamDetail.getCoin_money());
							LoadingDialogShow.hideLoading();
							ToastUtil.getInstance()
									.showToast(
											EventBattleDetailActivity.this,
											"应战成功");
							// Set before finish so the flag is already true when this screen
							// closes.
							isCheck = true;
							finish();
						} catch (JSONException e) {
							e.printStackTrace();
							isCheck = true;
							finish();
						}
					}
				});

	}

	/**
	 * 初始化约战条款数据
	 */
	private void initData() {
		String token = (String) SPUtils.get(this, "token", "");
		// Falls back to team id 4 when none is cached.
		int team_id = (Integer) SPUtils.get(this, "team_id", 4);
		AboutWarApi.getInstence(this).getChooseInfo(token, team_id, "1", null,
				new CallBackResponse() {
					@Override
					public void result(String result) {
						LogUtils.e(TAG, "获取约战选项：" + result);
						try {
							JSONObject object = new JSONObject(result);
							JSONObject data = object.getJSONObject("data");
							JSONObject jsonObjects = data
									.getJSONObject("Market");
							double goods_price = jsonObjects
									.getDouble("goods_price");
							double convert_price = jsonObjects
									.getDouble("convert_price");
							// Example: goods_price 10 and convert_price 1 give a rate of 10, so
							// one unit of energy offsets 10 money.
							rate = goods_price / convert_price;
							JSONArray arr = data.getJSONArray("workMoney");
							// Only the "scorer" entry is read; the other workMoney entries are
							// ignored. Without it, scorePrice stays null and the scorer toggle is
							// ignored.
							for (int i = 0; i < arr.length(); i++) {
								JSONObject jsonObject = (JSONObject) arr.get(i);
								String key = jsonObject.getString("key");
								if (key.equals("scorer")) {
									scorePrice = jsonObject.getString("money");
									scoreProportion = jsonObject
											.getDouble("proportion");
								}
							}
							// Chained here so the match detail loads only after rate and the
							// scorer values are known; if parsing throws, initInfo never runs and
							// realAmount stays null.
							initInfo();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	private void initInfo() {
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		AboutWarApi.getInstence(this).getWarDetail(token, id,
				team_id + "", loading, new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "约战详情：" + text);
						try {
							JSONObject object = new JSONObject(text);
							JSONObject dataObj = object.getJSONObject("data");
							JSONObject aboutObj = dataObj
									.getJSONObject("MatchAgreement");
							WarDetail warDetail = GsonUtils.parseJSON(
									aboutObj.toString(), WarDetail.class);

							String time = warDetail.getStarttime();
							// The base amount is shown first because the scorer starts unselected.
							tvPayCost.setText(payAmount);
							if (!TextUtils.isEmpty(time)) {
								// starttime is parsed as a long and formatted by TimeUtil; an
								// empty value leaves the field blank.
								etTime.setText(TimeUtil.getStringdatas(Long
										.valueOf(time)));
							} else {
								etTime.setText("");
							}

							etAdress.setText(warDetail.getAddress());
							tvReferNum.setText(warDetail.getNeed_referee()
									+ "人");
							tvReferCost.setText("费用："
									+ warDetail.getTeam02_referee_amount());
							// Baseline with no scorer: peopleMoney is the referee fee alone and
							// realAmount equals payAmount, matching the deselected state of the
							// toggle.
							peopleMoney = Double.valueOf(warDetail
									.getTeam02_referee_amount());
							rPrice = warDetail.getTeam02_referee_amount();
							realAmount = payAmount;
							// Same energy test as the toggle, but with the referee fee only; this
							// else branch prints the money value unformatted.
							if (Double.valueOf(team_energe) >= Double
									.valueOf(rPrice) / rate * scoreProportion) {
								tvEnergeContent.setText("可用"
										+ Double.valueOf(rPrice) / rate
										* scoreProportion + "能量抵"
										+ Double.valueOf(rPrice)
										* scoreProportion + "钱包");
							} else {
								tvEnergeContent
										.setText("可用"
												+ team_energe
												+ "能量抵"
												+ Double.valueOf(team_energe)
												* rate + "钱包");
							}

							etPlaceCost.setText(warDetail.getAddress_amount()
									+ "");
							etNote.setText(warDetail.getRemark());

							// Maps "AA", "A" and "B" to labels for both sides, the challenger and
							// the receiver; any other value leaves the layout's default text.
							String payway = warDetail.getPaytype();
							if (payway.equals("AA")) {
								tvPayWay.setText("双方付");
							}
							if (payway.equals("A")) {
								tvPayWay.setText("约战方付");
							}
							if (payway.equals("B")) {
								tvPayWay.setText("应战方付");
							}

							// Shows the receiving team's name from the match record.
							tvTeam.setText(warDetail.getTeam02_name());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});

	}

}
