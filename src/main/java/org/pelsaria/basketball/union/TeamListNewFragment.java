package org.pelsaria.basketball.union;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.TeamApi;
import org.pelsaria.basketball.bean.UnionTeamNew;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;

public class TeamListNewFragment extends Fragment implements View.OnClickListener {
	private String TAG = "TeamListNewFragment";
	private View layout;
	private Button btnMore;// 加载更多按钮
	public boolean hasMore;// 是否还有更多
	private int pageSize = 15;// 每页请求的数量
	public List<UnionTeamNew> listMember = new ArrayList<>();// 存放数据的list

	private ListView leftListView;// 左边listview
	private ListView rightListView;// 滑动的listview
	private LinearLayout rightTitleView;// 右边标题titleview

	private SyncHorizontalScrollView titleHorsv;
	private SyncHorizontalScrollView contentHorsv;
	private TeamLeftAdapter leftAdapter;// 左边listview数据适配器
	private TeamRightAdapter myRightAdapter;// 滑动的listview数据适配器

	private TextView tvPlace, tvIntegral, tvScore, tvaScore, tvqRebound,
			tvaqRebound, tvhRebound, tvahRebound, tvRebound, tvAssist, tvBlock,
			tvSteal, tvError, tvaRebound, tvaAssist, tvaBlock, tvaSteal, tvaError, tvThreeScore,
			tvaThreeScore, tvFaul, tvaFaul, tvRate, tvTwoRate, tvaTwoScore, tvThreeRate,
			tvFreeScore, tvaFreeScore, tvTwoScore, tvTwoMZ, tvaTwoMZ, tvTwoPM, tvaTwoPM,
			tvThreeMZ, tvaThreeMZ, tvThreePM, tvaThreePM, tvFreeMZ, tvaFreeMZ, tvFreePM,
			tvaFreePM, tvFreeRate; // 顶部要显示的顶部标题

