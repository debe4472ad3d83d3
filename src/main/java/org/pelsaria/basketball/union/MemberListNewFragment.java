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
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;

/**
 * Member ranking table with a fixed name column on the left and horizontally scrolling stat
 * columns on the right, loaded page by page.
 */
public class MemberListNewFragment extends Fragment implements View.OnClickListener {
	private String TAG = "MemberListNewFragment";
	private Button btnMore;
	public LinearLayout loading;
	private ListView leftListView, rightListView;
	private SyncHorizontalScrollView titleHorsv, contentHorsv;
	public List<UnionMemberNew> listMember = new ArrayList<UnionMemberNew>();
	private MemberLeftAdapter leftAdapter;
	private MemberRightAdapter myRightAdapter;
	private View layout;
	private LinearLayout rightTitleView;
	private String type;
	/**
	 * Number of rows requested per page.
	 */
	private int pageSize = 15;
	/**
	 * True when the last response reported pages beyond the one loaded.
	 */
	public boolean hasMore;
	private String key;
	private TextView tvIntegral, tvScore, tvRate, tvTwoRate, tvThreeRate,
			tvFreeRate, tvRebound, tvAssist, tvBlock, tvSteal, tvError, tvFaul,
			tvNumber, tvqRebound, tvhRebound;
	private TextView tvaScore, tvaRebound, tvaAssist, tvaBlock, tvaSteal,
			tvaError, tvaFaul, tvaqRebound, tvahRebound;
	private TextView tvTwoScore, tvThreeScore, tvFreeScore, tvaTwoScore,
			tvaThreeScore, tvaFreeScore;
	private TextView tvTwoMZ, tvaTwoMZ, tvTwoPM, tvaTwoPM, tvThreeMZ,
			tvaThreeMZ, tvThreePM, tvaThreePM, tvFreeMZ, tvaFreeMZ, tvFreePM,
			tvaFreePM;
	/**
	 * Last requested page, starting at 1.
	 */
	public int page;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and returned again, so the first data load runs only once per
		// fragment instance.
		if (layout == null) {
			layout = inflater.inflate(R.layout.fragment_teammenberlist_new,
					container, false);
			initView();
			// Sorting starts on "fighting", which matches the highlighted first header column.
			type = "fighting";
			page = 1;
			initData(page, key);
		}
		return layout;

	}

	/**
	 * 初始化
	 */
	private void initView() {
		loading = (LinearLayout) layout.findViewById(R.id.linear_load);
		loading.setVisibility(View.VISIBLE);
		btnMore = (Button) layout.findViewById(R.id.union_btn_more);
		btnMore.setOnClickListener(this);

		leftListView = (ListView) layout
				.findViewById(R.id.left_container_listview);
		LinearLayout leftTitleView = (LinearLayout) layout
				.findViewById(R.id.left_title_container);
		TextView tvName = (TextView) leftTitleView
				.findViewById(R.id.left_tv_name);
		tvName.setText(R.string.teammenber);

		rightTitleView = (LinearLayout) layout
				.findViewById(R.id.right_title_container);

		tvIntegral = (TextView) rightTitleView
				.findViewById(R.id.union_tv_integral);
		tvIntegral.setText("战力");
		tvIntegral
				.setTextColor(getResources().getColor(R.color.text_green));
		tvScore = (TextView) rightTitleView.findViewById(R.id.union_tv_score);
		tvaScore = (TextView) rightTitleView.findViewById(R.id.union_tv_ascore);
		tvRate = (TextView) rightTitleView.findViewById(R.id.union_tv_rate);
		tvTwoRate = (TextView) rightTitleView
				.findViewById(R.id.union_tv_tworate);
		tvThreeRate = (TextView) rightTitleView
				.findViewById(R.id.union_tv_threerate);
		tvFreeRate = (TextView) rightTitleView
				.findViewById(R.id.union_tv_freerate);
		tvRebound = (TextView) rightTitleView
				.findViewById(R.id.union_tv_rebound);

		tvaRebound = (TextView) rightTitleView
				.findViewById(R.id.union_tv_arebound);
		tvqRebound = (TextView) rightTitleView
				.findViewById(R.id.union_tv_qrebound);
		tvaqRebound = (TextView) rightTitleView
				.findViewById(R.id.union_tv_aqrebound);
		tvhRebound = (TextView) rightTitleView
				.findViewById(R.id.union_tv_hrebound);
		tvahRebound = (TextView) rightTitleView
				.findViewById(R.id.union_tv_ahrebound);
		tvTwoScore = (TextView) rightTitleView
				.findViewById(R.id.union_tv_twoscore);
		tvaTwoScore = (TextView) rightTitleView
				.findViewById(R.id.union_tv_atwoscore);
		tvTwoMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_twomz);
		tvaTwoMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_atwomz);
		tvTwoPM = (TextView) rightTitleView.findViewById(R.id.union_tv_twopm);
		tvaTwoPM = (TextView) rightTitleView.findViewById(R.id.union_tv_atwopm);
		tvThreeScore = (TextView) rightTitleView
				.findViewById(R.id.union_tv_threescore);
		tvaThreeScore = (TextView) rightTitleView
				.findViewById(R.id.union_tv_athreescore);
		tvThreeMZ = (TextView) rightTitleView
				.findViewById(R.id.union_tv_threemz);
		tvaThreeMZ = (TextView) rightTitleView
				.findViewById(R.id.union_tv_athreemz);
		tvThreePM = (TextView) rightTitleView
				.findViewById(R.id.union_tv_threepm);
		tvaThreePM = (TextView) rightTitleView
				.findViewById(R.id.union_tv_athreepm);
		tvFreeScore = (TextView) rightTitleView
				.findViewById(R.id.union_tv_freescore);
		tvaFreeScore = (TextView) rightTitleView
				.findViewById(R.id.union_tv_afreescore);
		tvFreeMZ = (TextView) rightTitleView.findViewById(R.id.union_tv_freemz);
		tvaFreeMZ = (TextView) rightTitleView
				.findViewById(R.id.union_tv_afreemz);
		tvFreePM = (TextView) rightTitleView.findViewById(R.id.union_tv_freepm);
		tvaFreePM = (TextView) rightTitleView
				.findViewById(R.id.union_tv_afreepm);
		tvAssist = (TextView) rightTitleView.findViewById(R.id.union_tv_assist);
		tvaAssist = (TextView) rightTitleView
				.findViewById(R.id.union_tv_aassist);
		tvBlock = (TextView) rightTitleView.findViewById(R.id.union_tv_block);
		tvaBlock = (TextView) rightTitleView.findViewById(R.id.union_tv_ablock);
		tvSteal = (TextView) rightTitleView.findViewById(R.id.union_tv_steal);
		tvaSteal = (TextView) rightTitleView.findViewById(R.id.union_tv_asteal);
		tvError = (TextView) rightTitleView.findViewById(R.id.union_tv_error);
		tvaError = (TextView) rightTitleView.findViewById(R.id.union_tv_aerror);
		tvFaul = (TextView) rightTitleView.findViewById(R.id.union_tv_faul);
		tvaFaul = (TextView) rightTitleView.findViewById(R.id.union_tv_afaul);
		tvNumber = (TextView) rightTitleView.findViewById(R.id.union_tv_number);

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
		tvFaul.setOnClickListener(this);
		tvaFaul.setOnClickListener(this);
		tvThreeScore.setOnClickListener(this);
		tvaThreeScore.setOnClickListener(this);
		tvTwoScore.setOnClickListener(this);
		tvaTwoScore.setOnClickListener(this);
		tvFreeScore.setOnClickListener(this);
		tvaFreeScore.setOnClickListener(this);
		tvTwoRate.setOnClickListener(this);
		tvThreeRate.setOnClickListener(this);
		tvFreeRate.setOnClickListener(this);
		tvRate.setOnClickListener(this);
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
		tvNumber.setOnClickListener(this);
		initListView();
	}

	/**
	 * 初始化ListView
	 */
	private void initListView() {
		rightListView = (ListView) layout // 中间数据区
				.findViewById(R.id.right_container_listview);
		titleHorsv = (SyncHorizontalScrollView) layout
				.findViewById(R.id.title_horsv);
		contentHorsv = (SyncHorizontalScrollView) layout
				.findViewById(R.id.content_horsv);

		// Each scroll view drives the other, so the stat titles and the stat rows scroll sideways
		// in step.
		titleHorsv.setScrollView(contentHorsv);
		contentHorsv.setScrollView(titleHorsv);

		// Both adapters share listMember, so row i of the name column and row i of the stats table
		// always describe the same member. Inserting at index 0 shifts both sides together.
		leftAdapter = new MemberLeftAdapter(getActivity(),
				listMember);
		leftListView.setAdapter(leftAdapter);// 为左侧名称设置Adapter
		UtilTools.setListViewHeightBasedOnChildren(leftListView);
		myRightAdapter = new MemberRightAdapter(getActivity(),
				listMember);
		rightListView.setAdapter(myRightAdapter);// 为右侧表格内容设置Adapter
		UtilTools.setListViewHeightBasedOnChildren(rightListView);
	}

	/**
	 * 请求接口获取数据
	 * 
	 * @param page
	 */
	public void initData(int page, String key) {
		// Falls back to an empty token and to -1 as the team id when none is stored.
		String token = (String) SPUtils.get(getActivity(),
				"token", "");
		int type_id = (Integer) SPUtils.get(getActivity(),
				"team_id", -1);
		// The key is stored so that later loads can pass the same filter again.
		this.key = key;
		TeamApi.getInstence(getActivity()).getRankingInfo(
				token,
				"0",
				type_id,
				loading,
				page,
				UnionActivity.type,
				pageSize,
				type,
				key,
				UnionActivity.match_modeid,
				new CallBackResponse() {
					@Override
					public void result(String result) {
						LogUtils.e(TAG, result);
						try {
							JSONObject jsonObject = new JSONObject(result)
									.getJSONObject("data");
							JSONArray jsonArray = jsonObject
									.getJSONArray("rankingInfor");
							for (int i = 0; i < jsonArray.length(); i++) {
								UnionMemberNew unionMember = GsonUtils.parseJSON(
										jsonArray.get(i).toString(),
										UnionMemberNew.class);
								// Rows are appended and the list is never cleared here, so each
								// loaded page adds to the earlier ones.
								listMember.add(unionMember);
							}
							// hasMore still holds the previous response's value at this point, so
							// the user's own row goes in front only when no earlier page reported
							// more pages, as on the first load. Keep this check before hasMore is
							// updated below.
							if (!hasMore
									&& (Boolean) SPUtils.get(getActivity(),
											"is_member", false)) {
								// 用户已经加入联赛，将自己的数据放到第一项
								UnionMemberNew unionMembers = GsonUtils
								.parseJSON(jsonObject.getString("infor"),
										UnionMemberNew.class);
								listMember.add(0, unionMembers);
							}
							int pages = jsonObject.getInt("pages");
							// More pages exist only while the requested page is below the server's
							// page count. For example, page 1 of 3 shows the more button, and page
							// 3 of 3 hides it.
							if (page < pages) {
								hasMore = true;
								btnMore.setVisibility(View.VISIBLE);
							} else {
								hasMore = false;
								btnMore.setVisibility(View.GONE);
							}
							leftAdapter.notifyDataSetChanged();
							// Heights are measured from the rows present at the time, so they are
							// measured again after every data change.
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
