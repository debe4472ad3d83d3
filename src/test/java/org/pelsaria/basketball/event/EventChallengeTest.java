package org.pelsaria.basketball.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.pelsaria.basketball.more.ChallengeTest.adapter;
import static org.pelsaria.basketball.more.ChallengeTest.agreement;
import static org.pelsaria.basketball.more.ChallengeTest.confirm;
import static org.pelsaria.basketball.more.ChallengeTest.inHours;
import static org.pelsaria.basketball.more.ChallengeTest.row;
import static org.pelsaria.basketball.more.ChallengeTest.rows;
import static org.pelsaria.basketball.more.ChallengeTest.str;
import static org.pelsaria.basketball.more.ChallengeTest.tapRow;
import static org.pelsaria.basketball.more.ChallengeTest.team;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.event.adapter.EventAboutBattleAdapter;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.basketball.utils.TimeUtil;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 59-63: an event's challenges (Home -> More -> 赛事 -> event -> 约战, for the manager of a signed-up team): the
 * ones to answer, the ones my team issued and picking an answering team, issuing one, details, accepting one.
 */
public class EventChallengeTest extends ServerTest {
	/** Each test is a fresh start of the app: the screens' static flag would otherwise carry over. */
	@Before
	public void freshStart() {
		EventBattleDetailActivity.isCheck = false;
	}

	/** Logs in and walks Home -> More -> events -> the first event -> its challenges screen, loaded. */
	private static ActivityController<EventArrangeGameActivity> arrange(String user) {
		EventDetailActivity detail = EventTest.detail(user, 0);
		waitUntil(() -> detail.findViewById(R.id.sign_detail_tv_war).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.sign_detail_tv_war).performClick();
		Intent war = nextStarted(detail);
		ActivityController<EventArrangeGameActivity> c = Robolectric.buildActivity(EventArrangeGameActivity.class,
				war.setClass(RuntimeEnvironment.getApplication(), EventArrangeGameActivity.class)).setup();
		waitLoaded(c.get());
		return c;
	}

