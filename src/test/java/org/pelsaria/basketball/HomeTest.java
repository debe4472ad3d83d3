/*
 * Checks the home screen end to end against the test server: each test opens it as a named user
 * through home(...), or builds it directly when it must be destroyed, then reads views by id, the
 * values saved with SPUtils, the push alias and tags left on JPushInterface, and the intents that
 * taps start. Tests that need other team data change rows in server.db() before home opens,
 * because home reads them while loading.
 */
package org.pelsaria.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.pelsaria.basketball.team.RechargeActivity;
import org.pelsaria.basketball.user.MyEnergeActivity;
import org.pelsaria.basketball.user.TaskActivity;
import org.pelsaria.basketball.utils.SPUtils;

/** Job 8: the home dashboard, the prefs it stores, the push alias, role pages, tiles and the red badge. */
public class HomeTest extends ServerTest {
	/**
	 * Clicks a view and returns the intent that click started, or null when it started none;
	 * getNextStartedActivity takes the intent off the queue, so each call sees only the next one.
	 */
	private static Intent click(HomeActivity home, int id) {
		home.findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void dashboardShowsPlayerAndStoresPrefs() {
		HomeActivity home = home("boss");
		View screen = home.getWindow().getDecorView();
		assertEquals("张伟", text(screen, R.id.home_tv_name));
		assertEquals("雄鹰队", text(screen, R.id.home_tv_teamName));
		assertEquals("经理、球员、队长", text(screen, R.id.home_tv_place));
		assertEquals("50", text(screen, R.id.home_tv_eneage));
		assertEquals("120", text(screen, R.id.home_tv_diamond));
		// The defaults (-1, false, "") differ from the expected values, so a value that was never
		// saved makes the assertion fail.
		assertEquals(1, SPUtils.get(home, "team_id", -1));
		assertEquals(true, SPUtils.get(home, "is_boss", false));
		assertEquals("50", SPUtils.get(home, "energe", ""));
		assertEquals("120", SPUtils.get(home, "money", ""));
		assertEquals("500", SPUtils.get(home, "team_money", ""));
		// The alias and tag follow the user's id and team id: uid "1" gives "user1", team_id 1
		// gives "team1".
		assertEquals("user1", JPushInterface.alias);
		assertEquals(Collections.singleton("team1"), JPushInterface.tags);
		// One team gives one page and a hidden indicator; rolesFollowTheTeamPage adds a second
		// team to make the indicator show.
		assertEquals(1, ((ViewPager) home.findViewById(R.id.home_viewPage)).getAdapter().getCount());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.home_Indicator).getVisibility());
		// the role picture loads, then the blurred background the message screens show is saved
		waitUntil(new File(Environment.getExternalStorageDirectory(), "basketball/picture.png")::exists);
	}

	@Test
	public void tilesOpenTheirScreens() {
		HomeActivity home = home("boss");
		assertEquals(MessageActivity.class.getName(), click(home, R.id.home_iv_message).getComponent().getClassName());
		assertEquals(MoreActivity.class.getName(), click(home, R.id.home_iv_more).getComponent().getClassName());
		assertEquals(MyEnergeActivity.class.getName(), click(home, R.id.home_rl_energe).getComponent().getClassName());
		assertEquals(RechargeActivity.class.getName(), click(home, R.id.home_rl_diamond).getComponent().getClassName());
		assertEquals(TaskActivity.class.getName(), click(home, R.id.home_rl_achievement).getComponent().getClassName());
		assertEquals(ShopActivity.class.getName(), click(home, R.id.home_rl_store).getComponent().getClassName());
		// Only the ranking tile is checked for extras: uid as a String, team_id as an int, and
		// "user".
		Intent ranking = click(home, R.id.home_rl_ranking);
		assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
		assertEquals("1", ranking.getStringExtra("uid"));
		assertEquals(1, ranking.getIntExtra("team_id", -1));
		assertEquals("user", ranking.getStringExtra("user"));
	}

	/** The harmless mistake: without a team, the achievement tile asks to join one and opens nothing. */
	@Test
	public void withoutTeamTasksAskToJoinOne() {
		// Deletes the membership row that member("1", "2") finds, so the "member" user opens home
		// with no team.
		server.db().remove("team_members", server.db().member("1", "2"));
		HomeActivity home = home("member");
		assertEquals("", text(home.getWindow().getDecorView(), R.id.home_tv_teamName));
		// 0 rather than the -1 default shows that home saved a value for the missing team instead
		// of skipping the write.
		assertEquals(0, SPUtils.get(home, "team_id", -1));
		assertEquals(View.GONE, home.findViewById(R.id.home_rl_ranking).getVisibility());
		// A null intent means the tap opened nothing.
		assertNull(click(home, R.id.home_rl_achievement));
		assertEquals(home.getString(R.string.jion_team), lastToast());
	}

	/** A coach sees no ranking tile; a player in two teams swipes to the other team's page: roles, prefs and push tag follow. */
	@Test
	public void rolesFollowTheTeamPage() {
		HomeActivity coach = home("coach");
		assertEquals("教练", text(coach.getWindow().getDecorView(), R.id.home_tv_place));
		assertEquals(View.GONE, coach.findViewById(R.id.home_rl_ranking).getVisibility());

		// A second membership for uid "1" in team 3, with every role flag "0" except is_member
		// "2", which the page is expected to show as 拉拉队员 with the ranking tile visible.
		JsonObject cheer = new JsonObject();
		cheer.addProperty("id", "99");
		cheer.addProperty("team_id", "3");
		cheer.addProperty("uid", "1");
		cheer.addProperty("is_boss", "0");
		cheer.addProperty("is_manager", "0");
		cheer.addProperty("is_trainer", "0");
		cheer.addProperty("is_member", "2");
		cheer.addProperty("app_picture", "images/role/member.png");
		server.db().add("team_members", cheer);
		// Home opens only after the row exists, so its load sees two teams and shows the page
		// indicator.
		HomeActivity home = home("boss");
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_Indicator).getVisibility());
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_viewPage);
		pager.setCurrentItem(1, true);
		// The smooth scroll only moves when the main looper is idled and computeScroll is called,
		// so each try advances it 100 ms until the second team's name shows.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			pager.computeScroll();
			return text(home.getWindow().getDecorView(), R.id.home_tv_teamName).equals("飞虎队");
		});
		assertEquals("拉拉队员", text(home.getWindow().getDecorView(), R.id.home_tv_place));
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_rl_ranking).getVisibility());
		assertEquals(3, SPUtils.get(home, "team_id", -1));
		// true as the default proves false was written for team 3.
		assertEquals(false, SPUtils.get(home, "is_boss", true));
		// The alias stays "user1" while the tag moves to "team3".
		assertEquals("user1", JPushInterface.alias);
		assertEquals(Collections.singleton("team3"), JPushInterface.tags);
	}

	/** A push that arrived before the home screen opened shows the red badge; opening messages clears it. */
	@Test
	public void redBadgeShowsUntilMessagesOpen() {
		// The static flag is set before home exists, as a push that came earlier would set it;
		// home is expected to show the badge and reset the flag.
		HomeActivity.havaMsg = true;
		HomeActivity home = home("member");
		assertEquals(View.VISIBLE, HomeActivity.tvRed.getVisibility());
		assertEquals(false, HomeActivity.havaMsg);
		click(home, R.id.home_iv_message);
		assertEquals(View.GONE, HomeActivity.tvRed.getVisibility());
	}

	/** Home, once left for good, lets go of its screen and home-key receivers and of its music player. */
	@Test
	public void leftHomeReleasesReceiversAndMusic() {
		// Built through a controller rather than home(...) so the test can destroy the activity
		// itself.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, login("boss", "123456")).setup();
		waitLoaded(c.get());
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Checked while home is alive, so the later assertFalse shows the receiver was removed and
		// not that it was never added.
		assertTrue(app.hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
		// The player is taken from the static field before destroy, so the later check looks at
		// that same object.
		MediaPlayer music = HomeActivity.mediaPlayer;
		c.destroy();
		assertFalse(app.hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
		assertFalse(app.hasReceiverForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
		// ShadowMediaPlayer reaches END once release has been called.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}
}
