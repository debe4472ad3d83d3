/*
 * Robolectric tests cover the scorer's screens against the shared test server. The scorer logs in,
 * lands on the list of matches to score, taps a match and picks in a dialog between live recording
 * and photographing the score sheet. Live recording stores each record as a LitePal ScoreInfo row
 * on the device until submission, so tests check that table as well as the server's tables. Photo
 * tests push files through the picker and a simulated gallery reply. Some tests pause the list's
 * controller while another screen works and resume it afterwards, then wait for rows to check that
 * the scored match has left the list.
 */
package org.pelsaria.basketball.scorekeepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.bean.ScoreInfo;
import org.pelsaria.basketball.bean.ScoreMatch;
import org.pelsaria.basketball.user.SettingActivity;
import org.pelsaria.basketbll.localphoto.PictureDeleteActivity;
import org.pelsaria.basketbll.localphoto.SelectPhotoActivity;
import org.pelsaria.basketbll.localphoto.bean.PhotoInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 66-69: the scorer's matches, recording a match live, photographing the score sheet, a scored match's box score. */
public class ScorekeepingTest extends ServerTest {
	/** The scorer's home, reached by logging in, with its matches-to-score list loaded. */
	private static ActivityController<MatchStatsActivity> scorer() {
		Intent intent = login("scorer", "123456");
		// The login result must route to the stats screen. The controller is returned rather than
		// the activity so tests can pause and resume it.
		assertEquals(MatchStatsActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<MatchStatsActivity> c = Robolectric.buildActivity(MatchStatsActivity.class, intent).setup();
		// The wait needs both the hidden loader and at least one real row, so callers read a
		// filled list.
		waitUntil(() -> loaded(c.get()) && rows(list(c.get())) > 0);
		return c;
	}

	private static boolean loaded(Activity a) {
		return a.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE;
	}

	private static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.fragment_listview)).getRefreshableView();
	}

	private static int rows(ListView list) {
		// Only match rows count: with one header, no footer and four matches, the adapter holds
		// five and this returns four.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Each shown row as "team01 score team02". */
	private static List<String> shown(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rows(list); i++) {
			// Row i is built at position i plus the header count, so index 0 is the first match.
			View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
			out.add(text(row, R.id.matchLife_tv_team01Name) + " " + text(row, R.id.matchLife_tv_score) + " "
					+ text(row, R.id.matchLife_tv_team02Name));
		}
		return out;
	}

	private static void click(AdapterView<?> list, int index) {
		// The position is passed as the id too, so a listener reading the id gets the index.
		list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
	}

	private static void clickRow(ListView list, int index) {
		click(list, index + list.getHeaderViewsCount());
	}

	/** Taps the index-th match to score and confirms the way chosen in the dialog; returns the screen it starts. */
	private static Intent chooseWay(MatchStatsActivity stats, int index, boolean photo) {
		clickRow(list(stats), index);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The way is picked by its icon before the confirm button is pressed; the started screen
		// is then read from the stats activity's queue.
		dialog.findViewById(photo ? R.id.chooseWay_iv_photo : R.id.chooseWay_iv_note).performClick();
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		return shadowOf(stats).getNextStartedActivity();
	}

	/** The live-recording screen, its two starting lists and squads loaded. */
	private static ScoreNoteActivity note(Intent intent) {
		assertEquals(ScoreNoteActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs the activity through creation to resume; the wait then lets starters and
		// squads arrive.
		ScoreNoteActivity a = Robolectric.buildActivity(ScoreNoteActivity.class, intent).setup().get();
		waitUntil(() -> loaded(a));
		return a;
	}

	private static String score(Activity a) {
		// Gives home:away, for example 3:0 after a two and a free throw.
		return text(a.getWindow().getDecorView(), R.id.scoreNote_tv_team01Score) + ":"
				+ text(a.getWindow().getDecorView(), R.id.scoreNote_tv_team02Score);
	}

	private static ListView team(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** Each starter row as "no name fouls". */
	private static List<String> starters(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			out.add(text(row, R.id.scoreNoteItem_tv_no) + " " + text(row, R.id.scoreNoteItem_tv_name) + " "
					+ text(row, R.id.scoreNoteItem_tv_faul));
		}
		return out;
	}

	private static void tap(Activity a, int... ids) {
		for (int id : ids)
			a.findViewById(id).performClick();
	}

	/** Presses the positive button of the latest dialog built by MyBuilder. */
	private static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
	}

	private static int localRecords(String matchId) {
		// Counts device rows by match id; tests use it to see records kept, cleared on submit, or
		// left alone for another match.
		return DataSupport.where("match_id = ?", matchId).count(ScoreInfo.class);
	}

	/** Job 66: matches to score soonest first, scored ones latest first with their scores; a started match offers note or photo; settings. */
	@Test
	public void scorerSeesMatchesToScoreAndScoredOnes() {
		MatchStatsActivity stats = scorer().get();
		assertEquals("比赛数据", text(stats.getWindow().getDecorView(), R.id.commonsTitle_tv_center));
		assertEquals(List.of("雄鹰队 VS 飞虎队", "雄鹰队 VS 猛龙队", "猛龙队 VS 飞虎队", "雄鹰队 VS 飞虎队"), shown(list(stats)));
		// Row 0 is match 6, which has started, so both ways open a screen carrying it as a
		// serializable match extra.
		Intent note = chooseWay(stats, 0, false);
		assertEquals(ScoreNoteActivity.class.getName(), note.getComponent().getClassName());
		assertEquals("6", ((ScoreMatch) note.getSerializableExtra("match")).getMatch_id());
		Intent photo = chooseWay(stats, 0, true);
		assertEquals(ScorePhotoActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals("6", ((ScoreMatch) photo.getSerializableExtra("match")).getMatch_id());

		ListView toScore = list(stats);
		stats.findViewById(R.id.matchSchedule_tv_history).performClick();
		// Switching tabs replaces the list view, so the wait compares against the old view before
		// counting rows.
		waitUntil(() -> list(stats) != toScore && rows(list(stats)) > 0);
		assertEquals(List.of("雄鹰队 83：61 猛龙队", "飞虎队 32：56 雄鹰队"), shown(list(stats)));
		clickRow(list(stats), 1);
		Intent detail = shadowOf(stats).getNextStartedActivity();
		assertEquals(ScoreHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
		// History row 1 is match 2, the one whose box score a later test opens.
		assertEquals("2", ((ScoreMatch) detail.getSerializableExtra("match")).getMatch_id());

		stats.findViewById(R.id.commonsTitle_tv_right).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());
	}

	/** The harmless mistake: a match that has not started yet cannot be scored. */
	@Test
	public void matchNotStartedYetIsRefused() {
		MatchStatsActivity stats = scorer().get();
		Dialog before = ShadowDialog.getLatestDialog();
		clickRow(list(stats), 1);
		assertEquals("比赛还未开始", lastToast());
		// The latest dialog is unchanged, so the not-started match only produced the toast and no
		// way dialog.
		assertEquals(before, ShadowDialog.getLatestDialog());
	}

	/** Picks a quarter from the quarter popup. */
	private static void quarter(ScoreNoteActivity a, int id) {
		// The quarter label opens a popup whose item ids pick the quarter; the label then reads
		// like 第2节.
		a.findViewById(R.id.scoreNote_tv_nodenum).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(id).performClick();
	}

	/** The player's line of match 6's box score on the server. */
	private static String counts(String uid) {
		// Only the first stats row of the player in match 6 is read. The keys are joined in a
		// fixed order as key=value with single spaces.
		JsonObject line = server.db().where("match_stats", "match_id", "6", "user_id", uid).get(0);
		StringBuilder out = new StringBuilder();
		for (String k : new String[] { "T2", "T20", "T3", "F11", "HL", "Z", "P" })
			out.append(out.length() == 0 ? "" : " ").append(k).append('=').append(line.get(k).getAsString());
		return out.toString();
	}

	/** Job 67: a started match recorded per player and quarter, one record undone, kept when the screen is left, then submitted. */
	@Test
	public void matchRecordedLiveIsKeptAndSubmitted() {
		ActivityController<MatchStatsActivity> c = scorer();
		Intent intent = chooseWay(c.get(), 0, false);
		// The list is paused here and resumed at the end, so the test can read it again after
		// submission.
		c.pause();
		ScoreNoteActivity a = note(intent);
		ListView home = team(a, R.id.scoreNote_lv_team01), away = team(a, R.id.scoreNote_lv_team02);
		assertEquals(List.of("23 张伟 0", "7 李强 0", "10 周杰 0", "15 吴磊 0", "3 郑浩 0"), starters(home));
		assertEquals(List.of("8 何军 0"), starters(away));
		// The pause label starts the clock; a later test shows that recording before it is
		// refused.
		tap(a, R.id.scoreNote_tv_pause);
		click(home, 0);
		tap(a, R.id.scoreNote_tv_twoPoint, R.id.scoreNote_tv_freeThrow, R.id.scoreNote_tv_twoNotIn, R.id.scoreNote_tv_assist,
				R.id.scoreNote_tv_foul);
		// A two, a free throw, a missed two, an assist and a foul by the first home starter give
		// 2+1=3 points and one foul.
		assertEquals("3:0", score(a));
		assertEquals("23 张伟 1", starters(home).get(0));
		quarter(a, R.id.scoreBench_tv_two);
		assertEquals("第2节", text(a.getWindow().getDecorView(), R.id.scoreNote_tv_nodenum));
		tap(a, R.id.scoreNote_tv_threePoint);
		click(away, 0);
		tap(a, R.id.scoreNote_tv_twoPoint, R.id.scoreNote_tv_afterRebound, R.id.scoreNote_tv_threePoint);
		// In quarter 2, a home three makes 3+3=6. The away two and three make 2+3=5, and the
		// rebound between them adds nothing.
		assertEquals("6:5", score(a));
		tap(a, R.id.scoreNote_iv_delete);
		confirm();
		// Undo drops the newest record, the away three, so 5-3=2. The panel then shows the rebound
		// as newest, and 9 records minus 1 leaves 8 on the device.
		assertEquals("6:2", score(a));
		assertEquals("后场篮板", text(a.getWindow().getDecorView(), R.id.scoreNote_tv_typeName));
		assertEquals(8, localRecords("6"));

		tap(a, R.id.commonsTitle_iv_left);
		assertTrue(a.isFinishing());
		// The back icon finishes the screen. Reopening with the same intent brings back the score,
		// quarter and foul count kept on the device.
		ScoreNoteActivity again = note(intent);
		assertEquals("6:2", score(again));
		assertEquals("第2节", text(again.getWindow().getDecorView(), R.id.scoreNote_tv_nodenum));
		assertEquals("23 张伟 1", starters(team(again, R.id.scoreNote_lv_team01)).get(0));
		ScoreInfo other = new ScoreInfo();
		other.setMatch_id("3");
		// A record for match 3 is saved so the test can see that submitting match 6 deletes only
		// match 6's rows.
		other.save();
		tap(again, R.id.commonsTitle_tv_right);
		confirm();
		waitUntil(again::isFinishing);
		assertEquals("提交成功", lastToast());
		assertEquals(0, localRecords("6"));
		assertEquals(1, localRecords("3"));

		JsonObject m = server.db().find("matches", "match_id", "6");
		// The server marks the match scored with 6 and 2, and stores one stats row for each of the
		// two players who recorded. Home quarters read 3/3 for the points in quarters 1 and 2.
		assertEquals("1", m.get("score_status").getAsString());
		assertEquals("6", m.get("team01_score").getAsString());
		assertEquals("2", m.get("team02_score").getAsString());
		assertEquals(2, server.db().where("match_stats", "match_id", "6").size());
		assertEquals("T2=1 T20=1 T3=1 F11=1 HL=0 Z=1 P=1", counts("1"));
		assertEquals("T2=1 T20=0 T3=0 F11=0 HL=1 Z=0 P=0", counts("12"));
		JsonObject q1 = server.db().where("match_quarters", "match_id", "6", "team_id", "1").get(0);
		assertEquals("3/3", q1.get("one").getAsString() + "/" + q1.get("two").getAsString());
		c.resume();
		waitUntil(() -> rows(list(c.get())) > 0);
		// After resuming, the submitted match 6 is gone and three matches remain.
		assertEquals(List.of("雄鹰队 VS 猛龙队", "猛龙队 VS 飞虎队", "雄鹰队 VS 飞虎队"), shown(list(c.get())));
	}

	/** A gallery pick: the grid's add cell, "从相册选择", the gallery answering with a file of the given bytes. */
	private static void pickPhoto(ScorePhotoActivity a, String name, int size) throws IOException {
		GridView grid = (GridView) a.findViewById(R.id.scorePhoto_gv_picture);
		// The add cell is the grid's last item, and item 1 of the alert's list starts the picker
		// for a result.
		click(grid, grid.getAdapter().getCount() - 1);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		Intent select = shadowOf(a).getNextStartedActivityForResult().intent;
		SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, select).setup().get();
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The file is filled with zeros of the given size, which the upload test reads back
			// from the server as the photo's size.
			out.write(new byte[size]);
		}
		Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
		// The file exists before the gallery reply arrives. The picker finishes, and its result
		// code, with no data, is handed back to the photo screen.
		shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertTrue(picker.isFinishing());
		shadowOf(a).receiveResult(select, shadowOf(picker).getResultCode(), null);
	}

	/** A photo the server refuses (the match went to another scorer) ends the wait and says why; the screen stays. */
	@Test
	public void refusedPhotoUploadSaysWhy() throws IOException {
		ScorePhotoActivity a = Robolectric.buildActivity(ScorePhotoActivity.class, chooseWay(scorer().get(), 0, true)).setup().get();
		pickPhoto(a, "sheet1.jpg", 300);
		// Match 6 gets another scorer after the picks and before submitting, so the server refuses
		// the upload.
		server.db().find("matches", "match_id", "6").addProperty("scorer_id", "1");
		tap(a, R.id.scorePhoto_btn_apply);
		confirm();
		// The latest dialog after confirming is the loading one; it must close, and the photo
		// screen must stay open.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> toasted("您不是该比赛的记分员"));
		assertFalse(loading.isShowing());
		assertFalse(a.isFinishing());
	}

	/** Job 68: two photos of the score sheet picked from the gallery and uploaded one by one; the match leaves the list. */
	@Test
	public void scoreSheetPhotosAreUploaded() throws IOException {
		ActivityController<MatchStatsActivity> c = scorer();
		Intent intent = chooseWay(c.get(), 0, true);
		ScorePhotoActivity a = Robolectric.buildActivity(ScorePhotoActivity.class, intent).setup().get();
		assertEquals("雄鹰队", text(a.getWindow().getDecorView(), R.id.scorePhoto_tv_team01Name));
		assertEquals("南山文体中心", text(a.getWindow().getDecorView(), R.id.scorePhoto_tv_adress));
		pickPhoto(a, "sheet1.jpg", 300);
		pickPhoto(a, "sheet2.jpg", 500);
		// Two photos plus the add cell make three grid items.
		assertEquals(3, ((GridView) a.findViewById(R.id.scorePhoto_gv_picture)).getAdapter().getCount());
		c.pause();
		tap(a, R.id.scorePhoto_btn_apply);
		confirm();
		waitUntil(a::isFinishing);
		List<String> sizes = new ArrayList<String>();
		for (JsonObject p : server.db().where("score_photos", "match_id", "6"))
			sizes.add(p.get("size").getAsString());
		// Photos reach the server in pick order, with the 300 and 500 bytes pickPhoto wrote.
		assertEquals(List.of("300", "500"), sizes);
		c.resume();
		waitUntil(() -> rows(list(c.get())) > 0);
		assertEquals(List.of("雄鹰队 VS 猛龙队", "猛龙队 VS 飞虎队", "雄鹰队 VS 飞虎队"), shown(list(c.get())));
	}

	/** Job 69: a scored match's box score from the history tab: quarters, team totals and both teams' players. */
	@Test
	public void scoredMatchShowsBoxScore() {
		MatchStatsActivity stats = scorer().get();
		ListView toScore = list(stats);
		stats.findViewById(R.id.matchSchedule_tv_history).performClick();
		waitUntil(() -> list(stats) != toScore && rows(list(stats)) > 0);
		clickRow(list(stats), 1);
		Intent intent = shadowOf(stats).getNextStartedActivity();
		ScoreHistoryDetailActivity h = Robolectric.buildActivity(ScoreHistoryDetailActivity.class, intent).setup().get();
		waitUntil(() -> loaded(h));
		View v = h.getWindow().getDecorView();
		assertEquals("32：56", text(v, R.id.historyDeatail_tv_score));
		assertEquals("球员统计-雄鹰队", text(v, R.id.historyDetail_tv_team02TeamName));
		// Quarters add up to the totals: 7+8+7+10+0=32 for the home team and 13+14+12+17+0=56 for
		// the away team.
		assertEquals(List.of("7", "8", "7", "10", "0", "13", "14", "12", "17", "0"), List.of(text(v, R.id.historyDetail_tv_team01first),
				text(v, R.id.historyDetail_tv_team01two), text(v, R.id.historyDetail_tv_team01three),
				text(v, R.id.historyDetail_tv_team01four), text(v, R.id.historyDetail_tv_team01add),
				text(v, R.id.historyDetail_tv_team02first), text(v, R.id.historyDetail_tv_team02two),
				text(v, R.id.historyDetail_tv_team02three), text(v, R.id.historyDetail_tv_team02four),
				text(v, R.id.historyDetail_tv_team02add)));
		assertEquals("32/56", text(v, R.id.historyDetail_tv_team01Score) + "/" + text(v, R.id.historyDetail_tv_team02Score));
		assertEquals("7/17", text(v, R.id.historyDetail_tv_team01Rebound) + "/" + text(v, R.id.historyDetail_tv_team02Rebound));
		assertEquals("9", text(v, R.id.historyDetail_tv_team02Assist));
		assertEquals("33.3%", text(v, R.id.historyDetail_tv_team02ThreeRate));
		ListView home = (ListView) h.findViewById(R.id.left_container_listview);
		assertEquals(1, home.getAdapter().getCount());
		// The home list holds one player, shown as name#number, while the other list holds three.
		assertEquals("何军#8", text(home.getAdapter().getView(0, null, home), R.id.left_container_rank));
		assertEquals(3, ((ListView) h.findViewById(R.id.left_container_listviews)).getAdapter().getCount());
	}

	/** Recording needs a running clock and a chosen player; undo and upload need a record. */
	@Test
	public void recordingNeedsClockPlayerAndRecords() {
		ScoreNoteActivity a = note(chooseWay(scorer().get(), 0, false));
		tap(a, R.id.scoreNote_tv_twoPoint);
		// A scoring tap before the clock starts is refused, and so is a foul with no player
		// chosen. Undo and submit with no records only toast, opening no dialog, and neither the
		// score nor the local table changes.
		assertEquals("请先开始比赛", lastToast());
		tap(a, R.id.scoreNote_tv_pause, R.id.scoreNote_tv_foul);
		assertEquals("请先选择球员", lastToast());
		Dialog before = ShadowDialog.getLatestDialog();
		tap(a, R.id.scoreNote_iv_delete);
		assertEquals("请先记录数据", lastToast());
		tap(a, R.id.commonsTitle_tv_right);
		assertEquals("请先记录数据", lastToast());
		assertEquals(before, ShadowDialog.getLatestDialog());
		assertEquals("0:0", score(a));
		assertEquals(0, localRecords("6"));
	}

	/** Undo takes back the newest record: a foul's count, a basket's points; undoing the last one empties the panel. */
	@Test
	public void undoTakesBackFoulsAndPoints() {
		ScoreNoteActivity a = note(chooseWay(scorer().get(), 0, false));
		ListView away = team(a, R.id.scoreNote_lv_team02);
		tap(a, R.id.scoreNote_tv_pause);
		click(away, 0);
		tap(a, R.id.scoreNote_tv_threePoint, R.id.scoreNote_tv_foul);
		assertEquals(List.of("8 何军 1"), starters(away));
		assertEquals("0:3", score(a));
		tap(a, R.id.scoreNote_iv_delete);
		confirm();
		// Undoing the foul puts the count back to 0, and the three becomes the newest record
		// shown. Undoing that brings the score back to 0:0, clears the member label and empties
		// the table.
		assertEquals(List.of("8 何军 0"), starters(away));
		assertEquals("三分命中", text(a.getWindow().getDecorView(), R.id.scoreNote_tv_typeName));
		tap(a, R.id.scoreNote_iv_delete);
		confirm();
		assertEquals("0:0", score(a));
		assertEquals("", text(a.getWindow().getDecorView(), R.id.scoreNote_tv_member));
		assertEquals(0, localRecords("6"));
	}

	/** A starter long-pressed is swapped for a bench player chosen from the popup. */
	@Test
	public void benchPlayerReplacesStarter() {
		synchronized (server) {
			// Removing user 9's starting row for match 6 moves him to the bench, so the starters
			// drop to four and the bench popup lists one player.
			server.db().remove("match_first", server.db().where("match_first", "match_id", "6", "user_id", "9").get(0));
		}
		ScoreNoteActivity a = note(chooseWay(scorer().get(), 0, false));
		ListView home = team(a, R.id.scoreNote_lv_team01);
		// The listener is called directly for position 1, the second home starter.
		home.getOnItemLongClickListener().onItemLongClick(home, null, 1, 1);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("雄鹰队板凳球员", text(popup.getContentView(), R.id.scoreBench_tv_title));
		ListView bench = (ListView) popup.getContentView().findViewById(R.id.scoreBench_lv_bench);
		assertEquals(1, bench.getAdapter().getCount());
		click(bench, 0);
		assertFalse(popup.isShowing());
		// The popup closes, and the bench player takes position 1 in the starters list.
		assertEquals(List.of("23 张伟 0", "3 郑浩 0", "10 周杰 0", "15 吴磊 0"), starters(home));
		tap(a, R.id.scoreNote_tv_pause, R.id.scoreNote_tv_foul);
		assertEquals("3 郑浩 1", starters(home).get(1));
		// The foul now lands on the swapped-in player, and the device record carries user 9.
		assertEquals("9", DataSupport.where("match_id = ?", "6").find(ScoreInfo.class).get(0).getUser_id());
	}

	/** A refused upload (the match was scored meanwhile) shows the server's message and keeps the records on the phone. */
	@Test
	public void refusedUploadKeepsRecords() {
		ScoreNoteActivity a = note(chooseWay(scorer().get(), 0, false));
		tap(a, R.id.scoreNote_tv_pause);
		click(team(a, R.id.scoreNote_lv_team01), 0);
		tap(a, R.id.scoreNote_tv_twoPoint);
		synchronized (server) {
			// Marking match 6 as scored before submitting makes the server refuse. The screen
			// stays, the one device record remains and no stats reach the server.
			server.db().find("matches", "match_id", "6").addProperty("score_status", "1");
		}
		tap(a, R.id.commonsTitle_tv_right);
		confirm();
		waitUntil(() -> "该比赛已记分".equals(lastToast()));
		assertFalse(a.isFinishing());
		assertEquals(1, localRecords("6"));
		assertEquals(0, server.db().where("match_stats", "match_id", "6").size());
	}

	/** A chosen photo can be looked at and deleted; submitting without photos is refused. */
	@Test
	public void chosenPhotoCanBeDeletedAndNoneIsRefused() throws IOException {
		ScorePhotoActivity a = Robolectric.buildActivity(ScorePhotoActivity.class, chooseWay(scorer().get(), 0, true)).setup().get();
		tap(a, R.id.scorePhoto_btn_apply);
		// With only the add cell in the grid, submitting is refused with a toast.
		assertEquals("请先选择图片", lastToast());
		pickPhoto(a, "sheet1.jpg", 100);
		pickPhoto(a, "sheet2.jpg", 200);
		GridView grid = (GridView) a.findViewById(R.id.scorePhoto_gv_picture);
		click(grid, 1);
		Intent view = shadowOf(a).getNextStartedActivityForResult().intent;
		PictureDeleteActivity d = Robolectric.buildActivity(PictureDeleteActivity.class, view).setup().get();
		// Grid item 1 is the second photo, so the viewer shows 2/2, and deleting it leaves 1/1.
		assertEquals("2/2", text(d.getWindow().getDecorView(), R.id.imageDel_tv_indicate));
		tap(d, R.id.commonsTitle_tv_right);
		assertEquals("1/1", text(d.getWindow().getDecorView(), R.id.imageDel_tv_indicate));
		tap(d, R.id.commonsTitle_iv_left);
		shadowOf(a).receiveResult(view, Activity.RESULT_CANCELED, null);
		// A cancelled result is handed back, yet the grid shrinks to two items: the first photo
		// and the add cell.
		assertEquals(2, grid.getAdapter().getCount());
		assertTrue(((PhotoInfo) grid.getAdapter().getItem(0)).getPath_absolute()
				.endsWith("sheet1.jpg"));
	}
}
