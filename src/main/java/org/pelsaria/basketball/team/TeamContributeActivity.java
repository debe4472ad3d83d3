/*
 * Shows the team's contribution screen: the team logo, the coin and energy totals, and a ranking
 * of members by total contribution. initData clears the ranking, fetches it through
 * TeamApi.getContribute and, when a coin value is present, shows both totals and caches them as
 * "team_money" and "team_energe". From here the user can donate, view their own contributions or,
 * as manager or boss, open TeamBalanceActivity. A donation that returns the CONTRIBUTE result
 * triggers a fresh initData.
 */
package org.pelsaria.basketball.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamIntegral;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/**
 * 球队贡献
 */
public class TeamContributeActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout rlBalance;
	private ImageView ivHead;
	private TextView tvDiamond;
	private TextView tvEnerge;
	private LinearLayout linearLoading;
	private CommonAdapter<TeamIntegral.RankingEntity> adapter;
	private List<TeamIntegral.RankingEntity> listIntegral;
	private String TAG = "TeamContributeActivity";
	/**
	 * Kept for the donation screen launched with startActivityForResult.
	 */
	private Intent intent;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_contribute);
		context=this;
		initView();
		initData();
	}

	private void initView() {
		initTitle();
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);
		findViewById(R.id.contribute_ll_contribute).setOnClickListener(this);
		findViewById(R.id.contribute_rl_contribution).setOnClickListener(this);
		rlBalance = (RelativeLayout) findViewById(R.id.contribute_rl_money);
		
		rlBalance.setOnClickListener(this);
		linearLoading = (LinearLayout) findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		ListView listView = (ListView) findViewById(R.id.contribute_listview);
		listIntegral = new ArrayList<>();
		// Each ranking row shows the member's real name and the total money prefixed with the
		// "累计贡献" label.
		adapter = new CommonAdapter<TeamIntegral.RankingEntity>(context,
				listIntegral, R.layout.adapter_contribute_listview_item) {
			@Override
			public void convert(ViewHolder holder, TeamIntegral.RankingEntity data) {
				TextView tvName = holder
						.getView(R.id.contrivute_tv_name);
				TextView tvNum = holder
						.getView(R.id.contrivute_tv_num);
				tvName.setText(data.getRealname());
				tvNum.setText("累计贡献" + data.getTotalmoney());
			}
		};
		listView.setAdapter(adapter);
		ivHead = (ImageView) findViewById(R.id.contribute_iv_head);
		tvEnerge = (TextView) findViewById(R.id.contribute_tv_energe);
		tvDiamond = (TextView) findViewById(R.id.contribute_tv_diamond);
		String url = (String) SPUtils.get(this, "team_big_logo", "");
		UniversalImageLoadTool
				.disPlayTrue(url, ivHead, R.drawable.big_default_team);
		// The balance entry is shown only when the stored is_manager or is_boss flag is true; both
		// default to false, so missing flags hide it.
		if ((Boolean) SPUtils.get(this, "is_manager", false)
				|| (Boolean) SPUtils.get(this, "is_boss", false)) {
			rlBalance.setVisibility(View.VISIBLE);
		} else {
			rlBalance.setVisibility(View.GONE);
		}

	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);

		// 标题栏
		TextView title = (TextView) findViewById(R.id.commonTitle_tv_center);
		title.setText(getResources().getString(R.string.contribute_title));
		// 展示背景
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 读取路径
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	private void initData() {
		// Clearing first makes a reload after a donation replace the ranking instead of appending
		// a second copy.
		listIntegral.clear();
		adapter.notifyDataSetChanged();
		int team_id = (Integer) SPUtils.get(TeamContributeActivity.this,
				"team_id", -1);
		String token = (String) SPUtils.get(TeamContributeActivity.this,
				"token", "");
		TeamApi.getInstence(TeamContributeActivity.this).getContribute(token,
				String.valueOf(team_id), linearLoading, new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "球队贡献数据：" + text);
						try {
							JSONObject dataObj = new JSONObject(text)
									.getJSONObject("data");
							TeamIntegral teamIntegral = GsonUtils
									.parseJSON(dataObj.toString(),
											TeamIntegral.class);
							// 填充球队数据
							if (!teamIntegral.getRealmonery().getCoin_money()
									.equals("")) {
								tvDiamond.setText(teamIntegral.getRealmonery()
										.getCoin_money());
								tvEnerge.setText(teamIntegral.getRealmonery()
										.getTeam_energy());
								// TeamBalanceActivity reads this cached value to show a balance
								// before its own request returns.
								SPUtils.put(TeamContributeActivity.this,
										"team_money", teamIntegral.getRealmonery()
												.getCoin_money());
								SPUtils.put(TeamContributeActivity.this,
										"team_energe", teamIntegral.getRealmonery()
												.getTeam_energy());
							}
							listIntegral.addAll(teamIntegral.getRanking());
							linearLoading.setVisibility(View.INVISIBLE);
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.contribute_ll_contribute:// 贡献，捐赠
			intent = new Intent(TeamContributeActivity.this,
					ContributeActivity.class);
			// Request code 1 is not checked on return; onActivityResult looks only at the result
			// code.
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.contribute_rl_money:// 查看财务信息
			startActivity(new Intent(TeamContributeActivity.this,
					TeamBalanceActivity.class));
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		case R.id.contribute_rl_contribution:// 查看我的贡献
			startActivity(new Intent(TeamContributeActivity.this,
					MyContributeActivity.class));
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;
		}
	}
	
	/**
	 * Nothing is reloaded on resume; the data is refreshed only by onCreate and by
	 * onActivityResult.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than ContributeActivity.CONTRIBUTE leaves the current data on
		// screen.
		if(resultCode==ContributeActivity.CONTRIBUTE){
			initData();
		}
	}
}
