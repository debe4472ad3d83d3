/*
 * Tests the team screen reached via Home → More → Team: overview, leaving the team, the roster and
 * appointments, team ranks and team videos. Its static helpers are also imported by TeamFundsTest.
 * follow clicks a link, checks that the started intent names the expected screen, then opens that
 * screen and waits for its loading view to hide. rows and row read pull-to-refresh lists past
 * their header views. Tests compare view text with the seeded data of team 1, and they check the
 * server's team_applies and member rows after each change.
 */
package org.pelsaria.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.RankingActivity;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.utils.SPUtils;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** Jobs 21-25 and 30: the team overview, leaving the team, roster and appointments, team ranks, team videos. */
public class TeamTest extends ServerTest {
	/** Follows Home → More → Team; returns the team screen loaded. */
	static TeamActivity team(String name) {
		// more, from ServerTest, opens the More screen for the named user; its team icon leads
		// here.
		return follow(more(name), R.id.more_iv_team, TeamActivity.class);
	}

	/** Clicks a link of a screen and opens the screen it starts, loaded. */
	static <T extends Activity> T follow(Activity from, int id, Class<T> cls) {
		from.findViewById(id).performClick();
		Intent intent = nextStarted(from);
		// Checking the class name first makes a wrong link fail with a clear mismatch instead of a
		// later cast or open failure.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return loaded(cls, intent);
	}

	/** Opens the screen of the intent and waits until its loading view is hidden. */
	static <T extends Activity> T loaded(Class<T> cls, Intent intent) {
		T screen = open(cls, intent, () -> true);
		// Until the loading view is hidden, the screen's views still hold placeholder text.
		waitLoaded(screen);
		return screen;
	}

