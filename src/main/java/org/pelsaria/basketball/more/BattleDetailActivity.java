/*
 * Shows one pending basketball challenge and lets the team manager accept it, optionally covering
 * part of the referee and scorer costs with team energy. onCreate reads the challenge id, opposing
 * team id, challenger name and base pay amount from the intent and binds the views. initData then
 * loads the energy exchange rate and the scorer price, and only after that does initInfo load the
 * challenge itself. Clicks keep the prices (rPrice, sPrice, peopleMoney, realAmount) and the
 * energy text in step; confirming runs submitWarDialog, checkBattle and then updateMoney, which
 * refreshes the cached team funds and closes the screen. Amounts are held as numeric strings and
 * parsed on each use.
 */
package org.pelsaria.basketball.more;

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
import android.widget.Toast;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.AboutWarApi;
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

public class BattleDetailActivity extends BaseActivity implements View.OnClickListener {
    private EditText etAdress;
    private EditText etNote;
    private EditText etPlaceCost;
    private EditText etScoreNum;
    private EditText etTime;
    private String id;
    private LinearLayout loading;
    /**
     * Base cost passed in the intent; realAmount adds the scorer price to it with Integer.valueOf,
     * so it must parse as a whole number.
     */
    private String payAmount;
    /**
     * Referee price plus the scorer price when selected; the energy that may be used is derived
     * from this total.
     */
    private double peopleMoney;
    /**
     * Wallet value of one energy unit (goods_price / convert_price), filled in by initData and
     * zero until then.
     */
    private double rate;
    /**
     * Total the accepting team owes before any energy offset; equals payAmount until a scorer is
     * selected.
     */
    private String realAmount;
    /**
     * Stays null until initData finds a "scorer" entry; the scorer toggle does nothing while it is
     * null.
     */
    private String scorePrice;
    private TextView tvPayCost;
    private TextView tvPayWay;
    private TextView tvReferCost;
    private TextView tvReferNum;
    private TextView tvScoreCost;
    private TextView tvTeam;
    /**
     * Fraction of the referee and scorer costs that energy is allowed to cover.
     */
    private double scoreProportion = 0.0d;
    /**
     * Team energy balance cached in preferences, read once in onCreate and not refreshed while the
     * screen is open.
     */
    private String team_energe = "0";
    private TextView tvEnergeContent = null;
    private ImageView ivEnerge = null;
    private boolean isEnerge = false;
    private ImageView ivScore = null;
    private boolean isScore = false;
    private TextView tvSure = null;
    /**
     * When "0", the confirm dialog says the amount will be frozen instead of paid.
     */
    private String team02_id = "0";
    private String team01Name = "0";
    private String TAG = "AboutWarDetailActivity";
    /**
     * Scorer price currently applied: scorePrice while a scorer is selected, "0" otherwise.
     */
    private String sPrice = "0";
    /**
     * Referee price taken from the challenge detail in initInfo.
     */
    private String rPrice = "0";
    /**
     * Energy amounts for the scorer and referee, recomputed on every confirm tap and sent with the
     * accept request.
     */
    private String score_energe = "0";
    private String referee_energe = "0";
    /**
     * "1" when a scorer is selected; accepting is refused while it is "0".
     */
    private String needScore = "0";
    /**
     * Set true once the accept request returns; being static it outlives this activity's finish.
     */
    public static boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battle_detail);
        this.id = getIntent().getStringExtra("id");
        // Read before initView and initData because the energy text built in initInfo and onClick
        // compares against it.
        this.team_energe = (String) SPUtils.get(this, "team_energe", "0");
        this.team02_id = getIntent().getStringExtra("team02_id");
        this.team01Name = getIntent().getStringExtra("name");
        this.payAmount = getIntent().getStringExtra("payAmount");
        initView();
        initData();
    }

    private void initView() {
        initTitle();
        this.loading = (LinearLayout) findViewById(R.id.linear_load);
        // The panel stays shown until getWarDetail, which is handed this view, finishes.
        this.loading.setVisibility(View.VISIBLE);
        this.etTime = (EditText) findViewById(R.id.aboutwarActivity_et_time);
        this.etAdress = (EditText) findViewById(R.id.aboutwarActivity_et_adress);
        this.etPlaceCost = (EditText) findViewById(R.id.aboutwarActivity_et_placecosts);
        this.tvPayCost = (TextView) findViewById(R.id.aboutwarActivity_tv_tcost);
        this.etNote = (EditText) findViewById(R.id.aboutwarActivity_et_note);
        this.tvTeam = (TextView) findViewById(R.id.aboutwarActivity_tv_team);
        this.tvReferNum = (TextView) findViewById(R.id.aboutwarActivity_tv_referNum);
        this.tvReferCost = (TextView) findViewById(R.id.aboutwarActivity_tv_referCost);
        this.etScoreNum = (EditText) findViewById(R.id.aboutwarActivity_et_scorenum);
        this.tvScoreCost = (TextView) findViewById(R.id.aboutwarActivity_tv_scoreCost);
        this.tvPayWay = (TextView) findViewById(R.id.aboutwarActivity_tv_payWay);
        this.tvSure = (TextView) findViewById(R.id.aboutwarActivity_tv_sure);
        this.tvSure.setOnClickListener(this);
        this.tvEnergeContent = (TextView) findViewById(R.id.aboutWarActivity_tv_energe);
        this.ivEnerge = (ImageView) findViewById(R.id.aboutWarActivity_iv_energe);
        this.ivEnerge.setOnClickListener(this);
        this.ivScore = (ImageView) findViewById(R.id.about_war_iv_battle_person);
        this.ivScore.setOnClickListener(this);
    }

    private void initTitle() {
        ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
        titleLeft.setOnClickListener(this);
        titleLeft.setImageResource(R.drawable.btn_common_return);
        titleLeft.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.commonsTitle_tv_center)).setText("应战详情");
        ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
        // The title background comes from picture.png in a basketball folder on external storage;
        // if the file is missing or cannot be decoded, decodeFile returns null and the layout's
        // own image stays.
        String path = Environment.getExternalStorageDirectory().toString();
        String dirPath = path + File.separator + "basketball" + File.separator;
        String imageName = dirPath + "picture.png";
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(imageName, option);
        if (bitmap != null) {
            ivBg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonsTitle_iv_left:
                finish();
                overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
                return;
            case R.id.aboutWarActivity_iv_energe:
                // This toggle only flips the flag and icon; how the energy is split is worked out
                // when the confirm button is tapped.
                this.isEnerge = !this.isEnerge;
                if (this.isEnerge) {
                    this.ivEnerge.setImageResource(R.drawable.icon_choose_selected);
                    return;
                } else {
                    this.ivEnerge.setImageResource(R.drawable.icon_choose_normal);
                    return;
                }
            case R.id.about_war_iv_battle_person:
                // A null scorePrice means initData has not returned yet, so the toggle is ignored
                // rather than parsing a missing price.
                if (this.scorePrice == null) {
                    return;
                }
                this.isScore = !this.isScore;
                if (this.isScore) {
                    this.ivScore.setImageResource(R.drawable.icon_choose_selected);
                    this.etScoreNum.setText("1");
                    this.needScore = "1";
                    this.sPrice = this.scorePrice;
                    this.tvScoreCost.setText("费用：" + this.sPrice);
                    // Example: rPrice 50 and sPrice 30 give peopleMoney 80; with payAmount 100 the
                    // realAmount shown becomes 130.
                    this.peopleMoney = Double.valueOf(this.rPrice) + Double.valueOf(this.sPrice);
                    this.realAmount = (Integer.valueOf(this.payAmount) + Integer.valueOf(this.sPrice)) + "";
                    this.tvPayCost.setText(this.realAmount);
                    // Energy needed to cover the allowed share is peopleMoney / rate *
                    // scoreProportion, e.g. 80 / 10 * 0.5 = 4 energy worth 40 wallet; if the team
                    // has less, its whole balance is offered instead.
                    if (Double.valueOf(this.team_energe) >= (this.peopleMoney / this.rate) * this.scoreProportion) {
                        this.tvEnergeContent.setText("可用" + ((this.peopleMoney / this.rate) * this.scoreProportion) + "能量抵" + (this.scoreProportion * this.peopleMoney) + "钱包");
                        return;
                    } else {
                        this.tvEnergeContent.setText("可用" + this.team_energe + "能量抵" + String.format("%.1f", Double.valueOf(this.team_energe) * this.rate) + "钱包");
                        return;
                    }
                }
                // Deselecting resets the scorer to "0" and recomputes the same totals and energy
                // text from the referee price alone.
                this.ivScore.setImageResource(R.drawable.icon_choose_normal);
                this.etScoreNum.setText("0");
                this.sPrice = "0";
                this.needScore = "0";
                this.tvScoreCost.setText("费用：" + this.sPrice);
                this.peopleMoney = Double.valueOf(this.rPrice) + Double.valueOf(this.sPrice);
                this.realAmount = (Integer.valueOf(this.payAmount) + Integer.valueOf(this.sPrice)) + "";
                this.tvPayCost.setText(this.realAmount);
                if (Double.valueOf(this.team_energe) >= (this.peopleMoney / this.rate) * this.scoreProportion) {
                    this.tvEnergeContent.setText("可用" + ((this.peopleMoney / this.rate) * this.scoreProportion) + "能量抵" + (this.scoreProportion * this.peopleMoney) + "钱包");
                    return;
                } else {
                    this.tvEnergeContent.setText("可用" + this.team_energe + "能量抵" + String.format("%.1f", Double.valueOf(this.team_energe) * this.rate) + "钱包");
                    return;
                }
            case R.id.aboutwarActivity_tv_sure:
                // Split the usable team energy between the referee and scorer costs
                if (this.isEnerge) {
                    // Referee cost is covered first. Example with rate 10, proportion 0.5, rPrice
                    // 50, sPrice 30: energy 4 or more gives 2.5 referee and 1.5 scorer; energy 3
                    // gives 2.5 referee and 0.5 scorer; energy 2 gives 2 referee and 0 scorer.
                    if (Double.valueOf(this.team_energe) >= (this.peopleMoney / this.rate) * this.scoreProportion) {
                        this.referee_energe = ((Double.valueOf(this.rPrice) * this.scoreProportion) / this.rate) + "";
                        this.score_energe = ((Double.valueOf(this.sPrice) * this.scoreProportion) / this.rate) + "";
                    } else if (Double.valueOf(this.team_energe) >= (Double.valueOf(this.rPrice) * this.scoreProportion) / this.rate) {
                        this.referee_energe = ((Double.valueOf(this.rPrice) * this.scoreProportion) / this.rate) + "";
                        this.score_energe = (Double.valueOf(this.team_energe) - Double.valueOf(this.referee_energe)) + "";
                    } else {
                        this.referee_energe = this.team_energe;
                        this.score_energe = "0";
                    }
                } else {
                    this.referee_energe = "0";
                    this.score_energe = "0";
                }
                // The split is computed before this check, but since it is redone on each tap a
                // refused attempt leaves nothing stale.
                if (Integer.valueOf(this.needScore) == 0) {
                    ToastUtil.getInstance().showToast(this, R.string.scorer_not_empty);
                    return;
                }
                LogUtils.e("refere_energe", this.referee_energe);
                LogUtils.e("score_energe", this.score_energe);
                submitWarDialog();
                return;
            default:
                return;
        }
    }

    private void submitWarDialog() {
        String message;
        // Only a team manager, as cached in preferences, may accept; others get a toast and no
        // dialog.
        if (!((Boolean) SPUtils.get(this, "is_manager", false))) {
            ToastUtil.getInstance().showToast(this, "请联系球队经理人");
            return;
        }
        Double energe = Double.valueOf(this.referee_energe) + Double.valueOf(this.score_energe);
        // Amount left to pay after energy, e.g. realAmount 130 minus 4 energy * rate 10 = 90.
        Double money = Double.valueOf(this.realAmount) - energe * this.rate;
        ComomDialog.MyBuilder dialog = new ComomDialog.MyBuilder(this);
        dialog.setTitle(getResources().getString(R.string.tip));
        // The four message variants differ only in frozen versus paid wording and whether the
        // energy offset is mentioned.
        if (this.team02_id.equals("0")) {
            if (this.isEnerge) {
                message = "此次应战共需消耗" + Double.valueOf(this.realAmount) + "钱包的费用，其中您用" + energe + "能量抵" + (energe * this.rate) + "钱包,需冻结您" + money + "钱包的费用和" + energe + "的能量,您确定要接受" + this.team01Name + "的挑战吗？";
            } else {
                message = "此次应战共需消耗" + Double.valueOf(this.realAmount) + "钱包的费用需冻结您" + money + "钱包的费用,您确定要接受" + this.team01Name + "的挑战吗？";
            }
        } else if (this.isEnerge) {
            message = "此次应战共需消耗" + Double.valueOf(this.realAmount) + "钱包的费用，其中您用" + energe + "能量抵" + (energe * this.rate) + "钱包,您需支付" + money + "钱包的费用,您确定要接受" + this.team01Name + "的挑战吗？";
        } else {
            message = "此次应战共需消耗" + Double.valueOf(this.realAmount) + "钱包的费用您需支付" + money + "钱包的费用,您确定要接受" + this.team01Name + "的挑战吗？";
        }
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog itself is handed on so checkBattle can dismiss it on both the send
                // and the refuse path.
                checkBattle(dialog);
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

    private void checkBattle(DialogInterface dialog) {
        String money = (String) SPUtils.get(this, "team_money", "0");
        LogUtils.e("team_money", money);
        // The cached team_money is compared with realAmount less the energy offset before anything
        // is sent. When it is lower, the dialog closes with a toast and no request is made.
        if (Double.valueOf(money) >= Double.valueOf(this.realAmount) - (Double.valueOf(this.referee_energe) + Double.valueOf(this.score_energe)) * this.rate) {
            String token = (String) SPUtils.get(this, "token", "");
            // The preference default here is 4, while updateMoney and initInfo fall back to -1.
            int team_id = (Integer) SPUtils.get(this, "team_id", 4);
            LoadingDialogShow.loading(this, R.string.submiting);
            dialog.dismiss();
            // Sends the challenge id, this team's id, both energy amounts and the scorer flag; the
            // loading dialog shown above stays up until updateMoney finishes.
            AboutWarApi.getInstence(this).checkBattle(token, this.id, String.valueOf(team_id), this.score_energe, this.referee_energe, this.needScore, new CallBackResponse() {
                @Override
                public void result(String response) {
                    // The confirm button is greyed and disabled so the challenge cannot be
                    // accepted twice while the balances refresh.
                    tvSure.setText(R.string.battling);
                    tvSure.setBackgroundResource(R.drawable.bg_btn_cancle);
                    tvSure.setTextColor(getResources().getColor(R.color.bg_black));
                    tvSure.setEnabled(false);
                    updateMoney();
                }
            });
            return;
        }
        dialog.dismiss();
        ToastUtil.getInstance().showToast(this, R.string.dimons_not_enough);
    }

    protected void updateMoney() {
        String token = (String) SPUtils.get(this, "token", "");
        int team_id = (Integer) SPUtils.get(this, "team_id", -1);
        TeamApi.getInstence(this).getTeam(token, team_id, null, new CallBackResponse() {
            @Override
            public void result(String response) {
                LogUtils.e("refresh", response);
                try {
                    // Team data sits under data.data; its energy and coin_money replace the cached
                    // team_energe and team_money that this and other screens read.
                    JSONObject obj = new JSONObject(response).getJSONObject("data").getJSONObject("data");
                    TeamDetail teamDetail = GsonUtils.parseJSON(obj.toString(), TeamDetail.class);
                    SPUtils.put(BattleDetailActivity.this, "team_energe", teamDetail.getEnergy());
                    SPUtils.put(BattleDetailActivity.this, "team_money", teamDetail.getCoin_money());
                    LoadingDialogShow.hideLoading();
                    ToastUtil.getInstance().showToast(BattleDetailActivity.this, "应战成功");
                    BattleDetailActivity.isCheck = true;
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Even when the refreshed team cannot be parsed, the screen is closed with
                    // isCheck set, since the accept request has already returned.
                    BattleDetailActivity.isCheck = true;
                    finish();
                }
            }
        });
    }

    private void initData() {
        String token = (String) SPUtils.get(this, "token", "");
        int team_id = (Integer) SPUtils.get(this, "team_id", 4);
        AboutWarApi.getInstence(this).getChooseInfo(token, team_id, "1", null, new CallBackResponse() {
            @Override
            public void result(String response) {
                LogUtils.e(TAG, "获取约战选项：" + response);
                try {
                    JSONObject obj = new JSONObject(response).getJSONObject("data");
                    JSONObject jsonObjects = obj.getJSONObject("Market");
                    double goodsPrice = jsonObjects.getDouble("goods_price");
                    double convertPrice = jsonObjects.getDouble("convert_price");
                    // Example: goods_price 10 and convert_price 1 give rate 10, so one energy unit
                    // offsets 10 wallet.
                    rate = goodsPrice / convertPrice;
                    JSONArray moneyArray = obj.getJSONArray("workMoney");
                    // Every entry keyed "scorer" overwrites the previous one, so the last match
                    // wins; without a match scorePrice stays null.
                    for (int i = 0; i < moneyArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) moneyArray.get(i);
                        if (jsonObject.getString("key").equals("scorer")) {
                            scorePrice = jsonObject.getString("money");
                            scoreProportion = jsonObject.getDouble("proportion");
                        }
                    }
                    // Called only after a successful parse, so rate and scoreProportion are set
                    // before initInfo divides by rate.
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
        // The loading panel is passed in so the request can manage it while the detail loads.
        AboutWarApi.getInstence(this).getWarDetail(token, this.id, team_id + "", this.loading, new CallBackResponse() {
            @Override
            public void result(String response) {
                LogUtils.e(TAG, "约战详情：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.getJSONObject("data");
                    JSONObject objects = obj.getJSONObject("MatchAgreement");
                    WarDetail warDetail = GsonUtils.parseJSON(objects.toString(), WarDetail.class);
                    String starttime = warDetail.getStarttime();
                    tvPayCost.setText(payAmount);
                    if (!TextUtils.isEmpty(starttime)) {
                        // starttime arrives as a numeric string that is parsed to a long before
                        // TimeUtil formats it.
                        etTime.setText(TimeUtil.getStringdatas(Long.valueOf(starttime)));
                    } else {
                        etTime.setText("");
                    }
                    etAdress.setText(warDetail.getAddress());
                    tvReferNum.setText(warDetail.getNeed_referee() + "人");
                    tvReferCost.setText("费用：" + warDetail.getTeam02_referee_amount());
                    // No scorer is selected yet, so the energy base starts as the referee price
                    // alone.
                    peopleMoney = Double.valueOf(warDetail.getTeam02_referee_amount());
                    rPrice = warDetail.getTeam02_referee_amount();
                    realAmount = payAmount;
                    // Same coverage rule as in onClick but on the referee price only; unlike the
                    // scorer branch, this money figure is not rounded.
                    if (Double.valueOf(team_energe) >= (Double.valueOf(rPrice) / rate) * scoreProportion) {
                        tvEnergeContent.setText("可用" + ((Double.valueOf(rPrice) / rate) * scoreProportion) + "能量抵" + (Double.valueOf(rPrice) * scoreProportion) + "钱包");
                    } else {
                        tvEnergeContent.setText("可用" + team_energe + "能量抵" + (Double.valueOf(team_energe) * rate) + "钱包");
                    }
                    etPlaceCost.setText(warDetail.getAddress_amount() + "");
                    etNote.setText(warDetail.getRemark());
                    String paytype = warDetail.getPaytype();
                    // Only "AA", "A" and "B" set a payment label; any other value leaves the
                    // view's default text.
                    if (paytype.equals("AA")) {
                        tvPayWay.setText("双方付");
                    }
                    if (paytype.equals("A")) {
                        tvPayWay.setText("约战方付");
                    }
                    if (paytype.equals("B")) {
                        tvPayWay.setText("应战方付");
                    }
                    tvTeam.setText(warDetail.getTeam02_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed detail response only logs and shows a toast; the fields keep
                    // whatever was set before the failure.
                    Toast.makeText(BattleDetailActivity.this, "获取约战详情失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
