/*
 * Shows one event's details for the id passed in the launching intent, and lets a team manager
 * sign the team up. onCreate reads the id, initView binds the views and click handlers, and
 * initData fetches the details, fills the views and decides whether the challenge entry and the
 * sign-up button appear. Tapping the sign-up button checks the stored team_id, manager flag and
 * team_money against the event price. signUp then posts the sign-up, and updateMoney refreshes the
 * stored team balance before it shows the server's message and closes the screen. goodsId and
 * money are filled only by the detail response, which the rules link and sign-up rely on.
 */
package org.pelsaria.basketball.event;

import android.content.Intent;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.GameList;
import org.pelsaria.basketball.bean.MatchDetailInfo;
import org.pelsaria.basketball.bean.TeamIntegral;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 赛事详情界面
 */

public class EventDetailActivity extends BaseActivity implements View.OnClickListener {
    protected String TAG = "EventDetailActivity";
    private ImageView ivHead;
    private TextView tvNum, tvEven, tvRule, tvMoney, tvSure;
    /**
     * money is the goods_price string from the detail response, compared with the stored
     * team_money on sign-up. id is the event id extra, passed on to every child screen.
     */
    private String money, id;
    private Intent intent;
    private TextView tvHoster, tvAdress, tvPerson;
    private LinearLayout loading;
    /**
     * Null until the detail response arrives. It is then used in the rules page URL and in the
     * sign-up request.
     */
    private String goodsId;
    private TextView tvTime;
    private TextView tvType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        // Read before initData, because the detail request sends this id.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initView() {
        initTitle();
        loading = (LinearLayout) findViewById(R.id.linear_load);
        // Shown right away and passed to getSignDetail along with the request.
        loading.setVisibility(View.VISIBLE);
        ivHead = (ImageView) findViewById(R.id.sign_detail_iv);
        tvEven = (TextView) findViewById(R.id.sign_detail_tv_even);
        tvHoster = (TextView) findViewById(R.id.sign_detail_tv_hoster);
        tvAdress = (TextView) findViewById(R.id.sign_detail_tv_adress);
        tvTime = (TextView) findViewById(R.id.sign_detail_tv_time);
        tvRule = (TextView) findViewById(R.id.sign_detail_tv_rule);
        tvNum = (TextView) findViewById(R.id.sign_detail_tv_num);
        tvMoney = (TextView) findViewById(R.id.sign_detail_tv_money);
        tvSure = (TextView) findViewById(R.id.sidn_detail_tv_sure);
        tvPerson = (TextView) findViewById(R.id.sign_detail_tv_person);
        tvType = (TextView) findViewById(R.id.sign_detail_tv_type);
        // 面板点击事件
        findViewById(R.id.sign_detail_tv_basic).setOnClickListener(this);
        findViewById(R.id.sign_detail_tv_detail).setOnClickListener(this);
        findViewById(R.id.sign_detail_tv_schedule).setOnClickListener(this);
        findViewById(R.id.sign_detail_tv_war).setOnClickListener(this);
        findViewById(R.id.sign_detail_tv_list).setOnClickListener(this);
        tvSure.setOnClickListener(this);

    }

    private void initTitle() {
        ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
        titleLeft.setOnClickListener(this);
        titleLeft.setImageResource(R.drawable.btn_common_return);
        titleLeft.setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
        title.setText(getResources().getString(R.string.signs_up_detail_title));
        ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
        // Optional background: picture.png in a basketball folder on external storage. decodeFile
        // returns null when it is missing or unreadable, and the layout's own image then stays.
        String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
                + File.separator;
        String file = filePath + "picture.png";
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A sample size of 1 decodes the bitmap at full resolution, with no downscaling.
        opt.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
        if (bitmap != null) {
            ivBg.setImageBitmap(bitmap);
        }
    }

    private void initData() {
        String token = (String) SPUtils.get(this, "token", "");
        int team_id = (Integer) SPUtils.get(this, "team_id", -1);
        EventApi.getInstence(this).getSignDetail(token, id, team_id, loading, new CallBackResponse() {
            // limitNum stays 0 when team_limit is empty, and 0 is treated as no team cap in the
            // sign-up button logic.
            private double limitNum;

            @Override
            public void result(String result) {
                LogUtils.e(TAG, "赛事详情:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    JSONObject jsonObject = data.getJSONObject("Goods");
                    GameList gameList = GsonUtils.parseJSON(jsonObject.toString(), GameList.class);
                    goodsId = gameList.getGoods_id();
                    // 赛事状态
                    String status = gameList.getStatus();
                    // Maps the server status to a label. Any value other than the three known ones
                    // clears the label.
                    if (status.equals("apply_ing")) {
                        tvType.setText("报名中");
                    } else if (status.equals("apply_ed")) {
                        tvType.setText("比赛中");
                    } else if (status.equals("apply_over")) {
                        tvType.setText("结束");
                    } else {
                        tvType.setText("");
                    }
                    // 赛事时间
                    if (!TextUtils.isEmpty(gameList.getSale_starttime()) && !TextUtils.isEmpty(gameList.getSale_endtime())) {
                        tvTime.setText(TimeUtil.getStringYear(Long.valueOf(gameList.getSale_starttime()))
                                + "至" + TimeUtil.getStringYear(Long.valueOf(gameList.getSale_endtime())));
                    }
                    // The image URL is ConstantUrl.BASIC followed by attach_file, with
                    // game_default as the fallback image.
                    UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC + gameList.getAttach_file(), ivHead, R.drawable.game_default);
                    tvEven.setText(gameList.getGoods_name());
                    tvRule.setText(gameList.getSales());
                    tvMoney.setText(gameList.getGoods_price());
                    money = gameList.getGoods_price();
                    tvNum.setText(gameList.getTeam_limit());
                    if (!gameList.getTeam_limit().equals("")) {
                        limitNum = Double.valueOf(gameList.getTeam_limit());
                    }
                    // 是否是管理者
                    if (status.equals("apply_over")) {
                        findViewById(R.id.sign_detail_tv_war).setVisibility(View.GONE);
                        findViewById(R.id.sign_detail_view_war).setVisibility(View.GONE);
                    } else {
                        boolean manager = (Boolean) SPUtils.get(EventDetailActivity.this, "is_manager", false);
                        if (manager) {
                            if (gameList.isIs_apply()) {
                                if (gameList.getIs_agreement().equals("1")) {
                                    findViewById(R.id.sign_detail_tv_war).setVisibility(View.VISIBLE);
                                    findViewById(R.id.sign_detail_view_war).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.sign_detail_tv_war).setVisibility(View.GONE);
                                    findViewById(R.id.sign_detail_view_war).setVisibility(View.GONE);
                                }
                            } else {
                                findViewById(R.id.sign_detail_tv_war).setVisibility(View.GONE);
                                findViewById(R.id.sign_detail_view_war).setVisibility(View.GONE);
                            }
                        } else {
                            findViewById(R.id.sign_detail_tv_war).setVisibility(View.GONE);
                            findViewById(R.id.sign_detail_view_war).setVisibility(View.GONE);
                        }
                    }
                    // 属性描述
                    JSONArray jsonArray = data.getJSONArray("attrVal");
                    // Attributes are matched by their exact name, and names other than the three
                    // shown are ignored. If a name repeats, the last value wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject job = (JSONObject) jsonArray.get(i);
                        MatchDetailInfo matchDetailInfo = GsonUtils.parseJSON(job.toString(), MatchDetailInfo.class);
                        if (matchDetailInfo.getAttr_name().equals("主办方")) {
                            tvHoster.setText(matchDetailInfo.getAttr_val());
                        }
                        if (matchDetailInfo.getAttr_name().equals("比赛场地")) {
                            tvAdress.setText(matchDetailInfo.getAttr_val());
                        }
                        if (matchDetailInfo.getAttr_name().equals("联系人")) {
                            tvPerson.setText(matchDetailInfo.getAttr_val());
                        }
                    }
                    // 报名中才显示报名费用和报名按钮
                    if (gameList.getStatus().equals("apply_ing")) {
                        findViewById(R.id.eventDetail_ll_applyCost).setVisibility(View.VISIBLE);
                        findViewById(R.id.eventDetail_view_applyCost).setVisibility(View.VISIBLE);
                        // 是否报名
                        if (gameList.isIs_apply()) {
                            tvSure.setVisibility(View.VISIBLE);
                            tvSure.setText("已报名");
                            tvSure.setEnabled(false);
                            tvSure.setTextColor(getResources().getColor(R.color.bg_black));
                            tvSure.setBackgroundResource(R.drawable.bg_btn_cancle);
                        } else {
                            // A cap above 0 compares the sales count with it. For example, with a
                            // limit of 16, sales "16" disables the button as full, while "15" only
                            // makes it visible.
                            if (limitNum > 0) {
                                if (Double.valueOf(gameList.getSales()) >= limitNum) {
                                    tvSure.setVisibility(View.VISIBLE);
                                    tvSure.setText("球队数已满");
                                    tvSure.setEnabled(false);
                                    tvSure.setTextColor(getResources().getColor(R.color.bg_black));
                                    tvSure.setBackgroundResource(R.drawable.bg_btn_cancle);
                                } else {
                                    tvSure.setVisibility(View.VISIBLE);
                                }
                            } else {
                                tvSure.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        findViewById(R.id.eventDetail_ll_applyCost).setVisibility(View.GONE);
                        findViewById(R.id.eventDetail_view_applyCost).setVisibility(View.GONE);
                        tvSure.setVisibility(View.GONE);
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
                finish();
                overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
                break;
            case R.id.sidn_detail_tv_sure:
                // Balance stored by updateMoney. It is "" when it has never been stored.
                String team_money = (String) SPUtils.get(this, "team_money", "");
                int team_id = (Integer) SPUtils.get(this, "team_id", 0);
                // A missing team_id yields 0, which shows the join-team toast.
                if (team_id == 0) {
                    ToastUtil.getInstance().showToast(EventDetailActivity.this, R.string.jion_team);
                } else {
                    boolean manager = (Boolean) SPUtils.get(this, "is_manager", false);
                    if (manager) {
                        // 球队金钱大于报名金额
                        if (!TextUtils.isEmpty(team_money) && !TextUtils.isEmpty(money)
                                && Double.valueOf(team_money) >= Double.valueOf(money)) {
                            signUp();
                        } else {
                            // 球队钻石不足
                            ToastUtil.getInstance().showToast(EventDetailActivity.this, R.string.dimons_not_enough);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(EventDetailActivity.this, "请联系球队经理人");
                    }
                }
                break;
            case R.id.sign_detail_tv_basic:
                intent = new Intent(EventDetailActivity.this, WebViewActivity.class);
                // The rules page URL carries goodsId from the detail response as goods_id.
                intent.putExtra("url", ConstantUrl.BASIC + "index.php?r=weixin/post/matchProcess&goods_id=" + goodsId);
                intent.putExtra("title", "规章 ");
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
                break;
            // 赛事安排
            case R.id.sign_detail_tv_schedule:
                // Child screens all get the event id under the "id" extra.
                intent = new Intent(EventDetailActivity.this, EventScheduleActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
                break;
            // 应战赛事
            case R.id.sign_detail_tv_war:
                intent = new Intent(EventDetailActivity.this, EventArrangeGameActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
                break;
            // 战况列表
            case R.id.sign_detail_tv_list:
                intent = new Intent(EventDetailActivity.this, EventRankActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
                break;
            // 赛事详情
            case R.id.sign_detail_tv_detail:
                intent = new Intent(EventDetailActivity.this, EventInfomationActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
                break;
        }
    }

    // 报名
    private void signUp() {
        // HttpUtils hides the dialog when the sign-up reply comes; the callbacks below hide it again.
        LoadingDialogShow.loading(this, R.string.submiting);
        String token = (String) SPUtils.get(this, "token", "");
        final int team_id = (Integer) SPUtils.get(this, "team_id", -1);
        EventApi.getInstence(this).signUp(token, team_id, goodsId, new CallBackResponse() {
            @Override
            public void result(String result) {
                LogUtils.e("报名操作：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // The server's Message is passed on and shown after the balance refresh. No
                    // other field of the reply is checked here.
                    String message = object.getString("Message");
                    updateMoney(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoadingDialogShow.hideLoading();
                    ToastUtil.getInstance().showToast(EventDetailActivity.this, "报名失败");
                }
            }
        });
    }

    // 更新球队钻石
    protected void updateMoney(final String message) {
        String token = (String) SPUtils.get(this, "token", "");
        final int team_id = (Integer) SPUtils.get(this, "team_id", -1);
        // Fetches the team's contribution data to read its current coin balance, with null as the
        // third argument.
        TeamApi.getInstence(this).getContribute(token, String.valueOf(team_id), null, new CallBackResponse() {
            @Override
            public void result(String result) {
                LogUtils.e("刷新球队钻石：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject object2 = object.getJSONObject("data");
                    TeamIntegral integral = GsonUtils.parseJSON(object2.toString(), TeamIntegral.class);
                    // Only a non-empty balance overwrites the stored team_money, which the next
                    // sign-up check compares against the price.
                    if (!integral.getRealmonery().getCoin_money().equals("")) {
                        SPUtils.put(EventDetailActivity.this, "team_money", integral.getRealmonery().getCoin_money());
                    }
                    ToastUtil.getInstance().showToast(EventDetailActivity.this, message);
                    // The sign-up button is hidden and the dialog dismissed before the screen
                    // closes, so the detail screen ends after a refreshed balance.
                    tvSure.setVisibility(View.GONE);
                    LoadingDialogShow.hideLoading();
                    finish();
                } catch (JSONException e) {
                    // When this reply fails to parse, the stored balance stays unchanged, the
                    // sign-up message is still shown and the screen stays open.
                    e.printStackTrace();
                    LoadingDialogShow.hideLoading();
                    ToastUtil.getInstance().showToast(EventDetailActivity.this, message);
                }
            }
        });
    }
}
