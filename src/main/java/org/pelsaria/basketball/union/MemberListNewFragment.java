/*
 * Shows a paged ranking table of league members in two lists side by side: a name column on the
 * left and a wide stat table on the right, both built over the one listMember list. onCreateView
 * builds the view once, wires 42 column headers and a more button to onClick, and loads page 1
 * with the type "fighting". A header tap recolors the headers, sets a new type code, clears the
 * list and reloads page 1, while the more button appends the next page under the same type and
 * key. initData sends the request through TeamApi and parses the JSON in its callback, may put the
 * infor row first, updates hasMore and the more button, and refreshes both lists. Replies that a
 * newer page 1 request has made stale are dropped.
 */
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
import android.widget.Toast;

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
 * Uses the android.app Fragment and implements View.OnClickListener, so a single onClick serves
 * the more button and every header view registered in initView. All state is held in fields
 * because the asynchronous callback in initData reads and changes it after the click has returned.
 */
public class MemberListNewFragment extends Fragment implements View.OnClickListener {
	/**
	 * Tag given to LogUtils.e when the raw ranking response is logged at the start of the
	 * callback.
	 */
	private String TAG = "MemberListNewFragment";
	/**
	 * Visible only after an accepted reply has reported more pages than the page it answered. Its
	 * tap is the only place in this class that asks initData for a page above 1; the header
	 * branches and onCreateView always ask for page 1.
	 */
	private Button btnMore;
	/**
	 * Set visible before each request made from this class, in initView for the first load and in
	 * onClick for the others. Nothing in this class hides it again. The view is handed to
	 * getRankingInfo along with each request.
	 */
	public LinearLayout loading;
	/**
	 * Both lists read their rows from listMember: the left one shows the name column and the right
	 * one shows the stat columns. Both are refreshed together in the callback.
	 */
	private ListView leftListView, rightListView;
	/**
	 * Horizontal scrollers for the header row and the content, linked to each other in
	 * initListView.
	 */
	private SyncHorizontalScrollView titleHorsv, contentHorsv;
	/**
	 * Row data for both adapters. In this class it is filled only by the initData callback and
	 * emptied only by the header branches just before they reload. The field is public, so outside
	 * code can also change it.
	 */
	public List<UnionMemberNew> listMember = new ArrayList<UnionMemberNew>();
	private MemberLeftAdapter leftAdapter;
	private MemberRightAdapter myRightAdapter;
	/**
	 * Root view, inflated once. After the first onCreateView it is non-null, so later calls return
	 * it as it is and skip both the setup and the first load.
	 */
	private View layout;
	/**
	 * Container that initView searches for every stat header. An id that is missing from it gives
	 * null, and the listener setup then throws.
	 */
	private LinearLayout rightTitleView;
	/**
	 * Ranking type code sent with every request. onCreateView starts it as "fighting", each header
	 * branch replaces it, and the more button keeps it, so later pages stay in the current column.
	 */
	private String type;
	/**
	 * Page size passed with every request; the callback never reads it.
	 */
	private int pageSize = 15;
	/**
	 * True when the last accepted reply had page < pages. It gates the more branch and the
	 * button's visibility. The callback also reads it before updating it, to decide whether the
	 * infor row is added.
	 */
	public boolean hasMore;
	/**
	 * Last key passed to initData, sent again on every more tap and header tap. It stays null
	 * until a caller passes a value, so the first load from onCreateView sends null unless
	 * initData has already run.
	 */
	private String key;
	/**
	 * Column headers in the right title row. Each has a click listener set in initView and one
	 * case in onClick that sets its type code and its green highlight.
	 */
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
	 * Page of the most recent request. initData writes it, and the more branch increments it just
	 * before asking for the next page.
	 */
	public int page;
	/**
	 * Raised by every page 1 request; responses from an earlier generation are ignored.
	 */
	private int loadGeneration;

