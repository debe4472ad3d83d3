/*
 * Hosts a two-tab scorekeeping screen. Tapping the notice or history tab swaps the matching
 * fragment into the game_content container and records the active tab in the static type field.
 * The preview fragment is built once in onCreate and reused, while each history tap builds a new
 * one. When ScorePhotoActivity has flagged an upload, returning here reloads the preview list from
 * page 1. Back must be pressed twice within three seconds to close every activity held by
 * MyActivityManager.
 */
package org.pelsaria.basketball.scorekeepers;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.user.SettingActivity;
import org.pelsaria.basketball.utils.MyActivityManager;

/**
 * @description 记分器
 */
public class MatchStatsActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it keeps the last selected tab across all instances; onCreate resets it to
     * PREVIEW.
     */
    public static String type;
    public static final String PREVIEW = "0";
    public static final String REVIEW = "1";

    private TextView tvNotice, tvHistory;

    private FragmentManager fm;
    private ScorePreviewFragment previewFragment;
    private ScoreHistoryFragment historyFragment;
    /**
     * Time of the last back press that showed the exit toast; the next press is measured against
     * it.
     */
    private long waitTime;
    /**
     * False until the first back press, after which onBackPressed checks the three-second window.
     */
    private boolean isRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_schedule);
        // Registers this activity so finishAllActivity in onBackPressed can close it together with
        // the others.
        MyActivityManager.getInstance().pushOneActivity(this);
        type = PREVIEW;
        initView();
    }

    private void initView() {
        initTitle();
        tvNotice = (TextView) findViewById(R.id.matchSchedule_tv_notice);
        tvHistory = (TextView) findViewById(R.id.matchSchedule_tv_history);
        tvNotice.setText(R.string.game_score);
        tvHistory.setText(R.string.score_history);
        tvNotice.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
        initFragment();

    }

    private void initFragment() {
        fm = getFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        previewFragment = new ScorePreviewFragment(this);
        beginTransaction.replace(R.id.game_content, previewFragment);
        beginTransaction.commit();
    }

    private void initTitle() {
        ImageView titleLeft = (ImageView) findViewById(R.id.commonsTitle_iv_left);
        titleLeft.setOnClickListener(this);
        titleLeft.setImageResource(R.drawable.btn_common_return);
        titleLeft.setVisibility(View.INVISIBLE);
        TextView title = (TextView) findViewById(R.id.commonsTitle_tv_center);
        title.setText(getResources().getString(R.string.game_data));
        TextView tvRight = (TextView) findViewById(R.id.commonsTitle_tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.setting_title);
        tvRight.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonsTitle_iv_left:
                finish();
                overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
                break;
            case R.id.commonsTitle_tv_right:
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
                break;
            case R.id.matchSchedule_tv_notice:
                type = PREVIEW;
                tvNotice.setTextColor(getResources().getColor(R.color.text_blueer));
                tvHistory.setTextColor(getResources().getColor(R.color.text_unselect));
                tvNotice.setBackgroundResource(R.drawable.shape_left_rect);
                tvHistory.setBackgroundColor(getResources().getColor(R.color.bg_translate));
                selectFragment(previewFragment);
                break;
            case R.id.matchSchedule_tv_history:
                type = REVIEW;
                tvHistory.setTextColor(getResources().getColor(R.color.text_blueer));
                tvNotice.setTextColor(getResources().getColor(R.color.text_unselect));
                tvHistory.setBackgroundResource(R.drawable.shape_right_rect);
                tvNotice.setBackgroundColor(getResources().getColor(R.color.bg_translate));
                // A fresh instance on each tap, so the history view is rebuilt rather than
                // restored from a previous visit.
                historyFragment = new ScoreHistoryFragment(this);
                selectFragment(historyFragment);
                break;
        }
    }

    /**
     * Shared by both tabs; each call replaces the container's content, so only one fragment is
     * shown at a time.
     */
    private void selectFragment(Fragment fragment) {
        fm = getFragmentManager();
        FragmentTransaction transactions = fm.beginTransaction();
        transactions.replace(R.id.game_content, fragment);
        transactions.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (ScorePhotoActivity.isUpload) {
            // Cleared first so the reload happens once per upload rather than on every resume.
            ScorePhotoActivity.isUpload = false;
            // Resets paging and empties the list before loading page 1, so the new data does not
            // append to entries already shown.
            previewFragment.startPage = 1;
            previewFragment.listMatch.clear();
            previewFragment.initData(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms sets waitTime; a press at 12500 ms gives 2500 ≤ 3000 and
        // exits, while one at 14000 ms gives 4000, restarting the window with another toast.
        if (isRecord) {
            long temp = System.currentTimeMillis();
            if (temp - waitTime <= 3000) {
                // Closes the tracked activities, then this one; super.onBackPressed is never
                // called, so a single back press never finishes the screen.
                MyActivityManager.getInstance().finishAllActivity();
                finish();
            } else {
                waitTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出应用 ", Toast.LENGTH_SHORT).show();
            }
        } else {
            waitTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出应用 ", Toast.LENGTH_SHORT).show();
            isRecord = true;
        }
    }
}