	/** Job 59: the event's challenges to my team; a waiting one opens the screen to accept it. */
	@Test
	public void eventChallengesToAnswerListedAndWaitingOneOpensAcceptScreen() {
		EventArrangeGameActivity game = arrange("hejun").get();
		waitUntil(() -> rows(game) > 0);
		assertEquals(1, rows(game));
		View row = row(game, 0);
		assertEquals("猛龙队", text(row, R.id.arrange_game_tv_name));
		assertEquals("市体育中心篮球馆", text(row, R.id.arrange_game_adapter_tv_adress));
		assertEquals("1人", text(row, R.id.arrange_game_adapter_tv_referee));
		assertEquals("25(应战方付)", text(row, R.id.arrange_game_adapter_tv_cost));
		assertEquals(TimeUtil.getStringdatas(agreement("3").get("starttime").getAsLong()),
				text(row, R.id.arrange_game_adapter_tv_time));
		Intent detail = tapRow(game, 0);
		assertEquals(EventBattleDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));
		assertEquals("猛龙队", detail.getStringExtra("name"));
		assertEquals("25", detail.getStringExtra("payAmount"));
	}
	/** Job 60: my team's event challenges: an open one with the team that answered it, which the manager picks. */
	@Test
	public void managerPicksAnsweringTeamOfOpenEventChallenge() {
		openChallengeAnsweredByFlyingTigers();
		EventArrangeGameActivity game = arrange("rival").get();
		issuedTab(game);
		assertEquals(2, rows(game));
		// the challenge to 飞虎队: the manager calls its manager
		View to = row(game, 1);
		assertEquals("市体育中心篮球馆", text(to, R.id.arrange_game_adapter_tv_adress));
		assertEquals("55(应战方付)", text(to, R.id.arrange_game_adapter_tv_cost));
		to.findViewById(R.id.arrange_game_tv_phone).performClick();
		assertEquals("tel:13800000012", shadowOf(game).getNextStartedActivity().getDataString());
		// the open one: 飞虎队 answered it
		View open = row(game, 0);
		assertEquals("猛龙队", text(open, R.id.arrange_game_tv_name));
		ViewGroup answers = open.findViewById(R.id.about_war_ll);
		assertEquals(1, answers.getChildCount());
		assertEquals("飞虎队", text(answers.getChildAt(0), R.id.view_tv));
		answers.getChildAt(0).findViewById(R.id.view_iv).performClick();
		Dialog pick = ShadowDialog.getLatestDialog();
		assertEquals("确定选择飞虎队队吗？", text(pick.getWindow().getDecorView(), R.id.message));
		pick.findViewById(R.id.positiveButton).performClick();
		waitUntil(() -> str(R.string.sucess_aboutWar).equals(lastToast()));
		assertFalse(pick.isShowing());
		assertEquals("2", agreement("4").get("status").getAsString());
		assertEquals("3", agreement("4").get("team02_id").getAsString());
		assertEquals("0", team("3", "frozen_money"));
		// the event's match is made
		JsonObject match = server.db().find("matches", "match_id", agreement("4").get("match_id").getAsString());
		assertEquals("1", match.get("goods_id").getAsString());
		assertEquals("1", match.get("c_id").getAsString());
	}

	/** Shows the "issued" tab and waits for its rows. */
	private static void issuedTab(Activity game) {
		game.findViewById(R.id.arrange_game_tv_about_war).performClick();
		waitUntil(() -> adapter(game) instanceof EventAboutBattleAdapter && rows(game) > 0);
	}

	/** A challenge 猛龙队 issued in the event to any team (newest), with nobody's answer yet. */
	private static void openChallenge() {
		synchronized (server) {
			JsonObject a = agreement("3").deepCopy();
			a.addProperty("id", "4");
			a.addProperty("team02_id", "0");
			a.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
			server.db().add("agreements", a);
		}
	}

	/** The open challenge, answered by 飞虎队 with one scorer: its 55 kept frozen. */
	private static void openChallengeAnsweredByFlyingTigers() {
		openChallenge();
		synchronized (server) {
			JsonObject b = new JsonObject();
			b.addProperty("id", "2");
			b.addProperty("agreeid", "4");
			b.addProperty("team_id", "3");
			b.addProperty("is_consent", "0");
			b.addProperty("need_scorer", "1");
			b.addProperty("money", "55");
			b.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
			server.db().add("agreement_battles", b);
			server.db().team("3").addProperty("coin_money", "145");
			server.db().team("3").addProperty("frozen_money", "55");
		}
	}

	/** The manager's title button: the screen to issue an event challenge, loaded. */
	private static EventAboutWarActivity issueScreen(Activity game) {
		game.findViewById(R.id.gameTitle_tv_right).performClick();
		EventAboutWarActivity war = open(EventAboutWarActivity.class, shadowOf(game).peekNextStartedActivityForResult().intent,
				() -> true);
		waitLoaded(war);
		return war;
	}

	/** Job 61: issue an event challenge to a signed-up team, energy paying part; balances refresh, the list shows it. */
	@Test
	public void managerIssuesEventChallengeAndBalancesRefresh() {
		EventArrangeGameActivity game = arrange("rival").get();
		issuedTab(game);
		EventAboutWarActivity war = issueScreen(game);
		View v = war.getWindow().getDecorView();
		assertEquals("小组赛", text(v, R.id.aboutwarActivity_tv_type));
		String when = inHours(200);
		type(war, R.id.aboutwarActivity_et_time, when);
		war.findViewById(R.id.aboutwarActivity_rl_ap).performClick();
		ListView places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.personJobPop_lv_content);
		assertEquals(3, places.getAdapter().getCount());
		places.performItemClick(null, 2, 2);
		assertEquals("南山文体中心", text(v, R.id.aboutwarActivity_et_adress));
		type(war, R.id.aboutwarActivity_et_placecosts, "100");
		// the event's other signed-up team, with its group
		war.findViewById(R.id.aboutWarActivity_rl_team).performClick();
		ListView teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.personJobPop_lv_content);
		assertEquals(1, teams.getAdapter().getCount());
		assertEquals("A", text(teams.getAdapter().getView(0, null, teams), R.id.pop_tv_group));
		teams.performItemClick(null, 0, 0);
		assertEquals("飞虎队", text(v, R.id.aboutwarActivity_tv_team));
		war.findViewById(R.id.about_war_iv_person).performClick();
		war.findViewById(R.id.about_war_iv_battle_person).performClick();
		war.findViewById(R.id.about_war_ll_battle_pay).performClick();
		war.findViewById(R.id.aboutWarActivity_iv_energe).performClick();
		assertEquals("55", text(v, R.id.aboutwarActivity_tv_tcost));
		assertEquals("180", text(v, R.id.aboutwarActivity_et_cost));
		war.findViewById(R.id.aboutwarActivity_tv_sure).performClick();
		Dialog sure = ShadowDialog.getLatestDialog();
		assertEquals("发起此次约战共需消耗55.0钱包的费用,其中您用13.75能量抵27.5钱包,您需支付27.5钱包的费用,您确定要发起此次约战吗？",
				text(sure.getWindow().getDecorView(), R.id.message));
		sure.findViewById(R.id.positiveButton).performClick();
		waitUntil(war::isFinishing);
		assertEquals(str(R.string.commit_aboutwar_success), lastToast());

		JsonObject a = agreement("4");
		assertEquals("1", a.get("goods_id").getAsString());
		assertEquals("1", a.get("c_id").getAsString());
		assertEquals("2", a.get("team01_id").getAsString());
		assertEquals("3", a.get("team02_id").getAsString());
		assertEquals("B", a.get("paytype").getAsString());
		assertEquals(String.valueOf(TimeUtil.getTime(when)), a.get("starttime").getAsString());
		assertEquals("100", a.get("address_amount").getAsString());
		assertEquals("272.5", team("2", "coin_money"));
		assertEquals("106.25", team("2", "energy"));
		assertEquals("272.5", SPUtils.get(game, "team_money", ""));
		assertEquals("106.25", SPUtils.get(game, "team_energe", ""));

		// back on the challenges screen, the issued list is shown again with the new challenge first
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent,
				shadowOf(war).getResultCode(), null);
		waitUntil(() -> adapter(game) instanceof EventAboutBattleAdapter && rows(game) == 2);
		assertEquals("南山文体中心", text(row(game, 0), R.id.arrange_game_adapter_tv_adress));
	}

	/** Job 62: the details of an event challenge my team issued. */
	@Test
	public void issuedEventChallengeDetails() {
		EventArrangeGameActivity game = arrange("rival").get();
		issuedTab(game);
		Intent intent = tapRow(game, 0);
		assertEquals(EventAboutWarDetailActivity.class.getName(), intent.getComponent().getClassName());
		EventAboutWarDetailActivity detail = open(EventAboutWarDetailActivity.class, intent, () -> true);
		waitLoaded(detail);
		View v = detail.getWindow().getDecorView();
		assertEquals("约战详情", text(v, R.id.commonsTitle_tv_center));
		assertEquals(TimeUtil.getStringdatas(agreement("3").get("starttime").getAsLong()),
				text(v, R.id.aboutwarActivity_et_time));
		assertEquals("市体育中心篮球馆", text(v, R.id.aboutwarActivity_et_adress));
		assertEquals("200", text(v, R.id.aboutwarActivity_et_placecosts));
		assertEquals("1人", text(v, R.id.aboutwarActivity_tv_referNum));
		assertEquals("费用：25", text(v, R.id.aboutwarActivity_tv_referCost));
		assertEquals("1人", text(v, R.id.aboutwarActivity_tv_scoreNum));
		assertEquals("费用：30", text(v, R.id.aboutwarActivity_tv_scoreCost));
		assertEquals("应战方付", text(v, R.id.aboutwarActivity_tv_payWay));
		assertEquals("55", text(v, R.id.aboutwarActivity_tv_tcost));
		assertEquals("联赛约战", text(v, R.id.aboutwarActivity_et_note));
		assertEquals("飞虎队", text(v, R.id.aboutwarActivity_tv_team));
		assertEquals("发起约战", text(v, R.id.aboutwarActivity_tv_sure));
	}

	/** Job 63: accept an event challenge with a scorer and energy; the match is made and my list shows it agreed. */
	@Test
	public void acceptEventChallengeThenListShowsItAgreed() {
		ActivityController<EventArrangeGameActivity> c = arrange("hejun");
		EventArrangeGameActivity game = c.get();
		waitUntil(() -> rows(game) == 1);
		EventBattleDetailActivity battle = open(EventBattleDetailActivity.class, tapRow(game, 0), () -> true);
		waitLoaded(battle);
		View v = battle.getWindow().getDecorView();
		assertEquals("市体育中心篮球馆", text(v, R.id.aboutwarActivity_et_adress));
		assertEquals("费用：25", text(v, R.id.aboutwarActivity_tv_referCost));
		assertEquals("应战方付", text(v, R.id.aboutwarActivity_tv_payWay));
		assertEquals("25", text(v, R.id.aboutwarActivity_tv_tcost));
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertEquals("55", text(v, R.id.aboutwarActivity_tv_tcost));
		battle.findViewById(R.id.aboutWarActivity_iv_energe).performClick();
		battle.findViewById(R.id.aboutwarActivity_tv_sure).performClick();
		Dialog sure = ShadowDialog.getLatestDialog();
		assertEquals("此次应战共需消耗55.0钱包的费用，其中您用13.75能量抵27.5钱包,您需支付27.5钱包的费用,您确定要接受猛龙队的挑战吗？",
				text(sure.getWindow().getDecorView(), R.id.message));
		sure.findViewById(R.id.positiveButton).performClick();
		waitUntil(battle::isFinishing);
		assertEquals("应战成功", lastToast());
		JsonObject a = agreement("3");
		assertEquals("2", a.get("status").getAsString());
		assertEquals("1", server.db().find("matches", "match_id", a.get("match_id").getAsString()).get("goods_id")
				.getAsString());
		assertEquals("172.5", team("3", "coin_money"));
		assertEquals("66.25", team("3", "energy"));
		assertEquals("172.5", SPUtils.get(game, "team_money", ""));

		// back on my list, it reloads: the row now opens the details as agreed
		c.pause().resume();
		EventBattleFragment answers = (EventBattleFragment) game.getSupportFragmentManager()
				.findFragmentById(R.id.arrange_game_content);
		waitUntil(() -> answers.listMatch.size() == 1 && "2".equals(answers.listMatch.get(0).getStatus()));
		Intent agreed = tapRow(game, 0);
		assertEquals(EventAboutWarDetailActivity.class.getName(), agreed.getComponent().getClassName());
		EventAboutWarDetailActivity detail = open(EventAboutWarDetailActivity.class, agreed, () -> true);
		waitLoaded(detail);
		assertEquals("应战详情", text(detail.getWindow().getDecorView(), R.id.commonsTitle_tv_center));
		assertEquals(str(R.string.battled), text(detail.getWindow().getDecorView(), R.id.aboutwarActivity_tv_sure));
		assertEquals("1人", text(detail.getWindow().getDecorView(), R.id.aboutwarActivity_tv_scoreNum));
	}

	/** Turning the phone on the challenges screen lists them again, in one list. */
	@Test
	public void turnedChallengesScreenListsThemAgain() {
		ActivityController<EventArrangeGameActivity> c = arrange("hejun");
		waitUntil(() -> rows(c.get()) == 1);
		c.recreate();
		waitUntil(() -> rows(c.get()) == 1);
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.arrange_game_content)).getChildCount());
	}

	/** The scorer tapped before the prices have come is ignored; once they have, it adds its fee. */
	@Test
	public void scorerTappedBeforePricesComeIsIgnored() {
		EventArrangeGameActivity game = arrange("hejun").get();
		waitUntil(() -> rows(game) == 1);
		Intent intent = tapRow(game, 0);
		EventBattleDetailActivity battle;
		synchronized (server) {
			battle = Robolectric.buildActivity(EventBattleDetailActivity.class, intent).setup().get();
			battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		}
		waitLoaded(battle);
		assertEquals("25", text(battle.getWindow().getDecorView(), R.id.aboutwarActivity_tv_tcost));
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertEquals("55", text(battle.getWindow().getDecorView(), R.id.aboutwarActivity_tv_tcost));
	}

	/** The harmless mistake: accepting without choosing a scorer is refused on the screen; nothing is sent. */
	@Test
	public void acceptingWithoutScorerIsRefused() {
		EventArrangeGameActivity game = arrange("hejun").get();
		waitUntil(() -> rows(game) == 1);
		EventBattleDetailActivity battle = open(EventBattleDetailActivity.class, tapRow(game, 0), () -> true);
		waitLoaded(battle);
		assertEquals(str(R.string.scorer_not_empty), confirm(battle));
		assertEquals("0", agreement("3").get("status").getAsString());
	}

	/** The issue screen checks the fields in order; a wallet the cached balance doesn't cover sends nothing. */
	@Test
	public void issueChecksFieldsAndWalletBeforeSending() {
		server.db().team("2").addProperty("coin_money", "20");
		EventAboutWarActivity war = issueScreen(arrange("rival").get());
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
		// at most three referees, half of their fee is ours
		for (int i = 0; i < 3; i++)
			war.findViewById(R.id.aboutwarActivity_ll_referup).performClick();
		assertEquals("3", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_et_refernum));
		assertEquals("费用：150", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_tv_referCost));
		assertEquals("105", text(war.getWindow().getDecorView(), R.id.aboutwarActivity_tv_tcost));
		assertNull(confirm(war));
		assertEquals("发起此次约战共需消耗105.0钱包的费用,您需支付105.0钱包的费用,您确定要发起此次约战吗？",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertEquals(str(R.string.dimons_not_enough), lastToast());
		assertFalse(war.isFinishing());
		assertNull(agreement("4"));
		assertEquals("20", team("2", "coin_money"));
	}

	/**
	 * An open event challenge is offered to the other signed-up teams; answering it keeps the fee frozen, and the
	 * row then shows it waiting (应战中) for the issuer to pick.
	 */
	@Test
	public void answerToOpenEventChallengeWaitsFrozen() {
		openChallenge();
		ActivityController<EventArrangeGameActivity> c = arrange("hejun");
		EventArrangeGameActivity game = c.get();
		waitUntil(() -> rows(game) == 2);
		Intent intent = tapRow(game, 0);
		assertEquals("4", intent.getStringExtra("id"));
		assertEquals("0", intent.getStringExtra("team02_id"));
		EventBattleDetailActivity battle = open(EventBattleDetailActivity.class, intent, () -> true);
		waitLoaded(battle);
		battle.findViewById(R.id.about_war_iv_battle_person).performClick();
		assertNull(confirm(battle));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitUntil(battle::isFinishing);
		assertEquals("145", team("3", "coin_money"));
		assertEquals("55", team("3", "frozen_money"));
		assertEquals("0", agreement("4").get("status").getAsString());

		c.pause().resume();
		EventBattleFragment answers = (EventBattleFragment) game.getSupportFragmentManager()
				.findFragmentById(R.id.arrange_game_content);
		waitUntil(() -> answers.listMatch.size() == 2 && "1".equals(answers.listMatch.get(0).getStatus()));
		EventAboutWarDetailActivity detail = open(EventAboutWarDetailActivity.class, tapRow(game, 0), () -> true);
		waitLoaded(detail);
		assertEquals(str(R.string.battling), text(detail.getWindow().getDecorView(), R.id.aboutwarActivity_tv_sure));
		assertEquals("飞虎队", text(detail.getWindow().getDecorView(), R.id.aboutwarActivity_tv_team));
	}
}
