/*
 * Records live basketball statistics for one match and saves each event as a ScoreInfo row in the
 * local LitePal database under the match id. It first loads each team's starters and full roster
 * in a fixed chain of server callbacks. The scorer then picks a player on either side and taps an
 * event button. Scores and per-player foul counts are kept in fields and adapters; once the
 * rosters arrive they are rebuilt from the stored rows, so an interrupted session resumes where it
 * stopped. The selected player is held in shared fields that every record method reads. Event
 * buttons are refused while the clock is paused, the last stored row can be undone, and the upload
 * button sends every row for the match and deletes them in the upload callback.
 */
package org.pelsaria.basketball.scorekeepers;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.api.ScoreApi;
import org.pelsaria.basketball.api.UserApi;
import org.pelsaria.basketball.bean.MatchFirst;
import org.pelsaria.basketball.bean.ScoreInfo;
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.common.adapter.CommonAdapter;
import org.pelsaria.basketball.common.adapter.ViewHolder;
import org.pelsaria.basketball.inf.CallBackResponse;
import org.pelsaria.basketball.utils.DensityUtil;
import org.pelsaria.basketball.utils.GsonUtils;
import org.pelsaria.basketball.utils.LoadingDialogShow;
import org.pelsaria.basketball.utils.LogUtils;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketball.view.ComomDialog.MyBuilder;

/**
 * @see 技术统计记录
 */
public class ScoreNoteActivity extends BaseActivity implements OnClickListener {
	/**
	 * Used as the prefix of several log tags below, so the two teams' responses can be told apart
	 * in the log.
	 */
	private String TAG = "ScoreNoteActivity";
	/**
	 * Holds whichever popup was created last: a bench list for either team or the period picker.
	 * Each dialog method overwrites it, and the click handlers close their popup through this
	 * field.
	 */
	private PopupWindow popState;
	private TextView title, tvNodeNum, tvTeam01Score, tvTeam02Score, tvPause,
			tvName, tvNo, tvTypeName, tvMemberName, tvDtime;
	/**
	 * The game clock. Its displayed text is copied into each record's time and parsed back as
	 * minutes and seconds when a session resumes.
	 */
	private Chronometer chronometer;
	/**
	 * Loading overlay made visible in initView and handed to the team 2 roster request, the last
	 * network call in the loading chain.
	 */
	private LinearLayout linearLoading;
	/**
	 * Match passed in through the Intent extra "match". It supplies the match id, both team ids
	 * and both team names, so it must be read before any view is set up.
	 */
	private ScoreMatch matchPlan;
	/**
	 * Milliseconds already on the clock while it is stopped. Subtracting it from elapsedRealtime
	 * on restart makes the chronometer continue instead of starting from zero; for example, a
	 * pause at 03:20 stores 200000.
	 */
	private long rangeTime;
	/**
	 * True until the pause button first starts the clock. Every event button only records while
	 * this is false.
	 */
	private boolean isPause;
	/**
	 * Running totals shown in the two score views. clickPoint adds to them, the undo dialog
	 * subtracts from them, and initDBdata recomputes them from the stored rows.
	 */
	private int team01Score, team02Score;

	/**
	 * For team 1, Members is the full roster from the MatchMember response and Firsts is the
	 * on-court list shown on screen. Firsts starts as the starters and changes through
	 * substitutions. Benchs is rebuilt on every long press as the roster minus the players on
	 * court.
	 */
	private List<MatchFirst> team01Members = new ArrayList<MatchFirst>();
	private List<MatchFirst> team01Firsts = new ArrayList<MatchFirst>();
	private List<MatchFirst> team01Benchs = new ArrayList<MatchFirst>();
	/**
	 * The same three roles as the team 1 lists, for team 2.
	 */
	private List<MatchFirst> team02Members = new ArrayList<MatchFirst>();
	private List<MatchFirst> team02Firsts = new ArrayList<MatchFirst>();
	private List<MatchFirst> team02Benchs = new ArrayList<MatchFirst>();
	/**
	 * Team01 and Team02 back the two on-court lists for the whole session. Bench and Benchs are
	 * recreated each time a bench popup opens, bound to team01Benchs and team02Benchs.
	 */
	private CommonAdapter<MatchFirst> adapterTeam01, adapterTeam02,
			adapterBench, adapterBenchs;
	/**
	 * Current period, "1" to "5", stamped into every stored row. The period picker labels "5" as
	 * overtime.
	 */
	private String node_num;
	/**
	 * Clock text captured at the moment of the latest event and saved with the row.
	 */
	private String time;
	/**
	 * The identity fields, together with user_no and selectedRow, describe the currently selected
	 * player. They are set together by a row tap or a substitution and read by dataAdd. user_id
	 * also decides which on-court row is highlighted.
	 */
	private String user_id;
	private String team_id;
	private String user_name;
	private String team_name;
	/**
	 * Event code and display label, set by onClick before a record method runs. initDBdata matches
	 * stored rows on the code, and the undo dialog matches them on the label.
	 */
	private String type;
	private String type_name;
	private String user_no;
	/**
	 * Index of the selected player within his own team's on-court list; clickFaul uses it to find
	 * the row whose foul count it raises.
	 */
	private int selectedRow;

