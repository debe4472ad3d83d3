/*
 * Shows a paged, sortable team ranking table as two side-by-side ListViews fed by one shared list,
 * with linked header and content scroll views. onCreateView inflates the layout once, wires the
 * header views and the more button, and loads page 1 sorted by "integral". initData asks TeamApi
 * for one page; its callback appends the parsed rows, puts a summary row first when a new query
 * starts, and shows or hides the more button from the page count. onClick either asks for the next
 * page or, for a header, recolors the headers, sets a new sort type, clears the list and reloads
 * page 1. Replies that belong to a query older than the latest page-1 request are ignored.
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
import org.pelsaria.basketball.bean.UnionTeamNew;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;

public class TeamListNewFragment extends Fragment implements View.OnClickListener {
	/**
	 * Tag passed to LogUtils.e in the reply callback, which logs every raw reply before the
	 * generation check, so replies that are later dropped still show in the log.
	 */
	private String TAG = "TeamListNewFragment";
	private View layout;
	private Button btnMore;// 加载更多按钮
	public boolean hasMore;// 是否还有更多
	/**
	 * Sent to getRankingInfo as the rows wanted per page. The more button ignores this value and
	 * follows the server's "pages" count. Example: if page 1 brings back 15 rows, listTeam then
	 * holds 16 entries, because the summary row is inserted in front of them.
	 */
	private int pageSize = 15;// 每页请求的数量
	/**
	 * The same instance is handed to both adapters in initListView. The class only clears it and
	 * appends to it. Assigning a new list to this field would leave both adapters showing the old
	 * one.
	 */
	public List<UnionTeamNew> listTeam = new ArrayList<>();// 存放数据的list

	/**
	 * Row i of this list and row i of rightListView come from the same listTeam entry. Both lists
	 * only stay aligned because they are notified and re-measured together.
	 */
	private ListView leftListView;// 左边listview
	private ListView rightListView;// 滑动的listview
	private LinearLayout rightTitleView;// 右边标题titleview

	/**
	 * Paired with contentHorsv in initListView. Each of the two scroll views is given a reference
	 * to the other.
	 */
	private SyncHorizontalScrollView titleHorsv;
	private SyncHorizontalScrollView contentHorsv;
	private TeamLeftAdapter leftAdapter;// 左边listview数据适配器
	/**
	 * Both adapters are built once in initListView. After that they are only notified and never
	 * replaced.
	 */
	private TeamRightAdapter myRightAdapter;// 滑动的listview数据适配器

	/**
	 * Every view here except tvPlace gets this fragment as its click listener in initView and has
	 * a matching case in onClick. tvPlace only receives a label.
	 */
	private TextView tvPlace, tvIntegral, tvScore, tvaScore, tvqRebound,
			tvaqRebound, tvhRebound, tvahRebound, tvRebound, tvAssist, tvBlock,
			tvSteal, tvError, tvaRebound, tvaAssist, tvaBlock, tvaSteal, tvaError, tvThreeScore,
			tvaThreeScore, tvFaul, tvaFaul, tvRate, tvTwoRate, tvaTwoScore, tvThreeRate,
			tvFreeScore, tvaFreeScore, tvTwoScore, tvTwoMZ, tvaTwoMZ, tvTwoPM, tvaTwoPM,
			tvThreeMZ, tvaThreeMZ, tvThreePM, tvaThreePM, tvFreeMZ, tvaFreeMZ, tvFreePM,
			tvaFreePM, tvFreeRate; // 顶部要显示的顶部标题

	/**
	 * Shown before each request and passed into getRankingInfo. Nothing in this class sets it back
	 * to GONE.
	 */
	public LinearLayout loading;// 加载动画
	/**
	 * Read in initData when the request is built. The more path never changes it, so later pages
	 * use the same sort as page 1. It starts as "integral" in onCreateView, and each header case
	 * replaces it before reloading.
	 */
	private String type;// 排序类型
	/**
	 * Only initData writes this field, storing its own argument. Every call inside this class
	 * passes the field back in, so it keeps its first value, null unless an outside caller passed
	 * a key to initData.
	 */
	private String key;
	/**
	 * Set to 1 in onCreateView, raised by the more case, and overwritten by initData with its
	 * argument. Example: after a header tap it is 1, and one more tap makes it 2.
	 */
	public int page;// 请求页码
	// Bumped by every first-page request; responses from an older query are dropped.
	private int queryGeneration;

	/**
	 * Builds the view only once. Later calls find layout already set and return the same inflated
	 * tree, so the headers are not wired again and no new request is sent.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (layout == null) {
			layout = inflater.inflate(R.layout.fragment_teammenberlist_new, container, false);
			// initView must run before initData, because the reply callback uses btnMore, the
			// adapters and the list views that it creates.
			initView();
			// initView has already painted tvIntegral green, so this default keeps the highlighted
			// header and the first request's sort in step.
			type = "integral";
			page=1;
			// Page 1 raises queryGeneration from 0 to 1 here. key is still its field default at
			// this point.
			initData(page, key); // 加载数据
		}
		return layout;
	}

	/**
	 * Looks up the loading view, the more button, the left list and the header row. It colors and
	 * labels the headers, registers click listeners, and calls initListView last. Every header
	 * lookup searches inside rightTitleView, not the whole layout.
	 */
	private void initView() {
		loading = (LinearLayout) layout.findViewById(R.id.linear_load);
		// Shown before the first request, which onCreateView sends right after initView returns.
		loading.setVisibility(View.VISIBLE);
		btnMore = (Button) layout.findViewById(R.id.union_btn_more);
		btnMore.setOnClickListener(this);
		leftListView = (ListView) layout.findViewById(R.id.left_container_listview);
		rightTitleView = (LinearLayout) layout.findViewById(R.id.right_title_container);
		tvIntegral = (TextView) rightTitleView.findViewById(R.id.union_tv_integral);
		// The only header colored here. Every other header keeps its layout color until a header
		// click recolors them.
		tvIntegral.setTextColor(getResources().getColor(R.color.text_green));
		tvPlace = (TextView) rightTitleView.findViewById(R.id.union_tv_place);
		// tvPlace gets this label and no click listener, so tapping its column never changes the
		// sort.
		tvPlace.setText("胜负");
		// This column is hidden, and no field keeps a reference to it.
		rightTitleView.findViewById(R.id.union_tv_number).setVisibility(View.GONE);

		// These ids are searched inside rightTitleView. An id missing from that container gives
		// null, and the setOnClickListener calls below would then throw.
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

		// The rate headers are looked up here with the other headers. They are wired in the same
		// way, though the onClick switch has no "avg" partner case for any of them.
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

		// Adding a header takes three steps: a field, a listener line in this block, and a case in
		// onClick. Without the case, the click falls to the default branch and does nothing.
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

		// tvRate is registered at the end of this block, after the free-throw headers. The order
		// of registration does not matter, because onClick dispatches on the view id.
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
		// Called after the header setup. It creates the adapters that initData's callback
		// notifies, so it must finish before onCreateView sends the first request.
		initListView();
	}

	/**
	 * Sets up the two data lists and the pair of horizontal scroll views. Both adapters are built
	 * over the one listTeam instance, so a single append in the reply callback feeds both columns.
	 */
	private void initListView() {

		rightListView = (ListView) layout.findViewById(R.id.right_container_listview);
		titleHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.title_horsv);
		contentHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.content_horsv);
		// 设置两个水平控件的联动
		titleHorsv.setScrollView(contentHorsv);
		// The link is set in both directions, because each scroll view only holds the partner it
		// was given.
		contentHorsv.setScrollView(titleHorsv);

		// Both adapters wrap the same listTeam instance, so one mutation feeds both columns, and
		// both must be notified together to keep the rows aligned.
		leftAdapter = new TeamLeftAdapter(getActivity(), listTeam);
		// At this point listTeam is normally still empty, so this first height pass measures a
		// list with no rows. The reply callback repeats the pass after data arrives.
		leftListView.setAdapter(leftAdapter);
		UtilTools.setListViewHeightBasedOnChildren(leftListView);
		// Receives the same listTeam reference as the left adapter, not a copy, so the left and
		// right rows can never hold different entries.
		myRightAdapter = new TeamRightAdapter(getActivity(), listTeam);
		rightListView.setAdapter(myRightAdapter);
		UtilTools.setListViewHeightBasedOnChildren(rightListView);

	}

	/**
	 * 网络请求数据
	 */
	public void initData(int page, String key) {
		// Reads the login token and team id stored in SPUtils, with defaults "" and -1. The casts
		// assume they were stored as String and Integer.
		String token = (String) SPUtils.get(getActivity(), "token", "");
		int team_id = (Integer) SPUtils.get(getActivity(), "team_id", -1);
		// The stored key is what onClick passes back on its next call, whether that is a more tap
		// or a header tap.
		this.key = key;
		// The page is remembered too, so the next more tap asks for the page after this one.
		this.page = page;
		// Only a page-1 request starts a new query. Replies for later pages share the current
		// generation, so they are accepted as long as no new page-1 request has been sent.
		if (page == 1) {
			queryGeneration++;
		}
		// A copy taken at send time for the callback to compare. Example: if it is 3 and a header
		// tap raises the field to 4 before this reply arrives, the reply sees 3 != 4 and is
		// ignored.
		final int generation = queryGeneration;
		// The literal "1", UnionActivity.type and UnionActivity.match_modeid are read when the
		// request is built. A later change to those static fields only affects the next call.
		TeamApi.getInstence(getActivity()).getRankingInfo(token, "1", team_id, loading, page, UnionActivity.type, pageSize, type, key,
				UnionActivity.match_modeid, new CallBackResponse() {

					@Override
					public void result(String result) {
						// Runs before the staleness check, so stale replies are logged too.
						LogUtils.e(TAG, result);
						// Drops a reply that belongs to an earlier query. Without this check, a
						// page still in flight when a header is tapped would append rows from the
						// old sort into the freshly cleared list.
						if (generation != queryGeneration) {
							return;
						}
						try {
							// A missing "data" object or "rankingInfor" array throws JSONException
							// and goes to the catch branch. Nothing has been added to the list at
							// that point.
							JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
							JSONArray jsonArray = jsonObject.getJSONArray("rankingInfor");
							// Appends rows in the order the server returns them. On a more tap
							// they go after the rows from earlier pages, because only the header
							// cases clear listTeam.
							for (int i = 0; i < jsonArray.length(); i++) {
								// Each array element is turned back into a JSON string and parsed
								// into its own UnionTeamNew.
								UnionTeamNew unionTeam = GsonUtils.parseJSON(jsonArray.get(i).toString(), UnionTeamNew.class);
								listTeam.add(unionTeam);// 添加到list集合中
							}

							// The summary row from "infor" is put at index 0 only while hasMore is
							// false. That holds on the first response, because the field starts
							// false, and not on later pages, because the previous response set it
							// true. Anyone starting a new query must clear listTeam and reset
							// hasMore to false first, or the summary row is duplicated or missing.
							if (!hasMore) {
								// If "infor" is missing, this throws after the page's rows were
								// already appended. The catch branch then shows those rows without
								// the summary row.
								UnionTeamNew inforTeam = GsonUtils.parseJSON(jsonObject.getString("infor"),
										UnionTeamNew.class);
								listTeam.add(0, inforTeam);// 添加到list集合中
							}
							// Read only after the rows are added, so a missing "pages" field also
							// leaves the new rows in the list when control jumps to the catch
							// branch.
							int pages = jsonObject.getInt("pages");
							// 判断有无更多
							if (page < pages) {
								// Setting this true is also what stops the next page's reply from
								// inserting another summary row.
								hasMore = true;
								btnMore.setVisibility(View.VISIBLE);
							} else {
								hasMore = false;
								btnMore.setVisibility(View.GONE);
							}
							// Both adapters are notified and both lists re-measured after every
							// successful reply. Updating only one side would leave the two columns
							// showing different row counts.
							leftAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListView);

						} catch (JSONException e) {
							// Reached on any parse failure after the generation check passed.
							e.printStackTrace();
							// Keeps the button state from the last good reply. On the first page
							// of a new query hasMore is still false, so the button is hidden.
							btnMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
							// Rows appended before the failure stay in listTeam, so both lists are
							// refreshed to show them.
							leftAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(leftListView);
							myRightAdapter.notifyDataSetChanged();
							UtilTools.setListViewHeightBasedOnChildren(rightListView);
							// Uses the layout's context to show the load-failed message.
							Toast.makeText(layout.getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
						}
					}

				});
	}


	// Header clicks: highlight the chosen column, set the sort type and reload from the first page
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. The more button asks for the next page of the
		// current query. Each header case recolors the headers, stores its own sort type, clears
		// the list and reloads from page 1. Tapping the header that is already green still clears
		// and reloads.
		switch (v.getId()) {
		// The next-page request keeps type and key as they are. Only page changes.
		case R.id.union_btn_more://更多,下一页
			// Without this guard, taps made while hasMore is false are ignored, even if the button
			// is still on screen.
			if (hasMore) {
				// Raised before the request, and initData then stores the same value again.
				// Example: page 2 becomes 3, and initData(3, key) sends page 3.
				page++;
				// listTeam is not cleared on this path, unlike the sort cases, so rows already
				// loaded stay in the list.
				loading.setVisibility(View.VISIBLE);
				// The page is not 1, so queryGeneration is left alone, and this reply is accepted
				// alongside the earlier pages of the same query.
				initData(page, key);

			}
			break;
		// Header union_tv_arebound: tvaRebound turns green, the other headers listed here turn
		// white, and the sort becomes "avgLB". Its partner union_tv_rebound sends the same key
		// without the "avg" prefix.
		case R.id.union_tv_arebound:
			// Cleared before the reload. The reply code reads false as the mark of a first page,
			// so the summary row is put back at index 0.
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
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
			// Changed before initData builds the request, so "avgLB" goes out now and on every
			// later more tap until another header is chosen.
			type="avgLB";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the request is sent, so the reply appends onto an empty list instead
			// of after the previous sort's rows.
			listTeam.clear();
			// Page 1 raises queryGeneration. A more reply still pending from the previous sort
			// then fails the generation check and is dropped.
			initData(1, key);
			break;
		// Header union_tv_rebound: the green highlight goes to tvRebound alone. The sort key is
		// "LB", the partner of "avgLB" from union_tv_arebound.
		case R.id.union_tv_rebound:
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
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
			// Sent as the sort parameter of this page-1 request, and kept for later pages of the
			// same query.
			type="LB";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// key is passed back unchanged, so a header tap only changes the sort and never the
			// key held by the fragment.
			initData(1, key);
			break;
		// Header union_tv_assist: paints tvAssist green and the rest of the listed headers white,
		// then reloads sorted by "Z". union_tv_aassist sends "avgZ".
		case R.id.union_tv_assist:
			// Without this reset, a reply arriving while hasMore is still true from the old query
			// would skip the summary row.
			hasMore=false;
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
			// "Z" is stored before the request goes out, so the more button continues this same
			// sort.
			type="Z";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Reloads from page 1. Example: with queryGeneration at 2, this call makes it 3, and
			// any reply tagged 2 is ignored.
			initData(1, key);
			break;
		// Header union_tv_steal: tvSteal becomes the only green header, and the sort changes to
		// "Q". union_tv_asteal uses "avgQ".
		case R.id.union_tv_steal:
			hasMore=false;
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
			tvSteal.setTextColor(getResources().getColor(R.color.text_green));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			// Kept in the field, so later page requests carry "Q" as well.
			type="Q";
			loading.setVisibility(View.VISIBLE);
			// Emptying the shared list here empties both columns at once, because both adapters
			// wrap it. They are only notified when the reply arrives.
			listTeam.clear();
			// Starts a new query at page 1, with the key carried over from the previous call.
			initData(1, key);
			break;
		// Header union_tv_block: highlights tvBlock and reloads with sort "M". union_tv_ablock is
		// its "avgM" partner.
		case R.id.union_tv_block:
			// Reset here so the first reply of the "M" query inserts the summary row.
			hasMore=false;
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
			tvBlock.setTextColor(getResources().getColor(R.color.text_green));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			// Set between the recoloring and the request, so the header shown green and the sort
			// that was sent always match.
			type="M";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 with a raised generation. Any page of the previous sort still in flight is
			// discarded when it lands.
			initData(1, key);
			break;
		// Header union_tv_error: turns tvError green and sorts by "S". union_tv_aerror is the
		// "avgS" counterpart.
		case R.id.union_tv_error:
			hasMore=false;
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
			tvError.setTextColor(getResources().getColor(R.color.text_green));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			// Also read by every later more tap until a different header is tapped.
			type="S";
			loading.setVisibility(View.VISIBLE);
			// The clear comes first, so the "S" rows start at index 1, after the summary row the
			// reply inserts at index 0.
			listTeam.clear();
			// A new first-page query. The generation bump makes replies for the old sort fail the
			// check.
			initData(1, key);
			break;
		// Header union_tv_faul: tvFaul becomes green, and the fragment reloads sorted by "P".
		// union_tv_afaul sends "avgP".
		case R.id.union_tv_faul:
			// The reply code treats false as the start of a query and inserts the summary row
			// again.
			hasMore=false;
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
			tvFaul.setTextColor(getResources().getColor(R.color.text_green));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			// The new sort key, sent now and kept for more taps.
			type="P";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Reloads page 1. The stored page field also becomes 1, so the next more tap asks for
			// page 2.
			initData(1, key);
			break;
		// Header union_tv_score: tvScore turns green. This block recolors the header views in a
		// different order from the rebound cases, but the outcome is one green header. The sort
		// becomes "score", and union_tv_ascore sends "avgscore".
		case R.id.union_tv_score:
			// Required before the reload, so the summary row is present again after the list is
			// emptied.
			hasMore=false;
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
			// Stored for this request and for the pages that follow.
			type="score";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// First page of the "score" query. Older pending replies now carry a smaller
			// generation and are ignored.
			initData(1, key);
			break;
		// Header union_tv_integral: returns to the default sort, the same "integral" set in
		// onCreateView, with tvIntegral green as initView left it. Tapping it while it is already
		// selected still reloads.
		case R.id.union_tv_integral:
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_green));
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
			// Matches the initial value, so a first load and a re-selection of this header send
			// the same sort.
			type="integral";
			loading.setVisibility(View.VISIBLE);
			// Cleared even when the sort did not change, so a re-tap drops any extra pages and
			// shows page 1 again.
			listTeam.clear();
			// Page 1 again. Example: if two more taps had raised page to 3, this sets it back to 1
			// and raises queryGeneration.
			initData(1, key);
			break;
		// Header union_tv_ascore: tvaScore turns green and the sort becomes "avgscore", the "avg"
		// form of union_tv_score's "score".
		case R.id.union_tv_ascore:
			// Reset so the first reply of this query adds the summary row.
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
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
			// Sent now and reused by later more taps.
			type="avgscore";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// A new query from page 1. Replies from the previous one are dropped by the generation
			// check.
			initData(1, key);
			break;
		// Header union_tv_rate: highlights tvRate and sorts by "MZ". No "avg" variant of this
		// header is handled in the switch.
		case R.id.union_tv_rate:
			// The more button state from the old sort must not carry over, and false here also
			// brings back the summary row.
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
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
			// Kept after this request, so page 2 and beyond are also sorted by "MZ".
			type="MZ";
			loading.setVisibility(View.VISIBLE);
			// Emptied before the request, so rows of the previous sort never mix with "MZ" rows.
			listTeam.clear();
			// Raises queryGeneration by starting at page 1.
			initData(1, key);
			break;
		// Header union_tv_tworate: tvTwoRate goes green and the sort is "MZ2". Like the other rate
		// headers, it has no "avg" partner case.
		case R.id.union_tv_tworate:
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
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
			// Replaces the previous sort key before initData reads it.
			type="MZ2";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 of the "MZ2" query, sent with the unchanged key.
			initData(1, key);
			break;
		// Header union_tv_threerate: tvThreeRate is highlighted and the reload uses "MZ3".
		case R.id.union_tv_threerate:
			// Cleared so the summary row is inserted again by the first reply.
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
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
			// Stored for the request and for every more tap after it.
			type="MZ3";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Starting at page 1 invalidates any reply still pending for the previous sort.
			initData(1, key);
			break;
		// Header union_tv_freerate: tvFreeRate turns green and the sort key becomes "FM". The key
		// does not follow the "MZ" pattern of the other three rate headers.
		case R.id.union_tv_freerate:
			hasMore=false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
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
			// Read when initData builds the request, so it must be set before the call below.
			type="FM";
			loading.setVisibility(View.VISIBLE);
			// The list is emptied here, and the views refresh only when the reply arrives and
			// notifies both adapters.
			listTeam.clear();
			// New query at page 1. A reply tagged with the older generation returns early.
			initData(1, key);
			break;
		// Header union_tv_qrebound: turns tvqRebound green and sorts by "QL". union_tv_aqrebound
		// sends "avgQL".
		case R.id.union_tv_qrebound://前场
			// Without this reset the summary row would be missing after the clear below.
			hasMore=false;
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
			// The key for this page-1 request and for later pages.
			type="QL";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Raises queryGeneration. A pending page from the previous header is then ignored.
			initData(1, key);
			break;
		// Header union_tv_aqrebound: tvaqRebound is the green header, and the request uses
		// "avgQL".
		case R.id.union_tv_aqrebound://avg前场
			hasMore=false;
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
			// Stored before the call, so the more button keeps the "avgQL" order.
			type="avgQL";
			loading.setVisibility(View.VISIBLE);
			// Cleared first, so the reply's rows are not appended after the previous query's rows.
			listTeam.clear();
			// First page again. The stored page becomes 1.
			initData(1, key);
			break;

		// Header union_tv_hrebound: highlights tvhRebound and reloads with "HL".
		// union_tv_ahrebound is the "avgHL" partner.
		case R.id.union_tv_hrebound://后场
			// false lets the first reply insert the summary row at index 0.
			hasMore=false;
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
			// Carried into every more tap until a different header is picked.
			type="HL";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Starts a new generation, so any earlier in-flight page is discarded.
			initData(1, key);
			break;
		// Header union_tv_ahrebound: recolors with tvahRebound green and sorts by "avgHL". The
		// block order here puts the shooting headers before block, assist and steal, which does
		// not change the result.
		case R.id.union_tv_ahrebound:
			hasMore=false;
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
			// Sent with this page-1 request and reused by later pages.
			type="avgHL";
			loading.setVisibility(View.VISIBLE);
			// Emptied before the request, so both columns receive only "avgHL" rows.
			listTeam.clear();
			// Page 1 with a raised generation. Example: generation 6 becomes 7, and a reply tagged
			// 6 is ignored.
			initData(1, key);
			break;
		// Header union_tv_twoscore: tvTwoScore becomes green and the sort key is "T2".
		// union_tv_atwoscore sends "avgT2".
		case R.id.union_tv_twoscore://2分命中次数排序
			// Reset so the summary row comes back after the list is cleared.
			hasMore=false;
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
			// Replaces the sort key before the request is built.
			type="T2";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// A fresh query from page 1. Stale replies fail the generation check.
			initData(1, key);
			break;
		// Header union_tv_atwoscore: tvaTwoScore is highlighted and the reload uses "avgT2".
		case R.id.union_tv_atwoscore:
			hasMore=false;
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
			// Kept for this request and all later more taps.
			type="avgT2";
			loading.setVisibility(View.VISIBLE);
			// The shared list is cleared before initData, so the reply starts from an empty list.
			listTeam.clear();
			// Page 1 again, with the key held by the fragment.
			initData(1, key);
			break;
		// Header union_tv_twomz: turns tvTwoMZ green and sorts by "M2". union_tv_atwomz sends
		// "avgM2".
		case R.id.union_tv_twomz:
			// Needed so the first "M2" reply inserts the summary row.
			hasMore=false;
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
			// Set before initData reads it for the request.
			type="M2";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Raises queryGeneration. A pending page from the earlier sort is then dropped.
			initData(1, key);
			break;
		// Header union_tv_atwomz: tvaTwoMZ goes green and the sort becomes "avgM2".
		case R.id.union_tv_atwomz:
			hasMore=false;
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
			// Sent now, and reused when the more button asks for later pages.
			type="avgM2";
			loading.setVisibility(View.VISIBLE);
			// Cleared first, so rows from the previous sort cannot remain above the new ones.
			listTeam.clear();
			// A new first-page request. Older replies return early.
			initData(1, key);
			break;
		// Header union_tv_twopm: highlights tvTwoPM and reloads with "PM2". union_tv_atwopm sends
		// "avgPM2".
		case R.id.union_tv_twopm:
			// false marks the coming reply as the first page of a new query.
			hasMore=false;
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
			// The sort key for this request and the pages after it.
			type="PM2";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 with a raised generation.
			initData(1, key);
			break;
		// Header union_tv_atwopm: tvaTwoPM becomes the green header and the request uses "avgPM2".
		case R.id.union_tv_atwopm:
			hasMore=false;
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
			// Stored before the call, so a later more tap continues with "avgPM2".
			type="avgPM2";
			loading.setVisibility(View.VISIBLE);
			// Emptied so both adapters show only rows of the new sort once notified.
			listTeam.clear();
			// Starts over at page 1. A reply still pending for the old sort is ignored.
			initData(1, key);
			break;
		// Header union_tv_threescore: turns tvThreeScore green and sorts by "T3".
		// union_tv_athreescore sends "avgT3".
		case R.id.union_tv_threescore://3分
			// Reset so the summary row is inserted again by the first reply.
			hasMore=false;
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
			// Replaces the previous sort before initData builds the request.
			type="T3";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// New query from page 1. The generation bump invalidates earlier replies.
			initData(1, key);
			break;
		// Header union_tv_athreescore: tvaThreeScore is highlighted and the reload sorts by
		// "avgT3".
		case R.id.union_tv_athreescore:
			hasMore=false;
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
			// Kept for this request and for more taps that follow.
			type="avgT3";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the request, so the list holds only this query's rows.
			listTeam.clear();
			// Page 1 again. The stored page field becomes 1.
			initData(1, key);
			break;
		// Header union_tv_threemz: tvThreeMZ goes green and the sort key is "M3".
		// union_tv_athreemz uses "avgM3".
		case R.id.union_tv_threemz:
			// false brings back the summary row after the clear below.
			hasMore=false;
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
			// Set before the call that reads it.
			type="M3";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Raises queryGeneration, so a pending page from the old sort is dropped.
			initData(1, key);
			break;
		// Header union_tv_athreemz: highlights tvaThreeMZ and reloads with "avgM3".
		case R.id.union_tv_athreemz:
			hasMore=false;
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
			// Sent with page 1 and reused by later pages.
			type="avgM3";
			loading.setVisibility(View.VISIBLE);
			// Cleared first, so the reply does not append onto the previous query's rows.
			listTeam.clear();
			// A fresh first-page request. Stale replies return early.
			initData(1, key);
			break;
		// Header union_tv_threepm: tvThreePM turns green and the sort is "PM3". union_tv_athreepm
		// sends "avgPM3".
		case R.id.union_tv_threepm:
			// Reset so the first reply inserts the summary row.
			hasMore=false;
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
			// The sort key for this query and its later pages.
			type="PM3";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 with a new generation.
			initData(1, key);
			break;
		// Header union_tv_athreepm: tvaThreePM becomes green and the reload uses "avgPM3".
		case R.id.union_tv_athreepm:
			hasMore=false;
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
			// Stored before the request, so the more button continues in this order.
			type="avgPM3";
			loading.setVisibility(View.VISIBLE);
			// Emptied so both columns show only the new query's rows.
			listTeam.clear();
			// Starts over at page 1. Older in-flight replies are ignored.
			initData(1, key);
			break;
		// Header union_tv_freescore: turns tvFreeScore green and sorts by "FT".
		// union_tv_afreescore sends "avgFT".
		case R.id.union_tv_freescore://罚球
			// false makes the coming reply insert the summary row again.
			hasMore=false;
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
			// Replaces the sort before initData reads it.
			type="FT";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// New query from page 1. The generation bump drops stale replies.
			initData(1, key);
			break;
		// Header union_tv_afreescore: tvaFreeScore is highlighted and the sort becomes "avgFT".
		case R.id.union_tv_afreescore:
			hasMore=false;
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
			// Kept for this request and any more taps after it.
			type="avgFT";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the request, so only this query's rows remain.
			listTeam.clear();
			// Page 1 again, with the key held by the fragment.
			initData(1, key);
			break;
		// Header union_tv_freemz: tvFreeMZ goes green and the sort key is "F11". union_tv_afreemz
		// sends "avgF11".
		case R.id.union_tv_freemz:
			// Needed so the summary row comes back for the new query.
			hasMore=false;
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
			// Set before initData builds the request.
			type="F11";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Raises queryGeneration, so a page pending from the earlier sort is discarded.
			initData(1, key);
			break;
		// Header union_tv_afreemz: highlights tvaFreeMZ and reloads with "avgF11".
		case R.id.union_tv_afreemz:
			hasMore=false;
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
			// Sent with page 1 and reused by later pages.
			type="avgF11";
			loading.setVisibility(View.VISIBLE);
			// Cleared first, so no rows from the previous sort remain.
			listTeam.clear();
			// A fresh first-page request. Older replies fail the generation check.
			initData(1, key);
			break;
		// Header union_tv_freepm: tvFreePM turns green and the sort is "FGM". union_tv_afreepm
		// sends "avgFGM".
		case R.id.union_tv_freepm:
			// Reset so the first reply inserts the summary row.
			hasMore=false;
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
			// The sort key for this query and the pages after it.
			type="FGM";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 with a raised generation.
			initData(1, key);
			break;
		// Header union_tv_afreepm: tvaFreePM becomes green and the request uses "avgFGM".
		case R.id.union_tv_afreepm:
			hasMore=false;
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
			// Stored before the call, so later more taps continue with "avgFGM".
			type="avgFGM";
			loading.setVisibility(View.VISIBLE);
			// Emptied so both adapters show only the new rows once notified.
			listTeam.clear();
			// Starts over at page 1. Pending replies from the old sort are ignored.
			initData(1, key);
			break;
			//avg排序
		case R.id.union_tv_aassist:
			// Header union_tv_aassist: tvaAssist becomes green, and the sort "avgZ" is the "avg"
			// form of union_tv_assist's "Z". As in the other header cases, hasMore is reset so the
			// summary row returns.
			hasMore=false;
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
			// Sent now and reused by later more taps.
			type="avgZ";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 raises queryGeneration, so any earlier page still in flight is dropped.
			initData(1, key);
			break;
		// Header union_tv_asteal: highlights tvaSteal and reloads with "avgQ", the partner of
		// union_tv_steal's "Q".
		case R.id.union_tv_asteal:
			// false marks the next reply as a first page, so it inserts the summary row.
			hasMore=false;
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
			// Stored before initData reads it for the request.
			type="avgQ";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// A fresh query from page 1. Stale replies return early.
			initData(1, key);
			break;
		// Header union_tv_ablock: tvaBlock goes green and the sort is "avgM", the "avg" partner of
		// union_tv_block's "M".
		case R.id.union_tv_ablock:
			// Reset so the summary row is put back at index 0.
			hasMore=false;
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
			// The key for this request and for later pages.
			type="avgM";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Page 1 with a new generation.
			initData(1, key);
			break;
		// Header union_tv_aerror: turns tvaError green and sorts by "avgS", the counterpart of
		// union_tv_error's "S".
		case R.id.union_tv_aerror:
			// Needed so the first reply of this query inserts the summary row.
			hasMore=false;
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
			// Kept for this request and for more taps until another header is chosen.
			type="avgS";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// Starts over at page 1. A pending page from the old sort fails the generation check.
			initData(1, key);
			break;
		// Header union_tv_afaul: tvaFaul becomes green and the reload uses "avgP", the partner of
		// union_tv_faul's "P".
		case R.id.union_tv_afaul:
			// false brings back the summary row after the clear below.
			hasMore=false;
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
			// Set before the request is built, so the more button follows this sort.
			type="avgP";
			loading.setVisibility(View.VISIBLE);
			listTeam.clear();
			// A new first-page query. The generation bump discards replies for the previous sort.
			initData(1, key);
			break;
		// Reached by ids with no case here. tvPlace has no listener and never gets here. A newly
		// registered header with no case lands here and does nothing.
		default:
			break;
		}
	}
}
