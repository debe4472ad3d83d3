/*
 * Lets a user schedule a training session by picking a date and time, entering a place and an
 * optional note, then posting them to the server. The time picker writes its choice into tvTime.
 * The confirm button checks that time and place are filled, converts the time text to a number and
 * hands all three values to postData. postData shows a loading dialog and sends the stored token
 * and team id. On a parseable reply it shows the reply's Message, returns ARRANGE_SUCCESS to the
 * caller and closes. A place-list popup and its server loader fill listPlaces and copy a tapped
 * place into the address field.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.api.TrainApi;
import org.pelsaria.basketball.bean.TypeCustom;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DateTimePickDialogUtil;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;

public class ArrangeTrainActivity extends BaseActivity implements
		View.OnClickListener {

	private String TAG = "ArrangeTrainActivity";
	private TextView tvTime;
	private EditText etAdress;
	private EditText etNote;
	/**
	 * Result code given to setResult once a reply is parsed, so the starting activity can tell a
	 * submitted arrangement from a plain back press.
	 */
	public static final int ARRANGE_SUCCESS = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arrange_train);
		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		initTitle();
		tvTime = (TextView) findViewById(R.id.arrange_train_tv_time);
		etAdress = (EditText) findViewById(R.id.arrange_train_et_adress);
		findViewById(R.id.arrange_train_rl_as).setOnClickListener(this);
		etAdress.setOnClickListener(this);
		etNote = (EditText) findViewById(R.id.arrange_train_et_note);
		findViewById(R.id.arrange_train_btn_sure).setOnClickListener(this);

	}

	/**
	 * 初始化头部
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.arrange_train_title));
		// 加载背景图
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;// android压缩图片的一个方法
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		ivBg.setImageBitmap(bitmap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 标题栏
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.arrange_train_rl_as:// 时间选择
			initPopWindowView();
			break;
		case R.id.arrange_train_iv_allPerson:// 所有人或除预约人
			isAll = !isAll;

			break;
		case R.id.arrange_train_btn_sure:// 确定
			String time = tvTime.getText().toString().trim();
			String adress = etAdress.getText().toString().trim();
			String note = etNote.getText().toString().trim();
			// Time is checked before place, so with both empty only the time prompt appears; the
			// note may be empty and is then sent as an empty string.
			if (!TextUtils.isEmpty(time)) {
				if (!TextUtils.isEmpty(adress)) {
					// TimeUtil.getTime turns the picker's text into a Long, which goes to the
					// server as its decimal string.
					Long timel = TimeUtil.getTime(time);
					postData(String.valueOf(timel), adress, note);
				} else {
					Toast.makeText(this, "请输入训练地点", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请选择训练时间", Toast.LENGTH_SHORT).show();
			}

			break;
		}
	}

	/**
	 * 弹出日期时间选择框
	 */
	private void initPopWindowView() {
		long currentTime = System.currentTimeMillis();
		// The current moment, formatted by TimeUtil, is the picker's starting value, and tvTime is
		// passed in as the view the picker fills.
		String data = TimeUtil.getStringdata(currentTime);
		LogUtils.e("data=" + data);
		DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
				this, data);
		dateTimePicKDialog.dateTimePicKDialog(tvTime);

	}

	// popWindow
	private PopupWindow popPlace;
	private List<TypeCustom> listPlaces = new ArrayList<TypeCustom>();
	/**
	 * Starts true and is flipped only by the allPerson click case.
	 */
	private boolean isAll = true;

	/**
	 * 选择地点集合弹窗
	 */
	@SuppressLint("InflateParams")
	private void choosePlace() {
		View jobLayout = getLayoutInflater().inflate(
				R.layout.view_person_job_pop, null);
		RelativeLayout rl = (RelativeLayout) jobLayout.findViewById(R.id.pop_rl);
		LogUtils.e("rl= " + rl);
		LogUtils.e("rl.getLayoutParams()=" + rl.getLayoutParams());
		// Horizontal margin of 23 dp, converted to pixels for the screen's density by DensityUtil.
		int margin = DensityUtil.dip2px(this, 23);
		// When the view has no layout params, it first gets MATCH_PARENT params so that the margin
		// params below have a source to copy from.
		if (rl.getLayoutParams() == null) {
			rl.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// 动态设置宽度 其余参数根据父类进行设置
			ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
					rl.getLayoutParams());
			marginParams.height = rl.getMeasuredHeight();
			marginParams.width = rl.getMeasuredWidth();
			// 留白
			marginParams.setMargins(margin, 0, margin, 0);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					marginParams);
			// 设置位于父类的位置
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			rl.setLayoutParams(layoutParams);
		}
		View view = jobLayout.findViewById(R.id.jobPop_view_bottom);
		// Tapping this bottom view dismisses the popup; popPlace is assigned at the end of this
		// method, and the listener reads the field only when clicked, so it is set by then.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popPlace.dismiss();
			}
		});
		ListView lvJob = (ListView) jobLayout
				.findViewById(R.id.personJobPop_lv_content);
		lvJob.setAdapter(new CommonAdapter<TypeCustom>(this, listPlaces,
				R.layout.adapter_person_pop_item) {

			@Override
			public void convert(ViewHolder holder, TypeCustom t) {
				// Each row shows the place's address.
				holder.setText(R.id.pop_tv_name, t.getAddress());
			}
		});
		lvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes listPlaces directly, which works because the adapter shows that
				// same list with no header rows.
				etAdress.setText(listPlaces.get(position)
						.getAddress());
				popPlace.dismiss();
			}
		});
		// Full-width window sized to its content; the final true makes it focusable so touches and
		// the back key go to it.
		popPlace = new PopupWindow(jobLayout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background is what lets older platform versions dismiss the window on an
		// outside touch or back press.
		popPlace.setBackgroundDrawable(new BitmapDrawable());
		popPlace.setFocusable(true);
		popPlace.setTouchable(true);
		// ADJUST_RESIZE shrinks the window when the soft keyboard appears instead of letting the
		// keyboard cover it.
		popPlace.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * 获取训练地点集合
	 */
	private void initPlaceData() {
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (int) SPUtils.get(this, "team_id", 4);
		String type = "1";
		// Requests choice data of type "1" with a null fourth argument; the places come back in
		// the reply's data.MatchAddress array.
		AboutWarApi.getInstence(this).getChooseInfo(token, team_id, type, null,
				new CallBackResponse() {

					@Override
					public void result(String Response) {
						LogUtils.e("type", Response);
						try {
							JSONObject obj = new JSONObject(Response);
							JSONObject objData = obj.getJSONObject("data");
							JSONArray arrayJobTypes = objData
									.getJSONArray("MatchAddress");
							// Each MatchAddress entry is appended. Nothing here clears listPlaces
							// first, so a second call adds the entries again.
							for (int i = 0; i < arrayJobTypes.length(); i++) {
								JSONObject object = (JSONObject) arrayJobTypes
										.get(i);
								TypeCustom place = GsonUtils.parseJSON(
										object.toString(), TypeCustom.class);
								listPlaces.add(place);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	private void postData(String time, String adress, String note) {
		LogUtils.e("time=" + time, "timel=");
		// The loading dialog opens before the request and is closed only inside the reply handler,
		// after Message has been read.
		LoadingDialogShow.loading(this, R.string.submiting);
		String token = (String) SPUtils.get(this, "token", "");
		// team_id falls back to -1 when not stored and is sent as text, for example "-1".
		int team_id = (int) SPUtils.get(this, "team_id", -1);
		TrainApi.getInstence(this).setTrain(token, team_id + "", time, adress,
				note, new CallBackResponse() {

					@Override
					public void result(String Response) {
						LogUtils.e(TAG + "安排训练数据：", "text:" + Response);
						try {
							JSONObject obj = new JSONObject(Response);
							// If Message is absent, the JSONException skips the toast, the result
							// code, hiding the dialog and finish.
							String message = (String) obj.get("Message");
							Toast.makeText(ArrangeTrainActivity.this, message,
									Toast.LENGTH_SHORT).show();
							// setResult must come before finish for the caller to receive the
							// code; any reply that parses and has a Message is treated as success
							// here, whatever the message says.
							setResult(ARRANGE_SUCCESS);
							LoadingDialogShow.hideLoading();
							finish();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
