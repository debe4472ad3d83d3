/*
 * Shows one team's details, taking the team id from the launching intent, and lets the user apply
 * to join that team or withdraw a pending application. onCreate reads the extras, then initView
 * binds every view and calls getInfo. getInfo asks TeamApi for the detail JSON and fills the
 * header, the team's body averages, the two blocks of statistics, and the state of the join
 * button. The fields matchMode, isApply and applyId carry state between the callbacks and the
 * click handler. The switch in onClick chooses between the apply dialog and the cancel dialog
 * using isApply, and the cancel request sends applyId.
 */
package org.pelsaria.basketball.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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
import org.pelsaria.basketball.bean.FindTeamDetail;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.TeamMenberActivity;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;
import org.pelsaria.basketball.view.ComomDialog;
import org.pelsaria.basketball.view.MyDialogEdit;
import org.pelsaria.basketball.api.ConstantUrl;

/**
 * The activity is its own click listener, so every clickable view set up in initView and initTitle
 * is dispatched by view id in onClick.
 */
public class FindTeamDetailActivity extends BaseActivity implements View.OnClickListener{

	private TextView tvPoint,tvTime;
	private ImageView ivPoint,ivTime;
	private ImageView ivHead;
	private TextView tvAge,tvHeight,tvWeight,tvArm,tvSkip,tvAllCore,
	tvRate,tvTwoRate,tvThreeRate,tvFreeRate,tvRebound,tvqRebound
	,tvhRebound,tvTwoScore,tvTwoMZ,tvTwoPM,tvThreeScore,tvThreeMZ,tvThreePM,
	tvFreeScore,tvFreeMZ,tvFreePM,tvAssiss,tvSteal,tvBlock,tvError,tvFaul,tvTCore,tvTRebound,tvTqRebound,tvThRebound,
	tvTFreeScore,tvTTwoMZ,tvTTwoPM,tvTTwoScore,tvTThreeMZ,tvTThreePM,tvTThreeScore,tvTFreeMZ,tvTFreePM,tvTAssiss,
	tvTBlock,tvTSteal,tvTError,tvTFaul,tvWin;
	private LinearLayout loading;
	/**
	 * Statistic mode sent with each detail request. It is "mun" from onCreate and the point tab,
	 * and "time" from the time tab.
	 */
	private String matchMode;
	/**队伍id**/
	private String id;
	/**tittle**/
	private TextView title;
	/**tittle右边按钮**/
	private TextView tvRight;

