/*
 * Hosts the event ranking screen, switching union_container between a member ranking fragment and
 * a team ranking fragment. It re-queries the visible fragment when the sort mode changes or a
 * search runs. onCreate sets the static type, match_mode and id before building the views, and
 * initFragment shows the member fragment first. flag records which fragment is current, and each
 * reload path resets that fragment's public listMember, hasMore, loading and page fields, then
 * calls its initData with page 1. The title area also loads an optional background image from
 * external storage.
 */
package org.pelsaria.basketball.event;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.BaseActivity;
import org.pelsaria.basketball.R;

/**
 * 
 * Title: EventRankActivity
 * Description:赛事榜单
 */
public class EventRankActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Either "teamMenber" or "team", and picks which fragment the sort and search actions reset.
	 * It becomes "team" only in the team tab branch, right after teamListFragment is created, so
	 * that branch never reaches an unset fragment.
	 */
	private String flag; // 判断队员；球队
	public static boolean isSearch;
	/**
	 * type, id and match_mode are public static, so they hold one value per process, are readable
	 * from other classes and are overwritten by each onCreate.
	 */
	public static String type; // 1 队员 2 球队
	private RelativeLayout rlSearch; // 搜索区域
	private EditText etSearch; // 输入的搜索关键字
	private TextView tvMenber; // 队员榜单
	private TextView tvTeam; // 球队榜单
	private ImageView ivPoint; // 得分图标
	public static String id;
	private ImageView ivTime; // 时间图标
	private TextView tvPoint; // 得分
	private TextView tvTime; // 时间
	/**
	 * Set to "mun" by the point sort and to "time" by the time sort.
	 */
	public static String match_mode; // 比赛模式 时间 与总分
	private String key; // 输入关键字
	private FragmentManager fragmentManager; // 管理器
	private EventMemberListNewFragment teamMenberListFragment; // Fragment
	private EventTeamListNewFragment teamListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_union);
		// Defaults are set before initView so the statics already hold values when the first
		// fragment is attached.
		type = "1"; // 默认1
		flag = "teamMenber";
		match_mode = "mun"; // 总分排名
		id = getIntent().getStringExtra("id");

		initView();
	}

	/**
	 * 初始化控件
	 **/
	private void initView() {

		initTitle(); // 顶部的控件

		tvMenber = (TextView) findViewById(R.id.union_tv_teammenber);
		tvTeam = (TextView) findViewById(R.id.union_tv_team);
		tvMenber.setOnClickListener(this);
		tvTeam.setOnClickListener(this);

		rlSearch = (RelativeLayout) findViewById(R.id.union_rl_search);
		etSearch = (EditText) findViewById(R.id.union_et_search);
		findViewById(R.id.union_tv_search).setOnClickListener(this);
		rlSearch.setVisibility(View.VISIBLE);
		tvPoint = (TextView) findViewById(R.id.ranking_tv_point);
		tvTime = (TextView) findViewById(R.id.ranking_tv_time);
		ivPoint = (ImageView) findViewById(R.id.ranking_iv_point);
		ivTime = (ImageView) findViewById(R.id.ranking_iv_time);

		findViewById(R.id.ranking_ll_point).setOnClickListener(this);
		findViewById(R.id.ranking_ll_time).setOnClickListener(this);

		// 初始化管理器
		initFragment(); // Fragment
	}

	/**
	 * 初始化管理器
	 **/
	private void initFragment() {

		// Only the member fragment is created here; teamListFragment stays null until the team tab
		// is tapped.
		teamMenberListFragment = new EventMemberListNewFragment();
		fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.union_container, teamMenberListFragment);
		transaction.commit();

	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		ImageView leftView = (ImageView) findViewById(R.id.commonsTitle_iv_left);// 返回
		leftView.setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.commonsTitle_tv_center);// 标题
		titleView.setText(getResources().getString(R.string.union));
		TextView rightView = (TextView) findViewById(R.id.commonsTitle_tv_right);// 右边

		rightView.setVisibility(View.VISIBLE);
		rightView.setText("厦门");
		// This second setText is the one that shows, replacing the string resource set above.
		titleView.setText("赛事榜单");

		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic); // 背景图片
		String path = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball" + File.separator;
		String filePath = path + "picture.png";
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 1 decodes at full size; decodeFile returns null when the file is absent or
		// cannot be decoded, and then the layout's own background stays.
		options.inSampleSize = 1;
		Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
		if (bmp != null) {
			ivBg.setImageBitmap(bmp);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.commonsTitle_iv_left: // 返回键
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out); // 动画
			break;

		// 排名
		case R.id.ranking_ll_point: // 得分
			match_mode = "mun";
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			// The list is cleared and page set to 1 before initData, so the reload starts at page
			// 1 with no stale items. The key argument is null, so a sort reload carries no search
			// keyword.
			if (flag.equals("team")) {
				teamListFragment.listMember.clear();
				teamListFragment.hasMore = false;
				teamListFragment.loading.setVisibility(View.VISIBLE);
				teamListFragment.page = 1;
				teamListFragment.initData(1, null);
			} else {
				teamMenberListFragment.listMember.clear();
				teamMenberListFragment.hasMore = false;
				teamMenberListFragment.loading.setVisibility(View.VISIBLE);
				teamMenberListFragment.page = 1;
				teamMenberListFragment.initData(1, null);
			}

			break;

		case R.id.ranking_ll_time: // 时间
			// Same reset as the point sort; only match_mode and the highlighted icon differ.
			match_mode = "time";
			tvPoint.setTextColor(getResources().getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			if (flag.equals("team")) {
				teamListFragment.listMember.clear();
				teamListFragment.hasMore = false;
				teamListFragment.loading.setVisibility(View.VISIBLE);
				teamListFragment.page = 1;
				teamListFragment.initData(1, null);
			} else {
				teamMenberListFragment.listMember.clear();
				teamMenberListFragment.hasMore = false;
				teamMenberListFragment.loading.setVisibility(View.VISIBLE);
				teamMenberListFragment.page = 1;
				teamMenberListFragment.initData(1, null);
			}
			break;
		case R.id.union_tv_search:
			search();
			break;

		case R.id.union_tv_teammenber: // 队员
			flag = "teamMenber";
			tvMenber.setBackgroundColor(getResources().getColor(R.color.bg_black_half));
			tvTeam.setBackgroundColor(getResources().getColor(R.color.bg_translate));
			fragmentManager = getFragmentManager();
			// Each tap builds a new fragment and replaces the container, so its list starts empty
			// and loads again, and the earlier instance's data is not kept.
			teamMenberListFragment = new EventMemberListNewFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.union_container, teamMenberListFragment);
			transaction.commit();
			break;

		case R.id.union_tv_team: // 球队
			flag = "team";
			tvMenber.setBackgroundColor(getResources().getColor(R.color.bg_translate));
			tvTeam.setBackgroundColor(getResources().getColor(R.color.bg_black_half));
			fragmentManager = getFragmentManager();
			teamListFragment = new EventTeamListNewFragment();
			FragmentTransaction transaction2 = fragmentManager.beginTransaction();
			transaction2.replace(R.id.union_container, teamListFragment);
			transaction2.commit();
			break;
		}
	}

	/**
	 * 搜索
	 **/
	private void search() {
		// The trimmed text is passed even when empty, so a blank search sends "" rather than null.
		key = etSearch.getText().toString().trim();
		if (flag.equals("team")) {
			teamListFragment.listMember.clear();
			teamListFragment.hasMore = false;
			teamListFragment.loading.setVisibility(View.VISIBLE);
			teamListFragment.page = 1;
			teamListFragment.initData(1, key);
		} else {
			teamMenberListFragment.listMember.clear();
			teamMenberListFragment.hasMore = false;
			teamMenberListFragment.loading.setVisibility(View.VISIBLE);
			teamMenberListFragment.page = 1;
			teamMenberListFragment.initData(1, key);
		}

	}
}
