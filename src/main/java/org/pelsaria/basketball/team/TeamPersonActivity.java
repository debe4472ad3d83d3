/*
 * Shows one team member's profile with two radar charts, one of per-game averages and one of
 * summed totals. When the screen is opened with an application id, it also lets the viewer approve
 * or reject that application. onCreate reads the intent extras and calls initView, which binds the
 * views, draws both charts with placeholder data and calls initData. The initData callback fills
 * the profile, rebuilds the chart labels and values through avargeData and totalData, then redraws
 * both charts. The two tabs change matchMode and reload, while the apply button opens a dialog
 * whose choice is stored in status before audit sends it.
 */
package org.pelsaria.basketball.team;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.TeamMemberDetail;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.MyDialog;
import org.pelsaria.basketball.view.RadarView;

public class TeamPersonActivity extends BaseActivity implements View.OnClickListener {
	private TextView title, tvTime, tvPoint;
	private String TAG = "TeamPersonActivity";
	private LinearLayout linearLoading, llTitle;
	private ImageView ivPoint, ivTime, ivHead;
	/**
	 * headurl is the avatar address from the intent; id is the application id, which initData also
	 * uses to choose between application mode and plain profile mode.
	 */
	private String headurl, id;
	private RadarView radarView, radarViews;
	/**
	 * Number of radar axes and the length of every label array built in avargeData and totalData;
	 * data and tdata are written at indexes 0 to 4 and get their five slots from their
	 * initializers.
	 */
	private int count = 5;
	private String[] infos = {"助攻:5.6", "盖帽:0.4", "抢断:1.2", "得分:15.6", "篮板:10.2" }; //默认显示的分数区间
	/**
	 * Radar values on the 1 to 5 scale for the averages chart, in the same axis order as infos;
	 * avargeData overwrites them in place.
	 */
	private double[] data = { 2, 3, 5, 4, 1 };
	/**
	 * Labels and values for the totals chart, rebuilt by totalData from the summed figures.
	 */
	private String[] tinfos = {"助攻:5.6", "盖帽:0.4", "抢断:1.2", "得分:15.6", "篮板:10.2" };
	private double[] tdata = { 2, 3, 5, 4, 1 };
	private TextView tvAge, tvHeight, tvWeight, tvTeamName, tvPlaceName, tvArmLength, tvJumping, tvReason, tvRemark;
	private TextView tvPower, tvDiamond;
	private Button btnApply;
	private LinearLayout linearApply, rlRadar;
	/**
	 * Application kind from the response; "inTeam" and "outTeam" choose the reason text.
	 */
	private String type;
	/**
	 * Sent with every detail request: "mun" at start and from the point tab, "time" from the time
	 * tab.
	 */
	private String matchMode;
	/**
	 * Team id from the intent, 1 when the extra is absent, sent as text with the detail request.
	 */
	private int team_id;
	private MyDialog.MyBuilder dialog;
	/**
	 * Decision sent by audit: "1" to agree, "2" to reject, set by the dialog button just before
	 * audit runs.
	 */
	private String status;
	/**
	 * Static, so it outlives this activity: audit sets it to true after a submission, and nothing
	 * here resets it.
	 */
	public static boolean auditSuccess;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_person);
		id = getIntent().getStringExtra("id");// 不为空表示是申请，为空表示查看球员详情数据
		headurl = getIntent().getStringExtra("headurl");
		team_id = getIntent().getIntExtra("team_id", 1);
		// The first request uses the same mode that the point tab sets.
		matchMode = "mun";
		initView();
	}

	private void initView() {
		initTitle();
		tvPoint = (TextView) findViewById(R.id.ranking_tv_point);
		tvTime = (TextView) findViewById(R.id.ranking_tv_time);
		ivPoint = (ImageView) findViewById(R.id.ranking_iv_point);
		ivTime = (ImageView) findViewById(R.id.ranking_iv_time);
		findViewById(R.id.ranking_ll_point).setOnClickListener(this);
		findViewById(R.id.ranking_ll_time).setOnClickListener(this);
		linearLoading = (LinearLayout) findViewById(R.id.linear_load);
		// Shown before the first request; initData shows it again on each reload.
		linearLoading.setVisibility(View.VISIBLE);
		linearApply = (LinearLayout) findViewById(R.id.teamPerson_ll_apply);
		llTitle = (LinearLayout) findViewById(R.id.teamPerson_ll_title);
		radarView = (RadarView) findViewById(R.id.radarView);
		// Both charts show the placeholder arrays until the first response replaces them.
		radarView.setTitleAndData(infos, data);
		radarViews = (RadarView) findViewById(R.id.radarViews);
		radarViews.setTitleAndData(tinfos, tdata);
		ivHead = (ImageView) findViewById(R.id.person_head);
		tvAge = (TextView) findViewById(R.id.person_tv_age);
		btnApply = (Button) findViewById(R.id.teamPerson_btn_apply);
		btnApply.setOnClickListener(this);
		tvRemark = (TextView) findViewById(R.id.teamPerson_tv_remark);
		tvReason = (TextView) findViewById(R.id.teamPerson_tv_reason);
		tvHeight = (TextView) findViewById(R.id.person_tv_height);
		tvWeight = (TextView) findViewById(R.id.person_tv_weight);
		tvTeamName = (TextView) findViewById(R.id.person_tv_teamName);
		tvPlaceName = (TextView) findViewById(R.id.person_tv_place);
		tvArmLength = (TextView) findViewById(R.id.person_tv_goodat);
		tvJumping = (TextView) findViewById(R.id.person_tv_contribute);
		tvPower = (TextView) findViewById(R.id.commonLeft_tv_power);
		tvDiamond = (TextView) findViewById(R.id.commonLeft_tv_diamond);
		rlRadar = (LinearLayout) findViewById(R.id.teamPerson_rl_radar);
		// Energy and money come from shared preferences as strings, empty when never stored.
		String energe = (String) SPUtils.get(TeamPersonActivity.this, "team_energe", "");
		tvPower.setText(energe);
		String money = (String) SPUtils.get(TeamPersonActivity.this, "team_money", "");
		tvDiamond.setText(money);

		// Asks for the large avatar by appending "&size=big" to the intent address, with
		// big_person_default given as the default image.
		UniversalImageLoadTool.disPlayTrue(headurl + "&size=big", ivHead,
				R.drawable.big_person_default);
		// Runs last because its callback writes to every view bound above.
		initData();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		title = (TextView) findViewById(R.id.commonTitle_tv_center);
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);

		// Optional background read from basketball/picture.png under external storage; when the
		// file is missing or can't be decoded, decodeFile returns null and the view keeps its
		// layout image.
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// 获取SDCard的目录路径功能
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		// 拼接某个文件的全路径
		String file = filePath + "picture.png";

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// 设置为默认值1 表示原始大小,2表示原始大小的1/2
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:
			finish();
			// Called right after finish so the slide animations replace the default exit
			// transition.
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.ranking_ll_point:
			// matchMode is set before initData so the new request uses it; the tab colours and
			// icons are swapped afterwards.
			matchMode = "mun";
			initData();
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			break;
		case R.id.ranking_ll_time:
			matchMode = "time";
			initData();
			tvPoint.setTextColor(getResources().getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			break;
		case R.id.teamPerson_btn_apply:
			auditDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Agree and reject each store their code in status and pass the dialog on, so audit can close
	 * it after a result; cancel only closes it.
	 */
	private void auditDialog() {	
		dialog = new MyDialog.MyBuilder(this);
		dialog.setTitle(getResources().getString(R.string.apply));
		dialog.setMessage(getResources().getString(R.string.agree_apply_tip));
		dialog.setPositiveButton(R.string.agree,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						status = "1";
						audit(dialog);
					}
				});

		dialog.setNeutralButton(R.string.reject,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						status = "2";
						audit(dialog);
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
	 * Sends the stored status for the application id with the saved token. When result is called,
	 * the spinner is hidden, auditSuccess is raised, the dialog is dismissed and the activity
	 * finishes; until then the dialog stays open.
	 */
	private void audit(final DialogInterface dialog) {
		LoadingDialogShow.loading(this, R.string.submiting);
		String token = (String) SPUtils.get(TeamPersonActivity.this, "token", "");
		UserApi.getInstance(this).audit(token, id, status, new CallBackResponse() {

			@Override
			public void result(String s) {
				LoadingDialogShow.hideLoading();
				ToastUtil.getInstance().showToast(TeamPersonActivity.this, "提交成功");
				auditSuccess = true;
				dialog.dismiss();
				finish();
			}
			
		});
	}


	/**
	 * 初始化数据
	 */
	private void initData() {
		// Shown on every load, including tab switches; the same panel is also handed to
		// getMenberDetail.
		linearLoading.setVisibility(View.VISIBLE);
		String uid= getIntent().getStringExtra("uid"); // 球员UID
		String token = (String) SPUtils.get(TeamPersonActivity.this, "token", "");
		// team_id goes as text; uid and id are null when their extras are absent.
		TeamApi.getInstence(this).getMenberDetail(token, String.valueOf(team_id),
				uid,id, linearLoading,matchMode,new CallBackResponse() {
					@Override
					public void result(String s) {
						LogUtils.e(TAG, "球队成员资料:" + s);
						JSONObject jsonObject;
						try {
							// Only the "data" object is parsed; if it is missing, JSONException is
							// thrown, printed below, and the views keep their earlier values.
							jsonObject = new JSONObject(s).getJSONObject("data");
							TeamMemberDetail teamMemberInfo = GsonUtils.parseJSON(jsonObject.toString(), TeamMemberDetail.class);
							tvAge.setText(teamMemberInfo.getUserInfor().getAge());
							tvHeight.setText(teamMemberInfo.getUserInfor().getHeight() + "cm");
							tvWeight.setText(teamMemberInfo.getUserInfor().getWeight() + "kg");
							tvArmLength.setText(teamMemberInfo.getUserInfor().getArm_length() + "cm");

							String place = teamMemberInfo.getUserInfor().getPlace();
							// The deputy place is added after a bar only when it is non-empty, so
							// place "A" with deputy "B" shows "A|B", and with deputy "" shows "A".
							if (!teamMemberInfo.getUserInfor().getDeputy_place().equals("")) {
								place += "|" + teamMemberInfo.getUserInfor().getDeputy_place();
							}
							tvPlaceName.setText(place);
							tvJumping.setText(teamMemberInfo.getUserInfor().getJumping() + "cm");
							tvAge.setText(teamMemberInfo.getUserInfor().getAge());
				
							//获取平均数据
							  avargeData(teamMemberInfo);
							  //获取总数据
							  totalData(teamMemberInfo);
							// Both helpers run before this branch and before the redraw because
							// they rebuild infos, data, tinfos and tdata. An empty id is the plain
							// profile: no apply block, and the title joins the real name and user
							// number, so a name with number 7 reads "name 7号".
							if (TextUtils.isEmpty(id)) {
								linearApply.setVisibility(View.GONE);
								rlRadar.setVisibility(View.VISIBLE);
								llTitle.setVisibility(View.VISIBLE);

								tvTeamName
										.setText(teamMemberInfo.getUserInfor()
												.getTeam_name());
								title.setText(teamMemberInfo.getUserInfor()
										.getRealname()
										+ " "
										+ teamMemberInfo.getUserInfor()
												.getUser_no() + "号");
							} else {
								// With an id, the team name is cleared and the title shows only
								// the real name; the apply block appears only when the response
								// has a teamApply.
								rlRadar.setVisibility(View.VISIBLE);
								llTitle.setVisibility(View.VISIBLE);
								tvTeamName.setText("");
								title.setText(teamMemberInfo.getUserInfor()
										.getRealname());
								if (teamMemberInfo.getTeamApply() == null) {
									linearApply.setVisibility(View.GONE);
								} else {
									linearApply.setVisibility(View.VISIBLE);
									type = teamMemberInfo.getTeamApply()
											.getTypes();
									tvRemark.setText(teamMemberInfo
											.getTeamApply().getRemark());
									// Any other type leaves the reason text as it was.
									if (type.equals("inTeam")) {
										tvReason.setText(R.string.inteamreason);
									} else if (type.equals("outTeam")) {
										tvReason.setText(R.string.outteamreason);
									}
								}
							}
							// 动态设置雷达图
							radarView.setTitleAndData(infos, data);
							// The helpers assign new label arrays to infos and tinfos, so passing
							// the fields again hands the charts the new labels together with the
							// updated values.
							radarViews.setTitleAndData(tinfos, tdata);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	/**
	 * 获取平均值数据
	 * @param teamMemberInfo
	 */
	private void avargeData(TeamMemberDetail teamMemberInfo) {
		// The axes are, in order, assists, blocks, steals, points and rebounds. Labels show the
		// raw strings, so an empty average shows as "助攻:". A non-empty value or max that is not a
		// number makes Double.valueOf throw NumberFormatException, which the JSONException handler
		// in initData does not catch.
		TeamMemberDetail.TotalEntity memberScore = teamMemberInfo.getTotal();
		// 设置文字
		infos = new String[count];
		infos[0] = "助攻:" + memberScore.getZtotal();
		infos[1] = "盖帽:" + memberScore.getGtotal();
		infos[2] = "抢断:" + memberScore.getQtotal();
		infos[3] = "得分:" + memberScore.getTotal();
		infos[4] = "篮板:" + memberScore.getLtotal();
		// 设置数据
		TeamMemberDetail.MaxTotalEntity maxScores = teamMemberInfo.getMaxTotal();
		// The radar value is scaled to 1 + value / max * 4, which lies between 1 and 5 while value
		// is at most max. For example, an assist average of 5.6 against a max of 11.2 gives 1 +
		// 0.5 * 4 = 3. An empty or zero max, or an empty value, falls back to 1, so division by zero
		// is never reached. Any numeric form of zero counts here, such as "0" or "0.0".
		if (maxScores.getMaxztotal().equals("") || Double.valueOf(maxScores.getMaxztotal()) == 0) {
			data[0] = 1;
		} else {
			// The value is checked only after its max passes, so an empty value with a valid max
			// still gives 1.
			if (memberScore.getZtotal().equals("")) {
				data[0] = 1;
			} else {
				data[0] = 1 + (Double.valueOf(memberScore.getZtotal()) / Double.valueOf(maxScores.getMaxztotal())) * 4;
			}

		}

		if (maxScores.getMaxgtotal().equals("") || Double.valueOf(maxScores.getMaxgtotal()) == 0) {
			data[1] = 1;
		} else {
			if (memberScore.getGtotal().equals("")) {
				data[1] = 1;
			} else {
				data[1] = 1 + (Double.valueOf(memberScore.getGtotal()) / Double
						.valueOf(maxScores.getMaxgtotal())) * 4;
			}

			
		}

		if (maxScores.getMaxqtotal().equals("") || Double.valueOf(maxScores.getMaxqtotal()) == 0) {
			data[2] = 1;
		} else {
			if (memberScore.getQtotal().equals("")) {
				data[2] = 1;
			} else {
				data[2] = 1 + (Double.valueOf(memberScore.getQtotal()) / Double.valueOf(maxScores.getMaxqtotal())) * 4;
			}	
		}

		// Points use getTotal against getMaxtotal at index 3, matching label index 3.
		if (maxScores.getMaxtotal().equals("") || Double.valueOf(maxScores.getMaxtotal()) == 0) {
			data[3] = 1;
		} else {
			if (memberScore.getTotal().equals("")) {
				data[3] = 1;
			} else {
				data[3] = 1 + (Double.valueOf(memberScore.getTotal()) / Double.valueOf(maxScores
						.getMaxtotal())) * 4;
			}
		
		}

		// A value above its max goes past 5: for example, 12 rebounds against a max of 10 gives 1
		// + 1.2 * 4 = 5.8.
		if (maxScores.getMaxltotal().equals("") || Double.valueOf(maxScores.getMaxltotal()) == 0) {
			data[4] = 1;
		} else {
			if (memberScore.getLtotal().equals("")) {
				data[4] = 1;
			} else {
				data[4] = 1 + (Double.valueOf(memberScore.getLtotal()) / Double.valueOf(maxScores
						.getMaxltotal())) * 4;
			}
			
		}

	}

	/**
	 * 获取总数据
	 * @param teamMemberInfo
	 */
	private void totalData(TeamMemberDetail teamMemberInfo) {
		// Same rules as avargeData, but reads getSumtotal and getSummaxTotal and writes tinfos and
		// tdata, which feed radarViews.
		TeamMemberDetail.TotalEntity summemberScore = teamMemberInfo.getSumtotal();
		// 设置文字
		tinfos = new String[count];
		tinfos[0] = "助攻:" + summemberScore.getZtotal();
		tinfos[1] = "盖帽:" + summemberScore.getGtotal();
		tinfos[2] = "抢断:" + summemberScore.getQtotal();
		tinfos[3] = "得分:" + summemberScore.getTotal();
		tinfos[4] = "篮板:" + summemberScore.getLtotal();
		// 设置数据
		TeamMemberDetail.MaxTotalEntity sumMaxScores = teamMemberInfo.getSummaxTotal();
		
		// Same 1 to 5 scaling as the averages. An empty max or any numeric form of zero takes the
		// floor of 1.
		if (sumMaxScores.getMaxztotal().equals("") || Double.valueOf(sumMaxScores.getMaxztotal()) == 0) {
			tdata[0] = 1;
		} else {
			if (summemberScore.getZtotal().equals("")) {
				tdata[0] = 1;
			} else {
				// For example, a summed assist count of 120 against a max of 480 gives 1 + 0.25 *
				// 4 = 2.
				tdata[0] = 1 + (Double.valueOf(summemberScore.getZtotal()) / Double.valueOf(sumMaxScores.getMaxztotal())) * 4;
			}
			
		}

		if (sumMaxScores.getMaxgtotal().equals("") || Double.valueOf(sumMaxScores.getMaxgtotal()) == 0) {
			tdata[1] = 1;
		} else {
			if (summemberScore.getGtotal().equals("")) {
				tdata[1] = 1;
			} else {
				tdata[1] = 1 + (Double.valueOf(summemberScore.getGtotal()) / Double.valueOf(sumMaxScores.getMaxgtotal())) * 4;
			}
			
		}

		if (sumMaxScores.getMaxqtotal().equals("") || Double.valueOf(sumMaxScores.getMaxqtotal()) == 0) {
			tdata[2] = 1;
		} else {
			if (summemberScore.getQtotal().equals("")) {
				tdata[2] = 1;
			} else {
				tdata[2] = 1 + (Double.valueOf(summemberScore.getQtotal()) / Double.valueOf(sumMaxScores.getMaxqtotal())) * 4;
			}
		
		}

		if (sumMaxScores.getMaxtotal().equals("") || Double.valueOf(sumMaxScores.getMaxtotal()) == 0) {
			tdata[3] = 1;
		} else {
			if (summemberScore.getTotal().equals("")) {
				tdata[3] = 1;
			} else {
				// A value equal to its max reaches the top of the scale, so 300 points against a
				// max of 300 gives 5.
				tdata[3] = 1 + (Double.valueOf(summemberScore.getTotal()) / Double.valueOf(sumMaxScores.getMaxtotal())) * 4;
			}
			
		}
   
		if (sumMaxScores.getMaxltotal().equals("") || Double.valueOf(sumMaxScores.getMaxltotal()) == 0) {
			tdata[4] = 1;
		} else {
			if (summemberScore.getLtotal().equals("")) {
				tdata[4] = 1;
			} else {
				tdata[4] = 1 + (Double.valueOf(summemberScore.getLtotal()) / Double.valueOf(sumMaxScores.getMaxltotal())) * 4;
			}
			
		}

	}

}
