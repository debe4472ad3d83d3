package org.pelsaria.basketball.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.pelsaria.basketball.MoreActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.more.adapter.AboutBattleAdapter;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 49-54: team challenges (Home -> More -> 约战): the challenges to answer, the ones my team issued and picking
 * an answering team, the rules page, issuing a challenge, its details, and accepting one.
 */
public class ChallengeTest extends ServerTest {
	/** Each test is a fresh start of the app: the screens' static flags would otherwise carry over. */
	@Before
	public void freshStart() {
		BattleDetailActivity.isCheck = false;
		AboutWarActivity.isWar = false;
	}

	/** Logs in, opens Home (it stores team and roles), More and the challenges screen on its first tab, loaded. */
	private static ActivityController<ArrangeGameActivity> arrange(String user) {
		MoreActivity more = more(user);
		more.findViewById(R.id.more_iv_war).performClick();
		Intent war = nextStarted(more);
		ActivityController<ArrangeGameActivity> c = Robolectric.buildActivity(ArrangeGameActivity.class,
				war.setClass(RuntimeEnvironment.getApplication(), ArrangeGameActivity.class)).setup();
		waitLoaded(c.get());
		return c;
	}

	/** Shows the "issued" tab and waits for its rows. */
	private static void issuedTab(Activity game) {
		game.findViewById(R.id.arrange_game_tv_about_war).performClick();
		waitUntil(() -> adapter(game) instanceof AboutBattleAdapter && rows(game) > 0);
	}

