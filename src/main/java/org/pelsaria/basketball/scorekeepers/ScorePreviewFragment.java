/*
 * Shows a paged, pull-to-refresh list of matches from ScoreApi, keeping only those whose
 * upload_status and score_status are both "0", and lets the user open a scoring screen for a match
 * that has already started. initView wires the adapter to the shared listMatch, loads page 1, and
 * sets pull-down to clear and reload page 1 and pull-up to request the next page while hasMore
 * holds. initData appends each filtered page to listMatch, sets hasMore from the server's page
 * count, and rolls startPage back if the response cannot be parsed. Tapping a started match opens
 * chooseWayDialog, where isPhoto picks between the photo and note scoring activities.
 */
package org.pelsaria.basketball.scorekeepers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.ScoreApi;
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.adapter.ScoreMatchAdapter;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class ScorePreviewFragment extends Fragment {

	private String TAG = "ScorePreviewFragment";
	private PullToRefreshListView pullToRefreshListView;
	private Context context;
	/**
	 * The adapter holds this same list instance, so rows appended in initData appear after
	 * notifyDataSetChanged; it is cleared only by pull-down.
	 */
	public List<ScoreMatch> listMatch ;
	private ScoreMatchAdapter adapter ;
	/**
	 * One-based page last requested: pull-up increments it, pull-down resets it to 1, and a parse
	 * failure steps it back.
	 */
	public int startPage = 1;
	/**
	 * Recomputed on every parsed response, so pull-up asks for another page only when the last
	 * page requested was below the server's page count.
	 */
	private boolean hasMore;
	private LinearLayout linearLoading ;
	private TextView tvNoData ;
	private AlertDialog dialogCode;
	private AlertDialog.Builder alterBuilder;
	/**
	 * Scoring mode picked in the dialog; chooseWayDialog resets it to false each time, so note
	 * mode is the default.
	 */
	private boolean isPhoto ;
	public ScorePreviewFragment() {}

	/**
	 * The stored context is the one handed to ScoreMatchAdapter in initView.
	 */
	public ScorePreviewFragment(Context context) {
		this.context = context;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_battle, null);
		initView(inflate);
		return inflate;
	}

	@SuppressLint("InflateParams")
	private void initView(View inflate) {
		pullToRefreshListView = (PullToRefreshListView) inflate.findViewById(R.id.fragment_listview);
		linearLoading = (LinearLayout) inflate.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNoData = (TextView) inflate.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listMatch = new ArrayList<ScoreMatch>();
		adapter = new ScoreMatchAdapter(context, listMatch);
		listView.setAdapter(adapter);
		/**
		 * 设置每个item间距是20dp
		 */
		int dip2px = DensityUtil.dip2px(getActivity(), 20);
		listView.setDividerHeight(dip2px);
		/**
		 * 获取数据
		 */
		initData(startPage);
		
		
		/**
		 * 点击刷新
		 */
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resetting the page and clearing before the request makes the reloaded page
				// replace the list instead of being appended to it.
				startPage = 1;
				listMatch.clear();
				initData(startPage);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (hasMore) {
					startPage++;
					initData(startPage);
				} else {
					// onRefreshComplete is still called so the pull-up indicator stops when no
					// request is made.
					ToastUtil.getInstance().showToast(getActivity(), getResources().getString(R.string.no_more_data));
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// starttime is in seconds while currentTimeMillis is in milliseconds, hence the
				// factor 1000; e.g. "60" becomes 60000. Matches whose start is still ahead only
				// get a toast.
				long startTime = Long.valueOf(listMatch.get(position).getStarttime())*1000 ; 
				if (System.currentTimeMillis() < startTime) {
					ToastUtil.getInstance().showToast(getActivity(),R.string.score_game_tip);
				} else {
					//选择记分方式对话框
					chooseWayDialog(position);
				}
			}
		});
	}

	/** 选择记分方式的对话框*/
	@SuppressLint("InflateParams")
	protected void chooseWayDialog(final int position) {
		isPhoto = false ;
		View view = getActivity().getLayoutInflater().inflate(R.layout.view_choose_score_way, null);
		final ImageView ivNote = (ImageView) view.findViewById(R.id.chooseWay_iv_note);
		final ImageView ivPhoto = (ImageView) view.findViewById(R.id.chooseWay_iv_photo);
		ivNote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPhoto = false ;
				ivNote.setImageResource(R.drawable.icon_choose_selected);
				ivPhoto.setImageResource(R.drawable.icon_choose_normal);
			}
		});
		ivPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPhoto = true ;
				ivNote.setImageResource(R.drawable.icon_choose_normal);
				ivPhoto.setImageResource(R.drawable.icon_choose_selected);
			}
		});
		view.findViewById(R.id.chooseWay_btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent ;
				if (isPhoto) {
					intent = new Intent(getActivity(),ScorePhotoActivity.class);
					intent.putExtra("match", listMatch.get(position));
				} else {
					intent = new Intent(getActivity(),ScoreNoteActivity.class);
					intent.putExtra("match", listMatch.get(position));
				}
				startActivity(intent);
				// dialogCode is assigned below, before show, so it is set by the time this button
				// can be clicked.
				dialogCode.dismiss();
			}
		});
		InputMethodManager m = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		m.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		alterBuilder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
		dialogCode = alterBuilder.setView(view).create();
		// Zero spacing removes the dialog's default padding around the custom view.
		dialogCode.setView(view, 0, 0, 0, 0);
		dialogCode.show();
	}

	/** 
	 * 获取数据
	 * @param page 页码
	 */
	public void initData(final int page) {
		// Refreshing the adapter here makes a list just cleared by pull-down show as empty while
		// the request runs.
		tvNoData.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		String token = (String) SPUtils.get(getActivity(), "token", "");
		ScoreApi.getInstence(getActivity()).getScoreList(token,"0", page,linearLoading,new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, "记分比赛列表数据:" + result);
				try {
					JSONObject object = new JSONObject(result);
					JSONObject jsonData = object.getJSONObject("data");
					JSONArray jsonArray = jsonData.getJSONArray("datalist");
					int pages = jsonData.getInt("pages");
					// For example, page 2 of 3 sets hasMore to true, and page 3 of 3 sets it to
					// false.
					if (page < pages) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						ScoreMatch match = GsonUtils.parseJSON(jsonArray.get(i).toString(), ScoreMatch.class);
						// Matches with any other status are dropped, so a page can add fewer rows
						// than it returned, or none.
						if (match.getUpload_status().equals("0")) {
							if (match.getScore_status().equals("0")) {
								listMatch.add(match);
							}
						}
					}
					if (listMatch.size() > 0) {
						tvNoData.setVisibility(View.GONE);
					} else {
						tvNoData.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
				} catch (JSONException e) {
					e.printStackTrace();
					// Stepping back means the next pull-up asks for the failed page again: if page
					// 3 fails, startPage becomes 2 and the next pull-up requests 3. Page 1 needs
					// no rollback.
					if (page > 1) {
						startPage = page - 1;
					}
					if (listMatch.size() > 0) {
						tvNoData.setVisibility(View.GONE);
					} else {
						tvNoData.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
	}
	

}
