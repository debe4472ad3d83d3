/*
 * Robolectric tests drive the team finder against the shared test server. Each test opens the
 * finder as a given user and waits for its pull-to-refresh list to load. It reads rows back
 * through the adapter, then taps a row to reach the team profile and checks what the profile shows
 * or lets the user do. The helpers build on one another: find opens and waits, names and tapTeam
 * read or click rows, and detail opens the profile from the intent a tap starts. Code that changes
 * or reads the server's data directly takes the server's lock first.
 */
package org.pelsaria.basketball.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.team.TeamMenberActivity;
import org.pelsaria.basketball.user.PersonInfoActivity;
import org.pelsaria.basketball.user.PlayerAuditActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Db;

/** Jobs 32-34: finding teams (More -> find), a team's profile, applying to join it and withdrawing. */
public class FindTeamTest extends ServerTest {
	private static ListView list(FindTeamActivity find) {
		// The finder's list is wrapped by a pull-to-refresh view; the inner ListView holds the
		// headers, footers and adapter that the helpers read.
		return ((PullToRefreshListView) find.findViewById(R.id.teamBalance_listView)).getRefreshableView();
	}

	/** The team names the list shows, in order. */
	private static String names(FindTeamActivity find) {
		ListView lv = list(find);
		StringBuilder sb = new StringBuilder();
		// Only team rows are read, from the first position after the header views to the last
		// before the footer views. Each row is built fresh by the adapter, with no view to
		// recycle.
		for (int i = lv.getHeaderViewsCount(); i < lv.getCount() - lv.getFooterViewsCount(); i++) {
			// The separator is added only after the first name, so three teams give a string like
			// A,B,C.
			sb.append(sb.length() == 0 ? "" : ",")
					.append(text(lv.getAdapter().getView(i, null, lv), R.id.findTeamItem_tv_name));
		}
		return sb.toString();
	}

	private static boolean idle(FindTeamActivity find) {
		// Both GONE and INVISIBLE count as idle, since only VISIBLE fails.
		return find.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE;
	}

	private static FindTeamActivity find(String user) {
		FindTeamActivity find = fromMore(user, R.id.more_iv_find, FindTeamActivity.class);
		// The wait also needs at least one adapter item, so callers read a filled list rather than
		// one that is idle but still empty.
		waitUntil(() -> idle(find) && list(find).getAdapter().getCount() > 0);
		return find;
	}

	/** Taps the row of the list that shows the team and returns the intent it starts. */
	private static Intent tapTeam(FindTeamActivity find, String name) {
		ListView lv = list(find);
		// This loop runs over header and footer positions too; the null check on the name view
		// skips rows that lack it.
		for (int i = 0; i < lv.getCount(); i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			if (row.findViewById(R.id.findTeamItem_tv_name) != null && name.equals(text(row, R.id.findTeamItem_tv_name))) {
				// The click passes the adapter's own id for the row, and the started intent is
				// taken from the activity's queue right after it.
				lv.performItemClick(row, i, lv.getAdapter().getItemId(i));
				return shadowOf(find).getNextStartedActivity();
			}
		}
		// A missing team fails the test with its name instead of returning a null intent.
		throw new AssertionError("no row " + name);
	}

