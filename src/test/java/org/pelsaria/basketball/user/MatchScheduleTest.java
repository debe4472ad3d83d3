/*
 * Covers the team's match schedule, the starting-five screen of an upcoming match and the box
 * score of a past one, all against the stub server. The schedule keeps its list inside a container
 * that the upcoming and past tabs swap, so helpers find the list afresh through the decor view
 * each time and wait for the load overlay to hide. Search is opened and closed by the title's
 * right icon. On the lineup screen each position slot opens a grid dialog of players not yet
 * placed elsewhere, and saving writes one match_first row per place for match 3. Several tests
 * first edit the stub store under the server's monitor, so the screens then request the changed
 * data.
 */
package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.pelsaria.basketball.user.TrainScheduleTest.clickRow;
import static org.pelsaria.basketball.user.TrainScheduleTest.fromMe;
import static org.pelsaria.basketball.user.TrainScheduleTest.list;
import static org.pelsaria.basketball.user.TrainScheduleTest.rowText;
import static org.pelsaria.basketball.user.TrainScheduleTest.rows;
import static org.pelsaria.basketball.user.TrainScheduleTest.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.more.FindTeamDetailActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 42-44: the team's upcoming and past matches, a match's starting five, a past match's box score. */
public class MatchScheduleTest extends ServerTest {
	/** The schedule from Me, its upcoming list loaded. */
	private static MatchScheduleActivity schedule(String user) {
		// Checking the target class here makes a wrong route fail with a clear message before the
		// activity is built.
		Intent intent = fromMe(user, R.id.infos_rl_match);
		assertEquals(MatchScheduleActivity.class.getName(), intent.getComponent().getClassName());
		MatchScheduleActivity s = Robolectric.buildActivity(MatchScheduleActivity.class, intent).setup().get();
		waitUntil(() -> loaded(s));
		return s;
	}

	/**
	 * The overlay may not exist yet right after start; a missing view counts as not loaded, so
	 * waiting goes on.
	 */
	private static boolean loaded(MatchScheduleActivity s) {
		View load = s.findViewById(R.id.linear_load);
		return load != null && load.getVisibility() != View.VISIBLE;
	}

	private static ListView matches(MatchScheduleActivity s) {
		// Looked up on every call because switching tabs puts a different ListView in the
		// container.
		return list(s.getWindow().getDecorView(), R.id.fragment_listview);
	}

