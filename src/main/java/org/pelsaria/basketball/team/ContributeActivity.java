/*
 * Lets the user contribute diamonds ("money") or energy to their team, using the balances, name,
 * avatar, token and team id cached in shared preferences. The title's right-hand text opens a
 * popup that sets type; the contribute button checks the entered amount against the cached balance
 * for that type with isEnough and then calls contribute. contribute posts to TeamApi, and its
 * callback runs refeshDiamond, which reloads home data, rewrites the cached balances, sets
 * isContribute, returns CONTRIBUTE as the result and finishes. The fields money and energe are
 * sent together: one holds the entered amount and the other "0".
 */
package org.pelsaria.basketball.team;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.HomeData;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/** 球队贡献界面*/
public class ContributeActivity extends BaseActivity implements View.OnClickListener {

	private TextView tvRight;
	private TextView title;
	private String TAG = "ContributeActivity";
	/**
	 * Either "money" or "energy"; onClick treats any value other than "money" as energy.
	 */
	private String type;
	private TextView tvEnerge;
	private TextView tvDiamond;
	private TextView tvName;
	private String money;
	private String energe;
	private EditText etNum;
	private PopupWindow popState;
	private TextView tvMoney;
	/**是否已贡献*/
	public static boolean isContribute =false; 
	/**贡献成功的返回值*/
	public static int CONTRIBUTE =3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contributes);
		// Diamonds are the default type until the popup changes it.
		type ="money";
		initView();
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		initTitle();
		ImageView ivHead = (ImageView) findViewById(R.id.contributes_iv_head);
		String userFace = (String) SPUtils.get(this, "userface", "");
		UniversalImageLoadTool.disPlay(userFace, ivHead, R.drawable.big_person_default);
		tvMoney = (TextView) findViewById(R.id.tv_money);
		tvName = (TextView) findViewById(R.id.contributes_tv_name);
		tvEnerge = (TextView) findViewById(R.id.contributes_tv_energe);
		tvDiamond = (TextView) findViewById(R.id.contributes_tv_diamond);
		findViewById(R.id.contributes_btn_contribute).setOnClickListener(this);
		// The balances shown come from the preference cache, which refeshDiamond rewrites after a
		// contribution.
		tvEnerge.setText((String)SPUtils.get(this, "energe", ""));
		tvDiamond.setText((String)SPUtils.get(this, "money", ""));
		etNum = (EditText) findViewById(R.id.contributes_et_num);
		tvName .setText((String) SPUtils.get(this, "name", ""));
	}

	/**
	 * 初始化顶部布局
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonTitle_iv_left);
		titleLeft.setOnClickListener(this);
		title = (TextView) findViewById(R.id.commonTitle_tv_center);
		tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("贡献方式");
		tvRight.setOnClickListener(this);
		title.setText("贡献");
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The background picture is optional: decodeFile returns null if the file is missing or
		// unreadable, and the layout's own image is then kept. inSampleSize 1 decodes at full
		// size.
		String imagepath = Environment.getExternalStorageDirectory().toString()+ File.separator + "basketball"+ File.separator;
		String path = imagepath + "picture.png";
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_tv_right://贡献方式
			chooseType();
			break;
		case R.id.commonTitle_iv_left://返回
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
			break;
		case R.id.contributes_btn_contribute://贡献
			// Blank input is rejected before any parsing.
			if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
				ToastUtil.getInstance().showToast(this,R.string.money_not_empty);
			} else {
				if (type.equals("money")) {
					money = etNum.getText().toString().trim();
					String myDiamond = (String) SPUtils.get(this, "money", "");
					// Only one currency is sent per contribution, so energy is zeroed here and
					// money is zeroed in the other branch.
					energe = "0";
					if (isEnough(myDiamond, money)) {
						contribute();
					} else {
						ToastUtil.getInstance().showToast(this, R.string.diamons_not_enough);
					}
				} else {
					money = "0";
					energe = etNum.getText().toString().trim();
					String myEnerge = (String) SPUtils.get(this, "energe", "");
					if (isEnough(myEnerge, energe)) {
						contribute();
					} else {
						ToastUtil.getInstance().showToast(this, R.string.energes_not_enough);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/** Whether the stored balance covers the amount; values that don't parse as int count as not enough. */
	private boolean isEnough(String balance, String amount) {
		// An equal balance passes: "30" against "30" is true, while "30" against "100" is false.
		try {
			return Integer.valueOf(balance) >= Integer.valueOf(amount);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 选择类型 对话框
	 */
	@SuppressLint("InflateParams")
	private void chooseType() {
		View view = getLayoutInflater().inflate(R.layout.pop_state, null);
		TextView tvIncome = (TextView) view.findViewById(R.id.income);
		TextView tvSpending = (TextView) view.findViewById(R.id.spending);
		// With focusable set to true and a non-null background, a touch outside the popup
		// dismisses it.
		popState = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popState.setBackgroundDrawable(new BitmapDrawable());
		popState.showAsDropDown(tvRight);
		tvIncome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The income entry selects diamonds and the spending entry selects energy, and
				// each relabels the title and the amount label to match.
				type ="money";
				tvRight.setText(R.string.diamond);
				tvMoney.setText(R.string.diamonds);
				popState.dismiss();
			}
		});
		tvSpending.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = "energy";
				tvRight.setText(R.string.energe);
				tvMoney.setText(R.string.energes);
				popState.dismiss();
			}
		});
	}

	/** 贡献*/
	private void contribute() {
		// This loading dialog is hidden only inside refeshDiamond's callback.
		LoadingDialogShow.loading(this, R.string.submiting);
		String token = (String) SPUtils.get(this, "token", "");
		// The cached team id must have been stored as an Integer for this cast to succeed; -1 is
		// used when it is absent.
		int teamId = (Integer) SPUtils.get(this, "team_id", -1);
		// The response body is not read; whenever this callback fires, the balances are reloaded.
		TeamApi.getInstence(this).contribue(token,String.valueOf(teamId),money,energe,new CallBackResponse() {
			@Override
			public void result(String result) {
				//刷新个人信息
				refeshDiamond();
			}
		});
	}
	protected void refeshDiamond() {
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getHomeData(token, new CallBackResponse() {
			@Override
			public void result(String result) {
				LogUtils.e(TAG, result);
				try {
					JSONObject object = new JSONObject(result);
					JSONObject jsonData = object.getJSONObject("data");
					HomeData homeData = GsonUtils.parseJSON(jsonData.toString(), HomeData.class);
					// The first integral entry's money and energy overwrite the cached balances
					// that the next isEnough check reads.
					if (homeData.getIntegral() != null) {
						SPUtils.put(ContributeActivity.this, "money", homeData.getIntegral().get(0).getMoney());
						SPUtils.put(ContributeActivity.this, "energe", homeData.getIntegral().get(0).getEnergy());
					}
					//更新本地数据后提示并关闭界面
					ToastUtil.getInstance().showToast(ContributeActivity.this, R.string.contribute_success);
					LoadingDialogShow.hideLoading();
					isContribute = true ;
					// The caller can detect success through this result code of 3 or through the
					// static isContribute flag.
					setResult(CONTRIBUTE);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					// If the home data cannot be parsed, the same success path runs, but the
					// cached balances are left unchanged.
					ToastUtil.getInstance().showToast(ContributeActivity.this, R.string.contribute_success);
					LoadingDialogShow.hideLoading();
					isContribute = true ;
					setResult(CONTRIBUTE);
					finish();
				}
			}
		
	});
}
}
