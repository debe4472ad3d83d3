package org.pelsaria.basketball.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.pelsaria.basketball.MoreActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.more.FindTeamDetailActivity;

import com.google.gson.JsonObject;

/** Job 31: the league tables of players and teams (UnionActivity, reached Home -> More -> union). */
public class UnionTest extends ServerTest {
	public static ListView left(Activity a) {
		return a.findViewById(R.id.left_container_listview);
	}

	/** Opens the league tables and waits for the first page of players. */
	private static UnionActivity players(String user) {
		UnionActivity union = fromMore(user, R.id.more_iv_union, UnionActivity.class);
		waitUntil(() -> loaded(union));
		return union;
	}

	public static boolean loaded(Activity a) {
		return left(a).getAdapter().getCount() > 0 && a.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE;
	}

	/** Taps a view and waits until the list has reloaded. */
	public static void tapAndWait(Activity a, int id) {
		a.findViewById(id).performClick();
		waitUntil(() -> loaded(a));
	}

	/** The text of a cell of row i of the left (names) or right (stats) list. */
	public static String cell(Activity a, int list, int i, int id) {
		ListView lv = a.findViewById(list);
		return text(lv.getAdapter().getView(i, null, lv), id);
	}

	public static int rows(Activity a) {
		return left(a).getAdapter().getCount();
	}

