package org.pelsaria.basketball;

import android.app.Activity;
import android.os.Bundle;

import org.pelsaria.basketball.utils.MyActivityManager;

/**
 * 所有界面的基类：创建时加入 MyActivityManager，以便退出登录时统一关闭。
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyActivityManager.getInstance().pushOneActivity(this);
	}
}
