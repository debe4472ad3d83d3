/*
 * Shows the details of one battle agreement, fetched by the id passed in the launching intent.
 * onCreate reads the id, payAmount and type extras before initView binds the widgets, so
 * initData's callback can fill them. Whether type is empty picks the mode. A non-empty type shows
 * the team01 scorer and referee figures with one set of button labels. An empty one shows the
 * team02 figures with status labels from string resources.
 */
package org.pelsaria.basketball.more;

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

public class AboutWarDetailActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "AboutWarDetailActivity";
	private TextView title;
	private EditText etTime;
	private EditText etAdress;
	private TextView tvReferNum;
	private TextView tvScoreNum;
	private EditText etPlaceCost;
	private TextView tvScoreCost;
	private TextView tvReferCost;
	private EditText etNote;
	private TextView tvPayWay;
	private TextView tvTeam;
	private TextView tvPayCost;
	private TextView tvSure;

	private String id;
	private LinearLayout loading;
	/**
	 * Taken from the response rather than the intent, and set before the button is labelled.
	 */
	private String status;
	private String payAmount;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_war_detail);
		id = getIntent().getStringExtra("id");
		payAmount = getIntent().getStringExtra("payAmount");
		type = getIntent().getStringExtra("type");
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

		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);

		title = (TextView) findViewById(R.id.commonsTitle_tv_center);

		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);

		// The title background is read from a fixed picture.png under a basketball folder on
		// external storage. When decodeFile returns null, for example because the file is missing,
		// the layout's own image stays.
		String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
				+ File.separator;
		String fileName = filePath + "picture.png";

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(fileName, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back arrow is handled. It closes the screen with the reverse of the slide used
		// to open it.
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		}
	}
	
	private void initData() {
		String token = (String) SPUtils.get(this, "token", "");
		// A missing team id falls back to -1, which is sent as the string "-1".
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		AboutWarApi.getInstence(this).getWarDetail(token,id,team_id+"",loading,new CallBackResponse() {
			@Override
			public void result(String text) {
				LogUtils.e(TAG, "约战详情："+text);
				try {
					JSONObject jsonObject = new JSONObject(text);
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONObject warObj = dataObj.getJSONObject("MatchAgreement");
					WarDetail warDetail = GsonUtils.parseJSON(warObj.toString(), WarDetail.class);
                     status = warDetail.getStatus();
                     // For a non-empty type, statuses 0 and 2 show the button with their own text,
                     // and any other status hides it.
                     if(!TextUtils.isEmpty(type)){
                    	 if(status.equals("0")){
                    		 tvSure.setVisibility(View.VISIBLE);
                    		 tvSure.setText("发起约战"); 
                    	 }else if(status.equals("2")){
                    		 tvSure.setVisibility(View.VISIBLE);
                    		 tvSure.setText("约战成功");
                    	 }else{
                    		 tvSure.setVisibility(View.GONE);
                    	 }
                     }else{
	                     // For an empty type the button is always made visible. Statuses 1 to 4
	                     // pick a string resource, and any other status keeps whatever text the
	                     // button already had.
	                     if(status.equals("1")){
		                   tvSure.setText(R.string.battling);  
	                     }else if(status.equals("2")){
	                   tvSure.setText(R.string.battled);
	                     }else if(status.equals("3")){
	        	       tvSure.setText(R.string.cancle_battling);
	                     }else if(status.equals("4")){
	        	       tvSure.setText(R.string.cancle_battle); 
	                     }
                    	 tvSure.setVisibility(View.VISIBLE);
                     }
                  
                   
					String starttime = warDetail.getStarttime();
					// The pay cost comes from the intent extra, not the response.
					tvPayCost.setText(payAmount);
					if(!TextUtils.isEmpty(starttime)){
						// starttime is held as a numeric string, parsed to a long and formatted by
						// TimeUtil. An empty value clears the field.
						etTime.setText(TimeUtil.getStringdatas(Long.valueOf(starttime)));
					}else{
						etTime.setText("");
					}
					etAdress.setText(warDetail.getAddress());// 地址
					tvReferNum.setText(warDetail.getNeed_referee()+"人"); // 裁判人数
					if(!TextUtils.isEmpty(type)){
					tvScoreNum.setText(warDetail.getTeam01_need_scorer()+"人");// 计分员人数
					tvScoreCost.setText("费用："+warDetail.getTeam01_scorer_amount());// 计分员费用
					tvReferCost.setText("费用："+warDetail.getTeam01_referee_amount());// 裁判费用
					  title.setText("约战详情");
					}else{// 应战
						tvScoreNum.setText(warDetail.getTeam02_need_scorer()+"人");// 计分员人数
						tvScoreCost.setText("费用："+warDetail.getTeam02_scorer_amount());// 计分员费用
						tvReferCost.setText("费用："+warDetail.getTeam02_referee_amount());// 裁判费用
						  title.setText("应战详情");
					}
		            
					etPlaceCost.setText(warDetail.getAddress_amount()+"");// 场地费
					etNote.setText(warDetail.getRemark());// 备注
					String paytype = warDetail.getPaytype();// 支付方式
					// The three checks are independent. A paytype other than AA, A or B leaves the
					// pay-way text as laid out.
					if(paytype.equals("AA")){
						 tvPayWay.setText("双方付");
					}
					if(paytype.equals("A")){
						tvPayWay.setText("约战方付"); 
					}
					
					if(paytype.equals("B")){
						tvPayWay.setText("应战方付"); 
					}
					
					
					// The team shown is team02 in both modes.
					tvTeam.setText(warDetail.getTeam02_name());// 应战团队
					
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse failure only a toast is shown, and the fields keep whatever the
					// layout gave them.
					Toast.makeText(AboutWarDetailActivity.this, "获取约战详情失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

}
