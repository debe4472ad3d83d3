package org.pelsaria.basketball;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

/** Job 20: a player's stats and in-team ranks, totals and per game, by points or by time. */
public class RankingTest extends ServerTest {
	@Test
	public void homeRankingTileShowsMyStatsAndRanksByPointsThenByTime() {
		HomeActivity home = home("member");
		home.findViewById(R.id.home_rl_ranking).performClick();
		Intent intent = nextStarted(home);
		assertEquals("2", intent.getStringExtra("uid"));
		assertEquals(1, intent.getIntExtra("team_id", -1));
		View ranking = open(RankingActivity.class, intent, () -> true).getWindow().getDecorView();
		// the layout's figures start at "0": wait until the screen's load has ended
		waitUntil(() -> ranking.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE);
		assertEquals(ranking.getResources().getString(R.string.teamsranking), text(ranking, R.id.commonTitle_tv_center));
		assertEquals("", text(ranking, R.id.ranking_tv_teamName));
		assertEquals("PG", text(ranking, R.id.ranking_tv_goodat));
		assertEquals("37", text(ranking, R.id.ranking_tv_tscore));
		assertEquals("第2位", text(ranking, R.id.ranking_tv_tscroerank));
		assertEquals("2", text(ranking, R.id.ranking_tv_tnumber));
		assertEquals("18.5", text(ranking, R.id.ranking_tv_ascore));
		assertEquals("6.5", text(ranking, R.id.ranking_tv_aassist));
		assertEquals("第1位", text(ranking, R.id.ranking_tv_aassistrank));

		// no match of the team was played by time
		ranking.findViewById(R.id.ranking_ll_time).performClick();
		waitUntil(() -> text(ranking, R.id.ranking_tv_tscore).equals("0"));
		assertEquals("0", text(ranking, R.id.ranking_tv_tnumber));
		assertEquals("0.0%", text(ranking, R.id.ranking_tv_arate));
		ranking.findViewById(R.id.ranking_ll_point).performClick();
		waitUntil(() -> text(ranking, R.id.ranking_tv_tscore).equals("37"));
	}

	/** The tile is there for players only: a coach (not a player) has none. */
	@Test
	public void coachHasNoRankingTile() {
		assertEquals(View.GONE, home("coach").findViewById(R.id.home_rl_ranking).getVisibility());
	}
}