	@Test
	public void playersSortedByTappedColumnAndRowsOpenPlayerAndTeam() {
		UnionActivity union = players("boss");
		// my own row first, then the table by 战力 (fighting): 何军 27, 张伟 26, 刘洋 25 ...
		assertEquals("张伟", cell(union, R.id.left_container_listview, 0, R.id.left_container_name));
		assertEquals("何军", cell(union, R.id.left_container_listview, 1, R.id.left_container_name));
		assertEquals("27", cell(union, R.id.right_container_listview, 1, R.id.right_item_integral));
		assertEquals(10, rows(union));
		// 场均得分 (avgscore): 何军 32, 刘洋 26, 张伟 23 ...
		tapAndWait(union, R.id.union_tv_ascore);
		assertEquals("刘洋", cell(union, R.id.left_container_listview, 2, R.id.left_container_name));
		for (int i = 2; i < rows(union); i++) {
			assertTrue(Double.parseDouble(cell(union, R.id.right_container_listview, i - 1, R.id.right_item_ascore))
					>= Double.parseDouble(cell(union, R.id.right_container_listview, i, R.id.right_item_ascore)));
		}
		// the stat columns of the header and of the rows scroll sideways together
		union.findViewById(R.id.title_horsv).scrollTo(300, 0);
		assertEquals(300, union.findViewById(R.id.content_horsv).getScrollX());

		ListView lv = left(union);
		lv.getAdapter().getView(2, null, lv).findViewById(R.id.left_container_name).performClick();
		Intent player = shadowOf(union).getNextStartedActivity();
		assertEquals(RankingActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("6", player.getStringExtra("uid"));
		assertEquals(2, player.getIntExtra("team_id", -1));

		// the teams' table: my team first, then by points (integral)
		union.findViewById(R.id.union_tv_team).performClick();
		waitUntil(() -> left(union).getAdapter() instanceof TeamLeftAdapter && loaded(union));
		assertEquals("雄鹰队", cell(union, R.id.left_container_listview, 0, R.id.left_container_teamName));
		assertEquals("猛龙队", cell(union, R.id.left_container_listview, 2, R.id.left_container_teamName));
		assertEquals("0胜1负", cell(union, R.id.right_container_listview, 2, R.id.right_item_place));
		lv = left(union);
		lv.getAdapter().getView(2, null, lv).findViewById(R.id.left_iv_photo).performClick();
		Intent team = shadowOf(union).getNextStartedActivity();
		assertEquals(FindTeamDetailActivity.class.getName(), team.getComponent().getClassName());
		assertEquals("2", team.getStringExtra("id"));
		assertEquals("union", team.getStringExtra("type"));
	}

	/** Ten more players without games in team 2 (猛龙队): 19 players, two pages of 15. */
	public static void morePlayers() {
		synchronized (server) {
			for (int uid = 101; uid <= 110; uid++) {
				JsonObject u = new JsonObject();
				u.addProperty("uid", String.valueOf(uid));
				u.addProperty("username", "p" + uid);
				u.addProperty("realname", "球员" + uid);
				server.db().add("users", u);
				JsonObject m = new JsonObject();
				m.addProperty("id", String.valueOf(uid));
				m.addProperty("team_id", "2");
				m.addProperty("uid", String.valueOf(uid));
				m.addProperty("is_member", "1");
				server.db().add("team_members", m);
			}
		}
	}

	@Test
	public void moreLoadsTheNextPageAndEveryColumnStartsAgainFromPageOne() {
		morePlayers();
		UnionActivity union = players("boss");
		View more = union.findViewById(R.id.union_btn_more);
		assertEquals(1 + 15, rows(union));
		assertEquals(View.VISIBLE, more.getVisibility());
		tapAndWait(union, R.id.union_btn_more);
		assertEquals(1 + 19, rows(union));
		assertEquals(View.GONE, more.getVisibility());
		assertEquals("19", cell(union, R.id.left_container_listview, 19, R.id.left_container_rank));
		// another column: page 1 of the new order, and "more" then brings its page 2
		tapAndWait(union, R.id.union_tv_rebound);
		assertEquals(1 + 15, rows(union));
		assertEquals("张伟", cell(union, R.id.left_container_listview, 1, R.id.left_container_name));
		assertEquals(View.VISIBLE, more.getVisibility());
		tapAndWait(union, R.id.union_btn_more);
		assertEquals(1 + 19, rows(union));
		assertEquals("16", cell(union, R.id.left_container_listview, 16, R.id.left_container_rank));
	}

	@Test
	public void byTimeAndByKeyFilterTheTables() {
		UnionActivity union = players("boss");
		// no timed matches were played: every player has 0
		tapAndWait(union, R.id.ranking_ll_time);
		assertEquals("0", cell(union, R.id.right_container_listview, 1, R.id.right_item_integral));
		tapAndWait(union, R.id.ranking_ll_point);
		assertEquals("27", cell(union, R.id.right_container_listview, 1, R.id.right_item_integral));
		type(union, R.id.union_et_search, "猛龙");
		tapAndWait(union, R.id.union_tv_search);
		assertEquals(1 + 3, rows(union));
		assertEquals("猛龙队", cell(union, R.id.left_container_listview, 3, R.id.left_container_tname));

		union.findViewById(R.id.union_tv_team).performClick();
		waitUntil(() -> left(union).getAdapter() instanceof TeamLeftAdapter && loaded(union));
		tapAndWait(union, R.id.union_tv_search);
		assertEquals(1 + 1, rows(union));
		assertEquals("猛龙队", cell(union, R.id.left_container_listview, 1, R.id.left_container_teamName));
	}

	/** Only a player gets his own row on top; the medals go to places 1-3; without a team the tables stay shut. */
	@Test
	public void ownRowOnlyForPlayersAndNoTeamIsRefused() {
		UnionActivity union = players("coach");
		assertEquals(9, rows(union));
		assertEquals("何军", cell(union, R.id.left_container_listview, 0, R.id.left_container_name));
		ListView lv = left(union);
		View first = lv.getAdapter().getView(0, null, lv);
		assertEquals(View.VISIBLE, first.findViewById(R.id.left_container_pic).getVisibility());
		assertEquals(View.INVISIBLE, lv.getAdapter().getView(3, null, lv).findViewById(R.id.left_container_pic)
				.getVisibility());

		// newbie has no team (given a mobile, so that he gets past the bind-phone step)
		synchronized (server) {
			server.db().user("5").addProperty("mobile", "13800000005");
		}
		MoreActivity more = more("newbie");
		more.findViewById(R.id.more_iv_union).performClick();
		assertEquals(more.getString(R.string.jion_team), lastToast());
		assertEquals(null, shadowOf(more).getNextStartedActivity());
	}
}
