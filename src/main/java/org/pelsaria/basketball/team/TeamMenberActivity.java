/*
 * Shows the roster of the team whose id arrives in the launching intent, loaded from the server in
 * an order picked by two header tabs. initData empties the shared member list, asks TeamApi for
 * the team, then refills the list with players while writing the trainer, boss and manager names
 * and pictures into the header. The list adapter reads that same list, and it shows an appointment
 * button only to the saved boss of this very team. That button opens appointDialog, whose choice
 * is kept in the role field and sent by appointment, which reloads through initData on success.
 * Tapping a row opens RankingActivity for that member.
 */
package org.pelsaria.basketball.team;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.TeamMember;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.CustomRLayout;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * 球队成员表
 * 
 */
public class TeamMenberActivity extends BaseActivity implements OnClickListener {

	/**
	 * Team being shown, or -1 when the intent carries no "team_id" extra; it is compared with the
	 * saved team id and sent to both API calls.
	 */
	private int team_id;
	private Context context;
	private AlertDialog.Builder alterBuilder;
	private AlertDialog dialogCode;
	private String TAG = "TeamContributeActivity";
	private LinearLayout linearLoading;

	private TextView tvPoint;
	private TextView tvTime;
	private ImageView ivPoint;
	private ImageView ivTime;

	/**
	 * The adapter wraps the menbers list itself, so every change to menbers must be followed by
	 * notifyDataSetChanged for the rows to update.
	 */
	private CommonAdapter<TeamMember> adapter;
	private List<TeamMember> menbers;
	/**
	 * Sort mode sent with the roster request: "mun" for the points tab or "time" for the time tab.
	 */
	private String matchMode;