	public static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.fragment_listview)).getRefreshableView();
	}

	/** The list's own adapter (inside the header/footer wrapper, if the list has one). */
	public static ListAdapter adapter(Activity a) {
		ListAdapter ad = list(a).getAdapter();
		return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
	}

	public static int rows(Activity a) {
		return adapter(a) == null ? 0 : adapter(a).getCount();
	}

	public static View row(Activity a, int i) {
		return adapter(a).getView(i, null, list(a));
	}

	/** Taps row i as the list reports it (after any header rows) and returns the intent it starts. */
	public static Intent tapRow(Activity a, int i) {
		ListView lv = list(a);
		int position = lv.getHeaderViewsCount() + i;
		lv.performItemClick(row(a, i), position, lv.getAdapter().getItemId(position));
		return shadowOf(a).getNextStartedActivity();
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	public static JsonObject agreement(String id) {
		return server.db().find("agreements", "id", id);
	}

	public static String team(String id, String field) {
		return server.db().team(id).get(field).getAsString();
	}

	/** Job 49: the challenges addressed to my team; a waiting one opens the screen to accept it. */
	@Test
	public void challengesToAnswerListedAndWaitingOneOpensAcceptScreen() {
		ArrangeGameActivity game = arrange("boss").get();
		assertEquals(1, rows(game));
		View row = row(game, 0);
		assertEquals("猛龙队", text(row, R.id.arrange_game_tv_name));
		assertEquals("大学城球场", text(row, R.id.arrange_game_adapter_tv_adress));
		assertEquals("1人", text(row, R.id.arrange_game_adapter_tv_referee));
		assertEquals("25", text(row, R.id.arrange_game_adapter_tv_cost));
		assertEquals(TimeUtil.getStringdatas(agreement("2").get("starttime").getAsLong()),
				text(row, R.id.arrange_game_adapter_tv_time));
		Intent detail = tapRow(game, 0);
		assertEquals(BattleDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("id"));
		assertEquals("猛龙队", detail.getStringExtra("name"));
		assertEquals("1", detail.getStringExtra("team02_id"));
		assertEquals("25", detail.getStringExtra("payAmount"));
		// the manager calls the challenger's manager
		row.findViewById(R.id.arrange_game_tv_phone).performClick();
		Intent call = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000006", call.getDataString());
	}

	/** Job 50: my team's open challenge with the team that answered it; the manager picks it, then can call them. */
	@Test
	public void managerPicksAnsweringTeamThenCallsItsManager() {
		ArrangeGameActivity game = arrange("boss").get();
		issuedTab(game);
		assertEquals(1, rows(game));
		View row = row(game, 0);
		assertEquals("雄鹰队", text(row, R.id.arrange_game_tv_name));
		assertEquals("55", text(row, R.id.arrange_game_adapter_tv_cost));
		ViewGroup answers = row.findViewById(R.id.about_war_ll);
		assertEquals(1, answers.getChildCount());
		assertEquals("飞虎队", text(answers.getChildAt(0), R.id.view_tv));

		answers.getChildAt(0).findViewById(R.id.view_iv).performClick();
		Dialog pick = dialog();
		assertEquals("确定选择飞虎队队吗？", text(pick.getWindow().getDecorView(), R.id.message));
		pick.findViewById(R.id.neutralButton).performClick();
		Intent look = shadowOf(game).getNextStartedActivity();
		assertEquals(FindTeamDetailActivity.class.getName(), look.getComponent().getClassName());
		assertEquals("3", look.getStringExtra("id"));
		pick.findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> str(R.string.sucess_aboutWar).equals(lastToast()));
		assertFalse(pick.isShowing());
		assertEquals("2", agreement("1").get("status").getAsString());
		assertEquals("3", agreement("1").get("team02_id").getAsString());

		// shown again, the challenge has its opponent: the manager's call button dials its manager
		game.findViewById(R.id.arrange_game_tv_battle).performClick();
		waitUntil(() -> !(adapter(game) instanceof AboutBattleAdapter));
		issuedTab(game);
		View called = row(game, 0);
		assertEquals(View.VISIBLE, called.findViewById(R.id.arrange_game_tv_phone).getVisibility());
		called.findViewById(R.id.arrange_game_tv_phone).performClick();
		Intent call = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000012", call.getDataString());
	}

	/** Job 51: the manager's first "issue" opens the rules; "don't show again" goes on and is remembered. */
	@Test
	public void rulesAcceptedOnceAreNotShownAgain() {
		ArrangeGameActivity game = arrange("boss").get();
		game.findViewById(R.id.gameTitle_tv_right).performClick();
		Intent rules = shadowOf(game).getNextStartedActivity();
		assertEquals(WarProtocolActivity.class.getName(), rules.getComponent().getClassName());
		WarProtocolActivity protocol = open(WarProtocolActivity.class, rules, () -> true);
		assertTrue(shadowOf((android.webkit.WebView) protocol.findViewById(R.id.webView1)).getLastLoadedUrl()
				.endsWith("index.php?r=weixin/post/alias&k=about_war"));
		protocol.findViewById(R.id.warProtocol_btn_nomore).performClick();
		assertEquals(AboutWarActivity.class.getName(),
				shadowOf(protocol).getNextStartedActivity().getComponent().getClassName());
		assertTrue(protocol.isFinishing());
		assertEquals(true, SPUtils.get(game, "is_agree", false));

		game.findViewById(R.id.gameTitle_tv_right).performClick();
		assertEquals(AboutWarActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	/** Turning the phone on the challenges screen lists them again, in one list. */
	@Test
	public void turnedChallengesScreenListsThemAgain() {
		ActivityController<ArrangeGameActivity> c = arrange("boss");
		c.recreate();
		waitUntil(() -> rows(c.get()) == 1);
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.arrange_game_content)).getChildCount());
	}

	/** Opens the issue screen from the challenges screen (rules already accepted), loaded. */
	private static AboutWarActivity issueScreen(Activity game) {
		SPUtils.put(game, "is_agree", true);
		game.findViewById(R.id.gameTitle_tv_right).performClick();
		return open(AboutWarActivity.class, shadowOf(game).getNextStartedActivity(),
				() -> true);
	}

	/** The time field's text for a start in the given number of hours (whole minutes). */
	public static String inHours(int hours) {
		return TimeUtil.getStringdata((System.currentTimeMillis() / 60000 + hours * 60L) * 60000);
	}

	/** Issues a challenge to 猛龙队 from the screen, paying part of the fees with energy; returns its time as typed. */
	private static String issueChallenge(Activity game) {
		AboutWarActivity war = issueScreen(game);
		waitLoaded(war);
		String when = inHours(48);
		type(war, R.id.aboutwarActivity_et_time, when);
		war.findViewById(R.id.aboutwarActivity_rl_ap).performClick();
		ListView places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.personJobPop_lv_content);
		places.performItemClick(null, 2, 2);
		assertEquals("南山文体中心", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_et_adress));
		type(war, R.id.aboutwarActivity_et_placecosts, "100");
		war.findViewById(R.id.aboutWarActivity_rl_team).performClick();
		ListView teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.personJobPop_lv_content);
		assertEquals(2, teams.getAdapter().getCount());
		teams.performItemClick(null, 0, 0);
		assertEquals("猛龙队", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_tv_team));
		war.findViewById(R.id.about_war_iv_person).performClick();
		war.findViewById(R.id.about_war_iv_battle_person).performClick();
		war.findViewById(R.id.about_war_ll_both_pay).performClick();
		war.findViewById(R.id.about_war_ll_way).performClick();
		war.findViewById(R.id.aboutWarActivity_iv_energe).performClick();
		assertEquals("55", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_tv_tcost));
		assertEquals("180", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_et_cost));
		war.findViewById(R.id.aboutwarActivity_tv_sure).performClick();
		Dialog sure = dialog();
		assertEquals("发起此次约战共需消耗55.0钱包的费用,其中您用13.75能量抵27.5钱包,您需支付27.5钱包的费用,您确定要发起此次约战吗？",
				text(sure.getWindow().getDecorView(), R.id.message));
		sure.findViewById(R.id.positiveButton).performClick();
		waitUntil(war::isFinishing);
		assertEquals(str(R.string.commit_aboutwar_success), lastToast());
		return when;
	}

	/** Job 52: issue a challenge to a chosen team, paying part of the fees with energy; balances refresh. */
	@Test
	public void managerIssuesChallengeAndBalancesRefresh() {
		ActivityController<ArrangeGameActivity> c = arrange("boss");
		ArrangeGameActivity game = c.get();
		issuedTab(game);
		String when = issueChallenge(game);

		JsonObject a = agreement("4");
		assertEquals("1", a.get("team01_id").getAsString());
		assertEquals("2", a.get("team02_id").getAsString());
		assertEquals("AA", a.get("paytype").getAsString());
		assertEquals("2", a.get("match_type").getAsString());
		assertEquals(String.valueOf(TimeUtil.getTime(when)), a.get("starttime").getAsString());
		assertEquals("100", a.get("address_amount").getAsString());
		assertEquals("472.5", team("1", "coin_money"));
		assertEquals("186.25", team("1", "energy"));
		assertEquals("472.5", SPUtils.get(game, "team_money", ""));
		assertEquals("186.25", SPUtils.get(game, "team_energe", ""));

		// back on the challenges screen, the issued list shows it first
		c.pause().resume();
		waitUntil(() -> adapter(game) instanceof AboutBattleAdapter && rows(game) == 2);
		assertEquals("南山文体中心", text(row(game, 0), R.id.arrange_game_adapter_tv_adress));
	}

	/** The tab already shown keeps its list when tapped, and when the screen comes back after issuing a challenge. */
	@Test
	public void shownTabKeepsItsList() {
		ActivityController<ArrangeGameActivity> c = arrange("boss");
		ArrangeGameActivity game = c.get();
		game.findViewById(R.id.arrange_game_tv_battle).performClick();
		waitUntil(() -> rows(game) == 1);
		assertEquals("猛龙队", text(row(game, 0), R.id.arrange_game_tv_name));
		issueChallenge(game);
		c.pause().resume();
		waitUntil(() -> rows(game) == 1);
		assertEquals("猛龙队", text(row(game, 0), R.id.arrange_game_tv_name));
	}

	/** Job 53: the details of a challenge my team issued. */
	@Test
	public void issuedChallengeDetails() {
		ArrangeGameActivity game = arrange("boss").get();
		issuedTab(game);
		Intent intent = tapRow(game, 0);
		assertEquals(AboutWarDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("约战", intent.getStringExtra("type"));
		AboutWarDetailActivity detail = open(AboutWarDetailActivity.class, intent, () -> true);
		waitLoaded(detail);
		View v = detail.getWindow().getDecorView();
		assertEquals("约战详情", text(v, R.id.commonsTitle_tv_center));
		assertEquals(TimeUtil.getStringdatas(agreement("1").get("starttime").getAsLong()),
				text(v, R.id.aboutwarActivity_et_time));
		assertEquals("市体育中心篮球馆", text(v, R.id.aboutwarActivity_et_adress));
		assertEquals("200", text(v, R.id.aboutwarActivity_et_placecosts));
		assertEquals("1人", text(v, R.id.aboutwarActivity_tv_referNum));
		assertEquals("费用：25", text(v, R.id.aboutwarActivity_tv_referCost));
		assertEquals("1人", text(v, R.id.aboutwarActivity_tv_scoreNum));
		assertEquals("费用：30", text(v, R.id.aboutwarActivity_tv_scoreCost));
		assertEquals("约战方付", text(v, R.id.aboutwarActivity_tv_payWay));
		assertEquals("55", text(v, R.id.aboutwarActivity_tv_tcost));
		assertEquals("欢迎来战", text(v, R.id.aboutwarActivity_et_note));
		assertEquals("发起约战", text(v, R.id.aboutwarActivity_tv_sure));
	}

	/** Job 54: accept a challenge with a scorer and energy; both teams' lists then show it agreed. */
	@Test
	public void acceptChallengeThenBothListsShowItAgreed() {
		ActivityController<ArrangeGameActivity> c = arrange("boss");
		ArrangeGameActivity game = c.get();
		BattleDetailActivity battle = open(BattleDetailActivity.class, tapRow(game, 0), () -> true);
		waitLoaded(battle);
		View v = battle.getWindow().getDecorView();
		assertEquals("大学城球场", text(v, R.id.aboutwarActivity_et_adress));
		assertEquals("费用：25", text(v, R.id.aboutwarActivity_tv_referCost));
		assertEquals("双方付", text(v, R.id.aboutwarActivity_tv_payWay));
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertEquals("55", text(v, R.id.aboutwarActivity_tv_tcost));
		battle.findViewById(R.id.aboutWarActivity_iv_energe).performClick();
		battle.findViewById(R.id.aboutwarActivity_tv_sure).performClick();
		Dialog sure = dialog();
		assertEquals("此次应战共需消耗55.0钱包的费用，其中您用13.75能量抵27.5钱包,您需支付27.5钱包的费用,您确定要接受猛龙队的挑战吗？",
				text(sure.getWindow().getDecorView(), R.id.message));
		sure.findViewById(R.id.positiveButton).performClick();
		waitUntil(battle::isFinishing);
		assertEquals("应战成功", lastToast());
		JsonObject a = agreement("2");
		assertEquals("2", a.get("status").getAsString());
		assertEquals("1", a.get("team02_need_scorer").getAsString());
		assertEquals("472.5", team("1", "coin_money"));
		assertEquals("186.25", team("1", "energy"));
		assertEquals("472.5", SPUtils.get(game, "team_money", ""));

		// my list reloads: the row now opens the details as agreed
		c.pause().resume();
		BattleFragment answers = (BattleFragment) game.getSupportFragmentManager().findFragmentById(R.id.arrange_game_content);
		waitUntil(() -> answers.listMatch.size() == 1 && "2".equals(answers.listMatch.get(0).getStatus()));
		Intent agreed = tapRow(game, 0);
		assertEquals(AboutWarDetailActivity.class.getName(), agreed.getComponent().getClassName());
		AboutWarDetailActivity detail = open(AboutWarDetailActivity.class, agreed, () -> true);
		waitLoaded(detail);
		assertEquals("应战详情", text(detail.getWindow().getDecorView(), R.id.commonsTitle_tv_center));
		assertEquals(str(R.string.battled), text(detail.getWindow().getDecorView(), R.id.aboutwarActivity_tv_sure));
		assertEquals("1人", text(detail.getWindow().getDecorView(), R.id.aboutwarActivity_tv_scoreNum));

		// the issuer's list: its challenge now has the opponent and shows as agreed
		ArrangeGameActivity rival = arrange("rival").get();
		issuedTab(rival);
		assertEquals("大学城球场", text(row(rival, 0), R.id.arrange_game_adapter_tv_adress));
		AboutWarDetailActivity issued = open(AboutWarDetailActivity.class, tapRow(rival, 0), () -> true);
		waitLoaded(issued);
		assertEquals(str(R.string.battled), text(issued.getWindow().getDecorView(), R.id.aboutwarActivity_tv_sure));
		assertEquals("雄鹰队", text(issued.getWindow().getDecorView(), R.id.aboutwarActivity_tv_team));
	}

	/** The harmless mistake: a challenge more than a week ahead is refused on the screen; nothing is sent. */
	@Test
	public void challengeMoreThanAWeekAheadIsRefused() {
		AboutWarActivity war = issueScreen(arrange("boss").get());
		waitLoaded(war);
		type(war, R.id.aboutwarActivity_et_time, inHours(8 * 24));
		war.findViewById(R.id.aboutwarActivity_tv_sure).performClick();
		assertEquals(str(R.string.time_not_more), lastToast());
		assertNull(agreement("4"));
	}

	/** Fills the issue screen: a time in two days, a venue, one referee and one scorer. */
	private static void fill(AboutWarActivity war) {
		type(war, R.id.aboutwarActivity_et_time, inHours(48));
		type(war, R.id.aboutwarActivity_et_adress, "南山文体中心");
		war.findViewById(R.id.about_war_iv_person).performClick();
		war.findViewById(R.id.about_war_iv_battle_person).performClick();
	}

	/** The scorer count steps between one and two, and what the team pays follows it. */
	@Test
	public void scorerCountStepsBetweenOneAndTwo() {
		AboutWarActivity war = issueScreen(arrange("boss").get());
		waitLoaded(war);
		fill(war);
		View v = war.getWindow().getDecorView();
		war.findViewById(R.id.aboutwarActivity_ll_scoreup).performClick();
		assertEquals("2", text(v, R.id.aboutwarActivity_et_scorenum));
		assertEquals("85", text(v, R.id.aboutwarActivity_tv_tcost));
		war.findViewById(R.id.aboutwarActivity_ll_scoredown).performClick();
		war.findViewById(R.id.aboutwarActivity_ll_scoredown).performClick();
		assertEquals("55", text(v, R.id.aboutwarActivity_tv_tcost));
		war.findViewById(R.id.aboutwarActivity_ll_scoreup).performClick();
		assertEquals("2", text(v, R.id.aboutwarActivity_et_scorenum));
		assertNull(confirm(war));
		assertEquals("发起此次约战共需消耗85.0钱包的费用,您需支付85.0钱包的费用,您确定要发起此次约战吗？",
				text(dialog().getWindow().getDecorView(), R.id.message));
	}

	/** Taps "confirm" and returns the toast it shows, or null when it opens the confirmation dialog. */
	public static String confirm(Activity a) {
		ShadowToast.reset();
		a.findViewById(R.id.aboutwarActivity_tv_sure).performClick();
		return lastToast();
	}

	/** The issue screen checks the fields in order; a wallet the cached balance doesn't cover sends nothing. */
	@Test
	public void issueChecksFieldsAndWalletBeforeSending() {
		server.db().team("1").addProperty("coin_money", "20");
		AboutWarActivity war = issueScreen(arrange("boss").get());
		waitLoaded(war);
		assertEquals(str(R.string.time_not_empty), confirm(war));
		type(war, R.id.aboutwarActivity_et_time, inHours(-1));
		assertEquals(str(R.string.time_not_emptys), confirm(war));
		type(war, R.id.aboutwarActivity_et_time, inHours(48));
		assertEquals(str(R.string.address_not_empty), confirm(war));
		type(war, R.id.aboutwarActivity_et_adress, "南山文体中心");
		assertEquals(str(R.string.refer_not_empty), confirm(war));
		war.findViewById(R.id.about_war_iv_person).performClick();
		assertEquals(str(R.string.scorer_not_empty), confirm(war));
		war.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertNull(confirm(war));
		assertEquals("发起此次约战共需消耗55.0钱包的费用,您需支付55.0钱包的费用,您确定要发起此次约战吗？",
				text(dialog().getWindow().getDecorView(), R.id.message));
		dialog().findViewById(R.id.positiveButton).performClick();
		assertEquals(str(R.string.dimons_not_enough), lastToast());
		waitUntil(() -> true);
		assertFalse(war.isFinishing());
		assertNull(agreement("4"));
		assertEquals("20", team("1", "coin_money"));
	}

	/**
	 * Energy covers only what the team holds (all of it goes to the referees' part); energy spent meanwhile is
	 * refused by the server, the screen stays, and a later try goes through.
	 */
	@Test
	public void energyShortIsSpentWhollyAndServerRefusesEnergyTheTeamLacks() {
		server.db().team("1").addProperty("energy", "5");
		AboutWarActivity war = issueScreen(arrange("boss").get());
		waitLoaded(war);
		fill(war);
		war.findViewById(R.id.aboutWarActivity_iv_energe).performClick();
		assertNull(confirm(war));
		assertEquals("发起此次约战共需消耗55.0钱包的费用,其中您用5.0能量抵10.0钱包,您需支付45.0钱包的费用,您确定要发起此次约战吗？",
				text(dialog().getWindow().getDecorView(), R.id.message));
		server.db().team("1").addProperty("energy", "2");
		dialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> "球队能量不足".equals(lastToast()));
		assertFalse(war.isFinishing());
		assertNull(agreement("4"));
		assertEquals("500", team("1", "coin_money"));

		server.db().team("1").addProperty("energy", "5");
		assertNull(confirm(war));
		dialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(war::isFinishing);
		assertEquals("5", agreement("4").get("team01_referee_energy").getAsString());
		assertEquals("0", agreement("4").get("team01_scorer_energy").getAsString());
		assertEquals("0", agreement("4").get("team02_id").getAsString());
		assertEquals("455", team("1", "coin_money"));
		assertEquals("0", team("1", "energy"));
	}

	/**
	 * An open challenge: answering it needs a scorer and freezes the fee (the dialog says so); the issuer then
	 * picks that team among those that answered, the other answer is turned down.
	 */
	@Test
	public void answerToOpenChallengeIsFrozenUntilIssuerPicksIt() {
		ArrangeGameActivity game = arrange("rival").get();
		assertEquals("雄鹰队", text(row(game, 0), R.id.arrange_game_tv_name));
		Intent intent = tapRow(game, 0);
		assertEquals("0", intent.getStringExtra("team02_id"));
		BattleDetailActivity battle = open(BattleDetailActivity.class, intent, () -> true);
		waitLoaded(battle);
		assertEquals(str(R.string.scorer_not_empty), confirm(battle));
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertNull(confirm(battle));
		assertEquals("此次应战共需消耗55.0钱包的费用需冻结您55.0钱包的费用,您确定要接受雄鹰队的挑战吗？",
				text(dialog().getWindow().getDecorView(), R.id.message));
		dialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(battle::isFinishing);
		assertEquals("245", team("2", "coin_money"));
		assertEquals("55", team("2", "frozen_money"));
		assertEquals("0", agreement("1").get("status").getAsString());

		ArrangeGameActivity boss = arrange("boss").get();
		issuedTab(boss);
		ViewGroup answers = row(boss, 0).findViewById(R.id.about_war_ll);
		assertEquals(2, answers.getChildCount());
		assertEquals("猛龙队", text(answers.getChildAt(1), R.id.view_tv));
		answers.getChildAt(1).findViewById(R.id.view_iv).performClick();
		dialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> str(R.string.sucess_aboutWar).equals(lastToast()));
		assertEquals("2", agreement("1").get("team02_id").getAsString());
		assertEquals("2", agreement("1").get("status").getAsString());
		assertEquals("0", team("2", "frozen_money"));
		assertEquals("245", team("2", "coin_money"));
		assertEquals("2", server.db().find("agreement_battles", "team_id", "3").get("is_consent").getAsString());
	}

	/** A plain member sees no issue or call buttons, and picking or accepting only asks for the manager. */
	@Test
	public void onlyTheManagerIssuesPicksAndAccepts() {
		ArrangeGameActivity game = arrange("member").get();
		assertEquals(View.INVISIBLE, game.findViewById(R.id.gameTitle_tv_right).getVisibility());
		assertEquals(View.INVISIBLE, row(game, 0).findViewById(R.id.arrange_game_tv_phone).getVisibility());
		BattleDetailActivity battle = open(BattleDetailActivity.class, tapRow(game, 0), () -> true);
		waitLoaded(battle);
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		Dialog before = dialog();
		assertEquals("请联系球队经理人", confirm(battle));
		assertTrue(before == dialog());

		issuedTab(game);
		ViewGroup answers = row(game, 0).findViewById(R.id.about_war_ll);
		answers.getChildAt(0).findViewById(R.id.view_iv).performClick();
		Dialog pick = dialog();
		ShadowToast.reset();
		pick.findViewById(R.id.positiveButton).performClick();
		assertEquals("请联系球队经理人", lastToast());
		assertTrue(pick.isShowing());
		assertEquals("0", agreement("1").get("status").getAsString());
		assertEquals("0", agreement("2").get("status").getAsString());
	}

	/** A challenge that started meanwhile can no longer be accepted: the server says so and nothing is paid. */
	@Test
	public void acceptingAChallengeThatHasStartedIsRefused() {
		ArrangeGameActivity game = arrange("boss").get();
		BattleDetailActivity battle = open(BattleDetailActivity.class, tapRow(game, 0), () -> true);
		waitLoaded(battle);
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertNull(confirm(battle));
		agreement("2").addProperty("starttime", String.valueOf(System.currentTimeMillis() / 1000 - 60));
		dialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> "约战已过期".equals(lastToast()));
		assertFalse(battle.isFinishing());
		assertEquals("0", agreement("2").get("status").getAsString());
		assertEquals("500", team("1", "coin_money"));
	}
}
