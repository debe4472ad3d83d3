package org.pelsaria.basketball.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.team.TeamMenberActivity;
import org.pelsaria.basketball.team.TeamPersonActivity;
import org.pelsaria.basketball.view.RadarView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 47-48: a manager reviews join and leave applications and approves or rejects one on the applicant's card. */
public class PlayerAuditTest extends ServerTest {
	/** Each test is a fresh start of the app: the screens' static flag would otherwise carry over. */
	@Before
	public void freshStart() {
		TeamPersonActivity.auditSuccess = false;
	}

	/** Me -> the review row; waits for the join list. */
	private static ActivityController<PlayerAuditActivity> audit() {
		PersonInfoActivity me = ProfileTest.me("boss");
		me.findViewById(R.id.infos_rl_examine).performClick();
		ActivityController<PlayerAuditActivity> audit = Robolectric.buildActivity(PlayerAuditActivity.class,
				nextStarted(me)).setup();
		waitUntil(() -> rows(audit.get()) > 0
				|| audit.get().findViewById(R.id.common_tv_nodate).getVisibility() == View.VISIBLE);
		return audit;
	}

	private static ListView list(PlayerAuditActivity audit) {
		return ((PullToRefreshListView) audit.findViewById(R.id.fragment_listview)).getRefreshableView();
	}

	/** The number of application rows shown. */
	private static int rows(PlayerAuditActivity audit) {
		ListView list = list(audit);
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The text of a view in the list row at position (header rows of the pull-to-refresh list skipped). */
	private static String row(PlayerAuditActivity audit, int position, int id) {
		ListView list = list(audit);
		int at = position + list.getHeaderViewsCount();
		return text(list.getAdapter().getView(at, null, list), id);
	}

	/** Clicks the application row and opens the applicant's card. */
	private static TeamPersonActivity card(PlayerAuditActivity audit, int position) {
		ListView list = list(audit);
		int at = position + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getItemIdAtPosition(at));
		Intent intent = nextStarted(audit);
		TeamPersonActivity card = Robolectric.buildActivity(TeamPersonActivity.class, intent).setup().get();
		waitUntil(() -> text(card.getWindow().getDecorView(), R.id.commonTitle_tv_center).length() > 0);
		return card;
	}

	/** Puts a pending leave application of a player in the server's state. */
	private static void leaveApplication(String id, String uid) {
		JsonObject a = new JsonObject();
		a.addProperty("id", id);
		a.addProperty("team_id", "1");
		a.addProperty("user_id", uid);
		a.addProperty("types", "outTeam");
		a.addProperty("status", "0");
		a.addProperty("remark", "工作调动");
		a.addProperty("role", "member");
		a.addProperty("addtime", "1700000000");
		synchronized (server) {
			server.db().add("team_applies", a);
		}
	}

	private static void answer(TeamPersonActivity card, int button) {
		card.findViewById(R.id.teamPerson_btn_apply).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		waitUntil(card::isFinishing);
	}

	@Test
	public void managerSeesJoinAndLeaveApplications() {
		leaveApplication("2", "9");
		PlayerAuditActivity audit = audit().get();
		assertEquals(1, rows(audit));
		assertEquals("陈新", row(audit, 0, R.id.playerAuditItem_tv_name));
		assertEquals("20", row(audit, 0, R.id.playerAuditItem_tv_age));

		audit.findViewById(R.id.matchSchedule_tv_history).performClick();
		waitUntil(() -> rows(audit) > 0 && "郑浩".equals(row(audit, 0, R.id.playerAuditItem_tv_name)));
	}

	@Test
	public void approvedApplicantJoinsTheRoster() {
		ActivityController<PlayerAuditActivity> controller = audit();
		PlayerAuditActivity audit = controller.get();
		TeamPersonActivity card = card(audit, 0);
		View v = card.getWindow().getDecorView();
		assertEquals("陈新", text(v, R.id.commonTitle_tv_center));
		assertEquals("想加入雄鹰队", text(v, R.id.teamPerson_tv_remark));
		assertEquals(card.getString(R.string.inteamreason), text(v, R.id.teamPerson_tv_reason));
		assertEquals(View.VISIBLE, card.findViewById(R.id.teamPerson_ll_apply).getVisibility());

		answer(card, R.id.positiveButton);
		assertEquals("提交成功", lastToast());
		assertNotNull(server.db().member("1", "5"));
		controller.pause().resume();
		waitUntil(() -> audit.findViewById(R.id.common_tv_nodate).getVisibility() == View.VISIBLE);

		// the team's roster (TeamActivity's members link) now lists him
		TeamMenberActivity roster = Robolectric.buildActivity(TeamMenberActivity.class,
				new Intent(audit, TeamMenberActivity.class).putExtra("team_id", 1)).setup().get();
		ListView members = roster.findViewById(R.id.menberActivity_listView);
		waitUntil(() -> members.getCount() > 0);
		boolean listed = false;
		for (int i = 0; i < members.getCount(); i++)
			listed |= text(members.getAdapter().getView(i, null, members), R.id.menberAdapter_tv_name).startsWith("陈新");
		assertTrue(listed);
	}

	/** Rejecting keeps the applicant out; a leave applicant's radar scales his stats against the team's best; approving the leave takes him off the team. */
	@Test
	public void rejectKeepsApplicantOutAndApprovedLeaveRemovesPlayer() {
		leaveApplication("2", "9");
		ActivityController<PlayerAuditActivity> controller = audit();
		PlayerAuditActivity audit = controller.get();
		answer(card(audit, 0), R.id.neutralButton);
		assertNull(server.db().member("1", "5"));
		assertEquals("2", server.db().find("team_applies", "id", "1").get("status").getAsString());

		audit.findViewById(R.id.matchSchedule_tv_history).performClick();
		waitUntil(() -> rows(audit) > 0 && "郑浩".equals(row(audit, 0, R.id.playerAuditItem_tv_name)));
		TeamPersonActivity card = card(audit, 0);
		assertEquals(card.getString(R.string.outteamreason), text(card.getWindow().getDecorView(), R.id.teamPerson_tv_reason));
		// his one match against the team's best: assists 2 of 6.5 a game, blocks 1 of 3
		RadarView radar = card.findViewById(R.id.radarView);
		assertArrayEquals(new String[] { "助攻:2", "盖帽:1", "抢断:1", "得分:10", "篮板:6" },
				(String[]) ReflectionHelpers.getField(radar, "titles"));
		double[] values = ReflectionHelpers.getField(radar, "values");
		assertEquals(1 + 2 / 6.5 * 4, values[0], 1e-9);
		assertEquals(1 + 1 / 3.0 * 4, values[1], 1e-9);
		answer(card, R.id.positiveButton);
		assertNull(server.db().member("1", "9"));
	}

	/** A plain player gets no review row, and the server refuses him the list. */
	@Test
	public void plainPlayerCannotReview() {
		PersonInfoActivity me = ProfileTest.me("member");
		assertEquals(View.GONE, me.findViewById(R.id.infos_rl_examine).getVisibility());
		PlayerAuditActivity audit = Robolectric.buildActivity(PlayerAuditActivity.class,
				new Intent(me, PlayerAuditActivity.class)).setup().get();
		waitUntil(() -> "没有权限".equals(lastToast()));
		assertEquals(0, rows(audit));
		assertNull(shadowOf(audit).getNextStartedActivity());
	}
}