	private TextView tvTrainer;
	private TextView tvBoss;
	private TextView tvManager;
	/**
	 * Staff picture URLs by slot: 0 trainer, 1 boss, 2 manager, matching the left, center and
	 * right images of customRLayout.
	 */
	private String[] urls = new String[3];
	private CustomRLayout customRLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_team_menber);
		team_id = getIntent().getIntExtra("team_id", -1);
		matchMode = "mun";
		// initView must run before initData, because initData uses linearLoading, menbers and
		// adapter, which initView creates.
		initView();
		initData();
	}

	private void initView() {
		initTitle();
		tvTrainer = (TextView) findViewById(R.id.teamMember_tv_trainer);
		tvBoss = (TextView) findViewById(R.id.teamMember_tv_boss);
		tvManager = (TextView) findViewById(R.id.teamMember_tv_manager);

		customRLayout = (CustomRLayout) findViewById(R.id.customRLayout);
		menbers = new ArrayList<TeamMember>();
		linearLoading = (LinearLayout) findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvPoint = (TextView) findViewById(R.id.ranking_tv_point);
		tvTime = (TextView) findViewById(R.id.ranking_tv_time);
		ivPoint = (ImageView) findViewById(R.id.ranking_iv_point);
		ivTime = (ImageView) findViewById(R.id.ranking_iv_time);
		findViewById(R.id.ranking_ll_point).setOnClickListener(this);
		findViewById(R.id.ranking_ll_time).setOnClickListener(this);
		initListView();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonTitle_tv_center);
		title.setText(getResources().getString(R.string.menber_title));
		findViewById(R.id.commonTitle_ll).setVisibility(View.INVISIBLE);
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);

		// The title background is read from picture.png in a basketball folder on external
		// storage; decodeFile returns null when the file is absent, and the image view then keeps
		// its layout default.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		Options opt = new Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}

	}

	/** 初始化列表 */
	private void initListView() {
		ListView listView = (ListView) findViewById(R.id.menberActivity_listView);

		adapter = new CommonAdapter<TeamMember>(context, menbers,
				R.layout.adapter_menber_listview) {

			@Override
			public void convert(ViewHolder viewHolder, final TeamMember teamMember) {

				TextView tvName = viewHolder
						.getView(R.id.menberAdapter_tv_name);
				TextView tvType = viewHolder
						.getView(R.id.member_type);
				TextView tvAge = viewHolder
						.getView(R.id.menberAdapter_tv_age);
				TextView tvWeight = viewHolder
						.getView(R.id.menberAdapter_tv_weight);
				TextView tvHeight = viewHolder
						.getView(R.id.menberAdapter_tv_height);
				TextView tvCore = viewHolder
						.getView(R.id.menberAdapter_tv_core);
				TextView tvAssis = viewHolder
						.getView(R.id.menberAdapter_tv_assis);
				TextView tvRebound = viewHolder
						.getView(R.id.menberAdapter_tv_rebound);
				ImageView ivHead = viewHolder
						.getView(R.id.menberAdapters_iv_head);
				TextView tvAppointment = viewHolder
						.getView(R.id.menberAdapter_tv_appointment);
				// "1" labels a player and "2" a cheerleader; any other value leaves the label text
				// unchanged.
				if (teamMember.getIs_member().equals("1")) {
					tvType.setText("（球员）");
				} else if (teamMember.getIs_member().equals("2")) {
					tvType.setText("（拉拉队员）");
				}

				// The appointment button appears only when the saved team id equals this screen's
				// team and the saved is_boss flag is true; with the defaults (-1, false) it stays
				// hidden.
				int teamId = (Integer) SPUtils.get(TeamMenberActivity.this,
						"team_id", -1);
				if (teamId == team_id) {
					boolean is_boss = (Boolean) SPUtils.get(
							TeamMenberActivity.this, "is_boss", false);
					if (is_boss) {
						tvAppointment.setVisibility(View.VISIBLE);
						tvAppointment.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								appointDialog(teamMember);
							}
						});
					} else {
						tvAppointment.setVisibility(View.INVISIBLE);
					}
				} else {
					tvAppointment.setVisibility(View.INVISIBLE);
				}

				// Name and jersey number on one line, for example a member with number 23 shows as
				// "<name> 23号".
				tvName.setText(teamMember.getRealname() + " "
						+ teamMember.getUser_no() + "号");
				tvWeight.setText(teamMember.getWeight() + "kg");
				tvHeight.setText(teamMember.getHeight() + "cm");
				tvCore.setText(teamMember.getTotal());
				tvAssis.setText(teamMember.getAssists());
				tvRebound.setText(teamMember.getRebounds());
				tvAge.setText(teamMember.getAge());

				// The head picture is drawn round, with the launcher icon used as its placeholder.
				UniversalImageLoadTool.disPlayRoundTrue(
						HelpUtil.getUserUrl(teamMember), ivHead,
						R.drawable.ic_launcher);
			}
		};
		listView.setAdapter(adapter);
		// A 10dp gap between rows, converted to pixels for this screen's density.
		int dip2px = DensityUtil.dip2px(this, 10);
		listView.setDividerHeight(dip2px);

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(TeamMenberActivity.this,
						RankingActivity.class);
				// The tapped position indexes menbers directly, which holds because the adapter
				// shows that list in order with no headers.
				intent.putExtra("uid", menbers.get(position).getUid());
				intent.putExtra("team_id", team_id);
				intent.putExtra("headurl",
						HelpUtil.getUserUrl(menbers.get(position)));
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Each tab sets matchMode and reloads through initData, then swaps the text colours and
		// icons so only the chosen tab looks selected.
		switch (v.getId()) {
		case R.id.commonTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.ranking_ll_point:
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
			tvPoint.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			break;

		default:
			break;
		}
	}

	/** 任命助理 */
	private String role;

	@SuppressLint("InflateParams")
	protected void appointDialog(final TeamMember teamMember) {
		View inflate = getLayoutInflater().inflate(R.layout.view_appointment,
				null);
		final ImageView ivManager = (ImageView) inflate
				.findViewById(R.id.chooseWay_iv_note);
		final ImageView ivTrainer = (ImageView) inflate
				.findViewById(R.id.chooseWay_iv_photo);
		// Each new dialog starts with manager chosen, so a role left over from an earlier dialog
		// is not reused.
		role = "is_manager";
		ivManager.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				role = "is_manager";
				ivManager.setImageResource(R.drawable.icon_choose_selected);
				ivTrainer.setImageResource(R.drawable.icon_choose_normal);
			}
		});

		ivTrainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				role = "is_trainer";
				ivManager.setImageResource(R.drawable.icon_choose_normal);
				ivTrainer.setImageResource(R.drawable.icon_choose_selected);
			}
		});

		inflate.findViewById(R.id.chooseWay_btn_sure).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Appointing a member to a role they already hold shows a toast and
						// returns, leaving the dialog open and sending no request.
						if (role.equals("is_manager")
								&& teamMember.getIs_manager().equals("1")) {
							ToastUtil.getInstance().showToast(
									TeamMenberActivity.this, "该球员已经是球队经理了");
							return;
						}

						if (role.equals("is_trainer")
								&& teamMember.getIs_trainer().equals("1")) {
							ToastUtil.getInstance().showToast(
									TeamMenberActivity.this, "该球员已经是球队教练了");
							return;

						}

						appointment(teamMember);
					}
				});

		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		manager.showSoftInput(inflate, InputMethodManager.HIDE_NOT_ALWAYS);
		// 显示提交对话框
		alterBuilder = new AlertDialog.Builder(this, R.style.Dialog);
		// The dialog uses the Dialog style, and the second setView call puts the content in with
		// zero padding on every side.
		dialogCode = alterBuilder.setView(inflate).create();

		dialogCode.setView(inflate, 0, 0, 0, 0);
		dialogCode.show();
	}

	/**
	 * 任命助理
	 * */
	protected void appointment(final TeamMember teamMember) {

		// The loading dialog is hidden only inside the result callback below.
		LoadingDialogShow.loading(TeamMenberActivity.this,
				R.string.submiting);

		String token = (String) SPUtils.get(TeamMenberActivity.this, "token",
				"");
		// The team id goes as a string, the member uid as the target, and role names the post
		// being given.
		TeamApi.getInstence(TeamMenberActivity.this).appointment(token,
				team_id + "", teamMember.getUid(), role,
				new CallBackResponse() {

					@Override
					public void result(String json) {

						// After a reply, the saved flag for the chosen role is set true when the
						// appointed member is the boss and false otherwise; for example,
						// appointing a non-boss as trainer saves is_trainer as false.
						if (teamMember.getIs_boss().equals("1")) {
							if (role.equals("is_manager")) {
								SPUtils.put(TeamMenberActivity.this,
										"is_manager", true);
							} else {
								SPUtils.put(TeamMenberActivity.this,
										"is_trainer", true);
							}
						} else {
							if (role.equals("is_manager")) {
								SPUtils.put(TeamMenberActivity.this,
										"is_manager", false);
							} else {
								SPUtils.put(TeamMenberActivity.this,
										"is_trainer", false);
							}
						}
						ToastUtil.getInstance().showToast(
								TeamMenberActivity.this, "任命成功");
						// The roster is reloaded so the header shows the new staff, and then the
						// dialog is closed.
						initData();
						dialogCode.dismiss();
						LoadingDialogShow.hideLoading();
					}
				});

	}

	private void initData() {
		// Slots are reset on each load, so a role that no member holds in the new reply is passed
		// on as an empty URL.
		urls[0] = "";
		urls[1] = "";
		urls[2] = "";
		linearLoading.setVisibility(View.VISIBLE);
		// The list is emptied before the request and again in the callback before it is
		// refilled; the adapter is notified after each change.
		menbers.clear();
		adapter.notifyDataSetChanged();

		String token = (String) SPUtils.get(this, "token", "");
		TeamApi.getInstence(TeamMenberActivity.this).getTeamMenber(token,
				String.valueOf(team_id), linearLoading, matchMode,
				new CallBackResponse() {
					@Override
					public void result(String json) {
						LogUtils.e(TAG, "球队成员数据：" + json);
						try {
							// The reply is expected to hold its members under data.datalist; a
							// missing key or a wrong type throws JSONException and ends in the
							// catch below.
							JSONObject object = new JSONObject(json);
							JSONArray arrayMenber = object
									.getJSONObject("data")
									.getJSONArray("datalist");
							menbers.clear();
							for (int i = 0; i < arrayMenber.length(); i++) {
								JSONObject o = (JSONObject) arrayMenber.get(i);
								TeamMember parseJSON = GsonUtils.parseJSON(
										o.toString(), TeamMember.class);
								// Only entries with is_member "1" go into the list, while the
								// staff checks below run on every entry, so one person can appear
								// both in the list and in the header.
								if (parseJSON.getIs_member().equals("1")) {
									menbers.add(parseJSON);
								}

								// If several entries hold the same role, the last one in the array
								// decides the header name and picture.
								if (parseJSON.getIs_manager().equals("1")) {
									tvManager.setText(parseJSON.getRealname());
									urls[2] = ConstantUrl.BASIC
											+ parseJSON.getManager_picture();
								}

								if (parseJSON.getIs_trainer().equals("1")) {
									tvTrainer.setText(parseJSON.getRealname());
									urls[0] = ConstantUrl.BASIC
											+ parseJSON.getTrainer_picture();
								}

								if (parseJSON.getIs_boss().equals("1")) {
									tvBoss.setText(parseJSON.getRealname());
									urls[1] = ConstantUrl.BASIC
											+ parseJSON.getBoss_picture();
								}

							}

							// Trainer goes left, boss center and manager right, and
							// initAllImageView is called only after all three URLs are set.
							customRLayout.addLeftImageUrl(urls[0]);
							customRLayout.addCenterImageUrl(urls[1]);
							customRLayout.addRightImageUrl(urls[2]);
							customRLayout.initAllImageView();

							linearLoading.setVisibility(View.INVISIBLE);
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							linearLoading.setVisibility(View.INVISIBLE);
							adapter.notifyDataSetChanged();
							ToastUtil.getInstance().showToast(
									TeamMenberActivity.this, "加载失败");
						}
					}
				});
	}

}
