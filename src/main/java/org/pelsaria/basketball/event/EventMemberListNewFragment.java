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
  private View layout;
  private TextView tvIntegral, tvScore, tvaScore, tvRate, tvRebound,
      tvaRebound, tvAssist, tvBlock, tvSteal, tvError,
      tvqRebound, tvaqRebound, tvhRebound, tvahRebound,
      tvTwoScore, tvThreeScore, tvFreeScore, tvaTwoScore,
      tvNumber, tvaThreeScore, tvaFreeScore, tvaError, tvaSteal,
      tvaBlock, tvaAssist,
      tvTwoMZ, tvTwoPM, tvThreeMZ, tvThreePM, tvFreeMZ, tvFreePM,
      tvaTwoMZ, tvaTwoPM, tvaThreeMZ, tvaThreePM, tvaFreeMZ, tvaFreePM,
      tvTwoRate, tvThreeRate, tvFreeRate, tvFaul, tvaFaul;
  private EventMemberRightAdapter myRightAdapter;
  private String TAG = "MemberListNewFragment";
  public LinearLayout loading;
  public List<UnionMemberNew> listMember = new ArrayList<UnionMemberNew>();
  private ListView leftListView, rightListView;
  private SyncHorizontalScrollView titleHorsv, contentHorsv;
  private EventMemberLeftAdapter leftAdapter;
  private LinearLayout rightTitleView;
  private String type;
  public boolean hasMore;
  private Button btnMore;
  /**
   * Number of rows requested per page. The server's page count depends on it.
   */
  private int pageSize = 15;
  public int page;
  private String key;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The view is inflated once and kept, so a recreated fragment view reuses it and does not
    // reload data or append the same page to listMember again.
    if (layout == null)
    {
      layout = inflater.inflate(R.layout.fragment_teammenberlist_new, container, false);
      initView();
      // type and page must be set before initData, because the request reads the type field and
      // the page argument.
      type = "fighting";
      page = 1;
      // The key field has not been assigned yet, so the first request passes null. initData then
      // stores whatever key it receives.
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
    // The loading view is shown at once and is passed to the ranking request.
    loading = (LinearLayout) layout.findViewById(R.id.linear_load);
    loading.setVisibility(View.VISIBLE);
    btnMore = (Button) layout.findViewById(R.id.union_btn_more);
    btnMore.setOnClickListener(this);
    leftListView = (ListView) layout.findViewById(R.id.left_container_listview);
    LinearLayout leftTitleView = (LinearLayout) layout.findViewById(R.id.left_title_container);
    TextView leftTextView = (TextView) leftTitleView.findViewById(R.id.left_tv_name);
    leftTextView.setText(R.string.teammenber);
    rightTitleView = (LinearLayout) layout.findViewById(R.id.right_title_container);
    tvIntegral = (TextView) rightTitleView.findViewById(R.id.union_tv_integral);
    tvIntegral.setText("战力");
    tvIntegral.setTextColor(getResources().getColor(R.color.text_green));
    tvScore = (TextView) rightTitleView.findViewById(R.id.union_tv_score);
    tvaScore = (TextView) rightTitleView.findViewById(R.id.union_tv_ascore);
    tvRate = (TextView) rightTitleView.findViewById(R.id.union_tv_rate);
    tvTwoRate = (TextView) rightTitleView.findViewById(R.id.union_tv_tworate);
    tvThreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_threerate);
    tvFreeRate = (TextView) rightTitleView.findViewById(R.id.union_tv_freerate);
    tvRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_rebound);
    tvaRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_arebound);
    tvqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_qrebound);
    tvaqRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_aqrebound);
    tvhRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_hrebound);
    tvahRebound = (TextView) rightTitleView.findViewById(R.id.union_tv_ahrebound);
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
    tvNumber = (TextView) rightTitleView.findViewById(R.id.union_tv_number);
    // Every sortable header, including the number column, reports to this fragment's onClick.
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
   * @Description: 初始化listView
   * @return: void
   */
  private void initListView()
  {
    rightListView = (ListView) layout.findViewById(R.id.right_container_listview);
    titleHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.title_horsv);
    contentHorsv = (SyncHorizontalScrollView) layout.findViewById(R.id.content_horsv);
    // Each scroll view is linked to the other, so scrolling the header or the body moves both.
    // Dropping either link lets the titles drift from their columns.
    titleHorsv.setScrollView(contentHorsv);
    contentHorsv.setScrollView(titleHorsv);
    // Both adapters share listMember, so one append feeds both columns and row i on the left lines
    // up with row i on the right.
    leftAdapter = new EventMemberLeftAdapter(getActivity(), listMember);
    leftListView.setAdapter(leftAdapter);
    // The height is computed from the rows present now, which here means none. It must be
    // recomputed after each data change, as the callback does.
    UtilTools.setListViewHeightBasedOnChildren(leftListView);
    myRightAdapter = new EventMemberRightAdapter(getActivity(), listMember);
    rightListView.setAdapter(myRightAdapter);
    UtilTools.setListViewHeightBasedOnChildren(rightListView);
  }

  /**
   * Loads one page of the event ranking and appends it to the list.
   */
  public void initData(int page, String key)
  {
    String token = (String) SPUtils.get(getActivity(), "token", "");
    // This keeps the last key used, so the fragment holds the key of the most recent request.
    this.key = key;
    EventApi.getInstence(getActivity()).getEventRanking(token, "0", EventRankActivity.id, loading, page, pageSize, type, key, EventRankActivity.match_mode, new CallBackResponse() {
      @Override
      public void result(String result)
      {
        LogUtils.e(TAG, result);
        try
        {
          JSONObject object = new JSONObject(result).getJSONObject("data");
          JSONArray array = object.getJSONArray("rankingInfor");
          // Rows are only appended and never cleared, so a caller starting a fresh query must
          // empty listMember first, or page 1 rows will appear twice.
          for (int i = 0; i < array.length(); i++)
          {
            Object bean = array.get(i);
            UnionMemberNew member = GsonUtils.parseJSON(bean.toString(), UnionMemberNew.class);
            listMember.add(member);
          }
          int totalPage = object.getInt("pages");
          // This compares the page argument captured by the callback, not the field. Pages are
          // numbered from 1: with pages = 3, page 2 shows the button and page 3 hides it. An empty
          // result with pages = 0 also hides it.
          if (page < totalPage)
          {
            hasMore = true;
            // hasMore and the button's visibility are kept in step and reflect only the last
            // response.
            btnMore.setVisibility(View.VISIBLE);
          }
          else
          {
            hasMore = false;
            btnMore.setVisibility(View.GONE);
          }
          leftAdapter.notifyDataSetChanged();
          UtilTools.setListViewHeightBasedOnChildren(leftListView);
          myRightAdapter.notifyDataSetChanged();
          UtilTools.setListViewHeightBasedOnChildren(rightListView);
        }
        catch (JSONException e)
        {
          // On a parse failure the adapters are not notified and the button keeps its old state.
          // Any rows added before the failing element stay in listMember.
          e.printStackTrace();
        }
      }
    });
  }
}
