/*
 * Shows the details of one match agreement, fetched by id. onCreate takes id, payAmount and type
 * from the launching intent, builds the views, and then initData requests the record through
 * AboutWarApi and fills the fields in its callback. Whether type is empty decides both the button
 * states and which team's scorer and referee figures appear: non-empty selects the team01 set with
 * the initiating title, empty selects team02 with the responding title.
 */
package org.pelsaria.basketball.event;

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

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.bean.WarDetail;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;

public class EventAboutWarDetailActivity extends BaseActivity implements View.OnClickListener {

	private String TAG = "AboutWarDetailActivity";

	/**
	 * Sent to getWarDetail as the record key.
	 */
	private String id;
	private String payAmount;

	private EditText etTime;
	private EditText etAdress;
	private EditText etPlaceCost;

	private EditText etNote;

	private TextView tvSure;

	private TextView tvPayWay;
	private TextView tvScoreNum, tvReferNum, tvScoreCost, tvReferCost;
	private TextView tvPayCost, tvTeam;
	/**
	 * Only whether it is empty matters; initData branches on TextUtils.isEmpty(type).
	 */
	private String type;
	private String status;
	private LinearLayout loading;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_war_detail);
		// getStringExtra yields null when an extra is missing or was not stored as a String, so
		// these three may be null; TextUtils.isEmpty treats a null type as empty.
		id = getIntent().getStringExtra("id");
		payAmount = getIntent().getStringExtra("payAmount");
		type = getIntent().getStringExtra("type");

		// initView must run first, because initData's callback writes into the views it looks up.
		initView();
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
		tvScoreNum = (TextView) findViewById(R.id.aboutwarActivity_tv_scoreNum);
		tvScoreCost = (TextView) findViewById(R.id.aboutwarActivity_tv_scoreCost);
		tvPayWay = (TextView) findViewById(R.id.aboutwarActivity_tv_payWay);
		tvSure = (TextView) findViewById(R.id.aboutwarActivity_tv_sure);

	}

	private void initTitle() {
		ImageView ivLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		ivLeft.setOnClickListener(this);
		ivLeft.setImageResource(R.drawable.btn_common_return);
		ivLeft.setVisibility(View.VISIBLE);
		title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);

		// Background picture cached on external storage
		String pathdir = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;

		String filepath = pathdir + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution. decodeFile returns null when the file is
		// missing or unreadable, and then the layout's own image stays.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(filepath, opt);

		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			// Plays the reverse of the slide animation the list screen uses when opening this one.
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;

		default:
			break;
		}
	}

	private void initData() {
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		AboutWarApi.getInstence(this).getWarDetail(token, id, team_id + "", loading, new CallBackResponse() {

			@Override
			public void result(String text) {
				LogUtils.e(TAG, "约战详情：" + text);
				try {
					JSONObject jObj = new JSONObject(text);
					JSONObject data = jObj.getJSONObject("data");
					JSONObject warObj = data.getJSONObject("MatchAgreement");

					WarDetail war = GsonUtils.parseJSON(warObj.toString(), WarDetail.class);
					status = war.getStatus();
					// With type set, status "0" and "2" show the button with their own text and
					// any other value hides it. Without type, "1" to "4" each pick a string
					// resource, other values keep the layout's text, and the button is always
					// shown.
					if (!TextUtils.isEmpty(type)) {
						if (status.equals("0")) {
							tvSure.setVisibility(View.VISIBLE);
							tvSure.setText("发起约战");
						} else if (status.equals("2")) {
							tvSure.setVisibility(View.VISIBLE);
							tvSure.setText("约战成功");
						} else
							tvSure.setVisibility(View.GONE);
					} else {
						if (status.equals("1"))
							tvSure.setText(R.string.battling);
						else if (status.equals("2"))
							tvSure.setText(R.string.battled);
						else if (status.equals("3"))
							tvSure.setText(R.string.cancle_battling);
						else if (status.equals("4"))
							tvSure.setText(R.string.cancle_battle);
						tvSure.setVisibility(View.VISIBLE);
					}

					String starttime = war.getStarttime();

					// The payment figure comes from the intent extra, not from the response.
					tvPayCost.setText(payAmount);
					// A non-empty starttime is parsed with Long.valueOf and formatted by
					// TimeUtil.getStringdatas; an empty or null one clears the field.
					if (!TextUtils.isEmpty(starttime))
						etTime.setText(TimeUtil.getStringdatas(Long.valueOf(starttime)));
					else
						etTime.setText("");
					etAdress.setText(war.getAddress());

					tvReferNum.setText(war.getNeed_referee() + "人");
					if (!TextUtils.isEmpty(type)) {
						tvScoreNum.setText(war.getTeam01_need_scorer() + "人");
						tvScoreCost.setText("费用：" + war.getTeam01_scorer_amount());
						tvReferCost.setText("费用：" + war.getTeam01_referee_amount());
						title.setText("约战详情");
					} else {
						title.setText("应战详情");
						tvScoreNum.setText(war.getTeam02_need_scorer() + "人");
						tvScoreCost.setText("费用：" + war.getTeam02_scorer_amount());
						tvReferCost.setText("费用：" + war.getTeam02_referee_amount());
					}
					etPlaceCost.setText(war.getAddress_amount() + "");
					etNote.setText(war.getRemark());

					// Matching is exact and case-sensitive, so at most one of the three branches
					// applies; any other code leaves the label unchanged.
					String paytype = war.getPaytype();
					if (paytype.equals("AA")) {
						tvPayWay.setText("双方付");
					}
					if (paytype.equals("A")) {
						tvPayWay.setText("约战方付");
					}
					if (paytype.equals("B")) {
						tvPayWay.setText("应战方付");
					}

					tvTeam.setText(war.getTeam02_name());

				} catch (JSONException e) {
					// Invalid JSON or a missing "data" or "MatchAgreement" key ends here with a
					// toast; fields already filled keep their values.
					e.printStackTrace();
					Toast.makeText(EventAboutWarDetailActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

}