	/**
	 * Sets up the view and starts the first load only on the first call. Later calls return the
	 * same view, so the rows loaded so far, the header colors and the paging state are kept.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Makes setup run once per fragment instance. Without this guard, each call would look up
		// the views again, build new adapters over the same list and append a second copy of page
		// 1 to listMember, because this path does not clear it.
		if (layout == null) {
			// Inflated with attachToRoot false, so the container passed in decides where the view
			// is attached.
			layout = inflater.inflate(R.layout.fragment_teammenberlist_new,
					container, false);
			// Must run before initData: the callback uses btnMore and both adapters, and all of
			// them are created in initView.
			initView();
			// Matches the tvIntegral header, which initView colors green, so the first table and
			// the highlighted header agree. The tvIntegral branch in onClick sends the same code.
			type = "fighting";
			page = 1;
			// Page 1 raises loadGeneration from 0 to 1 here. The list is not cleared on this path
			// because it starts empty on a fresh instance.
			initData(page, key);
		}
		return layout;

	}

	/**
	 * 初始化
	 */
	private void initView() {
		// Looks up every view that the click handler and the callback use. It needs the inflated
		// layout and must finish before any initData call.
		loading = (LinearLayout) layout.findViewById(R.id.linear_load);
		// Shown at once because onCreateView starts the first load right after this setup returns.
		loading.setVisibility(View.VISIBLE);
		btnMore = (Button) layout.findViewById(R.id.union_btn_more);
		// The more button shares onClick with the headers, which tells them apart by view id.
		btnMore.setOnClickListener(this);

		leftListView = (ListView) layout
				.findViewById(R.id.left_container_listview);
		// The left title only gets its text here and has no click listener, so the name column
		// never triggers a reload.
		LinearLayout leftTitleView = (LinearLayout) layout
				.findViewById(R.id.left_title_container);
		TextView tvName = (TextView) leftTitleView
				.findViewById(R.id.left_tv_name);
		tvName.setText(R.string.teammenber);

		rightTitleView = (LinearLayout) layout
				.findViewById(R.id.right_title_container);

		// All stat headers are looked up inside rightTitleView rather than the whole layout, so
		// their ids must exist in that container.
		tvIntegral = (TextView) rightTitleView
				.findViewById(R.id.union_tv_integral);
		// The text is set in code, and the green color marks this header as the active column,
		// matching the "fighting" type set in onCreateView.
		tvIntegral.setText("战力");
		tvIntegral
				.setTextColor(getResources().getColor(R.color.text_green));
		// Pairs such as tvScore and tvaScore are separate views with their own ids, each with its
		// own case and type code in onClick.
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
		// The tvqRebound, tvaqRebound, tvhRebound and tvahRebound headers are looked up here like
		// the rest and handled by their own cases with the codes QL, avgQL, HL and avgHL.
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
		// tvNumber is the last header looked up; its branch in onClick sends the type total.
		tvNumber = (TextView) rightTitleView.findViewById(R.id.union_tv_number);

		// Registers the 42 headers below, each with one matching case in onClick. A header added
		// to the layout needs a line here and a case there; registered without a case, its tap
		// falls to default and does nothing.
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
		// Runs last, so the lists and adapters exist before onCreateView calls initData.
		initListView();
	}