	/**
	 * matchPlan must be read before initView, because the title and team names come from it.
	 * node_num starts at the first period and isPause at true, so nothing can be recorded until
	 * the clock is started.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_note);
		// 获取赛程信息
		matchPlan = (ScoreMatch) getIntent().getSerializableExtra("match");
		//每节开始默认第一节
		node_num = "1";
		isPause= true;
		initView();
		initData();
	}

	/**
	 * Binds the header, score and last-event views and sends every button to the single onClick
	 * switch. Then it builds both lists and shows the loading overlay.
	 */
	private void initView() {
		initTitle();
		linearLoading = (LinearLayout) findViewById(R.id.linear_load);
		// Stays visible while the starter and roster requests run.
		linearLoading.setVisibility(View.VISIBLE);
		TextView tvTeam01Name = (TextView) findViewById(R.id.scoreNote_tv_team01Name);
		TextView tvTeam02Name = (TextView) findViewById(R.id.scoreNote_tv_team02Name);
		tvTeam01Name.setText(matchPlan.getTeam01().getTeam_name());
		tvTeam02Name.setText(matchPlan.getTeam02().getTeam_name());
		// 初始化比分，定时器
		tvTeam01Score = (TextView) findViewById(R.id.scoreNote_tv_team01Score);
		tvTeam02Score = (TextView) findViewById(R.id.scoreNote_tv_team02Score);
		chronometer = (Chronometer) findViewById(R.id.scoreNote_tv_time);
		tvNodeNum = (TextView) findViewById(R.id.scoreNote_tv_nodenum);
		tvName = (TextView) findViewById(R.id.scoreNote_tv_name);
		tvNo = (TextView) findViewById(R.id.scoreNote_tv_no);
		tvTypeName = (TextView) findViewById(R.id.scoreNote_tv_typeName);
		tvDtime = (TextView) findViewById(R.id.scoreNote_tv_dtime);
		tvMemberName = (TextView) findViewById(R.id.scoreNote_tv_member);

		// 设置监听
		tvNodeNum.setOnClickListener(this);
		findViewById(R.id.scoreNote_iv_delete).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_beforeRebound).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_afterRebound).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_assist).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_block).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_steal).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_twoPoint).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_threePoint).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_freeThrow).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_foul).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_twoNotIn).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_threeNotIn).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_freeNotIn).setOnClickListener(this);
		findViewById(R.id.scoreNote_tv_error).setOnClickListener(this);
		tvPause = (TextView) findViewById(R.id.scoreNote_tv_pause);
		tvPause.setOnClickListener(this);
		// The lists are built last because the adapters must exist before initData's callbacks
		// call notifyDataSetChanged on them.
		initListView();
	}

	/**
	 * The back arrow and the upload text in the title bar both go through onClick.
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		titleLeft.setImageResource(R.drawable.btn_common_return);
		titleLeft.setVisibility(View.VISIBLE);
		title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.game_score));
		TextView tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setOnClickListener(this);
		tvRight.setText("上传数据");
	}

	/**
	 * 初始化两边的记录列表
	 */
	private void initListView() {
		// Both on-court lists share one row layout and one size rule. Each tap handler refreshes
		// both adapters, because the highlight depends on the shared user_id and selecting on one
		// side must clear it on the other.
		ListView lvTeam01 = (ListView) findViewById(R.id.scoreNote_lv_team01);
		ListView lvTeam02 = (ListView) findViewById(R.id.scoreNote_lv_team02);
		adapterTeam01 = new CommonAdapter<MatchFirst>(this, team01Firsts,
				R.layout.adapter_scorenote_item) {
			@Override
			public void convert(ViewHolder holder, MatchFirst data) {
				// 两边的宽度和高度
				int rowHeight = (DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).y * 225 / 360) / 5;
				// Rows are 225/360 of the screen height split into five, and columns are 175/640
				// of the width split into four, with the name taking two. On 1280x720, 720*225/360
				// = 450 gives 90 px rows, and 1280*175/640 = 350 gives 87 px columns after integer
				// division, with a 174 px name.
				int columnWidth = (DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).x * 175 / 640) / 4;
				LayoutParams params = new LayoutParams(columnWidth, rowHeight);
				LayoutParams param = new LayoutParams(columnWidth * 2, rowHeight);
				LinearLayout llTop = holder
						.getView(R.id.scoreNoteItem_ll_top);
				TextView tvName = holder.getView(R.id.scoreNoteItem_tv_name);
				TextView tvNo = holder.getView(R.id.scoreNoteItem_tv_no);
				TextView tvFaul = holder.getView(R.id.scoreNoteItem_tv_faul);
				tvName.setLayoutParams(param);
				tvNo.setLayoutParams(params);
				tvFaul.setLayoutParams(params);
				tvName.setText(data.getRealname());
				tvNo.setText(data.getUser_no());
				tvFaul.setText(data.getFoul());
				// Rows are recycled, so every row that is not the selected player's has its
				// background reset explicitly.
				if (data.getUser_id().equals(user_id)) {
					llTop.setBackgroundResource(R.color.bg_blue);
				} else {
					llTop.setBackgroundResource(R.color.bg_ground_little);
				}
			}
		};
		//点击事件，获取点击位置,赋值给全局变量
		lvTeam01.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Sets every identity field from the tapped row so later events carry a consistent
				// player and team. The team name comes from matchPlan, not from the row.
				selectedRow = position;
				user_id = team01Firsts.get(position).getUser_id();
				team_id = team01Firsts.get(position).getTeam_id();
				user_name = team01Firsts.get(position).getRealname();
				team_name = matchPlan.getTeam01().getTeam_name();
				user_no = team01Firsts.get(position).getUser_no();
				adapterTeam01.notifyDataSetChanged();
				adapterTeam02.notifyDataSetChanged();
			}
		});
		lvTeam02.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same selection as the team 1 handler, reading team02Firsts and team 2's name
				// instead.
				selectedRow = position;
				user_id = team02Firsts.get(position).getUser_id();
				team_id = team02Firsts.get(position).getTeam_id();
				user_name = team02Firsts.get(position).getRealname();
				team_name = matchPlan.getTeam02().getTeam_name();
				user_no = team02Firsts.get(position).getUser_no();
				adapterTeam01.notifyDataSetChanged();
				adapterTeam02.notifyDataSetChanged();
			}
		});
		//长按事件，弹出dialog
		lvTeam01.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rebuilds the bench as the full roster minus each player now on court, matched by
				// user_id. The pressed row's position is passed on so the chosen substitute can
				// take that exact slot.
				user_id = team01Firsts.get(position).getUser_id();
				team01Benchs.clear();
				team01Benchs.addAll(team01Members);
				//循环判断去除已有的
				for (int j = 0; j < team01Firsts.size(); j++) {
					for (int k = 0; k < team01Benchs.size(); k++) {
						if (team01Firsts.get(j).getUser_id()
								.equals(team01Benchs.get(k).getUser_id())) {
							team01Benchs.remove(k);
						}
					}
				}
				team01BenchDialog(position);
				return false;
			}
		});
		lvTeam02.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Team 2 counterpart of the long press above, built from team02Members and
				// team02Firsts.
				user_id = team02Firsts.get(position).getUser_id();
				team02Benchs.clear();
				team02Benchs.addAll(team02Members);
				for (int j = 0; j < team02Firsts.size(); j++) {
					for (int k = 0; k < team02Benchs.size(); k++) {
						if (team02Firsts.get(j).getUser_id()
								.equals(team02Benchs.get(k).getUser_id())) {
							team02Benchs.remove(k);
						}
					}
				}
				team02BenchDialog(position);
				return false;
			}
		});

		// Mirrors the team 1 adapter so both sides size and highlight rows the same way.
		adapterTeam02 = new CommonAdapter<MatchFirst>(this, team02Firsts,
				R.layout.adapter_scorenote_item) {
			@Override
			public void convert(ViewHolder holder, MatchFirst data) {
				// 两边的宽度和高度
				int rowHeight = (DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).y * 225 / 360) / 5;
				int columnWidth = (DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).x * 175 / 640) / 4;
				LayoutParams params = new LayoutParams(columnWidth, rowHeight);
				LayoutParams param = new LayoutParams(columnWidth * 2, rowHeight);
				LinearLayout llTop = holder
						.getView(R.id.scoreNoteItem_ll_top);
				TextView tvName = holder.getView(R.id.scoreNoteItem_tv_name);
				TextView tvNo = holder.getView(R.id.scoreNoteItem_tv_no);
				TextView tvFaul = holder.getView(R.id.scoreNoteItem_tv_faul);
				tvName.setLayoutParams(param);
				tvNo.setLayoutParams(params);
				tvFaul.setLayoutParams(params);
				tvName.setText(data.getRealname());
				tvNo.setText(data.getUser_no());
				tvFaul.setText(data.getFoul());
				if (data.getUser_id().equals(user_id)) {
					llTop.setBackgroundResource(R.color.bg_blue);
				} else {
					llTop.setBackgroundResource(R.color.bg_ground_little);
				}
			}
		};
		// The listeners above use the adapter fields only when they fire, and by then both fields
		// have been assigned.
		lvTeam01.setAdapter(adapterTeam01);
		lvTeam02.setAdapter(adapterTeam02);
	}

	/**
	 * Starts the chain: team 1 starters, then team 1 roster, then team 2 starters, then team 2
	 * roster, then the local restore in initDBdata.
	 */
	private void initData() {
		getTeam01Start();
	}

	/**
	 * Turns the shared selection, event and clock fields into one ScoreInfo row and saves it
	 * locally; nothing is sent to the server here. Callers must have set type, type_name and time
	 * first.
	 */
	private void dataAdd() {
		//记录需要的字段都存到本地数据库，最后统一上传
		ScoreInfo scoreInfo = new ScoreInfo();
		// Wall-clock milliseconds divided by 1000 give whole seconds, so 1234567 ms is stored as
		// "1234".
		Long current_time = System.currentTimeMillis() / 1000;
		scoreInfo.setCurrent_time(String.valueOf(current_time));
		scoreInfo.setMatch_id(matchPlan.getMatch_id());
		scoreInfo.setTeam_id(team_id);
		scoreInfo.setTeam_name(team_name);
		scoreInfo.setUser_id(user_id);
		scoreInfo.setUser_name(user_name);
		scoreInfo.setNode_num(node_num);
		scoreInfo.setType(type);
		scoreInfo.setType_name(type_name);
		scoreInfo.setUser_no(user_no);
		scoreInfo.setTime(time);
		scoreInfo.save();
	}

	/**
	 * @see 板凳列表1
	 * @param pos
	 */
	@SuppressLint("InflateParams") 
	private void team01BenchDialog(final int pos) {
		// Shows team 1's bench in a popup. Picking a player replaces the on-court player at pos in
		// place, so list order and selectedRow stay aligned.
		View inflate = getLayoutInflater().inflate(
				R.layout.view_score_bench, null);
		RelativeLayout rlContent=(RelativeLayout) inflate.findViewById(R.id.rl_content);
		// The popup is 29/64 of the screen width; on a 1280 px wide screen that is 580 px.
		int popupWidth=DensityUtil.getScreenMetrics(this).x*29/64;
	
		LayoutParams params=new LayoutParams(popupWidth,LayoutParams.FILL_PARENT);
		rlContent.setLayoutParams(params);
		
		TextView tvTitle=(TextView) inflate.findViewById(R.id.scoreBench_tv_title);
		tvTitle.setText(matchPlan.getTeam01().getTeam_name()+"板凳球员");
		ListView lvBench = (ListView) inflate
				.findViewById(R.id.scoreBench_lv_bench);
		
		adapterBench = new CommonAdapter<MatchFirst>(this, team01Benchs,
				R.layout.adapter_scorebench_item) {
			@Override
			public void convert(ViewHolder holder, MatchFirst data) {
				// Bench rows use a quarter of the popup width per column and the same row height
				// as the on-court lists, so on 1280x720 they are 145 px by 90 px.
				int columnWidth=(DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).x*29/64)/4;
				int rowHeight=(DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).y*225/360)/5;
				LayoutParams params=new LayoutParams(columnWidth,rowHeight);
				LayoutParams param=new LayoutParams(columnWidth*2,rowHeight);
				TextView tvName = holder.getView(R.id.scoreNoteItem_tv_name);
				TextView tvNo = holder.getView(R.id.scoreNoteItem_tv_no);
				TextView tvFaul = holder.getView(R.id.scoreNoteItem_tv_faul);
				tvName.setLayoutParams(param);
				tvNo.setLayoutParams(params);
				tvFaul.setLayoutParams(params);
				tvName.setText(data.getRealname());
				tvNo.setText(data.getUser_no());
				tvFaul.setText(data.getFoul());
			}
		};
		lvBench.setAdapter(adapterBench);
		lvBench.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Removing and then inserting at the same index keeps the other players in place.
				// The substitute becomes the selected player, with all identity fields taken from
				// him.
				team01Firsts.remove(pos);
				team01Firsts.add(pos, team01Benchs.get(position));
				selectedRow = pos;
				user_id = team01Firsts.get(pos).getUser_id();
				team_id = team01Firsts.get(pos).getTeam_id();
				user_name = team01Firsts.get(pos).getRealname();
				team_name = matchPlan.getTeam01().getTeam_name();
				user_no = team01Firsts.get(pos).getUser_no();
				adapterTeam01.notifyDataSetChanged();
				adapterTeam02.notifyDataSetChanged();
				popState.dismiss();
			}
		});
		lvBench.setAdapter(adapterBench);
		// The popup is focusable. Setting a background drawable lets touches outside the popup
		// dismiss it on older Android versions.
		popState = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popState.setBackgroundDrawable(new BitmapDrawable());
		// The popup drops down below team 1's score view.
		popState.showAsDropDown(tvTeam01Score);
	}

	/**
	 * @see 板凳列表2
	 * @param pos
	 */
	@SuppressLint("InflateParams") 
	private void team02BenchDialog(final int pos) {
		// Team 2's bench popup. It has the same layout, size and in-place substitution as
		// team01BenchDialog, but reads team02Benchs and refreshes the team 2 selection.
		View inflate = getLayoutInflater().inflate(
				R.layout.view_score_bench, null);
		RelativeLayout rlContent=(RelativeLayout) inflate.findViewById(R.id.rl_content);
		int popupWidth=DensityUtil.getScreenMetrics(this).x*29/64;
		LayoutParams params=new LayoutParams(popupWidth,LayoutParams.FILL_PARENT);
		rlContent.setLayoutParams(params);
		TextView tvTitle=(TextView) inflate.findViewById(R.id.scoreBench_tv_title);
		tvTitle.setText(matchPlan.getTeam02().getTeam_name()+"板凳球员");
		ListView lvBench = (ListView) inflate
				.findViewById(R.id.scoreBench_lv_bench);
		adapterBenchs = new CommonAdapter<MatchFirst>(this, team02Benchs,
				R.layout.adapter_scorebench_item) {
			@Override
			public void convert(ViewHolder holder, MatchFirst data) {
				int columnWidth=(DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).x*29/64)/4;
				int rowHeight=(DensityUtil.getScreenMetrics(
						ScoreNoteActivity.this).y*225/360)/5;
				LayoutParams params=new LayoutParams(columnWidth,rowHeight);
				LayoutParams param=new LayoutParams(columnWidth*2,rowHeight);
				TextView tvName = holder.getView(R.id.scoreNoteItem_tv_name);
				TextView tvNo = holder.getView(R.id.scoreNoteItem_tv_no);
				TextView tvFaul = holder.getView(R.id.scoreNoteItem_tv_faul);
				tvName.setLayoutParams(param);
				tvNo.setLayoutParams(params);
				tvFaul.setLayoutParams(params);
				tvName.setText(data.getRealname());
				tvNo.setText(data.getUser_no());
				tvFaul.setText(data.getFoul());
			}
		};
		lvBench.setAdapter(adapterBenchs);

		lvBench.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Swaps the bench player into the tapped slot of team02Firsts and makes him the
				// selected player.
				team02Firsts.remove(pos);
				team02Firsts.add(pos, team02Benchs.get(position));
				selectedRow = pos;
				user_id = team02Firsts.get(pos).getUser_id();
				team_id = team02Firsts.get(pos).getTeam_id();
				user_name = team02Firsts.get(pos).getRealname();
				team_name = matchPlan.getTeam02().getTeam_name();
				user_no = team02Firsts.get(pos).getUser_no();
				adapterTeam01.notifyDataSetChanged();
				adapterTeam02.notifyDataSetChanged();
				popState.dismiss();
			}
		});
		popState = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popState.setBackgroundDrawable(new BitmapDrawable());
		popState.showAsDropDown(tvTeam01Score);
	}

	/**
	 * @see 节数列表
	 */
	@SuppressLint("InflateParams")
	private void nodeNumDialog() {
		// Offers five period choices, each handled in onClick. onClick sets node_num, updates the
		// label and closes this popup through popState.
		View inflate = getLayoutInflater().inflate(R.layout.view_score_node,
				null);
		inflate.findViewById(R.id.scoreBench_tv_fisrst).setOnClickListener(this);
		inflate.findViewById(R.id.scoreBench_tv_two).setOnClickListener(this);
		inflate.findViewById(R.id.scoreBench_tv_three).setOnClickListener(this);
		inflate.findViewById(R.id.scoreBench_tv_four).setOnClickListener(this);
		inflate.findViewById(R.id.scoreBench_tv_five).setOnClickListener(this);
		popState = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popState.setBackgroundDrawable(new BitmapDrawable());
		popState.showAsDropDown(chronometer);
	}

	/**
	 * @see 获取首发球员
	 */
	private void getTeam01Start() {
		
		// The token comes from shared preferences, with an empty string as the default. The
		// starters are read from data.matchfirst in the response.
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getMatchDetail(token, matchPlan.getMatch_id(),
				matchPlan.getTeam01_id(), new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e(TAG + "team01Star", "首发阵容text=" + text);
						try {
							JSONObject jsonObject = new JSONObject(text);
							JSONObject jsonData = jsonObject.getJSONObject("data");
							JSONArray matchDatas = jsonData.getJSONArray("matchfirst");
							for (int i = 0; i < matchDatas.length(); i++) {
								MatchFirst matchFirst = GsonUtils.parseJSON(matchDatas.get(i)
										.toString(), MatchFirst.class);
								team01Firsts.add(matchFirst);
							}
							// The roster request is made both after a successful parse and in the
							// JSONException branch, so the chain continues even when the starters
							// cannot be read.
							getTeam01MatchMember();
							adapterTeam01.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							getTeam01MatchMember();
						}
					}
				});
	}

	/**
	 * 获取比赛人员
	 */
	protected void getTeam01MatchMember() {
		
		// Fills team01Members from data.MatchMember. Only a successful parse moves on to team 2's
		// starters; a JSONException ends the chain at this point.
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getMatchMember(token, matchPlan.getMatch_id(),
				matchPlan.getTeam01_id(), null, new CallBackResponse() {

			@SuppressLint("NewApi")
			@Override
			public void result(String text) {
				LogUtils.e("team01Member", "比赛人员text=" + text);
				try {
					JSONObject jsonObject = new JSONObject(text);
					JSONObject jsonData = jsonObject.getJSONObject("data");
					JSONArray jsonArray = jsonData.getJSONArray("MatchMember");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = (JSONObject) jsonArray.get(i);
						MatchFirst matchMember = GsonUtils.parseJSON(obj.toString(), MatchFirst.class);
						team01Members.add(matchMember);
					}
					getTeam02Start();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取首发球员
	 */
	private void getTeam02Start() {
		
		// Team 2 starters, parsed the same way as team 1's. Both success and JSONException
		// continue to the team 2 roster.
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getMatchDetail(token, matchPlan.getMatch_id(),
				matchPlan.getTeam02_id(), new CallBackResponse() {

					@Override
					public void result(String text) {
						LogUtils.e(TAG + "team02Star", "首发阵容text=" + text);
						try {
							JSONObject jsonObject = new JSONObject(text);
							JSONObject jsonData = jsonObject.getJSONObject("data");
							JSONArray matchDatas = jsonData.getJSONArray("matchfirst");
							for (int i = 0; i < matchDatas.length(); i++) {
								MatchFirst matchFirst = GsonUtils.parseJSON(matchDatas.get(i)
										.toString(), MatchFirst.class);
								team02Firsts.add(matchFirst);
							}
							getTeam02MatchMember();
							adapterTeam02.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							getTeam02MatchMember();
						}
					}
				});
	}

	/**
	 * 获取比赛人员
	 */
	protected void getTeam02MatchMember() {
		// The last network step. It runs initDBdata only after all four player lists are filled,
		// because the restore recomputes fouls on each of them.
		String token = (String) SPUtils.get(this, "token", "");
		UserApi.getInstance(this).getMatchMember(token, matchPlan.getMatch_id(),
				matchPlan.getTeam02_id(), linearLoading,
				new CallBackResponse() {

					@SuppressLint("NewApi")
					@Override
					public void result(String text) {
						LogUtils.e(TAG + "team02Member", "比赛人员text="
								+ text);
						try {
							JSONObject jsonObject = new JSONObject(text);
							JSONObject jsonData = jsonObject.getJSONObject("data");
							JSONArray jsonArray = jsonData.getJSONArray("MatchMember");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject obj = (JSONObject) jsonArray.get(i);
								MatchFirst matchMember = GsonUtils.parseJSON(obj
										.toString(), MatchFirst.class);
								team02Members.add(matchMember);
							}
							//球员加载完之后去数据库拿数据
							initDBdata();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonsTitle_iv_left:
			// Closes the screen with a slide animation applied right after finish.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;
		//提交数据
		case R.id.commonsTitle_tv_right:
			//没有记录数据时不让提交
			List<ScoreInfo> scoreInfos = DataSupport.where("match_id= ?",
					matchPlan.getMatch_id()).find(ScoreInfo.class);
			// The upload confirmation only appears when at least one row exists locally for this
			// match.
			if (scoreInfos.size() > 0) {
				submitDialog();
			} else {
				ToastUtil.getInstance().showToast(this, "请先记录数据");
			}
			break;
		case R.id.scoreNote_tv_nodenum:
			nodeNumDialog();
			break;
		case R.id.scoreNote_tv_beforeRebound:
			// Each non-scoring event button follows this pattern: set the code and label, then
			// record through clickResult, which changes no score or foul count. While the clock is
			// paused, a prompt to start the game is shown instead.
			if (!isPause) {
			type = "QL";
			type_name = "前场篮板";
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_afterRebound:
			if (!isPause) {
			type = "HL";
			type_name ="后场篮板";
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_assist:
			if (!isPause) {
			type = "Z";
			type_name = getResources()
					.getString(R.string.score_assist);
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_block:
			if (!isPause) {
			type = "M";
			type_name =getResources()
					.getString(R.string.score_block);
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_steal:
			if (!isPause) {
			type = "Q";
			type_name = getResources()
					.getString(R.string.score_steal);
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_twoPoint:
			// Scoring buttons pass their points to clickPoint. T2, T3 and F11 are the same codes
			// initDBdata weighs at 2, 3 and 1 when rebuilding a score.
			if (!isPause) {
			type = "T2";
			type_name ="两分命中";
			clickPoint(2);
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_threePoint:
			if (!isPause) {
			type = "T3";
			type_name = "三分命中";
			clickPoint(3);
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_freeThrow:
			if (!isPause) {
			type = "F11";
			type_name = "罚球命中";
			clickPoint(1);
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_foul:
			// The foul button leaves type to clickFaul, which sets it after checking that a player
			// is selected.
			if (!isPause) {
			clickFaul();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_twoNotIn:
			if (!isPause) {
			type = "T20";
			type_name = "两分不中";
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_threeNotIn:
			if (!isPause) {
			type = "T30";
			type_name ="三分不中";
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
		case R.id.scoreNote_tv_freeNotIn:
			if (!isPause) {
			type = "F10";
			type_name ="罚球不中";
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}
			break;
			//计时器开始暂停
		case R.id.scoreNote_tv_pause:
			if (isPause) {
				//设置基准时间
				chronometer.setBase(SystemClock.elapsedRealtime() - rangeTime);
				chronometer.start();
				isPause = false;
				tvPause.setText(R.string.score_pause);
			} else {
				// 每次新的开始，都是在上次计时的基础上继续进行
				rangeTime = SystemClock.elapsedRealtime() - chronometer.getBase();
				LogUtils.e("rangeTime", rangeTime+"");
				chronometer.stop();
				isPause = true;
				tvPause.setText(R.string.score_star);
			}
			break;
		case R.id.scoreNote_iv_delete:
			//没有记录数据时不让删除
			List<ScoreInfo> scoreInfo = DataSupport.where("match_id= ?",
					matchPlan.getMatch_id()).find(ScoreInfo.class);
			// The undo confirmation only appears when there is a stored row to remove.
			if (scoreInfo.size() > 0) {
				deleteDialog();
			} else {
				ToastUtil.getInstance().showToast(this, "请先记录数据");
			}
			break;
		case R.id.scoreNote_tv_error:
			if (!isPause) {
			type = "S";
			type_name = getResources()
					.getString(R.string.score_error);
			clickResult();
			} else {
				ToastUtil.getInstance().showToast(this,
						R.string.star_game);
			}

			break;
		case R.id.scoreBench_tv_fisrst:
			// Period choices set node_num for later rows and close the picker through popState,
			// which holds this popup as the last one created.
			node_num = "1";
			tvNodeNum.setText("第1节");
			popState.dismiss();
			break;
		case R.id.scoreBench_tv_two:
			node_num = "2";
			tvNodeNum.setText("第2节");
			popState.dismiss();
			break;
		case R.id.scoreBench_tv_three:
			node_num = "3";
			tvNodeNum.setText("第3节");
			popState.dismiss();
			break;
		case R.id.scoreBench_tv_four:
			node_num = "4";
			tvNodeNum.setText("第4节");
			popState.dismiss();
			break;
		case R.id.scoreBench_tv_five:
			// Period "5" is shown as overtime rather than as a fifth period number.
			node_num = "5";
			tvNodeNum.setText("加时 ");
			popState.dismiss();
			break;
		}

	}

	// 每次记录添加时间
	private void clickPoint(int num) {
		// Needs a selected player. The team is chosen by comparing team_id with team 1's id, and
		// any other id counts for team 2. For example, a three-pointer for team 1 at 45 shows 48.
		// The last-event panel is updated before the row is saved.
		if (!TextUtils.isEmpty(user_id)) {
			time = chronometer.getText().toString();
			tvName.setText(team_name);
			tvNo.setText(user_no);
			tvTypeName.setText(type_name);
			tvMemberName.setText(user_name);
			tvDtime.setText(time);
			if (team_id.equals(matchPlan.getTeam01_id())) {
				team01Score = team01Score + num;
				tvTeam01Score.setText(team01Score+"");
			} else {
				team02Score = team02Score + num;
				tvTeam02Score.setText(team02Score+"");
			}
			dataAdd();
		} else {
			ToastUtil.getInstance().showToast(this,
					R.string.score_choose_member);
		}
	}

	// 犯规
	private void clickFaul() {
		// Records a foul for the selected player and raises his displayed count. The count is
		// raised on the on-court row at selectedRow and on his roster entry, so the bench popup
		// shows the same number.
		if (!TextUtils.isEmpty(user_id)) {
			type = "P";
			type_name =getResources().getString(R.string.score_foul);
			time = chronometer.getText().toString();
			tvName.setText(team_name);
			tvNo.setText(user_no);
			tvTypeName.setText(type_name);
			tvMemberName.setText(user_name);
			tvDtime.setText(time);
			if (team_id.equals(matchPlan.getTeam01_id())) {
				// The foul field is kept as a numeric string and must parse as an integer.
				// selectedRow and team_id are set by the same row tap, so selectedRow indexes the
				// starter list of the team named by team_id.
				int faul = Integer.valueOf(team01Firsts.get(selectedRow).getFoul()) + 1;
				// The foul count is kept as text, so "2" becomes 3 and is written back as "3". The
				// roster copy is matched by user_id below.
				team01Firsts.get(selectedRow).setFoul(faul+"");
				//首发和总员
				for (int i = 0; i < team01Members.size(); i++) {
					if (team01Members.get(i).getUser_id()
							.equals(team01Firsts.get(selectedRow).getUser_id())) {
						team01Members.get(i).setFoul(faul+"");
					}
				}
				adapterTeam01.notifyDataSetChanged();
			} else {
				int faul = Integer.valueOf(team02Firsts.get(selectedRow).getFoul()) + 1;
				team02Firsts.get(selectedRow).setFoul(faul+"");
				//首发和总员
				for (int i = 0; i < team02Members.size(); i++) {
					if (team02Members.get(i).getUser_id()
							.equals(team02Firsts.get(selectedRow).getUser_id())) {
						team02Members.get(i).setFoul(faul+"");
					}
				}
				adapterTeam02.notifyDataSetChanged();
			}
			// The foul row is saved after the counters change. initDBdata later counts these P
			// rows to rebuild each player's fouls.
			dataAdd();
		} else {
			ToastUtil.getInstance().showToast(this,
					R.string.score_choose_member);
		}

	}

	// 其它点击
	private void clickResult() {
		// Records a non-scoring event. It only updates the last-event panel and saves the row.
		if (!TextUtils.isEmpty(user_id)) {
			time = chronometer.getText().toString();
			tvName.setText(team_name);
			tvNo.setText(user_no);
			tvTypeName.setText(type_name);
			tvMemberName.setText(user_name);
			tvDtime.setText(time);
			dataAdd();
		} else {
			ToastUtil.getInstance().showToast(this,
					R.string.score_choose_member);
		}
	}

	/**
	 * @see 提交对话框
	 */
	private void submitDialog() {
		// The confirm button shows a loading dialog and starts the upload; cancel only closes the
		// dialog.
		MyBuilder dialog = new MyBuilder(this);
		dialog.setTitle(getResources().getString(R.string.tip));
		dialog.setMessage(getResources().getString(
				R.string.score_tip_text_content));
		dialog.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LoadingDialogShow.loading(ScoreNoteActivity.this,
								R.string.submiting);
						setMatchScore();

					}
				});
		dialog.setNagetiveButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.creatDialog().show();
	}

	/**
	 * 上传数据
	 */
	private void setMatchScore() {

		// Loads every stored row for this match and uploads them together. The callback sets
		// ScorePhotoActivity.isUpload, deletes this match's rows, shows a toast and closes the
		// screen.
		String token = (String) SPUtils.get(this, "token", "");
		List<ScoreInfo> scoreInfos = DataSupport.where("match_id= ?",
				matchPlan.getMatch_id()).find(ScoreInfo.class);

		ScoreApi.getInstence(this).uploadScore(token, matchPlan.getMatch_id(),scoreInfos,
				new CallBackResponse() {
					@Override
					public void result(String text) {
						ScorePhotoActivity.isUpload = true;
						// 上传完删除所有相关数据
						DataSupport.deleteAll(ScoreInfo.class,
								"match_id=?", matchPlan.getMatch_id());
						ToastUtil.getInstance().showToast(
								ScoreNoteActivity.this, "提交成功");
						finish();
					}
				});
	}

	/**
	 * @see 删除提示
	 */
	private void deleteDialog() {
		// Undoes the most recent stored row. It reverses that row's effect on the scores or foul
		// counts, then shows the row before it in the last-event panel.
		MyBuilder dialog = new MyBuilder(this);
		dialog.setTitle(getResources().getString(R.string.tip));
		dialog.setMessage(getResources().getString(
				R.string.score_tip_contents));
		dialog.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					// Listener fields carry the removed row, the row before it and the recomputed
					// foul count between the steps of onClick.
					private ScoreInfo scoreInfo;
					private int fauls;
					private ScoreInfo scoreBefore;

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The last element of the query result is treated as the newest record,
						// and the one before it as the record to show next.
						List<ScoreInfo> scoreInfos = DataSupport.where(
								"match_id= ?", matchPlan.getMatch_id()).find(
								ScoreInfo.class);
						//删除最后一条数据，显示前一条
						//如果只有一条数据，删除后清空显示
						if (scoreInfos.size() >= 1) {
							scoreInfo = scoreInfos.get(scoreInfos.size() - 1);
							DataSupport.delete(ScoreInfo.class,
									scoreInfo.getId());
							scoreBefore = null;
							if (scoreInfos.size() >= 2) {
								scoreBefore = scoreInfos.get(scoreInfos.size() - 2);
							} else {
								scoreBefore = null;
							}
							// Points are reversed by matching the row's label text, so these
							// labels must equal the ones onClick stores. For example, undoing a
							// team 1 "三分命中" at 45 leaves 42.
							if (scoreInfo.getTeam_id().equals(
									matchPlan.getTeam01_id())) {
								//撤回分数，犯规次数
								if (scoreInfo.getType_name().equals("两分命中")) {
									team01Score=team01Score-2;
									tvTeam01Score.setText(team01Score+"");
								}
								if (scoreInfo.getType_name().equals("三分命中")) {
									team01Score=team01Score-3;
									tvTeam01Score.setText(team01Score+"");
								}
								if (scoreInfo.getType_name().equals("罚球命中")) {
									team01Score=team01Score-1;
									tvTeam01Score.setText(team01Score+"");
								}
								// The roster entry's foul count drops by one, and the same value
								// is copied to that player's on-court row if he is on court.
								if (scoreInfo.getType_name().equals("犯规")) {
									for (int i = 0; i < team01Members.size(); i++) {
										if (team01Members.get(i)
												.getUser_id()
												.equals(scoreInfo
														.getUser_id())) {
											fauls = Integer.valueOf(team01Members.get(i).getFoul()) - 1;
											//首发和总员
											team01Members.get(i).setFoul(fauls+"");
											for (int j = 0; j < team01Firsts.size(); j++) {
												if (team01Firsts.get(j).getUser_id().equals(team01Members.get(i).getUser_id())) {
													team01Firsts.get(j).setFoul(fauls+"");
												}
											}
										}
									}
									adapterTeam01.notifyDataSetChanged();
								}
							} else {
								if (scoreInfo.getType_name().equals("两分命中")) {
									team02Score=team02Score-2;
									tvTeam02Score.setText(team02Score+"");
								}
								if (scoreInfo.getType_name().equals("三分命中")) {
									team02Score=team02Score-3;
									tvTeam02Score.setText(team02Score+"");
								}
								if (scoreInfo.getType_name().equals("罚球命中")) {
									team02Score=team02Score-1;
									tvTeam02Score.setText(team02Score+"");
								}
								if (scoreInfo.getType_name().equals("犯规")) {
									// Same foul reversal as for team 1, applied to team 2's roster
									// and on-court lists.
									for (int i = 0; i < team02Members.size(); i++) {
										if (team02Members.get(i)
												.getUser_id()
												.equals(scoreInfo
														.getUser_id())) {
											fauls=Integer.valueOf(team02Members.get(i).getFoul())-1;
											team02Members.get(i).setFoul(fauls+"");
											for (int j = 0; j < team02Firsts.size(); j++) {
												if (team02Firsts.get(j).getUser_id().equals(team02Members.get(i).getUser_id())) {
													team02Firsts.get(j).setFoul(fauls+"");
												}
											}
										}
									}
								}
								adapterTeam02.notifyDataSetChanged();
							}
							ToastUtil.getInstance().showToast(
									ScoreNoteActivity.this,
									"删除成功");

						} else {
							scoreBefore = null;
						}
						// When no earlier row remains, the panel is cleared and both score views
						// show "0". Otherwise the panel shows the new last row.
						if (scoreBefore==null) {
							tvName.setText("");
							tvNo.setText("");
							tvTypeName.setText("");
							tvMemberName.setText("");
							tvDtime.setText("");
							tvTeam01Score.setText("0");
							tvTeam02Score.setText("0");
						}else {
							tvName.setText(scoreBefore.getTeam_name());
							tvNo.setText(scoreBefore.getUser_no());
							tvTypeName.setText(scoreBefore.getType_name());
							tvMemberName.setText(scoreBefore.getUser_name());
							tvDtime.setText(scoreBefore.getTime());
							
						}
						
						dialog.dismiss();
					}
				});

		dialog.setNagetiveButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.creatDialog().show();
	}

	//获取本地数据，判断保存的数据，进行绘制
	//首先根据记录的个数来判断是重新开始还是继续原来  num
	
	private void initDBdata() {
		// Rebuilds the session from stored rows once all rosters are loaded. Each team's score is
		// the T2 count times 2 plus the T3 count times 3 plus the F11 count; 10, 3 and 4 give 20 +
		// 9 + 4 = 33. The chronometer base is then set from rangeTime, which stays 0 when no rows
		// exist.
		int num = DataSupport.where("match_id = ?", matchPlan.getMatch_id()).count(ScoreInfo.class);
		LogUtils.e("num", num+"");
		if (num>0) {
		team01Score = DataSupport.where("match_id = ? and type=? and team_id=?", matchPlan.getMatch_id(),"T2",matchPlan.getTeam01_id()).count(ScoreInfo.class)*2+
				DataSupport.where("match_id = ? and type=? and team_id=?", matchPlan.getMatch_id(),"T3",matchPlan.getTeam01_id()).count(ScoreInfo.class)*3+
				DataSupport.where("match_id = ? and type=? and team_id=?", matchPlan.getMatch_id(),"F11",matchPlan.getTeam01_id()).count(ScoreInfo.class);
		team02Score = DataSupport.where("match_id = ? and type=? and team_id=?", matchPlan.getMatch_id(),"T2",matchPlan.getTeam02_id()).count(ScoreInfo.class)*2+
				DataSupport.where("match_id = ? and type=? and team_id=?", matchPlan.getMatch_id(),"T3",matchPlan.getTeam02_id()).count(ScoreInfo.class)*3+
				DataSupport.where("match_id = ? and type=? and team_id=?", matchPlan.getMatch_id(),"F11",matchPlan.getTeam02_id()).count(ScoreInfo.class);
		tvTeam01Score.setText(team01Score+"");
		tvTeam02Score.setText(team02Score+"");
		// The last row in the query result refills the last-event panel, and its time and period
		// set where the clock and period resume.
		List<ScoreInfo> scoreInfos = DataSupport.where("match_id= ?",
				matchPlan.getMatch_id()).find(ScoreInfo.class);
		//显示最后一条数据
		ScoreInfo scoreInfo = scoreInfos.get(scoreInfos.size()- 1);
		tvName.setText(scoreInfo.getTeam_name());
		tvNo.setText(scoreInfo.getUser_no());
		tvTypeName.setText(scoreInfo.getType_name());
		tvMemberName.setText(scoreInfo.getUser_name());
		tvDtime.setText(scoreInfo.getTime());
		//计时赋值
		String[] split = scoreInfo.getTime().split(":");
		// Stored time is minutes and seconds separated by a colon, so "03:20" gives (3*60 +
		// 20)*1000 = 200000 ms for the clock to resume from.
		rangeTime=(Long.valueOf(split[0])*60+Long.valueOf(split[1]))*1000;
		// Restores the period label and node_num from the last row, with "5" shown as overtime.
		if (scoreInfo.getNode_num().equals("1")) {
			tvNodeNum.setText("第1节");
			node_num = "1";
		}
		if (scoreInfo.getNode_num().equals("2")) {
			tvNodeNum.setText("第2节");
			node_num = "2";
		}
		if (scoreInfo.getNode_num().equals("3")) {
			tvNodeNum.setText("第3节");
			node_num = "3";	
		}
		if (scoreInfo.getNode_num().equals("4")) {
			tvNodeNum.setText("第4节");
			node_num = "4";
		}
		if (scoreInfo.getNode_num().equals("5")) {
			tvNodeNum.setText("加时");
			node_num = "5";
		}
		//两边犯规数量
		for (int i = 0; i < team01Firsts.size(); i++) {
			// Each player's foul count is recomputed as the number of P rows stored under his
			// user_id. This covers both on-court lists and both rosters and replaces whatever the
			// server sent.
			team01Firsts.get(i).setFoul(DataSupport.where("match_id = ? and type=? and user_id=?",
					matchPlan.getMatch_id(),"P",team01Firsts.get(i).getUser_id()).count(ScoreInfo.class)+"");
		}
		for (int i = 0; i < team02Firsts.size(); i++) {
			team02Firsts.get(i).setFoul(DataSupport.where("match_id = ? and type=? and user_id=?",
					matchPlan.getMatch_id(),"P",team02Firsts.get(i).getUser_id()).count(ScoreInfo.class)+"");
		}
		for (int i = 0; i < team01Members.size(); i++) {
			team01Members.get(i).setFoul(DataSupport.where("match_id = ? and type=? and user_id=?",
					matchPlan.getMatch_id(),"P",team01Members.get(i).getUser_id()).count(ScoreInfo.class)+"");
		}
		for (int i = 0; i < team02Members.size(); i++) {
			team02Members.get(i).setFoul(DataSupport.where("match_id = ? and type=? and user_id=?",
					matchPlan.getMatch_id(),"P",team02Members.get(i).getUser_id()).count(ScoreInfo.class)+"");
		}
		// Both lists are redrawn so the restored foul counts appear.
		adapterTeam01.notifyDataSetChanged();
		adapterTeam02.notifyDataSetChanged();
	}
		//设置计时基准
		chronometer.setBase(SystemClock.elapsedRealtime() - rangeTime);
	}
}
