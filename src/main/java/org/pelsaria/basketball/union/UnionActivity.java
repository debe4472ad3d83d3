/*
 * Hosts the union screen: a title bar with a background picture, two tabs that swap between a
 * member list fragment and a team list fragment, two sort buttons and a search box. flag records
 * which tab is showing and match_modeid records the sort. Sorting and searching reach into the
 * current fragment's list, paging fields and loading view, then ask it to load page 1 again.
 * match_modeid, type and isSearch are public statics, so they can be read outside this activity
 * and they outlive it.
 */
package org.pelsaria.basketball.union;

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

public class UnionActivity extends BaseActivity implements View.OnClickListener {
	private FragmentManager fragmentManager;
	private TeamListNewFragment teamListFragment;
	private MemberListNewFragment teamMenberListFragment;
	private TextView tvMenber, tvTeam;
	/**
	 * Holds "teamMenber" or "team". It is only set to "team" in the same branch that creates
	 * teamListFragment, so whenever it reads "team", teamListFragment is non-null.
	 */
	private String flag;// 判断是点击的成员切换还是战队切换 flag标记

	/* 搜索 */
	private EditText etSearch;
	private RelativeLayout rlSearch;
	private String key;
	private TextView tvTime, tvPoint;
	private ImageView ivTime, ivPoint;
	/**
	 * The sort buttons set this to "mun" (points) or "time"; onCreate starts it at "mun", which
	 * matches the point sort.
	 */
	public static String match_modeid;
	public static String type;
	public static boolean isSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_union);
		// The statics are reset on every create because they keep whatever values an earlier
		// instance of this activity left behind.
		type = "1";
		// 成员标志
		flag = "teamMenber";
		match_modeid = "mun";
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		initTitle();
		tvMenber = (TextView) findViewById(R.id.union_tv_teammenber);
		tvTeam = (TextView) findViewById(R.id.union_tv_team);
		tvMenber.setOnClickListener(this);
		tvTeam.setOnClickListener(this);

		/* 头部筛选按钮 */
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

		// Runs last, after every view and listener above is set up, so the first fragment is added
		// to a screen that is already prepared.
		initFragment();
	}

	/**
	 * 初始化Frament 默认显示成员
	 */
	private void initFragment() {
		teamMenberListFragment = new MemberListNewFragment();
		fragmentManager = getFragmentManager();
		FragmentTransaction beginTransaction = fragmentManager
				.beginTransaction();
		// The first fragment and later tab switches all use replace, so the container only
		// ever holds one list.
		beginTransaction.replace(R.id.union_container, teamMenberListFragment);
		beginTransaction.commit();
	}

	/**
	 * 初始化头部
	 */
	private void initTitle() {
		ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
		titleLeft.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
		title.setText(getResources().getString(R.string.union));
		TextView tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("厦门");
		title.setText("示例赛事");
		/* 背景图片 */
		ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
		// Reads basketball/picture.png from the external storage root. inSampleSize 1 decodes the
		// image at full size. If the file is missing or cannot be decoded, decodeFile returns null
		// and the layout's own image stays.
		String filePath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "basketball" + File.separator;
		String fileName = filePath + "picture.png";
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeFile(fileName, opt);
		if (bitmap != null) {
			ivBg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 左侧返回
		case R.id.commonsTitle_iv_left:
			// The exit slide runs in the opposite direction to the one TeamLeftAdapter uses when
			// it opens the team detail screen.
			finish();
			overridePendingTransition(R.anim.anim_slider_left_in,
					R.anim.anim_slider_right_out);
			break;

		// 切换成员
		case R.id.union_tv_teammenber:
			// Each tab tap builds a new fragment and replaces the container, so the field always
			// points at the fragment now on screen. The tapped tab gets the half-black background
			// and the other tab gets bg_translate.
			flag = "teamMenber";
			tvMenber.setBackgroundColor(getResources().getColor(
					R.color.bg_black_half));
			tvTeam.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			fragmentManager = getFragmentManager();
			teamMenberListFragment = new MemberListNewFragment();
			FragmentTransaction beginTransaction = fragmentManager
					.beginTransaction();
			beginTransaction
					.replace(R.id.union_container, teamMenberListFragment);
			beginTransaction.commit();
			break;

		// 切换战队
		case R.id.union_tv_team:
			flag = "team";
			tvMenber.setBackgroundColor(getResources().getColor(
					R.color.bg_translate));
			tvTeam.setBackgroundColor(getResources().getColor(
					R.color.bg_black_half));
			fragmentManager = getFragmentManager();
			teamListFragment = new TeamListNewFragment();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.replace(R.id.union_container, teamListFragment);
			transaction.commit();
			break;

		// 得分
		case R.id.ranking_ll_point:
			// The sort changes match_modeid and the button styles, then restarts the current tab's
			// list: it clears the items, sets hasMore to false and page to 1, shows loading and
			// calls initData(1, null). Because the second argument is null, the search box text is
			// not passed on a re-sort.
			match_modeid = "mun";
			tvPoint.setTextColor(getResources().getColor(R.color.text_green));
			tvTime.setTextColor(getResources().getColor(R.color.text_unselect));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_selected);
			ivTime.setBackgroundResource(R.drawable.icon_time_normal);
			if (flag.equals("team")) {
				teamListFragment.listTeam.clear();
				teamListFragment.hasMore = false;
				teamListFragment.page = 1;
				teamListFragment.loading.setVisibility(View.VISIBLE);
				teamListFragment.initData(1,null);
			} else {
				teamMenberListFragment.listMember.clear();
				teamMenberListFragment.hasMore = false;
				teamMenberListFragment.page = 1;
				teamMenberListFragment.loading.setVisibility(View.VISIBLE);
				teamMenberListFragment.initData(1,null);
			}
			
			break;

		// 时间
		case R.id.ranking_ll_time:
			// Same restart as the point sort, with match_modeid set to "time" and the highlight
			// moved to the time button.
			match_modeid = "time";
			tvPoint.setTextColor(getResources()
					.getColor(R.color.text_unselect));
			tvTime.setTextColor(getResources().getColor(R.color.text_green));
			ivPoint.setBackgroundResource(R.drawable.icon_percentage_normal);
			ivTime.setBackgroundResource(R.drawable.icon_time_selected);
			if (flag.equals("team")) {
				teamListFragment.listTeam.clear();
				teamListFragment.hasMore = false;
				teamListFragment.page = 1;
				teamListFragment.loading.setVisibility(View.VISIBLE);
				teamListFragment.initData(1,null);
			} else {
				teamMenberListFragment.listMember.clear();
				teamMenberListFragment.hasMore = false;
				teamMenberListFragment.page = 1;
				teamMenberListFragment.loading.setVisibility(View.VISIBLE);
				teamMenberListFragment.initData(1,null);
			}

			break;

		// 筛选搜索
		case R.id.union_tv_search:
			search();
			break;

		default:
			break;
		}

	}

	/* 根据关键字筛选战队或球员 */
	private void search() {
		// The trimmed search text is kept in key and passed to initData after the same reset used
		// for sorting, so a search starts from page 1 of whichever tab flag names.
		key = etSearch.getText().toString().trim();
		if(flag.equals("team")){
			teamListFragment.listTeam.clear();
			teamListFragment.hasMore = false;
			teamListFragment.page = 1;
			teamListFragment.loading.setVisibility(View.VISIBLE);
			teamListFragment.initData(1, key);
		}else{
			teamMenberListFragment.listMember.clear();
			teamMenberListFragment.hasMore = false;
			teamMenberListFragment.page = 1;
			teamMenberListFragment.loading.setVisibility(View.VISIBLE);
			teamMenberListFragment.initData(1,key);
		}
	}
}