	@Test
	public void findAndSearchTeamsThenOpenOne() {
		FindTeamActivity find = find("boss");
		assertEquals("雄鹰队,猛龙队,飞虎队", names(find));
		ListView lv = list(find);
		// Adding the header count makes this the second team row, whose member count, wins, losses
		// and area are checked.
		View second = lv.getAdapter().getView(lv.getHeaderViewsCount() + 1, null, lv);
		assertEquals("3人", text(second, R.id.findTeamItem_tv_age));
		assertEquals("0胜", text(second, R.id.findTeamItem_tv_win));
		assertEquals("1负", text(second, R.id.findTeamItem_tv_fail));
		assertEquals("广东省深圳市福田区", text(second, R.id.findTeamItem_tv_address));
		type(find, R.id.teamBalance_et_search, "飞虎");
		// Typing alone does not filter; the search label's click sends the query, and the wait
		// lets the filtered list replace the full one.
		find.findViewById(R.id.teamBalance_tv_search).performClick();
		waitUntil(() -> idle(find));
		assertEquals("飞虎队", names(find));
		Intent open = tapTeam(find, "飞虎队");
		assertEquals(FindTeamDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("3", open.getStringExtra("id"));
		// The id goes as a string extra, and type find is what lets the profile offer the join
		// button, as the last test shows.
		assertEquals("find", open.getStringExtra("type"));
	}

	@Test
	public void localOrAllTeamsByPointsOrTime() {
		synchronized (server) {
			// A fourth team is copied from team 3 and given a new id, name, province, city and 40
			// points, so the all-teams list must differ from the local one.
			JsonObject t = Db.copy(server.db().team("3"));
			t.addProperty("team_id", "4");
			t.addProperty("team_name", "海鸥队");
			t.addProperty("area1", "福建省");
			t.addProperty("area2", "厦门市");
			t.addProperty("integral", "40");
			server.db().add("teams", t);
		}
		FindTeamActivity find = find("boss");
		// local: the teams of my team's city
		assertEquals("雄鹰队,猛龙队,飞虎队", names(find));
		find.findViewById(R.id.commonsTitle_tv_right).performClick();
		// The title's right label opens a popup; its item with id spending switches the list to
		// all teams and the label to 全部.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.spending)
				.performClick();
		waitUntil(() -> idle(find));
		assertEquals("全部", text(find.getWindow().getDecorView(), R.id.commonsTitle_tv_right));
		assertEquals("海鸥队,雄鹰队,猛龙队,飞虎队", names(find));
		// no timed matches were played: no wins
		find.findViewById(R.id.ranking_ll_time).performClick();
		waitUntil(() -> idle(find));
		ListView lv = list(find);
		// Adapter position 1 is read after each switch: with timed ordering its wins read 0, and
		// back on points they read 2.
		assertEquals("0胜", text(lv.getAdapter().getView(1, null, lv), R.id.findTeamItem_tv_win));
		find.findViewById(R.id.ranking_ll_point).performClick();
		waitUntil(() -> idle(find));
		assertEquals("2胜", text(lv.getAdapter().getView(1, null, lv), R.id.findTeamItem_tv_win));
	}

	/** Waits until the team's profile has loaded. */
	private static FindTeamDetailActivity detail(Intent intent) {
		// The profile opens with a condition that is true at once. The real wait needs both the
		// title to leave its default text and the loading view to hide.
		FindTeamDetailActivity detail = open(FindTeamDetailActivity.class, intent, () -> true);
		waitUntil(() -> !"球队详情".equals(title(detail)) && detail.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE);
		return detail;
	}

	private static String title(FindTeamDetailActivity detail) {
		return text(detail.getWindow().getDecorView(), R.id.commonsTitle_tv_center);
	}

	private static String show(FindTeamDetailActivity detail, int id) {
		return text(detail.getWindow().getDecorView(), id);
	}

	@Test
	public void teamProfileAndItsMembers() {
		FindTeamDetailActivity detail = detail(tapTeam(find("boss"), "猛龙队"));
		assertEquals("猛龙队", title(detail));
		// These are the default, points-based statistics; the time tab below reloads them as 0/0
		// and 0.
		assertEquals("0/1", show(detail, R.id.persinInfos_tv_win));
		assertEquals("26", show(detail, R.id.personInfos_tv_age));
		assertEquals("185cm", show(detail, R.id.personInfos_tv_height));
		// one game: 61 points, 7 of 12 threes ... per game and in total
		assertEquals("61", show(detail, R.id.persinInfos_tv_core));
		assertEquals("61", show(detail, R.id.persinInfos_tv_tcore));
		assertEquals("26", show(detail, R.id.persinInfos_tv_rebound));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.findTeamDetail_btn_apply).getVisibility());
		// by time: no timed games
		detail.findViewById(R.id.ranking_ll_time).performClick();
		waitLoaded(detail);
		assertEquals("0/0", show(detail, R.id.persinInfos_tv_win));
		assertEquals("0", show(detail, R.id.persinInfos_tv_tcore));

