package org.pelsaria.basketball;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.api.NotifyApi;
import org.pelsaria.basketball.bean.Datalist;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.view.MyDialog;

/**
 * 消息-球队训练
 */
public class MsgTeamTrainActivity extends BaseActivity implements
		View.OnClickListener {
	private String TAG = "MsgTeamTrainActivity";// TAG

	private ListView listView;// listview
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout loading;// 加载框
	private CommonAdapter<Datalist> adapterTeam;// 普通适配器
	private List<Datalist> teamDatas;// 数据集合
	private int page = 1;// 页码
	protected TextView tvNodata;// 没有更多界面


	private boolean hasMore;// 是否有更多


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_team);
		teamDatas = new ArrayList<Datalist>();
		initView();
		initData();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		initTitle();
		initListView();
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
		title.setText(getResources().getString(R.string.team_train_msg));// 设置显示标题
		// 获取背景
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The header background comes from basketball/picture.png on external storage. If the file
		// is missing or cannot be decoded, the bitmap is null and the layout's default image
		// stays.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		// 最终生成图片文件名称
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}

	}

	/** 初始化listview */
	private void initListView() {
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvNodata = (TextView) findViewById(R.id.team_msg_tv_nodata);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.team_msg_listview);
		listView = pullToRefreshListView.getRefreshableView();
		int dividerHeight = DensityUtil.dip2px(this, 16);
		listView.setDividerHeight(dividerHeight);

		adapterTeam = new CommonAdapter<Datalist>(this, teamDatas,
				R.layout.adapter_message_team) {
			@Override
			public void convert(ViewHolder holder, final Datalist data) {
				final TextView tvSign = holder
						.getView(R.id.message_btn_sign);
				TextView tvTitle = holder
						.getView(R.id.tv_message_team);
				TextView tvTime = holder.getView(R.id.tv_msg_time);
				TextView tvAdress = holder
						.getView(R.id.tv_msg_adress);
				TextView tvSysTitle = holder
						.getView(R.id.sys_time);
				RelativeLayout rlOpponents = holder
						.getView(R.id.msgTeam_rl_opponent);
				tvTitle.setText(data.getNotice_title());
				String time = data.getAddtime();
				final String times = data.getNotice_data().getStarttime();
				// An empty addtime leaves the system time blank instead of parsing it.
				if (!TextUtils.isEmpty(time)) {
					tvSysTitle.setText((TimeUtil.getStringdatas(Long
							.valueOf(time))));
				} else {
					tvSysTitle.setText("");
				}
				// Membership is read from stored preferences on every bind. Non-members get the
				// sign button hidden instead of a disabled state.
				boolean isMember = (Boolean) SPUtils.get(
						MsgTeamTrainActivity.this, "is_member", false);
				if (isMember) {
					// 是否报名
					if (data.isIshave()) {
						tvSign.setBackgroundResource(R.drawable.btn_cancel);
						tvSign.setText(R.string.already_sign);
						tvSign.setEnabled(false);
					} else {
						// 是否过时
						if (!TextUtils.isEmpty(times) && System.currentTimeMillis() > (Long
								.valueOf(times) * 1000)) {
							tvSign.setBackgroundResource(R.drawable.btn_cancel);
							tvSign.setText(R.string.overdue);
							tvSign.setEnabled(false);
						} else {
							tvSign.setText(R.string.sign);
							tvSign.setBackgroundResource(R.drawable.btn_submit);
							tvSign.setEnabled(true);
						}
					}
				} else {
					tvSign.setVisibility(View.GONE);
				}
				rlOpponents.setVisibility(View.GONE);
				tvTitle.setText(data.getNotice_title());
				tvAdress.setText(data.getNotice_data().getAddress());
				if (!TextUtils.isEmpty(times)) {
					tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(times)));
				} else {
					tvTime.setText("");
				}
				// The listener is set on every bind because row views are reused. It captures this
				// row's notice id and button.
				tvSign.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						signDialog(data.getId(), tvSign);
					}
				});
			}
		};
		listView.setAdapter(adapterTeam);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Reset to page 1 and clear before the request, because the callback only
						// appends. Without the clear, every pull-down would duplicate the rows
						// already shown.
						page = 1;
						teamDatas.clear();
						adapterTeam.notifyDataSetChanged();
						getTeamNotify(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Page is advanced only when the last response reported more pages, so it
						// never runs past the server's count.
						if (hasMore) {
							page = page + 1;
							getTeamNotify(page);
						} else {
							ToastUtil.getInstance().showToast(
									MsgTeamTrainActivity.this,
									getResources().getString(
											R.string.no_more_data));
							// No request is sent here, so the refresh must be completed by hand or
							// the footer keeps spinning.
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				Intent intent = new Intent(MsgTeamTrainActivity.this,
						SignListActivity.class);
				intent.putExtra("id", teamDatas.get(position).getId());
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
	}

	/**
	 * 签到
	 */
	private void signDialog(final String id, final TextView tvSign) {
		// 实例化自定义Builder类
		final MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(this);
		dialog.setTitle(getResources().getString(R.string.applying));
		dialog.setMessage(getResources().getString(R.string.sign_apply_tip));
		dialog.setPositiveButton(R.string.sure,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String token = (String) SPUtils.get(
								MsgTeamTrainActivity.this, "token", "");
						// team_id falls back to -1 when nothing is stored and is sent as the
						// string "-1".
						int team_id = (Integer) SPUtils.get(
								MsgTeamTrainActivity.this, "team_id", -1);
						LoadingDialogShow.loading(MsgTeamTrainActivity.this,
								R.string.submiting);
						NotifyApi.getInstence(MsgTeamTrainActivity.this).sign(
								token, id, team_id + "",
								new CallBackResponse() {
									@Override
									public void result(String text) {
										ToastUtil.getInstance().showToast(
												MsgTeamTrainActivity.this,
												"成功签到");
										// On success the button switches to the same look as the
										// already-signed branch in convert, without reloading the
										// list.
										tvSign.setBackgroundResource(R.drawable.btn_cancel);
										tvSign.setText(R.string.already_sign);
										tvSign.setEnabled(false);
										LoadingDialogShow.hideLoading();
										dialog.dismiss();
									}
								});
					}
				});
		dialog.setNagetiveButton(R.string.cancel,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.creatDialog().show();
	}

	/**
	 * 初始化 数据
	 */
	private void initData() {
		getTeamNotify(page);
	}

	/**
	 * 按钮监听
	 */
	@Override
	public void onClick(View arg0) {
		// Only the title back button uses this listener, so any click here closes the screen.
		finish();
		overridePendingTransition(R.anim.anim_slider_left_in,
				R.anim.anim_slider_right_out);
	}

	/**
	 * 获取球队通知
	 */
	private void getTeamNotify(final int page) {
		// The no-data text is hidden while loading and is shown again only if the list is still
		// empty after the response.
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		// The callback appends the parsed page to teamDatas, so callers must clear the list
		// themselves when starting again from page 1.
		NotifyApi.getInstence(this).getTeamNotify(token, team_id, loading,
				page, "notice", new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "球队通知text=" + text);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(text)
									.getJSONObject("data");
							JSONArray jsonArray = jsonObject
									.getJSONArray("datalist");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject obj = (JSONObject) jsonArray.get(i);
								Datalist datalist = GsonUtils.parseJSON(
										obj.toString(), Datalist.class);
								teamDatas.add(datalist);
							}
							int pages = jsonObject.getInt("pages");
							// More pages exist only while the page just loaded is below the
							// server's page count. With 3 pages, page 2 gives true and page 3
							// gives false; a count of 0 on page 1 also gives false.
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							adapterTeam.notifyDataSetChanged();
							// The no-data check covers all pages loaded so far, not just the last
							// response.
							if (teamDatas.size() > 0) {
								tvNodata.setVisibility(View.GONE);
							} else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							pullToRefreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							pullToRefreshListView.onRefreshComplete();
						}
					}
				});
	}

}