	/**
	 * 初始化ListView
	 */
	private void initListView() {
		// Found from the root layout rather than from rightTitleView, unlike the headers above.
		rightListView = (ListView) layout // 中间数据区
				.findViewById(R.id.right_container_listview);
		titleHorsv = (SyncHorizontalScrollView) layout
				.findViewById(R.id.title_horsv);
		contentHorsv = (SyncHorizontalScrollView) layout
				.findViewById(R.id.content_horsv);

		// Each scroller is given the other, so the header row and the content are linked in both
		// directions.
		titleHorsv.setScrollView(contentHorsv);
		contentHorsv.setScrollView(titleHorsv);

		// Both adapters are built over listMember. After changing it, the callback calls
		// notifyDataSetChanged on both, followed by the height helper.
		leftAdapter = new MemberLeftAdapter(getActivity(),
				listMember);
		leftListView.setAdapter(leftAdapter);// 为左侧名称设置Adapter
		// On a fresh instance this runs while the list is still empty. It runs again after each
		// reply, once rows have been added.
		UtilTools.setListViewHeightBasedOnChildren(leftListView);
		// Built over the same listMember as the left adapter, so both lists take their rows from a
		// single source.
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
		// Token and team id are read on every call rather than cached, so a change in stored
		// values applies from the next request. team_id passes -1 as the default given to SPUtils.
		String token = (String) SPUtils.get(getActivity(),
				"token", "");
		int team_id = (Integer) SPUtils.get(getActivity(),
				"team_id", -1);
		// Stored so the more branch and the header branches can pass the same key again. The
		// callback itself never reads this field.
		this.key = key;
		// So is the page, so that the next more tap asks for the page after this one.
		this.page = page;
		// Example: loadGeneration is 2, and a header tap calls initData(1), which makes it 3. A
		// more tap then calls initData(2), which keeps 3. If another header tap raises it to 4
		// before the page 2 reply returns, that reply still carries 3 and is dropped, so it cannot
		// add rows from the old column to the list that was just cleared.
		final int generation = page == 1 ? ++loadGeneration : loadGeneration;
		// The request carries the stored token, the literal "0", the team id, the loading view,
		// the page, UnionActivity.type, pageSize, this fragment's type, the key and
		// UnionActivity.match_modeid. The two UnionActivity statics are read when the call is
		// built, so a later change to them only affects later requests.
		TeamApi.getInstence(getActivity()).getRankingInfo(
				token,
				"0",
				team_id,
				loading,
				page,
				UnionActivity.type,
				pageSize,
				type,
				key,
				UnionActivity.match_modeid,
				new CallBackResponse() {
					// Receives the raw response text. It compares the generation captured above
					// before it parses anything.
					@Override
					public void result(String result) {
						// Runs before the stale check, so replies that are dropped still appear in
						// the log.
						LogUtils.e(TAG, result);
						// A newer page 1 request exists. Returning here leaves listMember, hasMore
						// and btnMore exactly as that newer request's branch and reply leave them.
						if (generation != loadGeneration) {
							return;
						}
						try {
							// Expected shape: a data object holding the rankingInfor array, the
							// pages count and, for members, the infor object. A missing data or
							// rankingInfor key throws JSONException before any row is added.
							JSONObject jsonObject = new JSONObject(result)
									.getJSONObject("data");
							JSONArray jsonArray = jsonObject
									.getJSONArray("rankingInfor");
							// Rows are appended in the order of the array. On pages above 1 they
							// follow the rows already shown. If page 1 returned 15 rows, page 2's
							// rows take indices 15 to 29, or 16 to 30 when the infor row was added
							// at index 0.
							for (int i = 0; i < jsonArray.length(); i++) {
								// Each element is written back to JSON text and parsed by
								// GsonUtils into a UnionMemberNew before it is added.
								UnionMemberNew unionMember = GsonUtils.parseJSON(
										jsonArray.get(i).toString(),
										UnionMemberNew.class);
								listMember.add(unionMember);
							}
							// Reads hasMore before it is updated below, so it still holds the
							// state from when the request was sent. Within this class, page 1
							// loads start with it false (the default on the first load, and
							// cleared by every header branch), while the more branch only requests
							// when it is true. The infor row is therefore added once per page 1
							// load. Moving the update above this check would drop the row whenever
							// page 1 reports more pages.
							if (!hasMore
									&& (Boolean) SPUtils.get(getActivity(),
											"is_member", false)) {
								// 用户已经加入联赛，将自己的数据放到第一项
								UnionMemberNew unionMembers = GsonUtils
								.parseJSON(jsonObject.getString("infor"),
										UnionMemberNew.class);
								// Inserted at index 0 after the page's rows have been appended,
								// which moves each of them down by one. With 15 ranking rows the
								// list then holds 16, with the infor row first. getString throws
								// if infor is missing, and the catch then shows the 15 rows
								// already added.
								listMember.add(0, unionMembers);
							}
							// Read only after the rows are in place. If pages is missing, the
							// catch runs and hasMore keeps its value from before the request.
							int pages = jsonObject.getInt("pages");
							// page here is this call's argument as captured by the callback, not
							// the field. Example with pages 3: the replies for pages 1 and 2 give
							// 1 < 3 and 2 < 3 and show the button, and the reply for page 3 gives
							// 3 < 3, false, and hides it. pages 0 or 1 hides it after the first
							// page.
							if (page < pages) {
								hasMore = true;
								btnMore.setVisibility(View.VISIBLE);
							} else {
								hasMore = false;
								btnMore.setVisibility(View.GONE);
							}
							// Both lists are refreshed together, and each height call comes after
							// its own notify so that it works on the new rows.
							leftAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListView);
						} catch (JSONException e) {
							// Failure path: rows added before the exception stay in the list and
							// are shown. The button follows the hasMore value left from before, so
							// it stays hidden after a header tap, because every header branch
							// clears hasMore.
							e.printStackTrace();
							btnMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
							// Refreshes both lists even on failure, so a list cleared by a header
							// tap is shown empty rather than left unrefreshed.
							leftAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListView);
							// Skipped when the fragment has no activity, because makeText needs a
							// context.
							if (getActivity() != null) {
								Toast.makeText(getActivity(), "数据加载失败",
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}


	/**
	 * One handler for the more button and the 42 headers, dispatched on view id. Every header case
	 * ends the same way: set type, show loading, clear listMember, then call initData(1, key).
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.union_btn_more:
			// Does nothing unless the last accepted reply reported more pages. A tap while a page
			// 1 load is still pending sends nothing, because hasMore is false at that point.
			if (hasMore) {
				// The field is incremented first and then passed to initData, which stores the
				// same value again. Example: once page 2 has loaded, page is 2; this makes it 3
				// and requests page 3 with the current type and key.
				page++;
				// Made visible for this request. initData then hands it on to getRankingInfo.
				loading.setVisibility(View.VISIBLE);
				// This is a page above 1, so loadGeneration is not raised. The reply is dropped if
				// a header tap starts a new page 1 load before it returns.
				initData(page,key);
			}

			break;

		// tvaRebound branch, type avgLB. The color calls below only change which header looks
		// active. The work is done by the last four statements: set type, show loading, clear the
		// list, request page 1. type must be set before initData because the request reads the
		// field when it is built, and later more taps reuse it, so the following pages also come
		// from avgLB.
		case R.id.union_tv_arebound:// 平均篮板

			// Cleared first in every header branch, so the more button cannot page on under the
			// previous column. Only the literal 1 goes to initData below, which stores it in the
			// page field, so the next more tap asks for page 2.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			// The single green call in this branch, marking tvaRebound as the active column.
			// Tapping the same header again repeats the whole reload from page 1.
			tvaRebound.setTextColor(getResources().getColor(R.color.text_green));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// Set before the call below reads it, so the page 1 request and any later more taps
			// all carry avgLB.
			type = "avgLB";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the request so the reply appends to an empty list rather than after
			// the old column's rows. Example: 31 rows from the old column are shown; after this
			// line the list is empty, and a page 1 reply of 15 rows plus the infor row leaves 16.
			// The adapters are not notified here, only when the reply or its failure is handled.
			listMember.clear();
			// Page 1 raises loadGeneration, so any reply still pending for the old column, whether
			// page 1 or a later page, is dropped when it arrives.
			initData(1,key);
			break;

		// tvRebound branch, type LB. It ends with the same four steps as the tvaRebound branch;
		// only the code sent and the green header differ. Trace: a more request for page 2 of
		// avgLB is still pending when this tap arrives. That request carries the older generation,
		// so its rows never reach the list that LB now fills.
		case R.id.union_tv_rebound:// 篮板

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_green));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// LB replaces the previous code before the request is built. The key field is left
			// unchanged, so switching columns keeps the current key.
			type = "LB";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvAssist branch, type Z. Trace for a member: is_member is true and the reply reports
		// pages 4. hasMore is still false from the start of this branch when the reply is parsed,
		// so the infor row goes to index 0 ahead of the 15 ranking rows. Then 1 < 4 sets hasMore
		// and shows the button.
		case R.id.union_tv_assist:// 助攻

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// tvAssist is set green near the end of this list rather than first. The order of
			// these color calls does not matter; only the last color set on each view counts.
			tvAssist.setTextColor(getResources().getColor(R.color.text_green));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// Z stays in type after this branch, so every more tap until the next header tap asks
			// for further Z pages.
			type = "Z";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvSteal branch, type Q. Trace for a non-member: is_member is false, so no infor row is
		// added. A reply with 12 rows and pages 1 leaves 12 rows; 1 < 1 fails, so hasMore stays
		// false and the more button is hidden.
		case R.id.union_tv_steal:// 抢断

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			// The green highlight is set together with the request, before any reply, so the
			// header shows Q as active even while the rows are still loading.
			tvSteal.setTextColor(getResources().getColor(R.color.text_green));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Q is the code initData sends. Later more taps reuse it until another header replaces
			// it.
			type = "Q";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvBlock branch, type M. Trace of a failed parse: if the reply has no data object, the
		// catch runs while the list is still empty from the clear below. hasMore is false from the
		// start of this branch, so the button is hidden, both lists show no rows, and a toast
		// reports the failure if an activity is attached.
		case R.id.union_tv_block:// 盖帽

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			// The only green call in this branch; the calls around it set the other listed headers
			// white.
			tvBlock.setTextColor(getResources().getColor(R.color.text_green));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			type = "M";
			loading.setVisibility(View.VISIBLE);
			// Emptied on the click itself, before any network work, so listMember stays empty
			// until the M reply is accepted.
			listMember.clear();
			initData(1,key);
			break;
		// tvError branch, type S. Trace of two quick taps on this header: the first raises
		// loadGeneration to n+1, and the second raises it to n+2 and clears the list again. The
		// first reply carries n+1 and returns early, so only the second reply fills the list, and
		// no rows are doubled.
		case R.id.union_tv_error:// 失误

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_green));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Setting S again on a repeated tap is harmless; the generation check is what keeps
			// the earlier reply out.
			type = "S";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvFaul branch, type P. After its page 1 reply has shown the button, a more tap sends
		// page 2 with P again, because only header branches change type. Page 2 rows are appended
		// after the page 1 rows, and no second infor row is added because hasMore is true at that
		// point.
		case R.id.union_tv_faul:// 犯规

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_green));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// P is kept across more taps. Only a header tap, which also clears the list, replaces
			// it.
			type = "P";

			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvScore branch, type score. Trace of a long table: with pages 5, four more taps would
		// grow the list to 75 ranking rows if each page returns 15, plus the infor row for a
		// member. This tap drops all of them at once through the clear and starts again at page 1.
		case R.id.union_tv_score:// 得分

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_green));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// The code sent here matches the header's id name; other branches send codes that do
			// not.
			type = "score";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvIntegral branch, type fighting, the same code and green header that onCreateView
		// starts with, so this tap returns to the starting table. Unlike that first load, which
		// needs no clear because the list starts empty, this branch clears the list because other
		// columns may have filled it.
		case R.id.union_tv_integral:// 综合分

			hasMore = false;
			tvIntegral
					.setTextColor(getResources().getColor(R.color.text_green));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));

			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// Same code as the first load, but it goes through the same clear and generation
			// increment as any other header tap.
			type = "fighting";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvaScore branch, type avgscore. The key sent is the stored field, so a key passed to
		// initData earlier survives this switch: with key k, the page 1 request carries avgscore
		// and k together.
		case R.id.union_tv_ascore:// 平均得分

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			// 使积分标题文字颜色为白
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_green));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));

			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgscore goes out with UnionActivity.type and match_modeid as they are at the moment
			// of the tap.
			type = "avgscore";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvRate branch, type MZ. UnionActivity.type and UnionActivity.match_modeid are read again
		// when initData builds this request, so if they have changed since the last load, this
		// page 1 uses the new values together with MZ.
		case R.id.union_tv_rate:// 投篮命中率

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			// 使积分标题文字颜色为白
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_green));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// MZ is stored before initData so the request and all following more taps agree on the
			// column.
			type = "MZ";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvTwoRate branch, type MZ2. The loading view is made visible just before the request and
		// is not hidden anywhere in this class; getRankingInfo receives it with the request.
		// Repeated taps set it visible again each time.
		case R.id.union_tv_tworate:// 2分命中率

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			// 使积分标题文字颜色为白
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_green));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// MZ2 differs from the MZ and MZ3 codes of the neighbouring rate headers only in the
			// string sent.
			type = "MZ2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvThreeRate branch, type MZ3. Trace of a late reply: a page 1 reply for MZ2 arrives
		// after this tap. Its generation is one lower, so the check in the callback returns early,
		// and only its log line remains.
		case R.id.union_tv_threerate:// 3分命中率

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			// 使积分标题文字颜色为白
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_green));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// MZ3 is set before the clear and the request, the same order used in every header
			// branch.
			type = "MZ3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvFreeRate branch, type FM. The token and team_id in this request are read from SPUtils
		// inside initData rather than cached, so the FM table uses whatever is stored at the
		// moment of the tap.
		case R.id.union_tv_freerate:// 罚球命中率

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			// 使积分标题文字颜色为白
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_green));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// FM is sent with page 1; the reply's pages value alone decides whether the button
			// appears.
			type = "FM";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvqRebound branch, type QL. Trace with pages 2: the page 1 reply gives 1 < 2 and shows
		// the button. A tap then sends page 2 with QL; that reply gives 2 < 2, false, so hasMore
		// becomes false and the button hides, leaving up to 30 ranking rows when each page returns
		// 15.
		case R.id.union_tv_qrebound:// 前场篮板

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_green));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// QL stays in the field, so the page 2 request in that trace still asks for QL.
			type = "QL";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvaqRebound branch, type avgQL. The header turns green before the reply arrives, so if
		// the reply fails to parse, the header still marks avgQL as active while the list is empty
		// and the button is hidden.
		case R.id.union_tv_aqrebound:// 平均前场篮板

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_green));
			// 使其他标题文字颜色为白
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgQL is sent with the stored key, unchanged by this branch.
			type = "avgQL";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvhRebound branch, type HL. For a member whose reply has an empty rankingInfor array,
		// the list ends with a single row, the infor row, and pages decides the button as usual.
		case R.id.union_tv_hrebound:// 后场篮板

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_green));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// HL goes out on page 1, so loadGeneration is raised and earlier pending replies
			// become stale.
			type = "HL";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvahRebound branch, type avgHL. A tap here while the more button's own request is
		// pending makes that request stale: the more branch kept the old generation without
		// raising it, and this page 1 request raises it.
		case R.id.union_tv_ahrebound:// 平均后场篮板

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_green));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgHL is used by every request from here until the next header tap.
			type = "avgHL";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;


		// tvTwoScore branch, type T2. If the reply reports pages 0, the test 1 < 0 fails just as 1
		// < 1 does, so an empty column also hides the button, and only the infor row, if any, is
		// shown.
		case R.id.union_tv_twoscore:// 2分得分
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			// The single green call here; tvaTwoScore, its neighbour, is set white just below.
			tvTwoScore.setTextColor(getResources().getColor(R.color.text_green));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// T2 is set in the field rather than passed as a parameter, so initData and later more
			// taps read the same value.
			type = "T2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaTwoScore branch, type avgT2. The request asks for pageSize rows, 15, so a full page 1
		// reply fills indices 0 to 14, or 1 to 15 when the infor row takes index 0.
		case R.id.union_tv_atwoscore:// 平均2分得分

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_green));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// avgT2 is the last field set before the loading view and the clear, as in the other
			// header branches.
			type = "avgT2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvTwoMZ branch, type M2. Rows are shown in the order of rankingInfor in the reply;
		// nothing in this class reorders listMember, so the ranking follows the order the reply
		// gives for M2.
		case R.id.union_tv_twomz:// 2分命中

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// M2 is reused by later more taps, which append in the reply's order after the rows
			// already shown.
			type = "M2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaTwoMZ branch, type avgM2. If the reply has no pages field, the rows are added and the
		// infor row placed before getInt throws. The catch shows those rows and keeps hasMore
		// false from this branch, so the button stays hidden.
		case R.id.union_tv_atwomz:// 平均2分命中

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// avgM2 is sent with page 1, which starts a new generation.
			type = "avgM2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvTwoPM branch, type PM2. If the reply arrives while getActivity() is null and parsing
		// fails, the catch still refreshes both lists but skips the toast.
		case R.id.union_tv_twopm:// 2分出手

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_green));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// PM2 replaces the previous code; the key and page size stay the same for this
			// request.
			type = "PM2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaTwoPM branch, type avgPM2. If is_member is not stored, the default false applies, so
		// no infor row is added and the list holds only ranking rows.
		case R.id.union_tv_atwopm:// 平均2分出手

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_green));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// avgPM2 is sent once here and again by each later more tap.
			type = "avgPM2";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;


		// tvThreeScore branch, type T3. The list is cleared on the click itself, before any
		// network work, so while the reply is slow, listMember stays empty until the reply
		// arrives.
		case R.id.union_tv_threescore:// 3分得分
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_green));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// T3 is stored before initData runs, so the request it builds already carries the new
			// column.
			type = "T3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaThreeScore branch, type avgT3. Paging trace for a member with pages 2: page 1 gives
		// 16 rows and shows the button. Page 2 adds its rows at the end with no second infor row,
		// because hasMore is true by then, and 2 < 2 then hides the button.
		case R.id.union_tv_athreescore:// 平均3分得分

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_green));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// avgT3 is kept for the page 2 request in that trace.
			type = "avgT3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvThreeMZ branch, type M3. loadGeneration grows by one per page 1 request. After
		// onCreateView and this tap it has been raised twice, from 0 to 2, so a reply still tagged
		// 1 is ignored.
		case R.id.union_tv_threemz:// 3分命中

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// M3 is the code for this column; a later tap on tvaThreeMZ sends avgM3 instead.
			type = "M3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaThreeMZ branch, type avgM3. The clear and the request use this fragment's own list
		// and fields, and the reply later updates the btnMore and adapters created in initView.
		case R.id.union_tv_athreemz:// 平均3分命中

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));


			// avgM3 is set after the color calls; the color order has no bearing on the request.
			type = "avgM3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvThreePM branch, type PM3. Trace with pages 1 and is_member true: 1 < 1 fails, so the
		// list shows the infor row above this single page and no more button.
		case R.id.union_tv_threepm:// 3分出手

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_green));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// PM3 goes out with page 1 and pageSize 15.
			type = "PM3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaThreePM branch, type avgPM3. The literal "0" and the team id sent with this request
		// come from initData and do not change between columns; only type and page differ from the
		// previous request.
		case R.id.union_tv_athreepm:// 平均3分出手

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_green));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgPM3 is kept for any more taps that follow an accepted reply.
			type = "avgPM3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvFreeScore branch, type FT. If the reply's data entry is not an object, getJSONObject
		// throws, the catch runs, and the FT table stays empty with the button hidden.
		case R.id.union_tv_freescore:// 罚球得分

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_green));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// FT is set before the clear so that both the request and its stale check belong to
			// the same tap.
			type = "FT";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaFreeScore branch, type avgFT. The clear happens on the click path; it is the
		// generation check in the callback that stops an older reply from filling the list again
		// after the clear.
		case R.id.union_tv_afreescore:// 平均罚球得分

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_green));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// 使其他标题文字颜色为白
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgFT is sent with the current key, which this branch does not change.
			type = "avgFT";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvFreeMZ branch, type F11, sent as the exact string shown. A tap on tvaFreeMZ right
		// after this one sends avgF11 and makes this F11 reply stale.
		case R.id.union_tv_freemz:// 罚球命中

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));


			// F11 is reused by more taps until another header branch overwrites it.
			type = "F11";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaFreeMZ branch, type avgF11. The green header changes at once, but the avgF11 rows
		// appear only when the callback notifies both adapters.
		case R.id.union_tv_afreemz:// 平均罚球命中

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));


			// avgF11 goes out on page 1, raising loadGeneration before the request leaves.
			type = "avgF11";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvFreePM branch, type FGM. After FGM has loaded, switching to another header and then
		// back to this one reloads FGM from page 1; earlier FGM pages are not kept.
		case R.id.union_tv_freepm:// 罚球出手

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_green));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));

			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));


			// FGM is stored in the same field that the more branch relies on for its pages.
			type = "FGM";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaFreePM branch, type avgFGM. hasMore stays false until the reply arrives, so a more
		// tap between this click and the reply does nothing, and no avgFGM page 2 can be requested
		// before page 1 is known.
		case R.id.union_tv_afreepm:// 平均罚球出手

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_green));

			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));


			// avgFGM is sent with page 1; a more tap can follow only after an accepted reply.
			type = "avgFGM";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;


		// tvaAssist branch, type avgZ, the counterpart of Z in the tvAssist branch. For a member,
		// the reply here adds the infor row first, exactly as for Z.
		case R.id.union_tv_aassist:// 平均助攻

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_green));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgZ replaces the old code and is used for this page 1 request and later pages.
			type = "avgZ";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// tvaSteal branch, type avgQ. Trace: the old list holds 20 rows and the clear empties it.
		// The reply adds 15, and pages 3 makes hasMore true, so the button shows for page 2.
		case R.id.union_tv_asteal:// 平均抢断

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_green));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgQ is sent from the field that initData reads when building the request.
			type = "avgQ";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaBlock branch, type avgM. A header set green in one branch stays green until a later
		// branch sets it white, which is why each branch sets the other headers it lists to white
		// before its request.
		case R.id.union_tv_ablock:// 平均盖帽

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_green));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgM is the code for this column; the tvBlock branch sends M.
			type = "avgM";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaError branch, type avgS. The request carries page 1 and pageSize 15, so the reply's
		// pages value decides straight away whether the button appears for avgS.
		case R.id.union_tv_aerror:// 平均失误

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_green));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgS stays in place for the more taps that may follow.
			type = "avgS";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvaFaul branch, type avgP. A later tap on tvFaul sends P again. The two codes give two
		// separate page 1 loads that never share rows, because each tap clears the list.
		case R.id.union_tv_afaul:// 平均犯规

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_green));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));

			// avgP is set before the request and kept for later pages of this column.
			type = "avgP";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;

		// tvNumber branch, type total. It has no label comment but works like the other header
		// branches: it is the only green header among those this branch lists, and the table is
		// rebuilt from page 1 for total.
		case R.id.union_tv_number:

			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvaqRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvhRebound.setTextColor(getResources().getColor(R.color.text_white));
			tvahRebound.setTextColor(getResources().getColor(R.color.text_white));

			tvTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoScore.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));

			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));


			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_green));

			// total goes out with page 1, the stored key and pageSize 15.
			type = "total";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			initData(1,key);
			break;
		// Any other id, including views without a listener from initView, ends here and changes
		// nothing.
		default:
			break;
		}
	}	
}