		detail.findViewById(R.id.commonsTitle_tv_right).performClick();
		// The members screen gets the team id as an int extra, while the finder passed it as a
		// string.
		Intent members = shadowOf(detail).getNextStartedActivity();
		assertEquals(TeamMenberActivity.class.getName(), members.getComponent().getClassName());
		assertEquals(2, members.getIntExtra("team_id", -1));
	}

	/** newbie (no team, a join request to 雄鹰队 pending) with a mobile, so that he gets past the bind-phone step. */
	private static FindTeamDetailActivity newbieAtEagles() {
		synchronized (server) {
			// The mobile number is set before any screen opens, so every request of the test sees
			// it.
			server.db().user("5").addProperty("mobile", "13800000005");
		}
		return detail(tapTeam(find("newbie"), "雄鹰队"));
	}

	private static String button(FindTeamDetailActivity detail) {
		return show(detail, R.id.findTeamDetail_btn_apply);
	}

	private static String status(String applyId) {
		synchronized (server) {
			// Status strings checked below are 3 after a withdrawal and 0 for a fresh request.
			return Db.s(server.db().find("team_applies", "id", applyId), "status");
		}
	}

	@Test
	public void withdrawTheRequestThenApplyAgainAndTheCaptainSeesIt() {
		FindTeamDetailActivity detail = newbieAtEagles();
		assertEquals("入队审核中", button(detail));
		detail.findViewById(R.id.findTeamDetail_btn_apply).performClick();
		// While a request is pending, the button withdraws it, but only after the confirm dialog's
		// positive button.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> "撤销成功".equals(lastToast()));
		assertEquals("3", status("1"));
		assertEquals("申请加入", button(detail));

		// After the withdrawal, the same button opens the apply dialog, where a remark must be
		// typed before applying.
		detail.findViewById(R.id.findTeamDetail_btn_apply).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.teamDialog_et_remark)).setText("我是后卫");
		ask.findViewById(R.id.teamDialog_btn_apply).performClick();
		waitUntil(() -> "提交成功".equals(lastToast()));
		assertEquals("入队审核中", button(detail));
		// The new request is row 2, after the seeded row 1, and stores status 0 and the typed
		// remark.
		assertEquals("0", status("2"));
		assertEquals("我是后卫", Db.s(server.db().find("team_applies", "id", "2"), "remark"));

		// the captain's review list (Me -> 队员审核) now holds the request
		PersonInfoActivity me = fromMore("boss", R.id.more_iv_me, PersonInfoActivity.class);
		me.findViewById(R.id.infos_rl_examine).performClick();
		// The review entry only queues an intent; opening it builds the screen, and the wait needs
		// a row beyond headers and footers.
		PlayerAuditActivity audit = open(PlayerAuditActivity.class,
				nextStarted(me), () -> true);
		ListView lv = ((PullToRefreshListView) audit.findViewById(R.id.fragment_listview)).getRefreshableView();
		waitUntil(() -> lv.getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		assertEquals("陈新", text(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv), R.id.playerAuditItem_tv_name));
	}

	/** An empty reason is refused before anything is sent. */
	@Test
	public void applyingWithoutAReasonIsRefused() {
		FindTeamDetailActivity detail = detail(tapTeam(find("boss"), "猛龙队"));
		detail.findViewById(R.id.findTeamDetail_btn_apply).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		// With the remark left empty, applying shows the not-empty message and keeps the dialog
		// open. The table keeps its single seeded row.
		ask.findViewById(R.id.teamDialog_btn_apply).performClick();
		assertEquals(detail.getString(R.string.quit_reason_not_empty), lastToast());
		assertEquals(true, ask.isShowing());
		synchronized (server) {
			assertEquals(1, server.db().table("team_applies").size());
		}
	}

	/** Joining is offered only from the team finder, and never for one's own team. */
	@Test
	public void noJoinButtonForOwnTeamOrFromTheLeagueTable() {
		FindTeamDetailActivity own = detail(tapTeam(find("boss"), "雄鹰队"));
		assertEquals(View.INVISIBLE, own.findViewById(R.id.findTeamDetail_btn_apply).getVisibility());
		// A hand-built intent with type union hides the button even for team 2, which offers it
		// when reached from the finder.
		FindTeamDetailActivity union = detail(new Intent().putExtra("id", "2").putExtra("type", "union"));
		assertEquals("猛龙队", title(union));
		assertEquals(View.INVISIBLE, union.findViewById(R.id.findTeamDetail_btn_apply).getVisibility());
	}
}
