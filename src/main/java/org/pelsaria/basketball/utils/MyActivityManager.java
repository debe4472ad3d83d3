/*
 * Keeps one shared stack of open activities so they can all be closed together. Activities are
 * pushed as they open, and finishAllActivity pops and finishes them in one sweep.
 */
package org.pelsaria.basketball.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 管理类：记录打开的 Activity，退出登录或重新登录时全部关闭。
 */
public class MyActivityManager {
	private static MyActivityManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private MyActivityManager() {
	}

	/** 单例 */
	public static synchronized MyActivityManager getInstance() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	/** 添加一个 Activity */
	public void pushOneActivity(Activity activity) {
		// Walks from the top down so that removing an index does not shift entries still to be
		// checked. Activities already finishing are dropped here and are not kept on the stack.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			if (activityStack.get(i).isFinishing()) {
				activityStack.remove(i);
			}
		}
		activityStack.add(activity);
	}

	/** 关闭所有 Activity */
	public void finishAllActivity() {
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
