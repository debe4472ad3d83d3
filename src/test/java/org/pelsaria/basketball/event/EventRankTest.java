package org.pelsaria.basketball.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.pelsaria.basketball.union.UnionTest.cell;
import static org.pelsaria.basketball.union.UnionTest.left;
import static org.pelsaria.basketball.union.UnionTest.loaded;
import static org.pelsaria.basketball.union.UnionTest.morePlayers;
import static org.pelsaria.basketball.union.UnionTest.rows;
import static org.pelsaria.basketball.union.UnionTest.tapAndWait;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.event.adapter.EventTeamLeftAdapter;
import org.pelsaria.basketball.more.FindTeamDetailActivity;

/** Job 64: an event's tables of players and teams (Home -> More -> 赛事 -> event -> 榜单). */
public class EventRankTest extends ServerTest {
	/** Logs in, walks Home -> More -> events -> the first event -> its tables, and waits for the players. */
	private static EventRankActivity players(String user) {
		EventDetailActivity detail = EventTest.detail(user, 0);
		detail.findViewById(R.id.sign_detail_tv_list).performClick();
		EventRankActivity rank = open(EventRankActivity.class, nextStarted(detail), () -> true);
		waitUntil(() -> loaded(rank));
		return rank;
	}

	/** The event's players by 战力 from its box scores, sorted by a tapped column; rows open the player and the team. */
	@Test
	public void playersAndTeamsOfTheEventSortedByTappedColumnRowsOpenThem() {
		EventRankActivity rank = players("member");
		// the event's one played match: 张伟 and 何军 27, 李强 18, 周杰 10, then everyone of its teams with 0
		assertEquals(9, rows(rank));
		assertEquals("张伟", cell(rank, R.id.left_container_listview, 0, R.id.left_container_name));
		assertEquals("何军", cell(rank, R.id.left_container_listview, 1, R.id.left_container_name));
		assertEquals("飞虎队", cell(rank, R.id.left_container_listview, 1, R.id.left_container_tname));
		assertEquals("27", cell(rank, R.id.right_container_listview, 1, R.id.right_item_integral));
		assertEquals("4", cell(rank, R.id.left_container_listview, 3, R.id.left_container_rank));
		// 得分 (score): 何军 32, 张伟 22, 李强 18 ...
		tapAndWait(rank, R.id.union_tv_score);
		assertEquals(9, rows(rank));
		assertEquals("何军", cell(rank, R.id.left_container_listview, 0, R.id.left_container_name));
		assertEquals("32", cell(rank, R.id.right_container_listview, 0, R.id.right_item_score));
		for (int i = 1; i < rows(rank); i++) {
			assertTrue(Integer.parseInt(cell(rank, R.id.right_container_listview, i - 1, R.id.right_item_score))
					>= Integer.parseInt(cell(rank, R.id.right_container_listview, i, R.id.right_item_score)));
		}
		ListView lv = left(rank);
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.left_container_name).performClick();
		Intent player = shadowOf(rank).getNextStartedActivity();
		assertEquals(RankingActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("12", player.getStringExtra("uid"));
		assertEquals(3, player.getIntExtra("team_id", -1));

		// the teams' table, by event points: 雄鹰队 won the match, 飞虎队 lost it, 猛龙队 has not played
		rank.findViewById(R.id.union_tv_team).performClick();
		waitUntil(() -> left(rank).getAdapter() instanceof EventTeamLeftAdapter && loaded(rank));
		assertEquals(3, rows(rank));
		assertEquals("雄鹰队", cell(rank, R.id.left_container_listview, 0, R.id.left_container_teamName));
		assertEquals("1胜0负", cell(rank, R.id.right_container_listview, 0, R.id.right_item_place));
		assertEquals("飞虎队", cell(rank, R.id.left_container_listview, 1, R.id.left_container_teamName));
		assertEquals("猛龙队", cell(rank, R.id.left_container_listview, 2, R.id.left_container_teamName));
		// 二分命中率 (MZ2): 飞虎队 9/16 before 雄鹰队 17/31
		tapAndWait(rank, R.id.union_tv_tworate);
		assertEquals(3, rows(rank));
		assertEquals("飞虎队", cell(rank, R.id.left_container_listview, 0, R.id.left_container_teamName));
		assertEquals("56.3%", cell(rank, R.id.right_container_listview, 0, R.id.right_item_tworate));
		lv = left(rank);
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.left_iv_photo).performClick();
		Intent team = shadowOf(rank).getNextStartedActivity();
		assertEquals(FindTeamDetailActivity.class.getName(), team.getComponent().getClassName());
		assertEquals("3", team.getStringExtra("id"));
	}

	/** "More" brings the next page; another column, or points/time, starts again from page one. */
	@Test
	public void moreLoadsTheNextPageAndAnotherOrderStartsAgainFromPageOne() {
		morePlayers();
		EventRankActivity rank = players("member");
		View more = rank.findViewById(R.id.union_btn_more);
		assertEquals(15, rows(rank));
		assertEquals(View.VISIBLE, more.getVisibility());
		tapAndWait(rank, R.id.union_btn_more);
		assertEquals(19, rows(rank));
		assertEquals(View.GONE, more.getVisibility());
		assertEquals("19", cell(rank, R.id.left_container_listview, 18, R.id.left_container_rank));
		// another column: page 1 of the new order, and "more" then brings its page 2
		tapAndWait(rank, R.id.union_tv_rebound);
		assertEquals(15, rows(rank));
		assertEquals("张伟", cell(rank, R.id.left_container_listview, 0, R.id.left_container_name));
		assertEquals(View.VISIBLE, more.getVisibility());
		tapAndWait(rank, R.id.union_btn_more);
		assertEquals(19, rows(rank));
		assertEquals("16", cell(rank, R.id.left_container_listview, 15, R.id.left_container_rank));
		// by time: no timed matches in the event, so only the signed-up teams' 14 players, each with 0, on page 1
		tapAndWait(rank, R.id.ranking_ll_time);
		assertEquals(14, rows(rank));
		assertEquals("0", cell(rank, R.id.right_container_listview, 0, R.id.right_item_integral));
		assertEquals(View.GONE, more.getVisibility());
	}

	/** Searching keeps each row's place in the whole table, for players (name or team) and teams. */
	@Test
	public void searchFindsPlayersAndTeamsByName() {
		EventRankActivity rank = players("member");
		type(rank, R.id.union_et_search, "飞虎");
		tapAndWait(rank, R.id.union_tv_search);
		assertEquals(1, rows(rank));
		assertEquals("何军", cell(rank, R.id.left_container_listview, 0, R.id.left_container_name));
		type(rank, R.id.union_et_search, "李强");
		tapAndWait(rank, R.id.union_tv_search);
		assertEquals(1, rows(rank));
		assertEquals("3", cell(rank, R.id.left_container_listview, 0, R.id.left_container_rank));

		rank.findViewById(R.id.union_tv_team).performClick();
		waitUntil(() -> left(rank).getAdapter() instanceof EventTeamLeftAdapter && loaded(rank));
		type(rank, R.id.union_et_search, "猛龙");
		tapAndWait(rank, R.id.union_tv_search);
		assertEquals(1, rows(rank));
		assertEquals("猛龙队", cell(rank, R.id.left_container_listview, 0, R.id.left_container_teamName));
		assertEquals("3", cell(rank, R.id.left_container_listview, 0, R.id.left_container_rank));
	}
}
