/*
 * Checks the task and achievement lists against the test server. tasks() reaches TaskActivity from
 * Home's achievement tile, while achievements() starts AchieveOverActivity with an explicit intent
 * once Home has loaded. Each screen shows a pull-to-refresh list that a tab click replaces, so the
 * helpers look the list up again on every call and unwrap any header adapter, which makes row 0
 * the first data row. Claim tests check the server's task or achievement status, the user's
 * energy, the "energe" pref and the static isFinish flags.
 */
package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.utils.SPUtils;
import org.robolectric.RuntimeEnvironment;

/** Jobs 17 and 18 (my tasks and claiming one) and 19 (achievements, a screen only the system starts). */
public class TaskTest extends ServerTest {
	/** Each test is a fresh start of the app: the screens' static flags would otherwise carry over. */
	@Before
	public void freshStart() {
		TaskActivity.isFinish = false;
		AchieveOverActivity.isFinish = false;
	}

	/** Home's achievement tile, once the unfinished tasks are in. */
	private static TaskActivity tasks(String user) {
		HomeActivity home = home(user);
		home.findViewById(R.id.home_rl_achievement).performClick();
		TaskActivity screen = open(TaskActivity.class, nextStarted(home), () -> true);
		// The list loads asynchronously after the screen opens, so wait until its loading view is
		// gone.
		waitUntil(() -> loaded(screen));
		return screen;
	}

	private static AchieveOverActivity achievements(String user) {
		// Home is opened only to log in and let it load; the achievement screen is then started
		// without it.
		home(user);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AchieveOverActivity.class);
		// Proves the manifest declares the screen, since an intent to an undeclared activity would
		// not resolve.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		AchieveOverActivity screen = open(AchieveOverActivity.class, intent, () -> true);
		waitUntil(() -> loaded(screen));
		return screen;
	}

	private static ListView list(Activity screen) {
		return ((PullToRefreshListView) screen.findViewById(R.id.fragment_listview)).getRefreshableView();
	}

	/**
	 * A null list means the list view is not in the layout yet; the loading view must also be
	 * hidden before rows are read.
	 */
	private static boolean loaded(Activity screen) {
		return screen.findViewById(R.id.fragment_listview) != null
				&& screen.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE;
	}

	private static ListAdapter rows(Activity screen) {
		ListAdapter a = list(screen).getAdapter();
		// With a header added, the outer adapter counts it, so two tasks would count 3; the
		// wrapped adapter gives 2 and indexes data from 0.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	private static View row(Activity screen, int position) {
		return rows(screen).getView(position, null, list(screen));
	}

	/** Switches tab and waits for the other list. */
	private static void tab(Activity screen, int id) {
		ListView before = list(screen);
		screen.findViewById(id).performClick();
		// The list is compared by identity: only a different ListView instance shows the new tab
		// is in place, so the old tab's rows are never read.
		waitUntil(() -> screen.findViewById(R.id.fragment_listview) != null && list(screen) != before && loaded(screen));
	}

	@Test
	public void tasksShowUnfinishedAndFinished() {
		TaskActivity screen = tasks("boss");
		// Boss has two unfinished tasks: a claimable one at 1/1 and one still in progress.
		assertEquals(2, rows(screen).getCount());
		View done = row(screen, 0);
		assertEquals("参加一场比赛", text(done, R.id.achieveOver_adapter_task));
		assertEquals("1/1", text(done, R.id.achieveOver_adapter_progress));
		assertEquals("完成", text(done, R.id.achieveOver_tv_complete));
		assertTrue(done.findViewById(R.id.achieveOver_tv_complete).isEnabled());
		assertEquals("进行中", text(row(screen, 1), R.id.achieveOver_tv_complete));
		assertFalse(row(screen, 1).findViewById(R.id.achieveOver_tv_complete).isEnabled());
		tab(screen, R.id.achieveOver_tv_over);
		assertEquals(1, rows(screen).getCount());
		assertEquals("完善个人资料", text(row(screen, 0), R.id.achieveOver_adapter_task));
		assertEquals("已完成", text(row(screen, 0), R.id.achieveOver_tv_complete));
	}

	/** Claiming task 1 (10 energy): the server marks it finished and adds the energy; Home's pref follows from default/index. */
	@Test
	public void claimCompletedTask() {
		TaskActivity screen = tasks("boss");
		row(screen, 0).findViewById(R.id.achieveOver_tv_complete).performClick();
		waitUntil(() -> toasted("领取成功"));
		// Status "E" is what the server stores for a claimed task.
		assertEquals("E", server.db().find("tasks", "wid", "1").get("status").getAsString());
		// Claiming adds the task's 10 energy: 50 before, 60 after, mirrored into the pref.
		assertEquals("60", server.db().user("1").get("energy").getAsString());
		assertEquals("60", SPUtils.get(screen, "energe", ""));
		assertTrue(TaskActivity.isFinish);
		// Cleared right after the check.
		TaskActivity.isFinish = false;
		// The claimed task leaves the unfinished list, so one row remains.
		assertEquals(1, rows(screen).getCount());
		assertEquals("参加三次训练", text(row(screen, 0), R.id.achieveOver_adapter_task));
	}

	/** A task not yet begun cannot be claimed. */
	@Test
	public void taskNotStartedCannotBeClaimed() {
		TaskActivity screen = tasks("member");
		View notStarted = row(screen, 1);
		assertEquals("未开始", text(notStarted, R.id.achieveOver_tv_complete));
		assertFalse(notStarted.findViewById(R.id.achieveOver_tv_complete).isEnabled());
	}

	/** The declared screen started by intent: unfinished achievements; claiming one adds its award. */
	@Test
	public void achievementsShowAndClaimReward() {
		AchieveOverActivity screen = achievements("boss");
		assertEquals(2, rows(screen).getCount());
		assertEquals("62/100", text(row(screen, 0), R.id.achieveOver_adapter_progress));
		assertEquals("进行中", text(row(screen, 0), R.id.achieveOver_tv_complete));
		View reached = row(screen, 1);
		assertEquals("首次贡献球队", text(reached, R.id.achieveOver_adapter_task));
		assertEquals("5", text(reached, R.id.achieveOver_adapter_energy));
		reached.findViewById(R.id.achieveOver_tv_complete).performClick();
		waitUntil(() -> toasted("领取成功"));
		// Achievement 3 is marked claimed with status "1" and its 5 energy is added: 50 plus 5
		// gives 55.
		assertEquals("1", server.db().find("achievements", "id", "3").get("status").getAsString());
		assertEquals("55", server.db().user("1").get("energy").getAsString());
		assertEquals("55", SPUtils.get(screen, "energe", ""));
		assertTrue(AchieveOverActivity.isFinish);
		AchieveOverActivity.isFinish = false;
		tab(screen, R.id.achieveOver_tv_over);
		// The finished tab shows two achievements.
		assertEquals(2, rows(screen).getCount());
	}

	/** The achievement rows follow their own screen's tab, not the one the task screen left open. */
	@Test
	public void achievementRowsFollowTheirOwnTab() {
		TaskActivity tasks = tasks("boss");
		tab(tasks, R.id.achieveOver_tv_over);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AchieveOverActivity.class);
		AchieveOverActivity screen = open(AchieveOverActivity.class, intent, () -> true);
		waitUntil(() -> loaded(screen));
		// Row 1 is still the claimable one even though the task screen was left on its finished
		// tab, so each screen keeps its own tab.
		assertEquals("完成", text(row(screen, 1), R.id.achieveOver_tv_complete));
		assertTrue(row(screen, 1).findViewById(R.id.achieveOver_tv_complete).isEnabled());
	}
}
