/*
 * Shows an event's schedule as two tabs, an upcoming-games fragment and a past-games fragment,
 * swapped in the same container, with a search bar under the title. onCreate stores the event id
 * from the intent and sets the tab type to preview, then initView wires the title, tabs and search
 * controls and shows the preview fragment. Both fragments are built once in initFragment and
 * reused on every tab switch. The static type decides which fragment a search or search reset goes
 * to. Because type and id are static, they can be read from other classes and outlive this
 * instance.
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
 * 赛事赛程界面
 * 
 */
public class EventScheduleActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText etSearch;
    private RelativeLayout rlSearch;
    private TextView tvNotice, tvHistory;

    private EventPreviewFragment previewFragment;// 赛程预告界面
    private EventHistoryFragment historyFragment;// 历史赛程界面
    private FragmentManager fm;

    /**
     * Reset to PREVIEW in every onCreate, so a new screen always starts on the first tab whatever
     * the last instance left here.
     */
    public static String type;// 0 赛程预告 , 1 往期赛程
    public static final String PREVIEW = "0";
    public static final String REVIEW = "1";
    public static String id;
    private String key;// 搜索框内容
    private boolean isSearch;// 搜索框是否显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_schedule);
        type = PREVIEW;// 默认赛程预告
        id = getIntent().getStringExtra("id");
        // Must run after setContentView, because every view lookup in initView reads the layout
        // set above.
        initView();
    }

    private void initView() {
        // The title is set up first, and the fragments are created last, so fm and both fragments
        // exist before any click can reach onClick.
        initTitle();
        tvNotice = (TextView) findViewById(R.id.matchSchedule_tv_notice);
        tvHistory = (TextView) findViewById(R.id.matchSchedule_tv_history);
        rlSearch = (RelativeLayout) findViewById(R.id.union_rl_search);
        etSearch = (EditText) findViewById(R.id.union_et_search);
        TextView tvSearch = (TextView) findViewById(R.id.union_tv_search);
        tvSearch.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        fm = getFragmentManager();
        // Kept in fields and never rebuilt, so switching tabs brings back the same fragment
        // objects with their loaded lists and page counters.
        previewFragment = new EventPreviewFragment();
        historyFragment = new EventHistoryFragment();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.replace(R.id.game_content, previewFragment);
        beginTransaction.commit();
    }


    private void initTitle() {
        ImageView ivLeft, ivRight;
        ivLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
        ivLeft.setOnClickListener(this);
        ivLeft.setImageResource(R.drawable.btn_common_return);
        ivLeft.setVisibility(View.VISIBLE);

        TextView tvMid = (TextView) findViewById(R.id.commonsTitle_tv_center);
        tvMid.setText("赛事赛程");

        ivRight = (ImageView) findViewById(R.id.commonsTitle_iv_right);
        ivRight.setOnClickListener(this);
        ivRight.setVisibility(View.VISIBLE);

        // 标题背景图片(外部存储)
        ImageView ivbg = (ImageView) findViewById(R.id.common_iv_pic);
        // The title background is loaded from basketball/picture.png under external storage, at
        // full size because inSampleSize is 1. If the file is missing or cannot be decoded,
        // decodeFile returns null and the image view is left as the layout set it.
        String pic = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball" + File.separator;
        String picPath = pic + "picture.png";
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = 1;
        bitmap = BitmapFactory.decodeFile(picPath, opt);
        if (bitmap != null) {
            ivbg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonsTitle_iv_left:// 左侧按钮
                finish();
                // Runs right after finish so that the closing screen plays the slide animation
                // instead of the default transition.
                overridePendingTransition(R.anim.anim_slider_left_in,
                        R.anim.anim_slider_right_out);
                break;
            case R.id.commonsTitle_iv_right://搜索按钮
                // Acts as a toggle. Opening only shows the bar. Closing hides it, clears the text
                // and reloads page 1 of the current tab with a null key, so the list goes back to
                // unfiltered.
                if (isSearch) {
                    isSearch = false;
                    rlSearch.setVisibility(View.GONE);
                    etSearch.setText("");
                    // 初始化数据
                    if (type.equals(PREVIEW)) {
                        // The list is cleared and startPage set to 1 before initData, because the
                        // reload starts again from the first page.
                        previewFragment.listMatch.clear();
                        previewFragment.linearLoading
                                .setVisibility(View.VISIBLE);
                        previewFragment.startPage = 1;
                        previewFragment.initData(previewFragment.startPage, null);
                    } else {
                        historyFragment.listMatch.clear();
                        historyFragment.linearLoading
                                .setVisibility(View.VISIBLE);
                        historyFragment.startPage = 1;
                        historyFragment
                                .initData(historyFragment.startPage, null);
                    }
                } else {
                    isSearch = true;
                    rlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.union_tv_search:// 搜索按钮
                search();
                break;
            case R.id.matchSchedule_tv_notice:// 点击赛程预告
                // Sets type before swapping fragments so that later searches target this tab. Each
                // tab click recolors both labels and replaces the container's content with the
                // kept fragment.
                type = PREVIEW;
                tvNotice.setTextColor(getResources().getColor(
                        R.color.text_blueer));
                tvHistory.setTextColor(getResources().getColor(
                        R.color.text_unselect));
                tvNotice.setBackgroundResource(R.drawable.shape_left_rect);
                tvHistory.setBackgroundColor(getResources().getColor(
                        R.color.bg_translate));
                FragmentTransaction beginTransaction = fm.beginTransaction();
                beginTransaction.replace(R.id.game_content, previewFragment);
                beginTransaction.commit();
                break;
            case R.id.matchSchedule_tv_history://点击往期赛程
                type = REVIEW;
                tvHistory.setTextColor(getResources().getColor(
                        R.color.text_blueer));
                tvNotice.setTextColor(getResources().getColor(
                        R.color.text_unselect));
                tvHistory
                        .setBackgroundResource(R.drawable.shape_right_rect);
                tvNotice.setBackgroundColor(getResources().getColor(
                        R.color.bg_translate));
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.game_content, historyFragment);
                transaction.commit();
                break;

            default:
                break;
        }

    }

    // 搜索
    private void search() {
        // The text is trimmed, so input of only spaces is sent as an empty key rather than null.
        // Each search restarts the current tab at page 1 after clearing its list.
        key = etSearch.getText().toString().trim();
        if (type.equals(PREVIEW)) {
            previewFragment.listMatch.clear();
            previewFragment.linearLoading.setVisibility(View.VISIBLE);
            previewFragment.startPage = 1;
            previewFragment.initData(previewFragment.startPage, key);
        } else {
            historyFragment.listMatch.clear();
            historyFragment.linearLoading.setVisibility(View.VISIBLE);
            historyFragment.startPage = 1;
            historyFragment.initData(historyFragment.startPage, key);
        }
    }
}