	/** Each shown row as "team01 score team02 @ address". */
	private static List<String> shown(ListView list) {
		// Turns the whole list into strings so one assertion compares every row and their order;
		// upcoming rows show VS where past ones show a score.
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rows(list); i++)
			out.add(rowText(list, i, R.id.matchLife_tv_team01Name) + " " + rowText(list, i, R.id.matchLife_tv_score) + " "
					+ rowText(list, i, R.id.matchLife_tv_team02Name) + " @ " + rowText(list, i, R.id.matchLife_tv_adress));
		return out;
	}

	/** Switches to the past tab and waits until its own list has rows. */
	private static void pastTab(MatchScheduleActivity s) {
		// The upcoming list is kept so the wait can tell the new tab's list apart; checking rows
		// alone would pass on the old list.
		ListView upcoming = matches(s);
		s.findViewById(R.id.matchSchedule_tv_history).performClick();
		waitUntil(() -> matches(s) != upcoming && rows(matches(s)) > 0);
	}

	private static void search(MatchScheduleActivity s, String key) {
		// The same icon opens the search bar and, tapped again, closes it and reloads the full
		// list.
		s.findViewById(R.id.commonsTitle_iv_right).performClick();
		assertEquals(View.VISIBLE, s.findViewById(R.id.union_rl_search).getVisibility());
		type(s, R.id.union_et_search, key);
		s.findViewById(R.id.union_tv_search).performClick();
		waitUntil(() -> loaded(s));
	}

	/** Turning the phone keeps one list on the schedule, the restored one. */
	@Test
	public void turnedScheduleKeepsOneList() {
		// Built through a controller so the same activity can be recreated.
		ActivityController<MatchScheduleActivity> c = Robolectric.buildActivity(MatchScheduleActivity.class,
				fromMe("member", R.id.infos_rl_match)).setup();
		waitUntil(() -> loaded(c.get()));
		// recreate() tears the activity down and rebuilds it from its saved state; one child in
		// the container catches a restored list plus a freshly added one.
		c.recreate();
		waitUntil(() -> loaded(c.get()) && rows(matches(c.get())) > 0);
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.game_content)).getChildCount());
	}

	/** Job 42: upcoming matches soonest first, past ones latest first with their scores; both searchable. */
	@Test
	public void upcomingAndPastMatchesAreListedAndSearchable() {
		// Three upcoming matches, soonest first; the first and third pair the same teams on
		// different dates.
		MatchScheduleActivity s = schedule("member");
		assertEquals(List.of("雄鹰队 VS 飞虎队 @ 南山文体中心", "雄鹰队 VS 猛龙队 @ 市体育中心篮球馆", "雄鹰队 VS 飞虎队 @ 南山文体中心"),
				shown(matches(s)));
		search(s, "猛龙");
		assertEquals(List.of("雄鹰队 VS 猛龙队 @ 市体育中心篮球馆"), shown(matches(s)));
		s.findViewById(R.id.commonsTitle_iv_right).performClick();
		// Closing search reloads unfiltered, so both the overlay and the full three rows are
		// waited for.
		waitUntil(() -> loaded(s) && rows(matches(s)) == 3);

		pastTab(s);
		// Past matches come latest first, each score written with a full-width colon.
		assertEquals(List.of("雄鹰队 83：61 猛龙队 @ 市体育中心篮球馆", "飞虎队 32：56 雄鹰队 @ 大学城球场"), shown(matches(s)));
		search(s, "大学城");
		assertEquals(List.of("飞虎队 32：56 雄鹰队 @ 大学城球场"), shown(matches(s)));
	}

	/** The lineup screen for the index-th upcoming match, opened by a tap on its row; waits for squad and five. */
	private static ArrangeStartNewActivity lineup(String user, int index) {
		MatchScheduleActivity s = schedule(user);
		// Row 1 of the upcoming list is match 3, the match whose match_first rows the lineup tests
		// read back.
		clickRow(matches(s), index);
		ArrangeStartNewActivity a = start(ArrangeStartNewActivity.class, shadowOf(s).getNextStartedActivity());
		return a;
	}

	/** Taps a position slot and picks the index-th player the dialog offers; returns how many it offered. */
	private static int pick(ArrangeStartNewActivity a, int slot, int index) {
		// The slot's tap opens the dialog, and the count is read before choosing, so it is what
		// this slot was offered.
		a.findViewById(slot).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.arrangeStrat_gv);
		int offered = grid.getAdapter().getCount();
		// performItemClick gets the row's view with its position as both position and id.
		grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
		return offered;
	}

	private static String slot(ArrangeStartNewActivity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Job 43: the coach opens the next match with 猛龙队, sees the squad, fills the five places and saves them. */
	@Test
	public void coachSetsStartingFiveThatTheMatchThenHolds() {
		ArrangeStartNewActivity a = lineup("coach", 1);
		View v = a.getWindow().getDecorView();
		assertEquals("雄鹰队", text(v, R.id.arrange_start_tv_team01));
		assertEquals("猛龙队", text(v, R.id.arrange_start_tv_team02));
		assertEquals("市体育中心篮球馆", text(v, R.id.arrange_start_tv_adress));
		LinearLayout squad = (LinearLayout) a.findViewById(R.id.arrange_start_botom_ll);
		assertEquals("张伟", text(squad.getChildAt(0), R.id.view_tv));
		assertEquals(View.VISIBLE, a.findViewById(R.id.arrange_start_iv_arrow).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.commonsTitle_tv_right).getVisibility());

		// Each pick removes its player from later offers: 5, 4, 3, 2, 1 candidates as the places
		// fill, always taking the first.
		assertEquals(5, pick(a, R.id.iv_small_forward, 0));
		assertEquals(4, pick(a, R.id.iv_big_forward, 0));
		assertEquals(3, pick(a, R.id.iv_center_forward, 0));
		assertEquals(2, pick(a, R.id.iv_point_guard, 0));
		assertEquals(1, pick(a, R.id.iv_ball_point_guard, 0));
		assertEquals("张伟", slot(a, R.id.arrangeStart_tv_small));
		assertEquals("李强", slot(a, R.id.arrangeStart_tv_big));
		a.findViewById(R.id.commonsTitle_tv_right).performClick();
		waitUntil(a::isFinishing);
		assertEquals("设置首发成功", lastToast());
		List<String> saved = new ArrayList<String>();
		for (JsonObject f : server.db().where("match_first", "match_id", "3"))
			saved.add(f.get("place").getAsString() + "=" + f.get("user_id").getAsString());
		// Places are stored as SF, PF, C, SG and PG, each with the chosen player's user id.
		assertEquals(List.of("SF=1", "PF=2", "C=7", "SG=8", "PG=9"), saved);
	}

	/** The mistake the lineup screen checks for: saving before all five places are filled. */
	@Test
	public void savingFewerThanFiveIsRefused() {
		ArrangeStartNewActivity a = lineup("coach", 1);
		// Only one place is filled here, so saving must be refused on the device: the screen stays
		// and no row reaches the server.
		pick(a, R.id.iv_center_forward, 2);
		a.findViewById(R.id.commonsTitle_tv_right).performClick();
		assertEquals("请排满所有场上位置人员", lastToast());
		assertEquals(false, a.isFinishing());
		assertEquals(0, server.db().where("match_first", "match_id", "3").size());
	}

	/** Re-filling a place replaces its player; the dialog offers only players not placed elsewhere. */
	@Test
	public void refillingAPlaceReplacesItsPlayer() {
		ArrangeStartNewActivity a = lineup("coach", 1);
		// Fills the small forward with the first candidate, user 1.
		pick(a, R.id.iv_small_forward, 0);
		// Re-opening a filled slot offers 4: its current player is not offered, so the first
		// choice now is user 2, who replaces user 1.
		assertEquals(4, pick(a, R.id.iv_small_forward, 0));
		assertEquals("李强", slot(a, R.id.arrangeStart_tv_small));
		// The replaced user 1 is back in the pool and first in line, so the big forward gets him.
		assertEquals(4, pick(a, R.id.iv_big_forward, 0));
		assertEquals("张伟", slot(a, R.id.arrangeStart_tv_big));
		pick(a, R.id.iv_center_forward, 0);
		pick(a, R.id.iv_point_guard, 0);
		pick(a, R.id.iv_ball_point_guard, 0);
		a.findViewById(R.id.commonsTitle_tv_right).performClick();
		waitUntil(a::isFinishing);
		assertEquals(5, server.db().where("match_first", "match_id", "3").size());
		// After the swap the saved SF row holds user 2.
		assertEquals("2", server.db().where("match_first", "match_id", "3", "place", "SF").get(0).get("user_id").getAsString());
	}

	/** A player sees the saved five of a match read-only: no save button, slots that do not open the dialog. */
	@Test
	public void playerSeesSavedFiveReadOnly() {
		// A complete five for match 3 and team 1, written straight into the store before the
		// member opens the screen.
		String[][] five = { { "SF", "9" }, { "PF", "8" }, { "C", "7" }, { "SG", "2" }, { "PG", "1" } };
		synchronized (server) {
			for (String[] f : five) {
				JsonObject row = new JsonObject();
				// nextId supplies the id, keeping each new row's id distinct from stored rows.
				row.addProperty("id", String.valueOf(server.db().nextId("match_first")));
				row.addProperty("match_id", "3");
				row.addProperty("team_id", "1");
				row.addProperty("user_id", f[1]);
				row.addProperty("place", f[0]);
				row.addProperty("isfirst", "1");
				server.db().add("match_first", row);
			}
		}
		// The member opens the same match and sees the saved names in their slots.
		ArrangeStartNewActivity a = lineup("member", 1);
		assertEquals("郑浩", slot(a, R.id.arrangeStart_tv_small));
		assertEquals("吴磊", slot(a, R.id.arrangeStart_tv_big));
		assertEquals("周杰", slot(a, R.id.arrangeStart_tv_center));
		assertEquals("李强", slot(a, R.id.arrangeStart_tv_point));
		assertEquals("张伟", slot(a, R.id.arrangeStart_tv_ballPoint));
		assertEquals(View.GONE, a.findViewById(R.id.commonsTitle_tv_right).getVisibility());
		// The latest dialog before the tap (possibly null) must still be the latest after it,
		// showing that the slot opened nothing.
		Dialog before = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.iv_small_forward).performClick();
		assertSame(before, ShadowDialog.getLatestDialog());
		a.findViewById(R.id.arrange_start_iv_team02).performClick();
		Intent team = shadowOf(a).getNextStartedActivity();
		assertEquals(FindTeamDetailActivity.class.getName(), team.getComponent().getClassName());
		assertEquals("2", team.getStringExtra("id"));
		LinearLayout squad = (LinearLayout) a.findViewById(R.id.arrange_start_botom_ll);
		// The squad's second entry opens the player ranking screen for user 2.
		squad.getChildAt(1).findViewById(R.id.view_iv).performClick();
		Intent player = shadowOf(a).getNextStartedActivity();
		assertEquals(RankingActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("2", player.getStringExtra("uid"));
	}

	/** Job 44: a tap on a past match opens its box score: quarters, team totals and both players' tables. */
	@Test
	public void pastMatchShowsBoxScore() {
		MatchScheduleActivity s = schedule("member");
		pastTab(s);
		// Row 0 of the past tab is the latest finished match.
		clickRow(matches(s), 0);
		HistoryDetailActivity h = start(HistoryDetailActivity.class, shadowOf(s).getNextStartedActivity());
		View v = h.getWindow().getDecorView();
		assertEquals("83：61", text(v, R.id.historyDeatail_tv_score));
		assertEquals("雄鹰队", text(v, R.id.historyDeatail_tv_team01Name));
		assertEquals("球员统计-猛龙队", text(v, R.id.historyDetail_tv_team02TeamName));
		// Four quarters and then the overtime score, which is 0 here.
		assertEquals(List.of("19", "21", "19", "24", "0"), List.of(text(v, R.id.historyDetail_tv_team01first),
				text(v, R.id.historyDetail_tv_team01two), text(v, R.id.historyDetail_tv_team01three),
				text(v, R.id.historyDetail_tv_team01four), text(v, R.id.historyDetail_tv_team01add)));
		assertEquals("18", text(v, R.id.historyDetail_tv_team02four));
		assertEquals("83", text(v, R.id.historyDetail_tv_team01Score));
		assertEquals("61", text(v, R.id.historyDetail_tv_team02Score));
		assertEquals("34", text(v, R.id.historyDetail_tv_team01Rebound));
		assertEquals("15", text(v, R.id.historyDetail_tv_team01Assist));
		// Rates are shown as percentages with one decimal.
		assertEquals("56.8%", text(v, R.id.historyDetail_tv_team01Rate));
		assertEquals("33.3%", text(v, R.id.historyDetail_tv_team01ThreeRate));
		assertEquals("63.2%", text(v, R.id.historyDetail_tv_team01FreeRate));
		ListView left = (ListView) h.findViewById(R.id.left_container_listview);
		ListView right = (ListView) h.findViewById(R.id.right_container_listview);
		assertEquals(5, left.getAdapter().getCount());
		// Five players on the first team's table, three on the second's.
		assertEquals(3, ((ListView) h.findViewById(R.id.left_container_listviews)).getAdapter().getCount());
		assertEquals("张伟#23", text(left.getAdapter().getView(0, null, left), R.id.left_container_rank));
		View first = right.getAdapter().getView(0, null, right);
		// Shooting cells show made over attempted.
		assertEquals("7/12", text(first, R.id.union_tv_two));
		assertEquals("2/5", text(first, R.id.union_tv_three));
		assertEquals("4/6", text(first, R.id.union_tv_free));
		assertEquals("24", text(first, R.id.union_tv_score));
		// The first team's badge opens the team page with id 1.
		h.findViewById(R.id.historyDeatail_iv_team01).performClick();
		assertEquals("1", shadowOf(h).getNextStartedActivity().getStringExtra("id"));
	}

	/** From the team page ("more") the schedule opens on the past tab; a finished match without quarter scores opens with its totals only. */
	@Test
	public void teamPageOpensPastTabAndUnquarteredMatchShowsTotals() {
		synchronized (server) {
			// find returns the stored row itself, so these edits change match 6 in place and mark
			// it finished at 0:0 without quarter scores.
			JsonObject m = server.db().find("matches", "match_id", "6");
			m.addProperty("status_is", "1");
			m.addProperty("team01_score", "0");
			m.addProperty("team02_score", "0");
		}
		// Called for its login; the schedule is then built from a bare intent carrying the "more"
		// extra instead of from Me.
		home("member");
		MatchScheduleActivity s = Robolectric.buildActivity(MatchScheduleActivity.class,
				new Intent().putExtra("more", "more")).setup().get();
		waitUntil(() -> loaded(s));
		// The "more" extra opens the past tab, and match 6, now finished, heads it.
		assertEquals(List.of("雄鹰队 0：0 飞虎队 @ 南山文体中心", "雄鹰队 83：61 猛龙队 @ 市体育中心篮球馆", "飞虎队 32：56 雄鹰队 @ 大学城球场"),
				shown(matches(s)));
		clickRow(matches(s), 0);
		HistoryDetailActivity h = start(HistoryDetailActivity.class, shadowOf(s).getNextStartedActivity());
		View v = h.getWindow().getDecorView();
		assertEquals("0：0", text(v, R.id.historyDeatail_tv_score));
		// With no quarter scores the quarter cells stay empty, while totals show 0.
		assertEquals("", text(v, R.id.historyDetail_tv_team01first));
		assertEquals("0", text(v, R.id.historyDetail_tv_team01Score));
		// With no attempts the rate shows 0.0% and no player rows are listed.
		assertEquals("0.0%", text(v, R.id.historyDetail_tv_team02FreeRate));
		assertEquals(0, ((ListView) h.findViewById(R.id.left_container_listview)).getAdapter().getCount());
	}
}
