/*
 * Shows a paged, pull-to-refresh list of battle entries for the stored team and opens a detail
 * screen on tap. initView builds the list and adapter over listBattles, then initData asks
 * AboutWarApi for one page. The callback parses the JSON, appends the entries to the shared list
 * and sets hasMore from the reported page count. Pull-down resets startPage to 1 and clears the
 * list before fetching, while pull-up fetches the next page only when hasMore is set.
 */
package org.pelsaria.basketball.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.pelsaria.basketball.api.AboutWarApi;
import org.pelsaria.basketball.bean.BattleInfo;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.more.adapter.AboutBattleAdapter;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;

public class AboutBattleFragment extends Fragment {
    private PullToRefreshListView pullToRefreshListView;
    private String TAG="AboutBattleFragment";
    /**
     * Shared with the adapter. The callback only ever appends, so a fresh load depends on the list
     * being cleared first.
     */
    public List<BattleInfo> listBattles;
    private AboutBattleAdapter adapter;
    private LinearLayout linearLoading;
    /**
     * False until a response arrives, so a pull-up before the first page loads shows the
     * no-more-data toast.
     */
    private boolean hasMore;
    public int startPage=1;
	private Context context;
	private TextView tvNodate;
    public AboutBattleFragment() {
	}
    /**
     * The context given here is used for the adapter and the API calls. With the no-argument
     * constructor it is taken from the activity in onCreateView.
     */
    public AboutBattleFragment(Context context) {
    	this.context=context;
	}
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (context == null) context = getActivity();
		View view = inflater.inflate(R.layout.fragment_battle, null);
		initView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	private void initView(View view) {
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.fragment_listview);
		linearLoading =(LinearLayout) view.findViewById(R.id.linear_load);
		linearLoading.setVisibility(View.VISIBLE);
		tvNodate = (TextView) view.findViewById(R.id.common_tv_nodate);

		ListView listView = pullToRefreshListView.getRefreshableView();
		listBattles = new ArrayList<BattleInfo>();
		adapter = new AboutBattleAdapter(context, listBattles);
		listView.setAdapter(adapter);
		initData(startPage);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				LogUtils.e("position", position+"");
				Intent intent = new Intent(getActivity(), AboutWarDetailActivity.class);
				// The extras come from the tapped row. The non-empty type makes
				// AboutWarDetailActivity show the team01 scorer and referee figures and its own
				// title.
				intent.putExtra("id", listBattles.get(position).getId());
				intent.putExtra("type","约战");
				intent.putExtra("status", listBattles.get(position).getStatus());
				intent.putExtra("payAmount",listBattles.get(position).getTeam01_amount());
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
			}
		});
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				startPage=1;
				listBattles.clear();
				adapter.notifyDataSetChanged();
				initData(startPage);
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if(hasMore){
					startPage++;
					initData(startPage);
				}else{
		            // No request is made on this path, so onRefreshComplete must be called here or
		            // the refresh indicator would keep spinning.
		            ToastUtil.getInstance().showToast(getActivity(), getResources().getString(R.string.no_more_data));
		            pullToRefreshListView.onRefreshComplete();
				}
				
			}
		});
	}

	public void initData(final int page) {

		// Hidden while loading, and shown again only if the list is still empty after a successful
		// parse.
		tvNodate.setVisibility(View.GONE);
		String token = (String) SPUtils.get(context, "token", "");
		int team_id = (Integer) SPUtils.get(getActivity(),"team_id", 4);
		AboutWarApi.getInstence(context).getAboutWarList(token,team_id,page,linearLoading,new CallBackResponse() {
			@Override
			public void result(String text) {
				LogUtils.e(TAG, "约战列表text="+text);
				try {
					JSONObject jsonObject = new JSONObject(text);
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONArray dataArray = dataObj.getJSONArray("MatchAgreement");
					int pages = dataObj.getInt("pages");
					// Example: page 2 of 3 sets hasMore, while page 3 of 3 clears it, so the next
					// pull-up only shows the toast.
					if(page<pages){
						hasMore=true;
					}else{
						hasMore=false;
					}
					
					for(int i=0;i<dataArray.length();i++){
                    	JSONObject object = (JSONObject) dataArray.get(i);
                    	BattleInfo matchAgreement = GsonUtils.parseJSON(object.toString(), BattleInfo.class);
                    	listBattles.add(matchAgreement);
					}
					if(listBattles.size()>0){
						tvNodate.setVisibility(View.GONE);
					}else{
						tvNodate.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
				} catch (JSONException e) {
					e.printStackTrace();
					LogUtils.e(TAG, "约战列表 parse error: " + e.getMessage());
					// Rolls back the page counter so the next pull-up asks for the same page
					// again. For example, a failed page 3 leaves startPage at 2, and the next
					// pull-up requests 3 again. Page 1 is never rolled back, and a response for an
					// older page leaves startPage alone.
					if(page>1 && startPage==page){
						startPage--;
					}
					adapter.notifyDataSetChanged();
					pullToRefreshListView.onRefreshComplete();
				}
			}
		});
		
	}
}
