package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.WebViewActivity;
import org.robolectric.Robolectric;

/** Job 35: my profile and stats, reached Login -> Home -> More -> Me, and the links it joins. */
public class ProfileTest extends ServerTest {
	/** Logs in, lets Home store the roles and team, then opens Me from More and waits for the profile. */
	static PersonInfoActivity me(String user) {
		PersonInfoActivity me = fromMore(user, R.id.more_iv_me, PersonInfoActivity.class);
		waitUntil(() -> text(me.getWindow().getDecorView(), R.id.commonsTitle_tv_center).length() > 0);
		return me;
	}

	/** The class of the screen a click on the view starts. */
	private static String opens(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return nextStarted(screen).getComponent().getClassName();
	}

	private static int shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void captainSeesProfileStatsAndEveryLink() {
		PersonInfoActivity me = me("boss");
		View v = me.getWindow().getDecorView();
		assertEquals("张伟", text(v, R.id.commonsTitle_tv_center));
		assertEquals("雄鹰队", text(v, R.id.personInfos_tv_team));
		assertEquals("28", text(v, R.id.personInfos_tv_age));
		assertEquals("185cm", text(v, R.id.personInfos_tv_height));
		assertEquals("60cm", text(v, R.id.personInfos_tv_skip));
		// two matches: 15/25 twos, 3/9 threes, 7/10 free throws, 18 rebounds, 5 assists
		assertEquals("46", text(v, R.id.persinInfos_tv_core));
		assertEquals("52.9%", text(v, R.id.persinInfos_tv_rate));
		assertEquals("60.0%", text(v, R.id.persinInfos_tv_twoRate));
		assertEquals("70.0%", text(v, R.id.persinInfos_tv_freeRate));
		assertEquals("18", text(v, R.id.persinInfos_tv_rebound));
		assertEquals("5", text(v, R.id.persinInfos_tv_assist));
		assertEquals("2", text(v, R.id.persinInfos_tv_tnumber));
		assertEquals("46", text(v, R.id.persinInfos_tv_tcore));
		assertEquals("30", text(v, R.id.persinInfos_tv_twoScore));
		assertEquals("9", text(v, R.id.persinInfos_tv_threeScore));
		assertEquals("30", text(v, R.id.persinInfos_tv_ttwoScore));
		assertEquals("9", text(v, R.id.persinInfos_tv_tthreeScore));
		assertEquals(View.VISIBLE, shown(me, R.id.infos_rl_examine));

		assertEquals(MyDiamoActivity.class.getName(), opens(me, R.id.personInfos_iv_money));
		assertEquals(SettingActivity.class.getName(), opens(me, R.id.personInfos_iv_setting));
		assertEquals(MyDiamoActivity.class.getName(), opens(me, R.id.infos_rl_diamo));
		assertEquals(SettingActivity.class.getName(), opens(me, R.id.infos_rl_setting));
		assertEquals(TrainScheduleActivity.class.getName(), opens(me, R.id.infos_rl_practice));
		assertEquals(MatchScheduleActivity.class.getName(), opens(me, R.id.infos_rl_match));
		assertEquals(MatchLifeActivity.class.getName(), opens(me, R.id.info_rl_life));
		assertEquals(PlayerAuditActivity.class.getName(), opens(me, R.id.infos_rl_examine));
		assertEquals(TaskActivity.class.getName(), opens(me, R.id.infos_rl_medal));
		me.findViewById(R.id.infos_rl_new).performClick();
		Intent tutorial = nextStarted(me);
		assertEquals(WebViewActivity.class.getName(), tutorial.getComponent().getClassName());
		assertTrue(tutorial.getStringExtra("url").endsWith("index.php?r=weixin/post/alias&k=Newer"));
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tutorial).setup().get();
		assertEquals("用户协议", text(web.getWindow().getDecorView(), R.id.webview_title));
	}

	/** Weight, arm length and jump show their own values when no height is on file. */
	@Test
	public void sizesShowWithoutHeight() {
		synchronized (server) {
			server.db().user("1").addProperty("height", "");
		}
		View v = me("boss").getWindow().getDecorView();
		assertEquals("0cm", text(v, R.id.personInfos_tv_height));
		assertEquals("80kg", text(v, R.id.personInfos_tv_weight));
		assertEquals("190cm", text(v, R.id.personInfos_tv_arm));
		assertEquals("60cm", text(v, R.id.personInfos_tv_skip));
	}

	/** A coach is no player and no manager: no stats, no career row, no review row; the team rows stay. */
	@Test
	public void coachSeesNoStatsCareerOrReview() {
		PersonInfoActivity me = me("coach");
		assertEquals("王教练", text(me.getWindow().getDecorView(), R.id.commonsTitle_tv_center));
		assertEquals(View.GONE, shown(me, R.id.infos_rl_data));
		assertEquals(View.GONE, shown(me, R.id.infos_rl_tdatas));
		assertEquals(View.GONE, shown(me, R.id.info_rl_life));
		assertEquals(View.GONE, shown(me, R.id.infos_rl_examine));
		assertEquals(View.VISIBLE, shown(me, R.id.infos_rl_practice));
	}

	/** A player whose leave was approved has no team: the team rows are hidden and the medals are refused. */
	@Test
	public void playerWithoutTeamIsToldToJoinOne() {
		synchronized (server) {
			server.db().remove("team_members", server.db().member("1", "2"));
		}
		PersonInfoActivity me = me("member");
		assertEquals(View.GONE, shown(me, R.id.infos_rl_practice));
		assertEquals(View.GONE, shown(me, R.id.infos_rl_match));
		me.findViewById(R.id.infos_rl_medal).performClick();
		assertEquals(me.getString(R.string.jion_team), lastToast());
		assertNull(shadowOf(me).getNextStartedActivity());
	}
}
