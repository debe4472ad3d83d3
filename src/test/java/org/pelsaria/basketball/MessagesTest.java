/*
 * Drives the message screens against the test server through helpers that chain: hub opens home as
 * a user and follows its message tap, list taps a hub tile and opens whatever screen its intent
 * names once loading ends, rows forces layout until the expected rows exist, and sign taps a row's
 * button and confirms. Assertions check the text on screen and also the rows the server stored,
 * and code calls the server directly to see a refusal the screen would not allow. Some tests first
 * change server.db() rows to set up time or membership cases.
 */
package org.pelsaria.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.pelsaria.basketball.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9-13: the message hub, system / match / training / other notices, signing, and who signed. */
public class MessagesTest extends ServerTest {
	/** Logs in, opens the home screen and taps its message icon: the hub. */
	private static Activity hub(String user) {
		HomeActivity home = home(user);
		home.findViewById(R.id.home_iv_message).performClick();
		// MessageActivity is built from the intent home itself started, so whatever extras home
		// put on it reach the hub.
		return Robolectric.buildActivity(MessageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Taps a tile of the hub and waits until the list it opens has loaded. */
	private static Activity list(Activity hub, int tile) {
		hub.findViewById(tile).performClick();
		Intent intent = shadowOf(hub).getNextStartedActivity();
		// The activity class comes from the intent, so one helper serves every tile; the hidden
		// loading view marks the end of the first load.
		Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
		waitUntil(() -> screen.findViewById(R.id.linear_load).getVisibility() == View.GONE);
		return screen;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			// A class name that cannot be loaded becomes an IllegalStateException, so the test
			// fails at once.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The data rows the screen's list shows (its own header and footer views left out), once laid out. */
	private static List<View> rows(AbsListView list, int count) {
		// Only a ListView has header and footer views; for a grid both counts are 0.
		int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
		int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
		// Each try idles the looper 20 ms, then measures and lays out at 720 by 4000 so rows exist
		// as children; it stops once the adapter holds exactly count data rows and enough children
		// are laid out, e.g. 1 header and count 2 need 3 children.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 720, 4000);
			return list.getCount() - headers - footers == count && list.getChildCount() >= headers + count;
		});
		List<View> rows = new ArrayList<View>();
		for (int i = headers; i < headers + count; i++)
			rows.add(list.getChildAt(i - list.getFirstVisiblePosition()));
		return rows;
	}

	private static ListView listView(Activity screen) {
		// The list screens share this id; getRefreshableView gives the ListView inside the
		// pull-to-refresh view.
		return ((PullToRefreshListView) screen.findViewById(R.id.team_msg_listview)).getRefreshableView();
	}

	/** Taps a row's sign button and confirms the dialog. */
	private static void sign(View row) {
		row.findViewById(R.id.message_btn_sign).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		// The toast only shows after the server has answered, so waiting for it keeps the checks
		// on stored rows from running early.
		waitUntil(() -> "成功签到".equals(lastToast()));
	}

	/** A request straight to the server with the logged-in user's key: the reply's Code. */
	private static int code(Activity screen, String route) throws Exception {
		// The route carries its own parameters joined with &, e.g.
		// "notice/IsSign&id=2&team_id=1&match_id=1", and the key is the token saved at login.
		String url = "http://127.0.0.1:" + server.getPort() + "/api.php?r=appapi/" + route + "&OAuthKey="
				+ SPUtils.get(screen, "token", "");
		try (InputStream in = new URL(url).openStream()) {
			// Only the reply's Code is read; the tests expect 3000 when signing is refused.
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
					.get("Code").getAsInt();
		}
	}

	private static boolean signed(String notice, String uid) {
		// True when any sign row matches both the notice and the user.
		return !server.db().where("notice_signs", "notice_id", notice, "user_id", uid).isEmpty();
	}

	@Test
	public void systemNoticesLoadMorePages() throws Exception {
		// Adds 10 notices with ids 10 to 19; the first page shows 10 rows with the notice already
		// on the server at the top, a pull with true brings 3 more (13), another gets the
		// no-more-data toast, and a pull with false goes back to 10.
		for (int i = 0; i < 10; i++) {
			JsonObject n = new JsonObject();
			n.addProperty("id", String.valueOf(10 + i));
			n.addProperty("notice_body", "旧通知" + i);
			n.addProperty("user_id", "0");
			n.addProperty("addtime", "1500000000");
			server.db().add("system_notices", n);
		}
		Activity screen = list(hub("member"), R.id.activity_message_rl_sys);
		assertEquals("本周日凌晨系统维护一小时。", text(rows(listView(screen), 10).get(0), R.id.system_mag_tv_content));
		pull(screen, R.id.team_msg_listview, true);
		rows(listView(screen), 13);
		pull(screen, R.id.team_msg_listview, true);
		assertEquals(screen.getString(R.string.no_more_data), lastToast());
		pull(screen, R.id.team_msg_listview, false);
		rows(listView(screen), 10);
	}

	@Test
	public void playerSignsUpForUpcomingMatch() {
		Activity screen = list(hub("member"), R.id.activity_message_rl_teamGame);
		List<View> rows = rows(listView(screen), 2);
		View upcoming = rows.get(0);
		assertEquals("比赛通知：雄鹰队 vs 猛龙队", text(upcoming, R.id.tv_message_team));
		assertEquals("猛龙队", text(upcoming, R.id.tv_msg_opponent));
		assertEquals("市体育中心篮球馆", text(upcoming, R.id.tv_msg_adress));
		assertEquals("签到", text(upcoming, R.id.message_btn_sign));
		assertEquals("已签到", text(rows.get(1), R.id.message_btn_sign));
		sign(upcoming);
		assertTrue(signed("1", "2"));
		// The stored sign records the match id "3" from the notice, not only the notice and user.
		assertEquals("3", server.db().where("notice_signs", "notice_id", "1", "user_id", "2").get(0).get("match_id")
				.getAsString());
		// The same row view changes after signing, without the list being reloaded.
		assertEquals("已签到", text(upcoming, R.id.message_btn_sign));
		assertFalse(upcoming.findViewById(R.id.message_btn_sign).isEnabled());
	}

	/** After the start time the button says overdue; a coach (not a player) has no button; the server refuses both. */
	@Test
	public void signingIsRefusedWhenOverdueOrNotAPlayer() throws Exception {
		Activity player = list(hub("wulei"), R.id.activity_message_rl_teamGame);
		View past = rows(listView(player), 2).get(1);
		assertEquals("已过期", text(past, R.id.message_btn_sign));
		assertFalse(past.findViewById(R.id.message_btn_sign).isEnabled());
		// The server refuses the past match as well as the disabled button, so neither path can
		// sign it.
		assertEquals(3000, code(player, "notice/IsSign&id=2&team_id=1&match_id=1"));

		Activity coach = list(hub("coach"), R.id.activity_message_rl_teamGame);
		assertEquals(View.GONE, rows(listView(coach), 2).get(0).findViewById(R.id.message_btn_sign).getVisibility());
		// The coach has no button and the server refuses the coach too; the two signed checks show
		// neither refused request stored a row.
		assertEquals(3000, code(coach, "notice/IsSign&id=1&team_id=1&match_id=3"));
		assertFalse(signed("2", "8"));
		assertFalse(signed("1", "3"));
	}

	@Test
	public void playerChecksInToTraining() {
		Activity screen = list(hub("member"), R.id.activity_message_rl_teamTrain);
		List<View> rows = rows(listView(screen), 2);
		assertEquals("训练通知", text(rows.get(0), R.id.tv_message_team));
		assertEquals("南山文体中心", text(rows.get(0), R.id.tv_msg_adress));
		// Training rows hide the opponent part that match rows show.
		assertEquals(View.GONE, rows.get(0).findViewById(R.id.msgTeam_rl_opponent).getVisibility());
		assertEquals("已签到", text(rows.get(1), R.id.message_btn_sign));
		sign(rows.get(0));
		assertTrue(signed("3", "2"));
		assertEquals("已签到", text(rows.get(0), R.id.message_btn_sign));
	}

	/** A training notice without a start time is not overdue: it lists and can be signed. */
	@Test
	public void trainingWithoutStartTimeCanBeSigned() {
		// Blanking starttime in the stored training before the list opens gives the no-start-time
		// case.
		server.db().find("trainings", "id", "1").addProperty("starttime", "");
		Activity screen = list(hub("member"), R.id.activity_message_rl_teamTrain);
		View row = rows(listView(screen), 2).get(0);
		assertEquals("签到", text(row, R.id.message_btn_sign));
		sign(row);
		assertTrue(signed("3", "2"));
	}

	@Test
	public void otherTeamNoticesShow() {
		Activity screen = list(hub("member"), R.id.activity_message_rl_teamOther);
		View row = rows(listView(screen), 1).get(0);
		// Other notices use the system item's layout ids, not the match layout's.
		assertEquals("队费通知", text(row, R.id.tv_sys_message_team));
		assertEquals("本月队费请在周五前交给经理。", text(row, R.id.system_mag_tv_content));
	}

	/** Tapping a match notice opens who signed it and who did not. */
	@Test
	public void signListShowsWhoSignedAndWhoDidNot() {
		Activity screen = list(hub("member"), R.id.activity_message_rl_teamGame);
		View played = rows(listView(screen), 2).get(1);
		// getPositionForView returns the position with headers included, as performItemClick
		// expects; the started intent carries the notice id "2".
		listView(screen).performItemClick(played, listView(screen).getPositionForView(played), 0);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals("2", intent.getStringExtra("id"));
		SignListActivity signs = Robolectric.buildActivity(SignListActivity.class, intent).setup().get();
		waitUntil(() -> signs.findViewById(R.id.linear_load).getVisibility() == View.GONE);
		AbsListView grid = (AbsListView) signs.findViewById(R.id.signList_gv_read);
		// The grid first lists who signed; the not-signed tab swaps the same grid to the other 3
		// members.
		assertEquals(Arrays.asList("张伟", "李强", "周杰"), names(rows(grid, 3)));
		signs.findViewById(R.id.sign_tv_unsign).performClick();
		assertEquals(Arrays.asList("王教练", "吴磊", "郑浩"), names(rows(grid, 3)));
	}

	/** The not-signed tab, chosen before the list has come, shows its members once it comes. */
	@Test
	public void notSignedTabChosenBeforeTheListComesShowsIt() {
		hub("member");
		SignListActivity signs;
		// Holding the server's lock while opening the screen and tapping the tab is how this test
		// makes the tap come before the list; the list is awaited only after the block lets go.
		synchronized (server) {
			signs = Robolectric.buildActivity(SignListActivity.class, new Intent().putExtra("id", "2")).setup().get();
			signs.findViewById(R.id.sign_tv_unsign).performClick();
		}
		waitLoaded(signs);
		// 3 is the not-signed count the previous test shows for notice 2.
		assertEquals(3, ((AbsListView) signs.findViewById(R.id.signList_gv_read)).getCount());
	}

	private static List<String> names(List<View> cells) {
		List<String> names = new ArrayList<String>();
		for (View cell : cells)
			names.add(text(cell, R.id.signListItem_tv_name));
		return names;
	}

	/** The harmless mistake: without a team, the team tiles ask to join one; system notices still open. */
	@Test
	public void withoutTeamTeamMessagesAskToJoinOne() {
		// With the membership row gone, the team tiles start nothing and show the join-a-team
		// toast, while the system tile still opens.
		server.db().remove("team_members", server.db().member("1", "2"));
		Activity hub = hub("member");
		hub.findViewById(R.id.activity_message_rl_teamGame).performClick();
		assertNull(shadowOf(hub).getNextStartedActivity());
		assertEquals(hub.getString(R.string.jion_team), lastToast());
		hub.findViewById(R.id.activity_message_rl_sys).performClick();
		assertEquals(MsgSystemActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
	}
}
