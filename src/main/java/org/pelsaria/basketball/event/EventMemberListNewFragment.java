/*
 * Shows a paged ranking of event members as two side-by-side lists that share one backing list: a
 * fixed name column on the left and a wide statistics table on the right. onCreateView inflates
 * the layout once, wires the header cells and adapters, and asks initData for page 1 under the
 * default ranking type. initData fetches a page through EventApi, parses the "rankingInfor" array
 * into UnionMemberNew rows, appends them to listMember, refreshes both adapters and shows or hides
 * the more button from the returned page count. A header tap swaps the type, resets the highlight
 * and list, and reloads from page 1. A more tap asks for the next page under the same type and
 * key.
 */
package org.pelsaria.basketball.event;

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
import org.pelsaria.basketball.api.EventApi;
import org.pelsaria.basketball.bean.UnionMemberNew;
import org.pelsaria.basketball.event.adapter.EventMemberLeftAdapter;
import org.pelsaria.basketball.event.adapter.EventMemberRightAdapter;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.union.UtilTools;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.view.SyncHorizontalScrollView;

/**
 * Fragment showing the ranking list of event members, with a fixed
 * name column on the left and horizontally scrolling statistics on the right.
 */
@SuppressWarnings("deprecation")
public class EventMemberListNewFragment extends Fragment implements View.OnClickListener
{
  /**
   * Root view inflated on the first onCreateView and kept here. Later calls return this same view
   * and skip inflation, wiring and the first request, so the rows already in listMember stay on
   * screen.
   */
  private View layout;
  /**
   * Header cells of the statistics table, each found inside rightTitleView and each registered
   * with this fragment as click listener. onClick marks the selected one green and the rest white,
   * so the cell text colour is the only visible record of which ranking type is loaded.
   */
  private TextView tvIntegral, tvScore, tvaScore, tvRate, tvRebound,
      tvaRebound, tvAssist, tvBlock, tvSteal, tvError,
      tvqRebound, tvaqRebound, tvhRebound, tvahRebound,
      tvTwoScore, tvThreeScore, tvFreeScore, tvaTwoScore,
      tvNumber, tvaThreeScore, tvaFreeScore, tvaError, tvaSteal,
      tvaBlock, tvaAssist,
      tvTwoMZ, tvTwoPM, tvThreeMZ, tvThreePM, tvFreeMZ, tvFreePM,
      tvaTwoMZ, tvaTwoPM, tvaThreeMZ, tvaThreePM, tvaFreeMZ, tvaFreePM,
      tvTwoRate, tvThreeRate, tvFreeRate, tvFaul, tvaFaul;
  /**
   * Adapter for the right-hand statistics list. It is built over listMember, so it shows the same
   * rows in the same order as the left adapter.
   */
  private EventMemberRightAdapter myRightAdapter;
  /**
   * Tag passed to LogUtils.e when initData logs each raw response body.
   */
  private String TAG = "MemberListNewFragment";
  /**
   * Progress panel made visible before every request. It is also passed to getEventRanking, and it
   * is public, so code outside this class can reach it.
   */
  public LinearLayout loading;
  /**
   * Single list shared by both adapters. initData appends each fetched page to it, and every
   * header case clears it before reloading, so row i on the left and row i on the right always
   * describe the same member.
   */
  public List<UnionMemberNew> listMember = new ArrayList<UnionMemberNew>();
  /**
   * Both lists are given their adapters in initListView and are measured again after each data
   * change so their height follows the current row count.
   */
  private ListView leftListView, rightListView;
  /**
   * Header and body scroll views that are linked to each other in initListView, so the header
   * cells stay above the statistics columns they label.
   */
  private SyncHorizontalScrollView titleHorsv, contentHorsv;
  /**
   * Adapter for the left name column, built over the same listMember as myRightAdapter.
   */
  private EventMemberLeftAdapter leftAdapter;
  /**
   * Container for all statistics header cells. Every header lookup in initView is scoped to this
   * view rather than to the whole layout.
   */
  private LinearLayout rightTitleView;
  /**
   * Ranking type sent with each request. It starts as "fighting" in onCreateView, and each header
   * case overwrites it before reloading, so a later more tap keeps paging under the last chosen
   * type.
   */
  private String type;
  /**
   * True only while the last response reported pages beyond the one it served. The more button
   * acts only when this is true, and both header taps and more taps clear it before the next
   * response sets it again.
   */
  public boolean hasMore;
  /**
   * Button that loads the next page. initData shows it when more pages remain and hides it on the
   * last page.
   */
  private Button btnMore;
  /**
   * Rows requested per call. With 15 per page, a list that has loaded pages 1 to 3 can hold up to
   * 45 rows.
   */
  private int pageSize = 15;
  /**
   * Page of the last request, written by initData. The more case adds one to it, so after pages 1
   * and 2 the next tap asks for 3.
   */
  public int page;
  /**
   * Search key forwarded unchanged to getEventRanking. It is only assigned in initData, so a fresh
   * instance passes null on its first load.
   */
  private String key;

