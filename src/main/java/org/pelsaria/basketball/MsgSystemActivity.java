/*
 * Lists system notices in a pull-to-refresh list, fetched page by page through NotifyApi with the
 * stored token. onCreate creates the backing list before initView so the adapter can take it, then
 * initData requests page 1. Each response appends its notices, sets hasMore by comparing the
 * requested page with the server's page count, refreshes the adapter and toggles the empty-state
 * text. Pulling down clears the list and restarts at page 1. Pulling up asks for the next page
 * only while hasMore is true.
 */
package org.pelsaria.basketball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import org.pelsaria.basketball.bean.NoticeSystem;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.pelsaria.basketball.utils.ToastUtil;

public class MsgSystemActivity extends BaseActivity implements View.OnClickListener{
	private String TAG = "MsgSystemActivity";

	protected TextView tvNodata;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/** 是否加载更多 **/
	private boolean hasMore;
	/**
	 * Last page requested: reset to 1 on pull-down and incremented on pull-up.
	 */
	private int page = 1;
	/**
	 * Mutated in place and followed by notifyDataSetChanged; this is the list handed to
	 * adapterSys.
	 */
	private List<NoticeSystem> sysDatas;
	private CommonAdapter<NoticeSystem> adapterSys;
	private LinearLayout loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_team);
		// Must exist before initView, because the adapter is constructed with this list.
		sysDatas = new ArrayList<NoticeSystem>();
		initView();
		initData();
	}

	private void initView(){
		initTitle();
		initListView();
	}
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.system_msg));
		
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		String filePath = Environment.getExternalStorageDirectory()
				.toString()
				+ File.separator
				+ "basketball"
				+ File.separator;
		// Resolves to the basketball folder on external storage; inSampleSize 1 decodes at full
		// size.
		String picturePath = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(picturePath, opt);
		// decodeFile returns null for a missing or undecodable file, and the header then keeps its
		// layout background.
		if (bitmap!=null) {
			ivBg.setImageBitmap(bitmap);
		}
	}
	private void initListView() {
		loading = (LinearLayout) findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		tvNodata = (TextView) findViewById(R.id.team_msg_tv_nodata);

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.team_msg_listview);
		listView = pullToRefreshListView.getRefreshableView();
		// The gap between rows is 24 dp converted to pixels for this screen's density.
		int dip24 = DensityUtil.dip2px(this, 24);
		listView.setDividerHeight(dip24);
		
		adapterSys = new CommonAdapter<NoticeSystem>(this, sysDatas, R.layout.adapter_message_sys) {

			@Override
			public void convert(ViewHolder holder, NoticeSystem sysdata) {
				TextView tvContent = holder.getView(R.id.system_mag_tv_content);
				TextView tvTime = holder.getView(R.id.system_mag_tv_time);
				tvContent.setText(sysdata.getNotice_body());
				String time = sysdata.getAddtime();
				if (!TextUtils.isEmpty(time)) {
					// An empty or null time shows blank text instead of reaching Long.valueOf,
					// which throws on non-numeric text.
					tvTime.setText(TimeUtil.getStringdatas(Long.valueOf(time)));
				} else {
					tvTime.setText("");
				}

			}
		};
		listView.setAdapter(adapterSys);
		// 下拉刷新上拉加载更多设置监听器
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			// 下拉
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 从第一条加载
				page = 1;
				// The list is cleared before the request because the result callback only appends.
				sysDatas.clear();
				adapterSys.notifyDataSetChanged();
				getSysNotify(page);

			}

			// 上拉
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 判断是否有下一页数据，有page++
				if (hasMore) {
					// For example, after page 2 of 5 loads, hasMore is true, so page becomes 3 and
					// that page is requested.
					page++;
					getSysNotify(page);
				} else {
					// 没有更多数据弹出提示
					ToastUtil.getInstance().showToast(MsgSystemActivity.this, getResources().getString(R.string.no_more_data));
					// No request runs on this path, so the pull-up indicator is stopped here
					// directly.
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});

	}
	private void initData() {
		getSysNotify(page);
		
	}
	@Override
	public void onClick(View v) {
		// Only the back arrow uses this listener, so any click closes the screen.
		finish();
		this.overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
	}
	/**
	 * 
	 * 系统通知
	 * 
	 */
	private void getSysNotify(final int page) {
		// Hidden while a page loads; the callback decides again whether to show it.
		tvNodata.setVisibility(View.GONE);
		String token = (String) SPUtils.get(this, "token", "");
		// The page captured by the callback is this final parameter, not the field, so a later
		// change to the field doesn't affect it.
		NotifyApi.getInstence(this).getSystemNotify(token, loading, page, new CallBackResponse() {

			@Override
			public void result(String text) {
				LogUtils.e(TAG, "系统通知text="+text);
				try {
					JSONObject jsonObject = new JSONObject(text);
					JSONObject dataObj = jsonObject.getJSONObject("data");
					// 解析数据
					JSONArray array = dataObj.getJSONArray("NoticeSystem");
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = (JSONObject) array.get(i);
						NoticeSystem sysdata = GsonUtils.parseJSON(
								obj.toString(), NoticeSystem.class);
						sysDatas.add(sysdata);
					}
					// 判断是否有下一页数据
					int pages = dataObj.getInt("pages");
					// For example, page 2 with pages 3 sets hasMore; page 3 with pages 3 clears
					// it.
					if (page < pages) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					adapterSys.notifyDataSetChanged();
					if (sysDatas.size() > 0) {
						tvNodata.setVisibility(View.GONE);
					} else {
						tvNodata.setVisibility(View.VISIBLE);
					}
					pullToRefreshListView.onRefreshComplete();
					
				} catch (JSONException e) {
					e.printStackTrace();
					// On a malformed reply, notices parsed before the error stay listed, and if
					// the failure comes before "pages" is read, hasMore keeps its earlier value.
					adapterSys.notifyDataSetChanged();
					if (sysDatas.isEmpty()) {
						tvNodata.setVisibility(View.VISIBLE);
					}
					// The indicator is stopped on the JSON error path too, so a bad reply doesn't
					// leave it spinning.
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
	}
}
