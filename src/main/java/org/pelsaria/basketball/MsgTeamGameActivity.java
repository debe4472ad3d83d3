/*
 * Shows a paged, pull-to-refresh list of team match notices and lets a team member sign in to a
 * match from any row. onCreate builds the title bar and list, then requests page 1. Each
 * NotifyApi.getTeamNotify response is parsed into Datalist items that are appended to teamDatas,
 * which the adapter renders. The page and hasMore fields are shared between the refresh listener
 * and the response callback, so pull-up asks for the next page only when the last response
 * reported more. A row's sign button opens a confirmation dialog that calls NotifyApi.sign, and
 * tapping a row opens SignListActivity.
 */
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
 * 球队比赛
 * 
 */
public class MsgTeamGameActivity extends BaseActivity implements
		View.OnClickListener {

	private String TAG = MsgTeamGameActivity.class.getSimpleName();
	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout loading;
	protected TextView tvNodata;
	/**
	 * Backing list handed to the adapter by reference; it is only changed in place, so
	 * notifyDataSetChanged is enough to show new rows.
	 */
	private List<Datalist> teamDatas;
	private CommonAdapter<Datalist> adapterTeam;
	/**
	 * Last requested page, counting from 1: pull-up increments it, pull-down resets it, and a
	 * parse failure steps it back.
	 */
	private int page = 1;
	/**
	 * Set from each parsed response and false until the first one arrives, so a pull-up before
	 * then only shows the no-more-data toast.
	 */
	private boolean hasMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_team);
		// Must exist before initView, because the adapter is constructed with this list.
		teamDatas = new ArrayList<Datalist>();
		initView();
		// Runs after initView because getTeamNotify uses tvNodata, loading, the adapter and the
		// list view.
		initData();

	}

	private void initView() {
		initTitle();
		initListView();
	}

	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.team_game_msg));
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// The header picture is read from external storage; if the file is missing or cannot be
		// decoded, decodeFile returns null and the image view keeps its layout content.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String file = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// A sample size of 1 decodes the picture at full resolution.
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(file,opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	private void initListView() {
		loading = (LinearLayout) findViewById(R.id.linear_load);
		// The loading view starts visible and is passed to every getTeamNotify call.
		loading.setVisibility(View.VISIBLE);
		tvNodata = (TextView) findViewById(R.id.team_msg_tv_nodata);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.team_msg_listview);
		listView = pullToRefreshListView.getRefreshableView();
		// 24 dp converted to pixels for the current screen density.
		int dividerHeight = DensityUtil.dip2px(this, 24);
		listView.setDividerHeight(dividerHeight);
		adapterTeam = new CommonAdapter<Datalist>(this, teamDatas,
				R.layout.adapter_message_team) {
			
			@Override
			public void convert(final ViewHolder holder,
					final Datalist data) {
				final TextView tvSign = holder.getView(R.id.message_btn_sign);
				final TextView tvTitle = holder
						.getView(R.id.tv_message_team);
				final TextView tvTime = holder.getView(R.id.tv_msg_time);
				final TextView tvAdress = holder
						.getView(R.id.tv_msg_adress);
				final TextView tvOpponent = holder
						.getView(R.id.tv_msg_opponent);
				final TextView tvSysTitle = holder.getView(R.id.sys_time);
				RelativeLayout rlOpponents = holder.getView(R.id.msgTeam_rl_opponent);
				tvTitle.setText(data.getNotice_title());
				String time = data.getAddtime();
				if (!TextUtils.isEmpty(time)) {
					// addtime is parsed as a long, so a non-numeric value throws
					// NumberFormatException.
					tvSysTitle.setText(TimeUtil.getStringdatas(Long.valueOf(time)));
				}else {
					tvSysTitle.setText("");
				}
				// Read once and used both for the overdue check and for the start-time label.
				final String times = data.getNotice_data()
						.getStarttime();
				rlOpponents.setVisibility(View.VISIBLE);
				// is_member is read on every bind; non-members get no sign button at all.
				boolean is_member = (Boolean) SPUtils.get(
						MsgTeamGameActivity.this, "is_member", false);
				if (is_member) {
					// Members see one of three states: already signed, overdue, or open for
					// signing; only the last is enabled.
					if (data.isIshave()) {
						tvSign.setBackgroundResource(R.drawable.btn_cancel);
						tvSign.setText(R.string.already_sign);
						tvSign.setEnabled(false);
					} else {
						// starttime is in seconds and is scaled to milliseconds here, e.g.
						// 1500000000 s becomes 1500000000000 ms. An empty starttime is never overdue.
						if (!TextUtils.isEmpty(times) && System.currentTimeMillis() > Long.valueOf(times) * 1000L) {
							tvSign.setBackgroundResource(R.drawable.btn_cancel);
							tvSign.setText(R.string.overdue);
							tvSign.setEnabled(false);
						} else {
							tvSign.setText(R.string.sign);
							tvSign.setBackgroundResource(R.drawable.btn_submit);
							tvSign.setEnabled(true);
						}
					}
				}else {
					tvSign.setVisibility(View.GONE);
				}
				tvTitle.setText(data.getNotice_title());
				tvAdress.setText(data.getNotice_data().getAddress());
				// The opponent is whichever team is not ours; for example, with a stored team_id
				// of 7 and team01_id of 7, team02_name is shown. If neither side matches, or no
				// team_id is stored (default -1), the label is blank.
				int team_id = (Integer) SPUtils.get(
						MsgTeamGameActivity.this, "team_id", -1);
				if (data.getNotice_data().getTeam01_id() == team_id) {
					tvOpponent.setText(data.getNotice_data()
							.getTeam02_name());
				}else if(data.getNotice_data().getTeam02_id() == team_id){
					tvOpponent.setText(data.getNotice_data()
							.getTeam01_name());
				}else{
					tvOpponent.setText("");
				}
				if (!TextUtils.isEmpty(times)) {
					tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(times)));
				}else {
					tvTime.setText("");
				}
				// The listener is reset on every bind, so it captures the Datalist and button of
				// the row being shown.
				tvSign.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						signDialog(data.getId(),tvSign,data.getNotice_data().getMatch_id());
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
						// The list is emptied before the request, so the page 1 response is
						// appended to an empty list.
						page = 1;
						teamDatas.clear();
						adapterTeam.notifyDataSetChanged();
						getTeamNotify(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (hasMore) {
							page++;
							getTeamNotify(page);
						} else {
							// With no more pages the request is skipped, and onRefreshComplete
							// must still be called to end the pull indicator.
							ToastUtil.getInstance().showToast(
									MsgTeamGameActivity.this,
									getResources().getString(
											R.string.no_more_data));
							pullToRefreshListView.onRefreshComplete();
						}

					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				Intent intent =new Intent(MsgTeamGameActivity.this,SignListActivity.class);
				// The position indexes teamDatas directly, and the notice id is passed as the "id"
				// extra.
				intent.putExtra("id", teamDatas.get(position).getId());
				startActivity(intent);
				overridePendingTransition(R.anim.anim_slider_right_in,
						R.anim.anim_slider_left_out);
			}
		});
	}

	private void initData() {
		getTeamNotify(page);
	}


	/**
	 * Asks for confirmation, then sends the sign request with the notice id, the stored team id as
	 * a string and the match id; tvSign is the button to update on success.
	 */
	private void signDialog(final String  id,final TextView tvSign,final String  match_id ) {
		final MyDialog.MyBuilder dialog = new MyDialog.MyBuilder(this);
		dialog.setTitle(getResources().getString(
				R.string.applying));
		dialog.setMessage(getResources().getString(
				R.string.sign_apply_tip));
		dialog.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							int which) {
						String token = (String) SPUtils.get(
								MsgTeamGameActivity.this, "token",
								"");
						// Falls back to -1 when no team_id is stored, which is sent as "-1".
						final int team_id = (Integer) SPUtils
								.get(MsgTeamGameActivity.this,
										"team_id", -1);
						// The loading dialog is hidden only inside the result callback.
						LoadingDialogShow.loading(
								MsgTeamGameActivity.this,
								R.string.submiting);
						NotifyApi.getInstence(
								MsgTeamGameActivity.this).sign(
								token, id, team_id
										+ "",match_id,
								new CallBackResponse() {
									@Override
									public void result(
											String text) {
										// The response text is not inspected; reaching result
										// marks the button signed and closes both dialogs.
										ToastUtil
												.getInstance()
												.showToast(
														MsgTeamGameActivity.this,
														"成功签到");
										tvSign.setBackgroundResource(R.drawable.btn_cancel);
										tvSign.setText(R.string.already_sign);
										tvSign.setEnabled(false);
										LoadingDialogShow
												.hideLoading();
										dialog.dismiss();
									}
								});
					}
				});
		dialog.setNagetiveButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
		dialog.creatDialog().show();
	}

	/**
	 * Only the title's back arrow is registered with this listener, so any click closes the
	 * screen.
	 */
	@Override
	public void onClick(View arg0) {
		finish();
		overridePendingTransition(R.anim.anim_slider_left_in,
				R.anim.anim_slider_right_out);
	}

	/**
	 * Requests one page of "match" notices for the stored token and team; the parameter page
	 * shadows the field of the same name.
	 */
	private void getTeamNotify(final int page) {
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		int team_id = (Integer) SPUtils.get(this, "team_id", -1);
		NotifyApi.getInstence(this).getTeamNotify(token, team_id, loading,
				page, "match", new CallBackResponse() {
					@Override
					public void result(String text) {
						LogUtils.e(TAG, "球队比赛通知text=" + text);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(text)
									.getJSONObject("data");
							JSONArray jsonArray = jsonObject
									.getJSONArray("datalist");
							// Each element of data.datalist is converted by Gson into a Datalist
							// and appended to the existing rows.
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject obj = (JSONObject) jsonArray.get(i);
								Datalist datalist = GsonUtils.parseJSON(obj.toString(), Datalist.class);
								teamDatas.add(datalist);
							}
							// More pages exist while the page just loaded is below the total; for
							// example, page 2 of 3 sets hasMore, page 3 of 3 clears it.
							int pages = jsonObject.getInt("pages");
							if (page < pages) {
								hasMore = true;
							} else {
								hasMore = false;
							}
							adapterTeam.notifyDataSetChanged();
							// The no-data text appears only when the list is still empty after the
							// response.
							if (teamDatas.size() > 0) {
								tvNodata.setVisibility(View.GONE);
							}else {
								tvNodata.setVisibility(View.VISIBLE);
							}
							pullToRefreshListView.onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// On a parse failure the field is stepped back so the next pull-up
							// asks for the same page again; for example, a failed page 3 leaves
							// page at 2. Page 1 is never lowered.
							if (page > 1) {
								MsgTeamGameActivity.this.page = page - 1;
							}
							adapterTeam.notifyDataSetChanged();
							if (teamDatas.size() == 0) {
								tvNodata.setVisibility(View.VISIBLE);
							}
							pullToRefreshListView.onRefreshComplete();
						}
						
					}
				});

	}
}