	/** The rows of a pull-to-refresh list, without its header and footer. */
	static int rows(Activity screen, int id) {
		ListView list = ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
		// The adapter's count includes the list's header and footer views. For example, an adapter
		// count of 4 with one header and one footer gives 2 data rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * Index 0 means the first data row, found at adapter position headerCount, since the
	 * pull-to-refresh header comes first.
	 */
	static View row(Activity screen, int id, int index) {
		ListView list = ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
		return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
	}

	private List<JsonObject> pendingLeaves(String uid) {
		List<JsonObject> list = server.db().where("team_applies", "user_id", uid, "types", "outTeam");
		// Only rows with status "0" (pending) are kept, so a withdrawn request no longer counts.
		list.removeIf(a -> !"0".equals(a.get("status").getAsString()));
		return list;
	}

	/** Job 21. */
	@Test
	public void teamOverviewShowsRecordNextMatchLeadersAndLinks() {
		// The captain sees the seeded overview, and the leave button is hidden for him.
		TeamActivity team = team("boss");
		assertEquals("雄鹰队", text(team, R.id.teamTitle_tv_title));
		assertEquals("2胜-0负", text(team, R.id.teamActivity_tv_winFail));
		assertEquals("1", text(team, R.id.teamActivity_ranking));
		assertEquals("30", text(team, R.id.teamActivity_tv_integer));
		assertEquals("雄鹰队", text(team, R.id.teamActivity_tv_leftname));
		assertEquals("猛龙队", text(team, R.id.teamActivity_tv_rightname));
		assertEquals("市体育中心篮球馆", text(team, R.id.teamActivity_tv_adress));
		assertEquals("张伟", text(team, R.id.teamActivity_tv_score));
		assertEquals("李强", text(team, R.id.teamActivity_tv_assist));
		assertEquals("吴磊", text(team, R.id.teamActivity_tv_rebounds));
		assertEquals(View.INVISIBLE, team.findViewById(R.id.teamTitle_btn_apply).getVisibility());

		team.findViewById(R.id.teamActivity_iv_assist).performClick();
		Intent leader = nextStarted(team);
		assertEquals(RankingActivity.class.getName(), leader.getComponent().getClassName());
		// The assists leader's icon opens the ranking screen for that player's uid.
		assertEquals("2", leader.getStringExtra("uid"));
		team.findViewById(R.id.teamActivity_tv_menber).performClick();
		// team_id is sent as an int, so it is read with getIntExtra; -1 would show it missing.
		assertEquals(1, nextStarted(team).getIntExtra("team_id", -1));
		team.findViewById(R.id.teamActivity_iv_right).performClick();
		// The right-hand team of the next match is team 2.
		assertEquals("2", nextStarted(team).getStringExtra("id"));
	}

	/** Job 22: a member asks to leave, then withdraws the request; an empty reason is refused. */
	@Test
	public void memberAsksToLeaveThenWithdraws() {
		TeamActivity team = team("member");
		View apply = team.findViewById(R.id.teamTitle_btn_apply);
		assertEquals(View.VISIBLE, apply.getVisibility());
		assertEquals(team.getString(R.string.apply_team), text(team, R.id.teamTitle_btn_apply));
		apply.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A leave request with no reason is refused in the dialog, before any request is sent.
		dialog.findViewById(R.id.teamDialog_btn_apply).performClick();
		assertEquals(team.getString(R.string.quit_reason_not_empty), lastToast());
		((EditText) dialog.findViewById(R.id.teamDialog_et_remark)).setText("工作调动");
		dialog.findViewById(R.id.teamDialog_btn_apply).performClick();
		waitUntil(() -> "提交成功".equals(lastToast()));
		// The button's text switches to the pending label only after the server confirms.
		assertEquals("退队审核中", text(team, R.id.teamTitle_btn_apply));
		assertEquals(1, pendingLeaves("2").size());
		assertEquals("工作调动", pendingLeaves("2").get(0).get("remark").getAsString());

		// the pending request is shown again on a fresh visit and withdrawn from there
		TeamActivity again = loaded(TeamActivity.class, new Intent());
		assertEquals("退队审核中", text(again, R.id.teamTitle_btn_apply));
		again.findViewById(R.id.teamTitle_btn_apply).performClick();
		// Withdrawing asks for confirmation first; the positive button sends the request.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> "撤销成功".equals(lastToast()));
		assertEquals(again.getString(R.string.apply_team), text(again, R.id.teamTitle_btn_apply));
		assertTrue(pendingLeaves("2").isEmpty());
	}

	/** Job 23: the roster lists players only, with staff names; a row opens that player's ranking. */
	@Test
	public void rosterListsPlayersAndStaffAndOpensPlayerRanking() {
		TeamActivity team = team("member");
		TeamMenberActivity members = follow(team, R.id.teamActivity_tv_menber, TeamMenberActivity.class);
		ListView list = (ListView) members.findViewById(R.id.menberActivity_listView);
		// Five players. Staff appear in their own fields, not as rows.
		assertEquals(5, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("张伟 23号", text(first, R.id.menberAdapter_tv_name));
		assertEquals("46", text(first, R.id.menberAdapter_tv_core));
		// For a plain member, the appoint control is hidden on every row checked.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.menberAdapter_tv_appointment).getVisibility());
		assertEquals("王教练", text(members, R.id.teamMember_tv_trainer));
		assertEquals("张伟", text(members, R.id.teamMember_tv_boss));
		assertEquals("张伟", text(members, R.id.teamMember_tv_manager));

		// Row 1 is user 2, whose uid goes to the ranking screen.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent row = nextStarted(members);
		assertEquals("2", row.getStringExtra("uid"));
		RankingActivity ranking = loaded(RankingActivity.class, row);
		assertEquals("李强 7号", text(ranking, R.id.commonTitle_tv_center));
		assertEquals("雄鹰队", text(ranking, R.id.ranking_tv_teamName));
		assertEquals("37", text(ranking, R.id.ranking_tv_tscore));
	}

	/** Job 24: the captain makes a player the coach. */
	@Test
	public void captainAppointsCoach() {
		TeamActivity team = team("boss");
		TeamMenberActivity members = follow(team, R.id.teamActivity_tv_menber, TeamMenberActivity.class);
		ListView list = (ListView) members.findViewById(R.id.menberActivity_listView);
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("周杰 10号", text(row, R.id.menberAdapter_tv_name));
		row.findViewById(R.id.menberAdapter_tv_appointment).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Without a pick, the dialog appoints a manager (as appointmentRules shows); this option
		// picks coach instead.
		dialog.findViewById(R.id.chooseWay_iv_photo).performClick();
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		// Waiting for the loading view as well ensures the roster has reloaded before the coach
		// field is read.
		waitUntil(() -> "任命成功".equals(lastToast()) && members.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE);
		assertEquals("周杰", text(members, R.id.teamMember_tv_trainer));
		assertEquals("1", server.db().member("1", "7").get("is_trainer").getAsString());
		// Member 3, the former coach, loses the role, so only one coach remains.
		assertEquals("0", server.db().member("1", "3").get("is_trainer").getAsString());
	}

	/** Appointing: only the captain on his own roster; a role already held is refused; a new manager replaces the old. */
	@Test
	public void appointmentRules() {
		TeamActivity team = team("boss");
		// Team 2's roster, opened by team 1's captain, shows no appoint control.
		TeamMenberActivity other = loaded(TeamMenberActivity.class, new Intent().putExtra("team_id", 2));
		ListView otherList = (ListView) other.findViewById(R.id.menberActivity_listView);
		View rival = otherList.getAdapter().getView(0, null, otherList);
		assertEquals("刘洋 9号", text(rival, R.id.menberAdapter_tv_name));
		assertEquals(View.INVISIBLE, rival.findViewById(R.id.menberAdapter_tv_appointment).getVisibility());

		TeamMenberActivity members = follow(team, R.id.teamActivity_tv_menber, TeamMenberActivity.class);
		ListView list = (ListView) members.findViewById(R.id.menberActivity_listView);
		list.getAdapter().getView(0, null, list).findViewById(R.id.menberAdapter_tv_appointment).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		// Row 0 already holds the manager role; the refusal leaves the dialog open.
		assertEquals("该球员已经是球队经理了", lastToast());
		assertTrue(dialog.isShowing());
		// The dialog is dismissed by hand so that the next getLatestDialog returns the new dialog.
		dialog.dismiss();

		list.getAdapter().getView(2, null, list).findViewById(R.id.menberAdapter_tv_appointment).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.chooseWay_btn_sure).performClick();
		waitUntil(() -> "任命成功".equals(lastToast()) && text(members, R.id.teamMember_tv_manager).equals("周杰"));
		assertEquals("1", server.db().member("1", "7").get("is_manager").getAsString());
		// Member 1 loses the manager flag once member 7 gets it.
		assertEquals("0", server.db().member("1", "1").get("is_manager").getAsString());
		// The default passed here is true, so a missing key would fail; the captain's stored flag
		// must be explicitly false.
		assertEquals(false, SPUtils.get(members, "is_manager", true));
	}

	/** Job 25. */
	@Test
	public void teamRankingShowsLeagueStatsAndRanks() {
		TeamActivity team = team("member");
		TeamRankingActivity ranking = follow(team, R.id.teamActivity_tv_ranking, TeamRankingActivity.class);
		// The player stats load after the league row, so the wait is on the last field filled.
		waitUntil(() -> !text(ranking, R.id.ranking_tv_tscore).isEmpty());
		assertEquals("30", text(ranking, R.id.teamranking_tv_integer));
		assertEquals("2-0", text(ranking, R.id.teamranking_tv_winFail));
		assertEquals("1", text(ranking, R.id.teamranking_tv_rank));
		assertEquals("139", text(ranking, R.id.ranking_tv_tscore));
		assertEquals("第1位", text(ranking, R.id.ranking_tv_tscroerank));
	}

	/** Job 30: browse the team's videos, search them (another team's video is not found), open one. */
	@Test
	public void teamVideosBrowseSearchAndOpen() {
		TeamActivity team = team("member");
		TeamVedioActivity videos = follow(team, R.id.teamActivity_tv_video, TeamVedioActivity.class);
		// The team's two videos are listed before any search.
		waitUntil(() -> rows(videos, R.id.sign_up_listview) == 2);
		assertEquals("绝杀时刻", text(row(videos, R.id.sign_up_listview, 0), R.id.video_adapter_content));
		// The right icon opens the search bar; clicking it again below clears the search and
		// brings back the full list.
		videos.findViewById(R.id.commonsTitle_iv_right).performClick();
		type(videos, R.id.union_et_search, "集锦");
		videos.findViewById(R.id.union_tv_search).performClick();
		waitUntil(() -> rows(videos, R.id.sign_up_listview) == 1);
		assertEquals("雄鹰队精彩集锦", text(row(videos, R.id.sign_up_listview, 0), R.id.video_adapter_content));
		type(videos, R.id.union_et_search, "训练");
		videos.findViewById(R.id.union_tv_search).performClick();
		// This search term matches only another team's video, so the empty-data view shows.
		waitUntil(() -> videos.findViewById(R.id.sign_up_nodata).getVisibility() == View.VISIBLE);
		videos.findViewById(R.id.commonsTitle_iv_right).performClick();
		waitUntil(() -> rows(videos, R.id.sign_up_listview) == 2);
		ListView list = ((PullToRefreshListView) videos.findViewById(R.id.sign_up_listview)).getRefreshableView();
		// The item click's position is offset by the header count so that it lands on the first
		// data row.
		list.performItemClick(row(videos, R.id.sign_up_listview, 0), list.getHeaderViewsCount(), 0);
		Intent open = nextStarted(videos);
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		// The first video opens in the web screen, with its link and the team-videos title.
		assertTrue(open.getStringExtra("url").endsWith("k=eagle2"));
		assertEquals("球队视频", open.getStringExtra("title"));
	}
}
