/*
 * Runs the match schedule screen for one event, with two tabs that swap EventBattleFragment and
 * EventAboutBattleFragment in one container. onCreate stores the incoming event id in a static
 * field, builds the title bar and shows the battle tab first. Tab clicks set index, which onResume
 * and onActivityResult read to decide what to reload. Managers get a right-hand title button that
 * opens EventAboutWarActivity for a result under the BATTLE request code.
 */
package org.pelsaria.basketball.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.MyActivityManager;
import org.pelsaria.basketball.utils.SPUtils;

/**
 * 赛事--赛程安排界面
 */
public class EventArrangeGameActivity extends FragmentActivity implements View.OnClickListener {

    private TextView tvBattle;// 对战表
    private TextView tvAboutWar;// 作战预览
    /**
     * Request code sent with startActivityForResult and checked again in onActivityResult.
     */
    private int BATTLE = 0x1;
    private EventBattleFragment battleFragment;
    private EventAboutBattleFragment aboutBattleFragment;
    private FragmentManager fm;
    private FragmentTransaction beginTransaction;

    /**
     * 1 means the battle tab, 2 the about-war tab; it starts at 1 because initFragment shows the
     * battle fragment first.
     */
    private int index = 1;
    /**
     * Static, so it holds the id read by the latest onCreate and can be null if the intent had no
     * "id" extra; onClick forwards it unchanged.
     */
    public static String id;// 赛事ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().pushOneActivity(this);
        setContentView(R.layout.activity_arrange_game);
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        initTitle();
        tvBattle = (TextView) findViewById(R.id.arrange_game_tv_battle);
        tvAboutWar = (TextView) findViewById(R.id.arrange_game_tv_about_war);
        tvBattle.setOnClickListener(this);
        tvAboutWar.setOnClickListener(this);
        initFragment();
    }

    // 初始化fragment
    private void initFragment() {
        battleFragment = new EventBattleFragment(this);
        aboutBattleFragment = new EventAboutBattleFragment(this);
        fm = getSupportFragmentManager();
        beginTransaction = fm.beginTransaction();
        // Only the battle fragment is put in here. This and later switches use replace on the
        // same container, so a fragment restored after re-creation is removed.
        beginTransaction.replace(R.id.arrange_game_content, battleFragment);
        beginTransaction.commit();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        ImageView titleLeft = (ImageView) findViewById(R.id.gameTitle_iv_left);
        titleLeft.setOnClickListener(this);
        titleLeft.setImageResource(R.drawable.btn_common_return);
        titleLeft.setVisibility(View.VISIBLE);

        TextView title = (TextView) findViewById(R.id.gameTitle_tv_center);
        title.setText(getResources().getString(R.string.arrange_game_title));

        // 根据权限判断是否能够添加赛程安排
        boolean is_manager = (Boolean) SPUtils.get(EventArrangeGameActivity.this, "is_manager", false);
        if (is_manager) {
            findViewById(R.id.gameTitle_tv_right).setVisibility(View.VISIBLE);
            findViewById(R.id.gameTitle_tv_right).setOnClickListener(this);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            findViewById(R.id.gameTitle_tv_right).setVisibility(View.INVISIBLE);
        }

        // 加载背景
        ImageView ivBg = (ImageView) findViewById(R.id.common_iv_pic);
        // Resolves to basketball/picture.png under the external storage root.
        String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "basketball"
                + File.separator;
        String fileName = filePath + "picture.png";
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A sample size of 1 decodes the image at full resolution.
        opt.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, opt);
        // decodeFile returns null when the file is missing or cannot be decoded, and the layout's
        // own image is then left in place.
        if (null != bitmap) {
            ivBg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.gameTitle_iv_left:
            finish();
            overridePendingTransition(R.anim.anim_slider_left_in, R.anim.anim_slider_right_out);
            break;
        case R.id.gameTitle_tv_right:
            Intent intent = new Intent(this, EventAboutWarActivity.class);
            intent.putExtra("id", id);
            startActivityForResult(intent, BATTLE);
            overridePendingTransition(R.anim.anim_slider_right_in, R.anim.anim_slider_left_out);
            break;
        case R.id.arrange_game_tv_battle:// 对战表
            // Each tab case recolours both labels and sets index before swapping the fragment, so
            // a later refresh targets the tab on screen.
            index = 1;
            tvBattle.setTextColor(getResources().getColor(R.color.text_blueer));
            tvAboutWar.setTextColor(getResources().getColor(R.color.text_unselect));
            tvBattle.setBackgroundResource(R.drawable.shape_left_rect);
            tvAboutWar.setBackgroundColor(getResources().getColor(R.color.bg_translate));
            selectFragment(battleFragment);
            break;
        case R.id.arrange_game_tv_about_war:// 作战预览
            index = 2;
            tvAboutWar.setTextColor(getResources().getColor(R.color.text_blueer));
            tvBattle.setTextColor(getResources().getColor(R.color.text_unselect));
            tvAboutWar.setBackgroundResource(R.drawable.shape_right_rect);
            tvBattle.setBackgroundColor(getResources().getColor(R.color.bg_translate));
            selectFragment(aboutBattleFragment);
            break;
        }
    }

    /**
     * 选择fragment
     */
    private void selectFragment(Fragment fragment) {
        // A committed transaction cannot be reused, so every switch begins a new one on the same
        // container.
        fm = getSupportFragmentManager();
        FragmentTransaction transactions = fm.beginTransaction();
        transactions.replace(R.id.arrange_game_content, fragment);
        transactions.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload so the refresh runs once per set. Only the battle
        // tab reloads: its list is emptied and fetching restarts at page 1, so old pages are not
        // appended again.
        if (EventBattleDetailActivity.isCheck) {
            EventBattleDetailActivity.isCheck = false;
            if (index == 1) {
                battleFragment.listMatch.clear();
                battleFragment.startPage = 1;
                battleFragment.initData(battleFragment.startPage);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests started with BATTLE (0x1) and answered with EventAboutWarActivity.TO_GAME
        // trigger a refresh. Other results leave the current tab alone.
        if (requestCode == BATTLE && resultCode == EventAboutWarActivity.TO_GAME) {
            if (index == 1) {
                // The battle tab reuses its existing fragment instance.
                selectFragment(battleFragment);
            } else {
                // This local shadows the field, so a fresh fragment is shown now, while later tab
                // clicks still show the instance kept in the field.
                EventAboutBattleFragment aboutBattleFragment = new EventAboutBattleFragment(this);
                selectFragment(aboutBattleFragment);
            }
        }
    }

}