	public LinearLayout loading;// 加载动画
	private String type;// 排序类型
	private String key;
	public int page;// 请求页码

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so a recreated view reuses the layout and the list and does
		// not send a second first-page request.
		if (layout == null) {
			layout = inflater.inflate(R.layout.fragment_teammenberlist_new, container, false);
			initView();
			// The default sort is set before the first request because it is passed to the
			// request, and it matches the header that is highlighted green in initView.
			type = "integral";
			page=1;
			// key has not been assigned yet, so the first request sends a null key.
			initData(page, key); // 加载数据
		}
		return layout;
	}

	private void initView() {
		loading = (LinearLayout) layout.findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		btnMore = (Button) layout.findViewById(R.id.union_btn_more);
		btnMore.setOnClickListener(this);
		leftListView = (ListView) layout.findViewById(R.id.left_container_listview);
		rightTitleView = (LinearLayout) layout.findViewById(R.id.right_title_container);
		tvIntegral = (TextView) rightTitleView.findViewById(R.id.union_tv_integral);
		tvIntegral.setTextColor(getResources().getColor(R.color.text_green));
		tvPlace = (TextView) rightTitleView.findViewById(R.id.union_tv_place);
		// The shared header layout is reused for teams: the place column shows win/loss and the
		// number column is hidden.
		tvPlace.setText("胜负");
		rightTitleView.findViewById(R.id.union_tv_number).setVisibility(View.GONE);

		tvScore = (TextView) rightTitleView.findViewById(R.id.union_tv_score);
		tvaScore = (TextView) rightTitleView.findViewById(R.id.union_tv_ascore);
		tvRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_rebound);
		tvaRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_arebound);
		tvqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_qrebound);
		tvaqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_aqrebound);
		tvhRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_hrebound);
		tvahRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_ahrebound);
		tvAssist = (TextView) rightTitleView.findViewById(R.id.union_tv_assist);
		tvaAssist = (TextView) rightTitleView.findViewById(R.id.union_tv_aassist);
		tvBlock = (TextView) rightTitleView.findViewById(R.id.union_tv_block);
		tvaBlock = (TextView) rightTitleView.findViewById(R.id.union_tv_ablock);
		tvSteal = (TextView) rightTitleView.findViewById(R.id.union_tv_steal);
		tvaSteal = (TextView) rightTitleView.findViewById(R.id.union_tv_asteal);
		tvError = (TextView) rightTitleView.findViewById(R.id.union_tv_error);
		tvaError = (TextView) rightTitleView.findViewById(R.id.union_tv_aerror);
		tvFaul = (TextView) rightTitleView.findViewById(R.id.union_tv_faul);
		tvaFaul = (TextView) rightTitleView.findViewById(R.id.union_tv_afaul);

		tvRate = (TextView) rightTitleView.findViewById(R.id.union_tv_rate);
		tvTwoRate = (TextView) rightTitleView.findViewById(R.id.union_tv_tworate);
		tvThreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_threerate);
		tvFreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_freerate);
		tvTwoScore = (TextView) rightTitleView.findViewById(R.id.union_tv_twoscore);
		tvaTwoScore = (TextView) rightTitleView.findViewById(R.id.union_tv_atwoscore);
		tvTwoMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_twomz);
		tvaTwoMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_atwomz);
		tvTwoPM = (TextView) rightTitleView.findViewById(R.id.union_tv_twopm);
		tvaTwoPM = (TextView) rightTitleView.findViewById(R.id.union_tv_atwopm);
		tvThreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_threescore);
		tvaThreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_athreescore);
		tvThreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_threemz);
		tvaThreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_athreemz);
		tvThreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_threepm);
		tvaThreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_athreepm);
		tvFreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_freescore);
		tvaFreeScore = (TextView) rightTitleView.findViewById(R.id.union_tv_afreescore);
		tvFreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_freemz);
		tvaFreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_afreemz);
		tvFreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_freepm);
		tvaFreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_afreepm);

		tvIntegral.setOnClickListener(this);
		tvScore.setOnClickListener(this);
		tvaScore.setOnClickListener(this);
		tvqRebound.setOnClickListener(this);
		tvaqRebound.setOnClickListener(this);
		tvhRebound.setOnClickListener(this);
		tvahRebound.setOnClickListener(this);
		tvRebound.setOnClickListener(this);
		tvAssist.setOnClickListener(this);
		tvBlock.setOnClickListener(this);
		tvSteal.setOnClickListener(this);
		tvError.setOnClickListener(this);
		tvaRebound.setOnClickListener(this);
		tvaAssist.setOnClickListener(this);
		tvaBlock.setOnClickListener(this);
		tvaSteal.setOnClickListener(this);
		tvaError.setOnClickListener(this);

		tvThreeScore.setOnClickListener(this);
		tvaThreeScore.setOnClickListener(this);
		tvTwoRate.setOnClickListener(this);
		tvTwoScore.setOnClickListener(this);
		tvaTwoScore.setOnClickListener(this);
		tvThreeRate.setOnClickListener(this);
		tvFreeScore.setOnClickListener(this);
		tvaFreeScore.setOnClickListener(this);
		tvFaul.setOnClickListener(this);
		tvaFaul.setOnClickListener(this);

		tvFreeRate.setOnClickListener(this);
		tvTwoMZ.setOnClickListener(this);
		tvaTwoMZ.setOnClickListener(this);
		tvTwoPM.setOnClickListener(this);
		tvaTwoPM.setOnClickListener(this);
		tvThreeMZ.setOnClickListener(this);
		tvaThreeMZ.setOnClickListener(this);
		tvThreePM.setOnClickListener(this);
		tvaThreePM.setOnClickListener(this);
		tvFreeMZ.setOnClickListener(this);
		tvaFreeMZ.setOnClickListener(this);
		tvFreePM.setOnClickListener(this);
		tvaFreePM.setOnClickListener(this);
		tvRate.setOnClickListener(this);
		initListView();
	}

	private void initListView() {

		rightListView = (ListView) layout.findViewById(R.id.right_container_listview);
		titleHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.title_horsv);
		contentHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.content_horsv);
		// 设置两个水平控件的联动
		titleHorsv.setScrollView(contentHorsv);
		contentHorsv.setScrollView(titleHorsv);

		// Both adapters wrap the same listMember instance, so one mutation feeds both columns, and
		// both must be notified together to keep the rows aligned.
		leftAdapter = new TeamLeftAdapter(getActivity(), listMember);
		leftListView.setAdapter(leftAdapter);
		UtilTools.setListViewHeightBasedOnChildren(leftListView);
		myRightAdapter = new TeamRightAdapter(getActivity(), listMember);
		rightListView.setAdapter(myRightAdapter);
		UtilTools.setListViewHeightBasedOnChildren(rightListView);

	}

	/**
	 * 网络请求数据
	 */
	public void initData(int page, String key) {
		String token = (String) SPUtils.get(getActivity(), "token", "");
		// When nothing is stored, the request goes out with an empty token and team id -1.
		int team_id = (Integer) SPUtils.get(getActivity(), "team_id", -1);
		// The key is remembered so later calls, such as loading more or re-sorting, can reuse the
		// current filter.
		this.key = key;
		TeamApi.getInstence(getActivity()).getRankingInfo(token, "1", team_id, loading, page, UnionActivity.type, pageSize, type, key,
				UnionActivity.match_modeid, new CallBackResponse() {

					@Override
					public void result(String result) {
						LogUtils.e(TAG, result);
						try {
							JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
							JSONArray jsonArray = jsonObject.getJSONArray("rankingInfor");
							for (int i = 0; i < jsonArray.length(); i++) {
								UnionTeamNew unionMember = GsonUtils.parseJSON(jsonArray.get(i).toString(), UnionTeamNew.class);
								listMember.add(unionMember);// 添加到list集合中
							}

							// The summary row from "infor" is put at index 0 only while hasMore is
							// false. That holds on the first response, because the field starts
							// false, and not on later pages, because the previous response set it
							// true. Anyone starting a new query must clear listMember and reset
							// hasMore to false first, or the summary row is duplicated or missing.
							if (!hasMore) {
								UnionTeamNew unionMembers = GsonUtils.parseJSON(jsonObject.getString("infor"),
										UnionTeamNew.class);
								listMember.add(0, unionMembers);// 添加到list集合中
							}
							int pages = jsonObject.getInt("pages");
							// 判断有无更多
							if (page < pages) {
								hasMore = true;
								btnMore.setVisibility(View.VISIBLE);
							} else {
								hasMore = false;
								btnMore.setVisibility(View.GONE);
							}
							leftAdapter.notifyDataSetChanged();
							// Each list's height is set again after every data change because the
							// row count changes with each page.
							UtilTools.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListView);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});
	}

}