  /**
   * Inflates and sets up the view only on the first call. The order matters: initView must find
   * the header cells, button and lists before initData runs, because the response handler writes
   * to btnMore and both adapters.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The null check makes setup and the first fetch happen once per fragment instance, even when
    // the framework asks for the view again.
    if (layout == null)
    {
      // Inflated with attachToRoot false; the framework attaches the returned view to container
      // itself.
      layout = inflater.inflate(R.layout.fragment_teammenberlist_new, container, false);
      // Must come before initData so btnMore, loading and the adapters exist when the response
      // arrives.
      initView();
      // Default ranking type, matching the integral header cell that initView already paints
      // green, so the highlight and the loaded data agree on first show.
      type = "fighting";
      // Starts paging at 1. initData also writes this field, so the value is kept in step either
      // way.
      page = 1;
      // First request, passing the key field as it stands, which is null on a fresh instance.
      initData(page, key);
    }

    return layout;
  }

  /**
   * @Description: 初始化
   * @return: void
   */
  private void initView()
  {
    // Shown before the first request starts so the user sees loading while page 1 is fetched.
    loading = (LinearLayout) layout.findViewById(R.id.linear_load);
    loading.setVisibility(View.VISIBLE);
    // The more button shares this fragment as listener; its id is handled by the union_btn_more
    // case in onClick.
    btnMore = (Button) layout.findViewById(R.id.union_btn_more);
    btnMore.setOnClickListener(this);
    leftListView = (ListView) layout.findViewById(R.id.left_container_listview);
    LinearLayout leftTitleView = (LinearLayout) layout.findViewById(R.id.left_title_container);
    // The left header has a single title cell; its text comes from a string resource rather than a
    // literal.
    TextView leftTextView = (TextView) leftTitleView.findViewById(R.id.left_tv_name);
    leftTextView.setText(R.string.teammenber);
    // Every statistics header cell below is looked up inside this container, so the ids must sit
    // under right_title_container in the layout.
    rightTitleView = (LinearLayout) layout.findViewById(R.id.right_title_container);
    tvIntegral = (TextView) rightTitleView.findViewById(R.id.union_tv_integral);
    // Only this header cell gets its label and colour from code. Green here matches the default
    // type "fighting" set in onCreateView, the same pair the integral case in onClick applies.
    tvIntegral.setText("战力");
    tvIntegral.setTextColor(getResources().getColor(R.color.text_green));
    // Cells come in pairs: a plain cell and an a-prefixed twin, such as tvScore and tvaScore. Each
    // cell of a pair has its own case in onClick and its own type string.
    tvScore = (TextView) rightTitleView.findViewById(R.id.union_tv_score);
    tvaScore = (TextView) rightTitleView.findViewById(R.id.union_tv_ascore);
    tvRate = (TextView) rightTitleView.findViewById(R.id.union_tv_rate);
    // Rate cells for the two, three and free columns; in onClick they map to "MZ2", "MZ3" and
    // "FM", while tvRate maps to "MZ".
    tvTwoRate = (TextView) rightTitleView.findViewById(R.id.union_tv_tworate);
    tvThreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_threerate);
    tvFreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_freerate);
    tvRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_rebound);
    tvaRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_arebound);
    // The q and h rebound cells and their a-prefixed twins map in onClick to "QL", "avgQL", "HL"
    // and "avgHL".
    tvqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_qrebound);
    tvaqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_aqrebound);
    tvhRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_hrebound);
    tvahRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_ahrebound);
    tvTwoScore = (TextView) rightTitleView.findViewById(R.id.union_tv_twoscore);
    tvaTwoScore = (TextView) rightTitleView.findViewById(R.id.union_tv_atwoscore);
    // MZ and PM cells for the two, three and free columns and their a-prefixed twins. Each has its
    // own case and type string in onClick.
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
    // tvNumber is the only statistics cell without an a-prefixed twin; its case sends type
    // "total".
    tvNumber = (TextView) rightTitleView.findViewById(R.id.union_tv_number);
    // All 42 header cells declared in the field list get this fragment as listener, and onClick
    // has one case for each of them. A new column needs a field, a lookup here, a listener and a
    // case, plus a white reset added to every other case.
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
    // Runs after the header wiring; it needs layout, which onCreateView already set, and
    // leftListView, found earlier in this method.
    initListView();
  }

  /**
   * @Description: 初始化listView
   * @return: void
   */
  private void initListView()
  {
    // The right list lives inside content_horsv, so it scrolls sideways with the statistics
    // columns while the left name list stays fixed.
    rightListView = (ListView) layout.findViewById(R.id.right_container_listview);
    titleHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.title_horsv);
    contentHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.content_horsv);
    // Each scroll view is given the other, in both directions, so either one can be the view the
    // user drags.
    titleHorsv.setScrollView(contentHorsv);
    contentHorsv.setScrollView(titleHorsv);
    // Both adapters wrap the same listMember, so initData only has to append once and notify both
    // for the two columns to stay aligned.
    leftAdapter = new EventMemberLeftAdapter(getActivity(), listMember);
    leftListView.setAdapter(leftAdapter);
    // Measured right after the adapter is set, while the list is still empty; initData measures
    // again after each page arrives.
    UtilTools.setListViewHeightBasedOnChildren(leftListView);
    myRightAdapter = new EventMemberRightAdapter(getActivity(), listMember);
    rightListView.setAdapter(myRightAdapter);
    // Same measuring step for the right list, so both columns start at matching heights.
    UtilTools.setListViewHeightBasedOnChildren(rightListView);
  }

  /**
   * Loads one page of the event ranking and appends it to the list.
   */
  public void initData(int page, String key)
  {
    // Token read from shared preferences; when none is stored the default empty string is sent.
    String token = (String) SPUtils.get(getActivity(), "token", "");
    // Stored so the more case in onClick can reuse the same key for later pages.
    this.key = key;
    // So is the page, so that the next more tap asks for the page after this one.
    this.page = page;
    // The page and key sent are this method's parameters, while the type and the other values are
    // read from fields and EventRankActivity at call time. The callback captures the page
    // parameter, not the field, so its page check below uses the number that was actually
    // requested.
    EventApi.getInstence(getActivity()).getEventRanking(token, "0", EventRankActivity.id, loading, page, pageSize, type, key, EventRankActivity.match_mode, new CallBackResponse() {
      @Override
      public void result(String result)
      {
        // Logs the whole raw body under TAG before parsing, so a response that fails to parse is
        // still visible in the log.
        LogUtils.e(TAG, result);
        try
        {
          // Expects a top-level "data" object. If it or any later key is missing, a JSONException
          // skips all remaining steps, including the button and adapter updates.
          JSONObject object = new JSONObject(result).getJSONObject("data");
          // Each element of "rankingInfor" becomes one row. An empty array adds nothing, but the
          // page check and refresh below still run.
          JSONArray array = object.getJSONArray("rankingInfor");
          for (int i = 0; i < array.length(); i++)
          {
            // Each element is turned back into its JSON text and parsed with Gson into
            // UnionMemberNew, so the field mapping is set by that class, not by this loop.
            Object bean = array.get(i);
            UnionMemberNew member = GsonUtils.parseJSON(bean.toString(), UnionMemberNew.class);
            // Appends rather than replaces. Paging relies on this to grow the list, and header
            // taps clear the list before asking for page 1.
            listMember.add(member);
          }
          // Total page count from the server. It is compared with the requested page, not with the
          // number of rows received.
          int totalPage = object.getInt("pages");
          // Example: with pages = 3, a response for page 1 or 2 shows the button and page 3 hides
          // it. With pages = 0, page 1 is not below 0, so the button hides.
          if (page < totalPage)
          {
            // Re-arms the more button, which the more case cleared before sending this request.
            hasMore = true;
            btnMore.setVisibility(View.VISIBLE);
          }
          else
          {
            // On the last page the flag stays false, so a later more tap does nothing even if the
            // button is still tapped.
            hasMore = false;
            btnMore.setVisibility(View.GONE);
          }
          // Both adapters are notified and both lists measured again, because they share
          // listMember and would drift apart in height if only one were updated.
          leftAdapter.notifyDataSetChanged();
          UtilTools.setListViewHeightBasedOnChildren(leftListView);
          myRightAdapter.notifyDataSetChanged();
          UtilTools.setListViewHeightBasedOnChildren(rightListView);
        }
        catch (JSONException e)
        {
          // On a parse failure the stack trace is printed and listMember keeps whatever rows were
          // added before the exception, but neither adapter is notified and btnMore keeps its
          // previous visibility.
          e.printStackTrace();
        }
      }
    });
  }

	/**
	 * Single handler for every header cell and for the more button. Each header case follows the
	 * same steps: clear hasMore, colour its own cell green and the others white, set type, show
	 * loading, empty listMember and request page 1 under the current key.
	 */
	@Override
	public void onClick(View v) {
		// Dispatches on view id. A case must exist for every id registered in initView, and ids
		// that reach here without a case fall to default and do nothing.
		switch (v.getId()) {
		// Integral header: returns to the default ranking type that onCreateView uses.
		case R.id.union_tv_integral:
			// Cleared first so a more tap during the reload is ignored; initData's response sets
			// it again from the page count.
			hasMore = false;
			// Green marks the selected header and white every other cell, so only one cell is
			// green at a time.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Same type string as the first load, so choosing this cell after another one restores
			// the default ordering.
			type = "fighting";
			loading.setVisibility(View.VISIBLE);
			// The list is emptied before the request, so page 1 of the new type does not land
			// after rows of the old one. The adapters are not notified here; the old rows stay
			// drawn until the response calls notifyDataSetChanged.
			listMember.clear();
			// Always asks for page 1, which initData stores in the page field, so the next more tap
			// asks for page 2.
			initData(1, key);
			break;
		// Score header: selects the "score" ranking and reloads from page 1.
		case R.id.union_tv_score:
			// Drops any pending next page of the previous type so the more button cannot fetch
			// page 2 of the old ordering while the new one loads.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			// Only this cell turns green; the integral cell, which was green on first show, is
			// reset to white above.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type read by initData on this call and on every later more tap until another header
			// is chosen.
			type = "score";
			loading.setVisibility(View.VISIBLE);
			// Emptied so the new ranking starts at row 0. With 45 rows loaded before the tap, the
			// list holds 0 until the page 1 response adds up to 15.
			listMember.clear();
			// Page 1 is written into the page field by initData, so the next more tap from here
			// asks for page 2 under "score".
			initData(1, key);
			break;
		// Twin of the score cell with its own type string, "avgscore".
		case R.id.union_tv_ascore:
			// Same reset as the other cases: no more tap is honoured until the new page 1 response
			// sets the flag again.
			hasMore = false;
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Replaces "score" or any earlier type, so later pages of this ranking come from the
			// same ordering.
			type = "avgscore";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the request because initData only ever appends.
			listMember.clear();
			initData(1, key);
			break;
		// Rate header: sends type "MZ".
		case R.id.union_tv_rate:
			// Blocks the more button until the first page of this type arrives.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			// Its own green highlight; the three column-rate cells just below are reset to white.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Unlike the other rate cells, this one carries no column digit in its type string;
			// the two and three column rates use "MZ2" and "MZ3".
			type = "MZ";
			loading.setVisibility(View.VISIBLE);
			// Emptied so rows of the previous ranking are not mixed with this one.
			listMember.clear();
			initData(1, key);
			break;
		// Rate cell of the two column: sends type "MZ2".
		case R.id.union_tv_tworate:
			// Reset so paging restarts from this type's first page.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			// Highlighted alone; tvRate and the other rate cells are set to white.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string sent to getEventRanking for this cell, kept in the field for later
			// pages.
			type = "MZ2";
			loading.setVisibility(View.VISIBLE);
			// Clears old rows before page 1 of "MZ2" is appended.
			listMember.clear();
			initData(1, key);
			break;
		// Rate cell of the three column: sends type "MZ3".
		case R.id.union_tv_threerate:
			// Prevents the more button from paging while the list is being rebuilt.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			// The only green cell after this tap.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Used by this request and by every more tap until another header is selected.
			type = "MZ3";
			loading.setVisibility(View.VISIBLE);
			listMember.clear();
			// Restarts paging; page becomes 1 in initData.
			initData(1, key);
			break;
		// Rate cell of the free column, which sends "FM" rather than a name built from its
		// neighbours.
		case R.id.union_tv_freerate:
			// Same reset of the paging flag as every header case.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// Highlights the free-rate cell and resets the rest.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for this cell; it is passed unchanged to getEventRanking.
			type = "FM";
			loading.setVisibility(View.VISIBLE);
			// Rows of the previous ranking are removed before the new first page is appended.
			listMember.clear();
			initData(1, key);
			break;
		// Rebound header: sends type "LB".
		case R.id.union_tv_rebound:
			// Clears the flag so the more button waits for the new response.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			// Marks the rebound cell as the selected ranking.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// The plain rebound cell maps to "LB" and its a-prefixed twin to "avgLB".
			type = "LB";
			loading.setVisibility(View.VISIBLE);
			// Empties the shared list so both columns start from the new ranking.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the rebound cell, sending "avgLB".
		case R.id.union_tv_arebound:
			// Reset to block paging during the reload.
			hasMore = false;
			tvIntegral.setTextColor(getResources().getColor(R.color.text_white));
			tvScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaScore.setTextColor(getResources().getColor(R.color.text_white));
			tvRate.setTextColor(getResources().getColor(R.color.text_white));
			tvTwoRate.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeRate.setTextColor(getResources().getColor(R.color.text_white));
			tvRebound.setTextColor(getResources().getColor(R.color.text_white));
			// Highlights this cell and sets the rebound cell and every other cell white.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Kept in the type field so later pages use the same ranking.
			type = "avgLB";
			loading.setVisibility(View.VISIBLE);
			// Clears previous rows; the list stays on screen until the response notifies the
			// adapters.
			listMember.clear();
			initData(1, key);
			break;

		// q-rebound header: sends type "QL".
		case R.id.union_tv_qrebound:
			// No page beyond 1 can be requested until the response reports the page count.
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
			// Only this cell is green after the tap.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for this cell, sent now and on later more taps.
			type = "QL";
			loading.setVisibility(View.VISIBLE);
			// Starts the list over before the new page arrives.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the q-rebound cell, sending "avgQL".
		case R.id.union_tv_aqrebound:
			// Same paging reset as the other cases.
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
			// Highlights this cell alone.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Replaces the previous type for this and all later requests.
			type = "avgQL";
			loading.setVisibility(View.VISIBLE);
			// Emptied so rows are not appended after the previous ranking's rows.
			listMember.clear();
			initData(1, key);
			break;
		// h-rebound header: sends type "HL".
		case R.id.union_tv_hrebound:
			// Paging flag reset before the reload.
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
			// Green on this cell, white on the rest.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for the h-rebound ranking.
			type = "HL";
			loading.setVisibility(View.VISIBLE);
			// List emptied so the first page of "HL" becomes rows 0 to 14.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the h-rebound cell, sending "avgHL".
		case R.id.union_tv_ahrebound:
			// Clears the flag so a more tap during the reload does nothing.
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
			// Marks this cell as the current ranking.
			tvahRebound.setTextColor(getResources().getColor(R.color.text_green));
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Stored for this request and later pages.
			type = "avgHL";
			loading.setVisibility(View.VISIBLE);
			// Old rows removed before the new first page.
			listMember.clear();
			initData(1, key);
			break;
		// Two-column score header: sends type "T2". From here on the cases list the column cells
		// before the assist, block, steal, error and faul cells, but they still reset the same set
		// of cells.
		case R.id.union_tv_twoscore:
			// Same paging reset as every header case.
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
			// Highlights the two-column score cell.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string used by this and later requests.
			type = "T2";
			loading.setVisibility(View.VISIBLE);
			// Restarts the list before page 1 of this ranking is appended.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the two-column score cell, sending "avgT2".
		case R.id.union_tv_atwoscore:
			// Stops paging until the new response arrives.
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
			// Only this cell is green afterwards.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Kept in the field so the more button pages this ranking.
			type = "avgT2";
			loading.setVisibility(View.VISIBLE);
			// Cleared so rows from the previous type do not stay ahead of the new ones.
			listMember.clear();
			initData(1, key);
			break;
		// Two-column MZ header: sends type "M2", not "MZ2", which belongs to the two-column rate
		// cell.
		case R.id.union_tv_twomz:
			// Paging flag cleared before the reload.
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
			// Highlights this cell alone.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string for this cell, forwarded unchanged.
			type = "M2";
			loading.setVisibility(View.VISIBLE);
			// Empties the list before the first page of "M2".
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the two-column MZ cell, sending "avgM2".
		case R.id.union_tv_atwomz:
			// Same paging reset.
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
			// Green on this cell, white on every other header cell.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Replaces the earlier type for this and later pages.
			type = "avgM2";
			loading.setVisibility(View.VISIBLE);
			// Rows cleared before the request.
			listMember.clear();
			initData(1, key);
			break;
		// Two-column PM header: sends type "PM2".
		case R.id.union_tv_twopm:
			// Blocks more taps until the new page count arrives.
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
			// Marks this cell as selected.
			tvTwoPM.setTextColor(getResources().getColor(R.color.text_green));
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string used for the reload and any later more taps.
			type = "PM2";
			loading.setVisibility(View.VISIBLE);
			// List restarted so paging under "PM2" begins at row 0.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the two-column PM cell, sending "avgPM2".
		case R.id.union_tv_atwopm:
			// Paging flag reset.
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
			// Only this cell is green.
			tvaTwoPM.setTextColor(getResources().getColor(R.color.text_green));
			tvThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Kept for later pages.
			type = "avgPM2";
			loading.setVisibility(View.VISIBLE);
			// Old rows removed before page 1.
			listMember.clear();
			initData(1, key);
			break;
		// Three-column score header: sends type "T3".
		case R.id.union_tv_threescore:
			// Same reset as the other header cases.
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
			// Highlights the three-column score cell; this statement is split across two lines in
			// the source.
			tvThreeScore
					.setTextColor(getResources().getColor(R.color.text_green));
			tvaThreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string for this ranking.
			type = "T3";
			loading.setVisibility(View.VISIBLE);
			// Empties the list before the new first page.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the three-column score cell, sending "avgT3".
		case R.id.union_tv_athreescore:
			// Clears the paging flag.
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
			// Green on this cell, white elsewhere.
			tvaThreeScore
					.setTextColor(getResources().getColor(R.color.text_green));
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Stored so later more taps page this ranking.
			type = "avgT3";
			loading.setVisibility(View.VISIBLE);
			// Cleared so the first page of "avgT3" becomes rows 0 to 14.
			listMember.clear();
			initData(1, key);
			break;
		// Three-column MZ header: sends type "M3", distinct from the three-column rate cell's
		// "MZ3".
		case R.id.union_tv_threemz:
			// Paging reset before the reload.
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
			// Highlights this cell alone.
			tvThreeMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string forwarded to getEventRanking.
			type = "M3";
			loading.setVisibility(View.VISIBLE);
			// Rows cleared before page 1.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the three-column MZ cell, sending "avgM3".
		case R.id.union_tv_athreemz:
			// Same paging reset.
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
			// Only this cell is green after the tap.
			tvaThreeMZ.setTextColor(getResources().getColor(R.color.text_green));
			tvThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Replaces the previous type.
			type = "avgM3";
			loading.setVisibility(View.VISIBLE);
			// List emptied before the new ranking arrives.
			listMember.clear();
			initData(1, key);
			break;
		// Three-column PM header: sends type "PM3".
		case R.id.union_tv_threepm:
			// Clears the flag so the more button waits.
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
			// Marks this cell as the current ranking.
			tvThreePM.setTextColor(getResources().getColor(R.color.text_green));
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string for this cell.
			type = "PM3";
			loading.setVisibility(View.VISIBLE);
			// Old rows removed.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the three-column PM cell, sending "avgPM3".
		case R.id.union_tv_athreepm:
			// Paging flag reset.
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
			// Highlights this cell and resets the others.
			tvaThreePM.setTextColor(getResources().getColor(R.color.text_green));
			tvFreeScore.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Kept for later pages.
			type = "avgPM3";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the first page of this ranking.
			listMember.clear();
			initData(1, key);
			break;
		// Free-column score header: sends type "FT".
		case R.id.union_tv_freescore:
			// Same paging reset.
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
			// Highlights the free-column score cell.
			tvFreeScore
					.setTextColor(getResources().getColor(R.color.text_green));
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Type string for this ranking.
			type = "FT";
			loading.setVisibility(View.VISIBLE);
			// List emptied so rows restart at 0.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the free-column score cell, sending "avgFT".
		case R.id.union_tv_afreescore:
			// Clears the flag before the reload.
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
			// Only this cell is green.
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_green));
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
			// Stored so the more button continues this ranking.
			type = "avgFT";
			loading.setVisibility(View.VISIBLE);
			// Old rows removed before page 1.
			listMember.clear();
			initData(1, key);
			break;
		// Free-column MZ header: sends type "F11".
		case R.id.union_tv_freemz:
			// Paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			// Highlights this cell.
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
			// Type string forwarded unchanged.
			type = "F11";
			loading.setVisibility(View.VISIBLE);
			// List restarted before the request.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the free-column MZ cell, sending "avgF11".
		case R.id.union_tv_afreemz:
			// Same paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			// Green on this cell, white on the rest.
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
			// Replaces the previous type.
			type = "avgF11";
			loading.setVisibility(View.VISIBLE);
			// Cleared so the new ranking starts at row 0.
			listMember.clear();
			initData(1, key);
			break;
		// Free-column PM header: sends type "FGM".
		case R.id.union_tv_freepm:
			// Blocks more taps until the response.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			// Marks this cell as selected.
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
			// Type string for this cell.
			type = "FGM";
			loading.setVisibility(View.VISIBLE);
			// Rows cleared before page 1.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the free-column PM cell, sending "avgFGM".
		case R.id.union_tv_afreepm:
			// Paging flag reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// Only this cell is green.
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
			// Kept for later pages.
			type = "avgFGM";
			loading.setVisibility(View.VISIBLE);
			// List emptied before the new first page.
			listMember.clear();
			initData(1, key);
			break;
		// Assist header: sends type "Z".
		case R.id.union_tv_assist:
			// Same paging reset as every header case.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			// Highlights the assist cell.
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
			// Type string for the assist ranking.
			type = "Z";
			loading.setVisibility(View.VISIBLE);
			// Cleared so rows of the old ranking are dropped.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the assist cell, sending "avgZ".
		case R.id.union_tv_aassist:
			// Clears the flag before reloading.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			// Green on this cell, white elsewhere.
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
			// Stored for this and later requests.
			type = "avgZ";
			loading.setVisibility(View.VISIBLE);
			// List restarted.
			listMember.clear();
			initData(1, key);
			break;
		// Block header: sends type "M", which differs from the MZ cells' "M2" and "M3".
		case R.id.union_tv_block:
			// Paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			// Highlights the block cell.
			tvBlock.setTextColor(getResources().getColor(R.color.text_green));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for this cell.
			type = "M";
			loading.setVisibility(View.VISIBLE);
			// Old rows removed.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the block cell, sending "avgM".
		case R.id.union_tv_ablock:
			// Same paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			// Only this cell is green.
			tvaBlock.setTextColor(getResources().getColor(R.color.text_green));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Kept for later pages.
			type = "avgM";
			loading.setVisibility(View.VISIBLE);
			// Cleared before page 1.
			listMember.clear();
			initData(1, key);
			break;
		// Steal header: sends type "Q".
		case R.id.union_tv_steal:
			// Clears the flag so more taps wait for the response.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			// Highlights the steal cell.
			tvSteal.setTextColor(getResources().getColor(R.color.text_green));
			tvaSteal.setTextColor(getResources().getColor(R.color.text_white));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for this ranking.
			type = "Q";
			loading.setVisibility(View.VISIBLE);
			// List emptied.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the steal cell, sending "avgQ".
		case R.id.union_tv_asteal:
			// Paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
			tvFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreeMZ.setTextColor(getResources().getColor(R.color.text_white));
			tvFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvaFreePM.setTextColor(getResources().getColor(R.color.text_white));
			tvAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvaAssist.setTextColor(getResources().getColor(R.color.text_white));
			tvBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvaBlock.setTextColor(getResources().getColor(R.color.text_white));
			tvSteal.setTextColor(getResources().getColor(R.color.text_white));
			// Green on this cell alone.
			tvaSteal.setTextColor(getResources().getColor(R.color.text_green));
			tvError.setTextColor(getResources().getColor(R.color.text_white));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Replaces the previous type.
			type = "avgQ";
			loading.setVisibility(View.VISIBLE);
			// Rows cleared before the request.
			listMember.clear();
			initData(1, key);
			break;
		// Error header: sends type "S".
		case R.id.union_tv_error:
			// Same paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Highlights the error cell.
			tvError.setTextColor(getResources().getColor(R.color.text_green));
			tvaError.setTextColor(getResources().getColor(R.color.text_white));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for this cell.
			type = "S";
			loading.setVisibility(View.VISIBLE);
			// List restarted at row 0.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the error cell, sending "avgS".
		case R.id.union_tv_aerror:
			// Clears the flag.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Only this cell is green.
			tvaError.setTextColor(getResources().getColor(R.color.text_green));
			tvFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Stored for later pages.
			type = "avgS";
			loading.setVisibility(View.VISIBLE);
			// Old rows removed.
			listMember.clear();
			initData(1, key);
			break;
		// Faul header: sends type "P".
		case R.id.union_tv_faul:
			// Paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Highlights the faul cell.
			tvFaul.setTextColor(getResources().getColor(R.color.text_green));
			tvaFaul.setTextColor(getResources().getColor(R.color.text_white));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Type string for this ranking.
			type = "P";
			loading.setVisibility(View.VISIBLE);
			// List emptied before page 1.
			listMember.clear();
			initData(1, key);
			break;
		// Twin of the faul cell, sending "avgP".
		case R.id.union_tv_afaul:
			// Same paging reset.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Green on this cell, white on the rest.
			tvaFaul.setTextColor(getResources().getColor(R.color.text_green));
			tvNumber.setTextColor(getResources().getColor(R.color.text_white));
			// Kept for later pages.
			type = "avgP";
			loading.setVisibility(View.VISIBLE);
			// Cleared before the request.
			listMember.clear();
			initData(1, key);
			break;
		// Number header, the only cell without an a-prefixed twin: sends type "total".
		case R.id.union_tv_number:
			// Clears the paging flag before the reload.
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
			tvaFreeScore
					.setTextColor(getResources().getColor(R.color.text_white));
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
			// Highlights the number cell; every other cell is white.
			tvNumber.setTextColor(getResources().getColor(R.color.text_green));
			// Type string for this ranking.
			type = "total";
			loading.setVisibility(View.VISIBLE);
			// List restarted so the new first page begins at row 0.
			listMember.clear();
			initData(1, key);
			break;
		// More button: pages forward under the current type and key, appending to the list instead
		// of clearing it.
		case R.id.union_btn_more:
			// False while a request is in flight or after the last page, so the tap does nothing
			// then. Example: with pages = 2, after page 2 arrives the flag stays false and taps
			// are ignored.
			if (hasMore) {
				// Advanced before the call so the page passed is the next one. hasMore is cleared
				// until the response sets it again, so a second press before then is dropped.
				hasMore = false;
				page += 1;
				loading.setVisibility(View.VISIBLE);
				// The field page is passed, already advanced; initData writes the same value back,
				// and the response compares it with the total page count.
				initData(page, key);
			}
			break;

		// Ids without a case, if any reach here, change nothing.
		default:
			break;
		}
	}
}
