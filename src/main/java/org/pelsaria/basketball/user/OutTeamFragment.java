/*
 * Lists team applications of the "outTeam" kind for the team id cached in preferences, paged with
 * pull-to-refresh. onCreateView builds the list and loads page 1; pull-down clears the list and
 * reloads page 1, and pull-up appends the next page while hasMore allows. Tapping a row opens
 * TeamPersonActivity with that application's ids and avatar url.
 */
package org.pelsaria.basketball.user;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.TeamApply;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.team.TeamPersonActivity;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.HelpUtil;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.utils.UniversalImageLoadTool;

public class OutTeamFragment extends Fragment {
	private CommonAdapter adapter;
	private String TAG = "OutTeamFragment";
	/**
	 * Number of the last requested page, starting at 1; public like initData, so it can be changed
	 * from outside this class.
	 */
	public int startPage = 1;
	private boolean hasMore;
	public List<TeamApply> listTeamApplies;
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout linearLoading;
	private TextView tvNoData;
	private Context context;
	public OutTeamFragment(){
		
	}
	public OutTeamFragment(Context context) {
		this.context = context;
	}

	@SuppressLint("InflateParams") @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with a null parent, so the layout's root parameters are not resolved against a
		// container.
		View inflate = inflater.inflate(R.layout.fragment_battle, null);
		initView(inflate);
		return inflate;
	}

	@SuppressLint("InflateParams")
	private void initView(View inflate) {
		pullToRefreshListView = (PullToRefreshListView) inflate.findViewById(R.id.fragment_listview);
		linearLoading=(LinearLayout) inflate.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNoData=(TextView) inflate.findViewById(R.id.common_tv_nodate);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listTeamApplies = new ArrayList<TeamApply>();
		adapter = new CommonAdapter<TeamApply>(getActivity(), listTeamApplies, R.layout.adapter_playeraudit_listview_item) {

			@Override
			public void convert(ViewHolder holder, TeamApply teamApply) {
				ImageView ivPhoto = holder.getView(R.id.playerAuditItem_iv_photo);
				TextView tvName = holder.getView(R.id.playerAuditItem_tv_name);
				TextView tvAge = holder.getView(R.id.playerAuditItem_tv_age);
				TextView tvAddress = holder.getView(R.id.playerAuditItem_tv_address);
				tvName.setText(teamApply.getRealname());
				tvAddress.setText(teamApply.getAddress());
				tvAge.setText(teamApply.getAge());
				// The avatar url is built from the application by HelpUtil, with the launcher icon
				// as placeholder.
				UniversalImageLoadTool.disPlayRoundTrue(HelpUtil.getUserUrl(teamApply), ivPhoto,R.drawable.ic_launcher);

			}
		};
		listView.setAdapter(adapter);
		// Sets a 16 dp gap between rows, converted to pixels for the current density.
		int dip2px = DensityUtil.dip2px(getActivity(), 16);
		listView.setDividerHeight(dip2px);
		initData(startPage);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing and notifying before the request empties the screen at once, so page 1
				// is not appended onto old rows.
				startPage = 1;
				listTeamApplies.clear();
				adapter.notifyDataSetChanged();
				initData(startPage);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (hasMore) {
					startPage = startPage + 1;
					initData(startPage);
				} else {
					ToastUtil.getInstance().showToast(getActivity(), getResources().getString(R.string.no_more_data));
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), TeamPersonActivity.class);
				// team_id is parsed from its string form into an Integer extra.
				intent.putExtra("team_id", Integer.valueOf(listTeamApplies.get(position).getTeam_id()));
				intent.putExtra("id", listTeamApplies.get(position).getId());
				//这里的id是TeamApply的主键id,方便进行审核
				intent.putExtra("uid", listTeamApplies.get(position).getUser_id());
				intent.putExtra("headurl", HelpUtil.getUserUrl(listTeamApplies.get(position)));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			}
		});
	}

	/**
	 * Requests one page of applications for the cached team id, which defaults to -1 when none is
	 * stored, and appends each parsed entry to listTeamApplies.
	 */
	public void initData(int page) {
		final int pageNo = page;
		tvNoData.setVisibility(View.GONE);
		String token = (String) SPUtils.get(getActivity(), "token", "");
		int team_id = (Integer) SPUtils.get(getActivity(), "team_id", -1);
		UserApi.getInstance(getActivity()).getAuditList(token,linearLoading, team_id, "outTeam", pageNo, new CallBackResponse() {

			@Override
			public void result(String result) {
				LogUtils.e(TAG, "入队申请审核列表数据:" + result);
				try {
					JSONObject jsonObject = new JSONObject(result).getJSONObject("data");

					JSONArray applyArray = jsonObject.getJSONArray("teamApply");
					int totalPage = jsonObject.getInt("pages");
					// For example, with 2 pages, loading page 2 ends paging and loading page 1
					// allows one more pull-up.
					if (pageNo >= totalPage) {
						hasMore = false;
					} else {
						hasMore = true;
					}
					for (int i = 0; i < applyArray.length(); i++) {
						TeamApply teamApply = GsonUtils.parseJSON(applyArray.get(i).toString(), TeamApply.class);
						listTeamApplies.add(teamApply);
					}
					// Unlike the paging check, the empty-state text depends on the whole
					// accumulated list, so an empty later page keeps earlier rows visible.
					if(listTeamApplies.size()>0){
						tvNoData.setVisibility(View.GONE);
					}else{
						tvNoData.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
				} catch (JSONException e) {
					e.printStackTrace();
					// Stepping back the page on a parse failure makes the next pull-up ask for the
					// same page again; page 1 is never reduced.
					if (pageNo > 1) {
						startPage = pageNo - 1;
					}
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});

	}

}