	/**
	 * Reused each time the member screen is opened.
	 */
	private Intent intent;
	private String TAG="FindTeamDetailActivity";
	/**
	 * True while an application to this team is pending. It picks which dialog the join button
	 * opens and is set by getInfo, applyJoinTeam and cancleApply.
	 */
	protected  boolean isApply;
	/**
	 * Id of the current application. It comes from the detail response or the join response and is
	 * the only value cancleApply sends to identify what to withdraw.
	 */
	protected  String applyId;
	private String type; //如果是从找队伍过来的，则可以申请加入，否则不能申请
	private Button btnJoin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before initView because initView uses id and type to set up the join
		// button and to make the first request.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findteam_detail);
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		// The default mode must be set here, because initView ends with getInfo, which sends
		// matchMode.
		matchMode="mun";
		initView();
	}
	
	private void initView() {
		initTitle();
		loading=(LinearLayout) findViewById(R.id.linear_load);
		// Shown straight away so the screen is covered until the first detail response arrives.
		loading.setVisibility(View.VISIBLE);
		tvPoint=(TextView)findViewById(R.id.ranking_tv_point);
		tvTime=(TextView)findViewById(R.id.ranking_tv_time);

		ivPoint=(ImageView)findViewById(R.id.ranking_iv_point);
		ivTime=(ImageView)findViewById(R.id.ranking_iv_time);

		findViewById(R.id.ranking_ll_point).setOnClickListener(this);
		findViewById(R.id.ranking_ll_time).setOnClickListener(this);

		ivHead =(ImageView) findViewById(R.id.personInfos_iv_head);
		tvAge = (TextView) findViewById(R.id.personInfos_tv_age);
		tvHeight =(TextView) findViewById(R.id.personInfos_tv_height);
		tvWeight=(TextView) findViewById(R.id.personInfos_tv_weight);
		tvArm=(TextView) findViewById(R.id.personInfos_tv_arm);
		tvSkip=(TextView) findViewById(R.id.personInfos_tv_skip);
		tvAllCore = (TextView) findViewById(R.id.persinInfos_tv_core);
		tvRate = (TextView) findViewById(R.id.persinInfos_tv_rate);
		tvTwoRate=(TextView) findViewById(R.id.persinInfos_tv_twoRate);
		tvThreeRate=(TextView) findViewById(R.id.persinInfos_tv_threeRate);
		tvFreeRate=(TextView) findViewById(R.id.persinInfos_tv_freeRate);
		tvRebound=(TextView) findViewById(R.id.persinInfos_tv_rebound);
		tvqRebound=(TextView) findViewById(R.id.persinInfos_tv_qrebound);
		tvhRebound=(TextView) findViewById(R.id.persinInfos_tv_hrebound);
		tvTwoScore=(TextView) findViewById(R.id.persinInfos_tv_twoScore);
		tvTwoMZ=(TextView) findViewById(R.id.persinInfos_tv_twoMZ);
		tvTwoPM=(TextView) findViewById(R.id.persinInfos_tv_twoPM);
		tvThreeScore=(TextView) findViewById(R.id.persinInfos_tv_threeScore);
		tvThreeMZ=(TextView) findViewById(R.id.persinInfos_tv_threeMZ);
		tvThreePM=(TextView) findViewById(R.id.persinInfos_tv_threePM);
		tvFreeScore=(TextView) findViewById(R.id.persinInfos_tv_freeScore);
		tvFreeMZ=(TextView) findViewById(R.id.persinInfos_tv_freeMZ);
		tvFreePM=(TextView) findViewById(R.id.persinInfos_tv_freePM);
		tvAssiss=(TextView) findViewById(R.id.persinInfos_tv_assist);
		tvSteal=(TextView) findViewById(R.id.persinInfos_tv_steal);
		tvBlock=(TextView) findViewById(R.id.persinInfos_tv_block);
		tvError=(TextView) findViewById(R.id.persinInfos_tv_error);
		tvFaul=(TextView) findViewById(R.id.persinInfos_tv_faul);

		tvTCore = (TextView) findViewById(R.id.persinInfos_tv_tcore);
		tvTRebound=(TextView) findViewById(R.id.persinInfos_tv_trebound);
		tvTqRebound=(TextView) findViewById(R.id.persinInfos_tv_tqrebound);
		tvThRebound=(TextView) findViewById(R.id.persinInfos_tv_threbound);
		tvTFreeScore=(TextView) findViewById(R.id.persinInfos_tv_tfreeScore);
		tvTTwoMZ=(TextView) findViewById(R.id.persinInfos_tv_ttwoMZ);
		tvTTwoPM=(TextView) findViewById(R.id.persinInfos_tv_ttwoPM);
		tvTTwoScore=(TextView) findViewById(R.id.persinInfos_tv_ttwoScore);
		tvTThreeMZ=(TextView) findViewById(R.id.persinInfos_tv_tthreeMZ);
		tvTThreePM=(TextView) findViewById(R.id.persinInfos_tv_tthreePM);
		tvTThreeScore=(TextView) findViewById(R.id.persinInfos_tv_tthreeScore);
		tvTFreeMZ=(TextView) findViewById(R.id.persinInfos_tv_tfreeMZ);
		tvTFreePM=(TextView) findViewById(R.id.persinInfos_tv_tfreePM);
		tvTAssiss=(TextView) findViewById(R.id.persinInfos_tv_tassist);
		tvTBlock=(TextView) findViewById(R.id.persinInfos_tv_tblock);
		tvTSteal=(TextView) findViewById(R.id.persinInfos_tv_tsteal);
		tvTError=(TextView) findViewById(R.id.persinInfos_tv_terror);
		tvTFaul=(TextView) findViewById(R.id.persinInfos_tv_tfaul);

		tvWin=(TextView) findViewById(R.id.persinInfos_tv_win);
		btnJoin = (Button) findViewById(R.id.findTeamDetail_btn_apply);

		// team_id is read with -1 passed as the default value. Integer.valueOf(id)==team_id
		// unboxes the Integer, so the two team ids are compared by value. The id extra has to be a
		// decimal string, or Integer.valueOf throws.
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		// The join button is hidden on the user's own team. Elsewhere it shows only when the type
		// extra is "find". Because type.equals is called on type itself, that extra must be
		// present whenever the ids differ.
		if (Integer.valueOf(id)==team_id) {
			btnJoin.setVisibility(View.INVISIBLE);
		}else {
			if (type.equals("find")) {//如果是从找队伍过来
				btnJoin.setVisibility(View.VISIBLE);
			}else {
				btnJoin.setVisibility(View.INVISIBLE);
			}
		}
		btnJoin.setOnClickListener(this);
		// Runs last, so every view field the response callback writes to has already been bound.
		getInfo();
	}
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);//返回
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);//设置可见

		title = (TextView) findViewById(R.id.commonsTitle_tv_center);//标题

		tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);//球队成员
		tvRight.setOnClickListener(this);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("球队成员");
		//背景
		ImageView ivBg=(ImageView) findViewById(R.id.common_iv_pic);
		// The background is loaded from basketball/picture.png under external storage. If the file
		// is missing or cannot be decoded, decodeFile returns null and the layout's own image
		// stays.
		String filePath = Environment.getExternalStorageDirectory().toString()+File.separator+"basketball"+File.separator;
		String pathImage = filePath+"picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(pathImage, opt);
		if (bitmap!=null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	private void getInfo(){
		// Shown again here because the point and time tabs call getInfo for a new request after
		// the first load.
		loading.setVisibility(View.VISIBLE);
		String token=(String) SPUtils.get(this, "token", "");

		// The loading view is handed to the API together with the current matchMode. The callback
		// redraws the whole screen from the "data" object of the response.
		TeamApi.getInstence(this).getTeamDetail(token, id, loading, matchMode, new CallBackResponse() {
			@Override
			public void result(String text) {
				LogUtils.e(TAG, "球队详情text = "+text);
				try {
					JSONObject json = new JSONObject(text);
					JSONObject jsonObject = json.getJSONObject("data");
					// The "data" object is turned back into text and mapped with Gson onto
					// FindTeamDetail. Only JSONException is caught below, so a missing "data" key
					// ends the callback before any view is changed.
					FindTeamDetail teamDetail = GsonUtils.parseJSON(jsonObject.toString(), FindTeamDetail.class);
					title.setText(teamDetail.getTeam().getTeam_name());
					// Shown as win count, slash, loss count, so 12 wins and 3 losses reads "12/3".
					tvWin.setText(teamDetail.getWininfor().getWin()+"/"+teamDetail.getWininfor().getLose());
					//球队头像
					UniversalImageLoadTool.disPlayTrue(ConstantUrl.BASIC+teamDetail.getTeam().getBig_team_logo(), ivHead, R.drawable.big_default_team);
					// Appending "" turns the value into a String, so the CharSequence overload of
					// setText is used.
					tvAge.setText(teamDetail.getUsertotal().getAge()+"");

					String height;
					// An empty or null value becomes "0" plus the unit. The split below then
					// always has a two-character suffix to style.
					if (!TextUtils.isEmpty(teamDetail.getUsertotal().getHeight())) {
						height=teamDetail.getUsertotal().getHeight()+"cm";
					}else {
						height="0cm";
					}
					String weight;
					if (!TextUtils.isEmpty(teamDetail.getUsertotal().getWeight())) {
						weight=teamDetail.getUsertotal().getWeight()+"kg";
					}else {
						weight="0kg";
					}
					String armLenth;
					if (!TextUtils.isEmpty(teamDetail.getUsertotal().getArm_length())) {
						armLenth=teamDetail.getUsertotal().getArm_length()+"cm";
					}else {
						armLenth="0cm";
					}
					String jumping;
					if (!TextUtils.isEmpty(teamDetail.getUsertotal().getJumping())) {
						jumping=teamDetail.getUsertotal().getJumping()+"cm";
					}else {
						jumping="0cm";
					}
					//身高部分文字大小显示特别设置
					SpannableString styleTextHeight = new SpannableString(height);  
					// The last two characters, the unit, get textstyle2 and everything before them
					// gets textstyle. For "180cm" (length 5) the number spans 0 to 3 and "cm"
					// spans 3 to 5. For the fallback "0cm" the number spans 0 to 1.
					styleTextHeight.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle2), height.length()-2, height.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
					styleTextHeight.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle), 0, height.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  

					//体重部分文字大小特别设置
					SpannableString styleTextWeight = new SpannableString(weight);  
					styleTextWeight.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle2), weight.length()-2, weight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
					styleTextWeight.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle), 0, weight.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  

					//臂展部分文字大小特别设置
					SpannableString styleTextArmLenth = new SpannableString(armLenth);  
					styleTextArmLenth.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle2), armLenth.length()-2, armLenth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
					styleTextArmLenth.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle), 0, armLenth.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  

					//起跳部分文字大小特别设置
					SpannableString styleTextJumping = new SpannableString(jumping);  
					styleTextJumping.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle2), jumping.length()-2, jumping.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
					styleTextJumping.setSpan(new TextAppearanceSpan(FindTeamDetailActivity.this, R.style.textstyle), 0, jumping.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 

					tvHeight.setText(styleTextHeight,TextView.BufferType.SPANNABLE);
					tvWeight.setText(styleTextWeight,TextView.BufferType.SPANNABLE);
					tvArm.setText(styleTextArmLenth,TextView.BufferType.SPANNABLE);
					tvSkip.setText(styleTextJumping,TextView.BufferType.SPANNABLE);
					// The stats are filled before the join button is updated. If either method
					// throws, the button text and isApply keep their earlier values.
					averageData(teamDetail);
					totalData(teamDetail);
					// Having no application record means the user can apply. A record with status
					// "0" means the application is pending, and any other status lets the user
					// apply again. applyId is stored in both cases but is only used by the cancel
					// dialog.
					if (teamDetail.getTeamApply()!=null) {
						if (teamDetail.getTeamApply().getStatus().equals("0")) {
							btnJoin.setText("入队审核中");
							isApply=true;
						}else {
							btnJoin.setText(R.string.apply_join);
							isApply=false;
						}
						applyId=teamDetail.getTeamApply().getId();
						LogUtils.e("applyid", applyId);
					}else {
						btnJoin.setText(R.string.apply_join);
						isApply=false;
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
			this.finish();
			// The slide animation must be set right after finish() or startActivity to take effect
			// on that transition.
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.commonsTitle_tv_right://球队成员
			intent=new Intent(this,TeamMenberActivity.class);
			// The member screen receives the team id as an int extra under "team_id", parsed from
			// the same string used for the requests.
			intent.putExtra("team_id",Integer.valueOf(id));
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slider_right_in,
					R.anim.anim_slider_left_out);
			break;

		case R.id.ranking_ll_point:
			// matchMode is assigned before getInfo, because getInfo reads it when the request is
			// sent. Tab colours and icons change at once, without waiting for the response.
			matchMode="mun";
			getInfo();
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			break;
		case R.id.ranking_ll_time:
			// Same order as the point tab: set the mode first, then request, then restyle both
			// tabs the other way round.
			matchMode="time";
			getInfo();
			tvPoint.setTextColor(getResources().getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			break;
		case R.id.findTeamDetail_btn_apply://申请加入
			// isApply is the only thing that decides between opening a new application and
			// offering to cancel the pending one.
			if (!isApply) {
				applyDialog();
			}else {
				applyingDialog();
			}
			break;

		default:
			break;
		}
	}
	//状态审核中，可以取消申请
	private void applyingDialog() {
		// Confirming calls cancleApply with this dialog, which is dismissed only when the cancel
		// request's callback runs.
		ComomDialog.MyBuilder dialog = new ComomDialog.MyBuilder(this);
		dialog.setTitle(getResources().getString(R.string.applying));
		dialog.setMessage(getResources().getString(R.string.cancle_join_tip));
		dialog.setPositiveButton(R.string.sure, new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancleApply(dialog);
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

	//申请加入原因
	private void applyDialog() {
		// The submit handler reads the typed reason from the builder and passes it on with the
		// dialog. The dialog is dismissed only after the join request succeeds.
		MyDialogEdit.MyBuilder dialogs = new MyDialogEdit.MyBuilder(this);
		dialogs.setTitle(getResources().getString(R.string.apply_reason));
		dialogs.setPositiveButton(R.string.submit, new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String remark = dialogs.getEditContent();
				applyJoinTeam(dialog,remark);
			}
		});
		dialogs.setNagetiveButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialogs.creatDialog().show();
	}
	/**
	 * Sends the token and the stored applyId. Whenever the callback runs, the response text is not
	 * examined: the button goes back to the apply state, a toast is shown, and both the loading
	 * overlay and the dialog are closed.
	 */
	private void cancleApply(final DialogInterface dialog) {
		String token = (String) SPUtils.get(this, "token", "");
		LoadingDialogShow.loading(this,R.string.submiting);
		TeamApi.getInstence(this).cancleApply(token,applyId, new CallBackResponse() {
			@Override
			public void result(String text) {
				isApply=false;
				btnJoin.setText(R.string.apply_join);
				ToastUtil.getInstance().showToast(FindTeamDetailActivity.this, "撤销成功");
				LoadingDialogShow.hideLoading();
				dialog.dismiss();
			}
		});
	}
	private void applyJoinTeam(final DialogInterface dialog,String mark) {
		// An empty reason sends nothing and only shows a toast. The dialog stays open so the user
		// can type a reason.
		if (!TextUtils.isEmpty(mark)) {
			String token = (String) SPUtils.get(this, "token", "");
			LoadingDialogShow.loading(this,R.string.submiting);
			UserApi.getInstance(this).applyJoinTeam(token, id, mark, new CallBackResponse() {

				@Override
				public void result(String text) {
					try {
						// The new application's id comes from "data.id" in the response and is
						// kept for a later cancel. The pending state, toast and dismissals run
						// only if that parse succeeds.
						JSONObject jsonObject = new JSONObject(text).getJSONObject("data");
						applyId = jsonObject.getString("id");
						isApply=true;
						btnJoin.setText("入队审核中");
						ToastUtil.getInstance().showToast(FindTeamDetailActivity.this, "提交成功");
						LoadingDialogShow.hideLoading();
						dialog.dismiss();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}else {
			ToastUtil.getInstance().showToast(this, R.string.quit_reason_not_empty);
		}

	}

	
	/**
	 * Fills the average block from getTeamInfor. Counts are set as the strings the bean returns.
	 * Each rate is a fraction parsed with Double.valueOf and shown as a one-decimal percentage in
	 * the default locale, so "0.456" gives 45.6 and is shown as "45.6%". A null or non-numeric
	 * rate throws out of the response callback, because only JSONException is caught there.
	 */
	private void averageData(FindTeamDetail teamDetail) {
		tvAllCore.setText(teamDetail.getTeamInfor().getTotal());
		tvRebound.setText(teamDetail.getTeamInfor().getRebounds());
		tvqRebound.setText(teamDetail.getTeamInfor().getQL());
		tvhRebound.setText(teamDetail.getTeamInfor().getHL());
		tvRate.setText(String.format("%.1f", Double.valueOf(teamDetail.getTeamInfor().getMZ())*100)+"%");
		tvTwoRate.setText(String.format("%.1f", Double.valueOf(teamDetail.getTeamInfor().getMZ2())*100)+"%");
		tvThreeRate.setText(String.format("%.1f", Double.valueOf(teamDetail.getTeamInfor().getMZ3())*100)+"%");
		tvFreeRate.setText(String.format("%.1f", Double.valueOf(teamDetail.getTeamInfor().getFMZ())*100)+"%");
		tvTwoScore.setText(teamDetail.getTeamInfor().getT2());
		tvTwoMZ.setText(teamDetail.getTeamInfor().getM2());
		tvTwoPM.setText(teamDetail.getTeamInfor().getPM2());
		tvThreeScore.setText(teamDetail.getTeamInfor().getT3());
		tvThreeMZ.setText(teamDetail.getTeamInfor().getM3());
		tvThreePM.setText(teamDetail.getTeamInfor().getPM3());
		tvFreeScore.setText(teamDetail.getTeamInfor().getFq());
		tvFreeMZ.setText(teamDetail.getTeamInfor().getFq());
		tvFreePM.setText(teamDetail.getTeamInfor().getFGM());
		tvBlock.setText(teamDetail.getTeamInfor().getBlocks());
		tvAssiss.setText(teamDetail.getTeamInfor().getAssists());
		tvSteal.setText(teamDetail.getTeamInfor().getSteals());
		tvError.setText(teamDetail.getTeamInfor().getError());
		tvFaul.setText(teamDetail.getTeamInfor().getP());
	}
	/**
	 * Fills the total block from getTeamAllInfor with the same getters as the average block,
	 * except that there are no percentage rows here, so no values are parsed as numbers.
	 */
	private void totalData(FindTeamDetail teamDetail) {
		tvTCore.setText(teamDetail.getTeamAllInfor().getTotal());
		tvTRebound.setText(teamDetail.getTeamAllInfor().getRebounds());
		tvTqRebound.setText(teamDetail.getTeamAllInfor().getQL());
		tvThRebound.setText(teamDetail.getTeamAllInfor().getHL());
		tvTFreeScore.setText(teamDetail.getTeamAllInfor().getFq());
		tvTTwoMZ.setText(teamDetail.getTeamAllInfor().getM2());
		tvTTwoPM.setText(teamDetail.getTeamAllInfor().getPM2());
		tvTTwoScore.setText(teamDetail.getTeamAllInfor().getT2());
		tvTThreeMZ.setText(teamDetail.getTeamAllInfor().getM3());
		tvTThreePM.setText(teamDetail.getTeamAllInfor().getPM3());
		tvTThreeScore.setText(teamDetail.getTeamAllInfor().getT3());
		tvTFreeMZ.setText(teamDetail.getTeamAllInfor().getFq());
		tvTFreePM.setText(teamDetail.getTeamAllInfor().getFGM());
		tvTBlock.setText(teamDetail.getTeamAllInfor().getBlocks());
		tvTAssiss.setText(teamDetail.getTeamAllInfor().getAssists());
		tvTSteal.setText(teamDetail.getTeamAllInfor().getSteals());
		tvTError.setText(teamDetail.getTeamAllInfor().getError());
		tvTFaul.setText(teamDetail.getTeamAllInfor().getP());
	}

}
