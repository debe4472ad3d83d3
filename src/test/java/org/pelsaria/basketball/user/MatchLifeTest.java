/*
 * Checks the career match list opened from the Me screen and the box score one of its rows leads
 * to, against the stub server's seeded matches. Opening from Me, finding the list, counting rows,
 * reading a cell and clicking a row all go through static helpers of TrainScheduleTest. The paging
 * test adds its extra matches to the stub store before the screen opens, since the first page is
 * requested when the screen starts.
 */
package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.pelsaria.basketball.user.TrainScheduleTest.clickRow;
import static org.pelsaria.basketball.user.TrainScheduleTest.fromMe;
import static org.pelsaria.basketball.user.TrainScheduleTest.list;
import static org.pelsaria.basketball.user.TrainScheduleTest.rowText;
import static org.pelsaria.basketball.user.TrainScheduleTest.rows;
import static org.pelsaria.basketball.user.TrainScheduleTest.start;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;

/** Jobs 45 and 46: my career match list and the box score of one of its matches. */
public class MatchLifeTest extends ServerTest {
	/**
	 * Taps the Me entry for the career and starts the screen from the intent that tap produced.
	 */
	private static MatchLifeActivity career(String user) {
		return start(MatchLifeActivity.class, fromMe(user, R.id.info_rl_life));
	}

	/** Job 45: the matches I played, latest first, each with its score and which side won. */
	@Test
	public void careerListsMyMatchesLatestFirst() {
		MatchLifeActivity c = career("boss");
		ListView list = list(c.getWindow().getDecorView(), R.id.sign_up_listview);
		assertEquals("比赛生涯", text(c.getWindow().getDecorView(), R.id.commonsTitle_tv_center));
		assertEquals(2, rows(list));
		// row() gathers six cells in this order: first team, score, second team, first side's
		// result, second side's result, address.
		assertEquals(List.of("雄鹰队", "83:61", "猛龙队", "胜", "败", "市体育中心篮球馆"), row(list, 0));
		assertEquals(List.of("飞虎队", "32:56", "雄鹰队", "败", "胜", "大学城球场"), row(list, 1));
	}

	/** With 11 matches played, pulling up brings the 11th after the first 10, and nothing twice. */
	@Test
	public void careerLoadsItsSecondPage() throws Exception {
		// Nine copies of match 2 under ids 10 to 18; with the two seeded matches that makes 11, so
		// a page of 10 leaves exactly one for the second page.
		for (int i = 10; i < 19; i++) {
			// deepCopy keeps the stored match 2 intact; changing the id on the stored object
			// itself would rewrite match 2.
			JsonObject m = server.db().find("matches", "match_id", "2").deepCopy();
			m.addProperty("match_id", String.valueOf(i));
			server.db().add("matches", m);
			// The copy of user 1's stat line for match 2 gives each copied match the same player
			// line under its new id.
			JsonObject line = server.db().where("match_stats", "match_id", "2", "user_id", "1").get(0).deepCopy();
			line.addProperty("match_id", String.valueOf(i));
			server.db().add("match_stats", line);
		}
		MatchLifeActivity c = career("boss");
		assertEquals(10, rows(list(c.getWindow().getDecorView(), R.id.sign_up_listview)));
		// The last argument pulls up, which asks for the next page rather than a refresh.
		pull(c, R.id.sign_up_listview, true);
		waitUntil(() -> rows(list(c.getWindow().getDecorView(), R.id.sign_up_listview)) > 10);
		ListView list = list(c.getWindow().getDecorView(), R.id.sign_up_listview);
		// Exactly 11 rows means the second page was appended without repeating any first-page
		// match.
		assertEquals(11, rows(list));
		// Row 0 still shows the score of the latest seeded match, so the appended page did not
		// disturb the order.
		assertEquals("83:61", rowText(list, 0, R.id.matchLife_tv_score));
	}

	private static List<String> row(ListView list, int i) {
		return List.of(rowText(list, i, R.id.matchLife_tv_team01Name), rowText(list, i, R.id.matchLife_tv_score),
				rowText(list, i, R.id.matchLife_tv_team02Name), rowText(list, i, R.id.matchLife_tv_left),
				rowText(list, i, R.id.matchLife_tv_right), rowText(list, i, R.id.matchLife_tv_adress));
	}

	/** Job 46: a tap on a career row opens that match's box score. */
	@Test
	public void careerRowOpensItsBoxScore() {
		MatchLifeActivity c = career("boss");
		// Row 1 is the older of the two seeded matches, the one the first team lost.
		clickRow(list(c.getWindow().getDecorView(), R.id.sign_up_listview), 1);
		MatchLifeDetailActivity d = start(MatchLifeDetailActivity.class, shadowOf(c).getNextStartedActivity());
		View v = d.getWindow().getDecorView();
		// The box score writes its score with a full-width colon, unlike the career row.
		assertEquals("32：56", text(v, R.id.historyDeatail_tv_score));
		assertEquals("飞虎队", text(v, R.id.historyDeatail_tv_team01Name));
		assertEquals("大学城球场", text(v, R.id.historyDeatail_tv_adress));
		assertEquals("7", text(v, R.id.historyDetail_tv_team01first));
		assertEquals("13", text(v, R.id.historyDetail_tv_team02first));
		assertEquals("32", text(v, R.id.historyDetail_tv_team01Score));
		assertEquals("56", text(v, R.id.historyDetail_tv_team02Score));
		// The left list holds the first team's players and the list with the plural id the second
		// team's.
		assertEquals(1, ((ListView) d.findViewById(R.id.left_container_listview)).getAdapter().getCount());
		ListView team02 = (ListView) d.findViewById(R.id.left_container_listviews);
		assertEquals(3, team02.getAdapter().getCount());
		// The rank cell joins a player's name and shirt number with "#".
		assertEquals("张伟#23", text(team02.getAdapter().getView(0, null, team02), R.id.left_container_rank));
	}
}
