package org.pelsaria.basketball;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.api.NotifyApi;
import org.pelsaria.basketball.bean.MsgMemberInfo;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

/**
 * 签到列表
 */
public class SignListActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "SignListActivity";// TAG
	private TextView tvSign;// 已读控件
	private TextView tvUnSign;// 未读控件
	private GridView gvRead;
	private CommonAdapter<MsgMemberInfo> adapter;// 普通适配器
	private List<MsgMemberInfo> msgMemberInfos;// 数据集合
	private CommonAdapter<MsgMemberInfo> unReadAdapter;// 未读 普通适配器
	private List<MsgMemberInfo> unMsgMemberInfos;// 未读数据集合
	private LinearLayout loading;// 加载
	private String id;// 通知ID
	private TextView tvNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_list);
		// This is the notice id put under "id" by the team notice list. It is null if the screen
		// is opened without that extra.
		id = getIntent().getStringExtra("id");
		initView();
		initData();
	}

	/**
	 * 初始化VIEW
	 */
	private void initView() {
		initTitle();
		loading = (LinearLayout) findViewById(R.id.linear_load);
		// The lists must exist before initGridView, because both adapters keep these same list
		// objects and the callback fills them in place.
		msgMemberInfos = new ArrayList<MsgMemberInfo>();
		unMsgMemberInfos = new ArrayList<MsgMemberInfo>();
		loading.setVisibility(View.VISIBLE);
		tvSign = (TextView) findViewById(R.id.sign_tv_alreadysign);
		tvUnSign = (TextView) findViewById(R.id.sign_tv_unsign);
		tvUnSign.setOnClickListener(this);
		tvSign.setOnClickListener(this);
		tvNoData = (TextView) findViewById(R.id.common_tv_nodate);
		initGridView();
	}

	/** 初始化gridview */
	@SuppressLint("InflateParams")
	private void initGridView() {
		gvRead = (GridView) findViewById(R.id.signList_gv_read);

		// Both adapters bind rows the same way: real name plus a round avatar, with the launcher
		// icon as placeholder. They differ only in the list they read.
		adapter = new CommonAdapter<MsgMemberInfo>(this, msgMemberInfos,
				R.layout.adapter_signlist_item) {

			@Override
			public void convert(ViewHolder holder, MsgMemberInfo msgMemberInfo) {
				TextView tvName = holder
						.getView(R.id.signListItem_tv_name);
				ImageView ivPhoto = holder
						.getView(R.id.signListItem_iv_photo);
				tvName.setText(msgMemberInfo.getRealname());
				UniversalImageLoadTool.disPlayRoundTrue(
						HelpUtil.getUserUrl(msgMemberInfo), ivPhoto,
						R.drawable.ic_launcher);
			}
		};

		unReadAdapter = new CommonAdapter<MsgMemberInfo>(this, unMsgMemberInfos,
				R.layout.adapter_signlist_item) {

			@Override
			public void convert(ViewHolder holder, MsgMemberInfo msgMemberInfo) {
				TextView tvName = holder
						.getView(R.id.signListItem_tv_name);
				ImageView ivPhoto = holder
						.getView(R.id.signListItem_iv_photo);
				tvName.setText(msgMemberInfo.getRealname());
				UniversalImageLoadTool.disPlayRoundTrue(
						HelpUtil.getUserUrl(msgMemberInfo), ivPhoto,
						R.drawable.ic_launcher);
			}
		};

		gvRead.setAdapter(adapter);
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.signlist));// 设置显示标题
		// 获取背景
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		// 最终生成图片文件名称
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}

	}

	/**初始化加载 数据*/
	private void initData() {
		// The no-data text stays hidden until the member list arrives.
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		NotifyApi.getInstence(this).sureNotify(token, id, loading,
				new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "签到列表+text:" + text);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(text)
									.getJSONObject("data");
							JSONArray jsonArray = jsonObject
									.getJSONArray("TeamMember");
							for (int i = 0; i < jsonArray.length(); i++) {
								MsgMemberInfo memberInfo = GsonUtils.parseJSON(
										jsonArray.get(i).toString(),
										MsgMemberInfo.class);
								// A status of exactly "1" counts as signed. Every other value,
								// including an empty one, goes to the unsigned list.
								if (memberInfo.getStatus().equals("1")) {
									// 已读
									msgMemberInfos.add(memberInfo);

								} else {
									// 未读
									unMsgMemberInfos.add(memberInfo);
								}

							}
							// The list of the tab shown now decides the no-data view here.
							List<MsgMemberInfo> shown = gvRead.getAdapter() == unReadAdapter
									? unMsgMemberInfos : msgMemberInfos;
							if (shown.size() > 0) {
								tvNoData.setVisibility(View.GONE);
							} else {
								tvNoData.setVisibility(View.VISIBLE);
							}
							// Both adapters are notified, so whichever tab is shown rebinds.
							adapter.notifyDataSetChanged();
							unReadAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							tvNoData.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		case R.id.sign_tv_alreadysign:
			// The no-data view is cleared, then recomputed from the selected tab's own list, so
			// each tab shows it independently.
			tvNoData.setVisibility(View.GONE);
			tvSign.setTextColor(getResources().getColor(R.color.text_blueer));
			tvUnSign.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvSign.setBackgroundResource(R.drawable.shape_left_rect);
			tvUnSign.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			if (msgMemberInfos.size() > 0) {
				tvNoData.setVisibility(View.GONE);
			} else {
				tvNoData.setVisibility(View.VISIBLE);
			}
			// Tabs share one GridView and swap adapters. setAdapter rebinds the grid from the
			// chosen list as it is now.
			gvRead.setAdapter(adapter);
			break;
		case R.id.sign_tv_unsign:
			tvNoData.setVisibility(View.GONE);
			tvSign.setTextColor(getResources().getColor(R.color.text_unselect));
			tvUnSign.setTextColor(getResources().getColor(R.color.text_blueer));
			tvUnSign.setBackgroundResource(R.drawable.shape_right_rect);
			tvSign.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			if (unMsgMemberInfos.size() > 0) {
				tvNoData.setVisibility(View.GONE);
			} else {
				tvNoData.setVisibility(View.VISIBLE);
			}
			gvRead.setAdapter(unReadAdapter);
			break;

		default:
			break;
		}

	}

}
