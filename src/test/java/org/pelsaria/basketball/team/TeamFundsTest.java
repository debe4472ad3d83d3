/*
 * Tests team funds: the contributors screen reached from the team screen, giving diamonds or
 * energy, the user's own contribution history and the captain's ledger. Screens are reached
 * through TeamTest's static helpers, so each test starts at Home as "boss" (the captain, user 1)
 * or "member" (user 2) and clicks through. On the screens that have it, the title's right button
 * opens a popup whose two items switch between diamonds and energy, and pick clicks one of them.
 * Assertions compare the views' text with the server's rows for team 1 and for the users.
 */
package org.pelsaria.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.pelsaria.basketball.team.TeamTest.follow;
import static org.pelsaria.basketball.team.TeamTest.loaded;
import static org.pelsaria.basketball.team.TeamTest.row;
import static org.pelsaria.basketball.team.TeamTest.rows;
import static org.pelsaria.basketball.team.TeamTest.team;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.robolectric.RuntimeEnvironment;

/** Jobs 26-29: team funds and contributors, contributing, my contributions, the team ledger. */
public class TeamFundsTest extends ServerTest {
	/**
	 * The team screen's contribute link leads to the contributors screen, which is returned
	 * already loaded.
	 */
	static TeamContributeActivity funds(String name) {
		return follow(team(name), R.id.teamActivity_tv_contribute, TeamContributeActivity.class);
	}

	/** Picks item income (first) or spending (second) of the screen's latest popup. */
	static void pick(int item) {
		// It reads Robolectric's latest popup window, so it must follow the click that shows the
		// popup; otherwise it would click an older popup.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item)
				.performClick();
	}

	/** Job 26. */
	@Test
	public void teamFundsShowDiamondsEnergyAndContributors() {
		// Seeded team 1 holds 500 diamonds and 200 energy and has two contributors. The captain
		// sees the ledger link, which a plain member does not.
		TeamContributeActivity funds = funds("boss");
		assertEquals("500", text(funds, R.id.contribute_tv_diamond));
		assertEquals("200", text(funds, R.id.contribute_tv_energe));
		ListView list = (ListView) funds.findViewById(R.id.contribute_listview);
		assertEquals(2, list.getAdapter().getCount());
		View top = list.getAdapter().getView(0, null, list);
		assertEquals("张伟", text(top, R.id.contrivute_tv_name));
		assertEquals("累计贡献50", text(top, R.id.contrivute_tv_num));
		assertEquals(View.VISIBLE, funds.findViewById(R.id.contribute_rl_money).getVisibility());
		funds.findViewById(R.id.contribute_rl_money).performClick();
		// getNextStartedActivity consumes the intent, so each click is checked against its own
		// launch.
		assertEquals(TeamBalanceActivity.class.getName(), shadowOf(funds).getNextStartedActivity().getComponent().getClassName());
		funds.findViewById(R.id.contribute_rl_contribution).performClick();
		assertEquals(MyContributeActivity.class.getName(), shadowOf(funds).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 27: a member gives diamonds; the funds screen then shows the new totals. An empty amount is refused. */
	@Test
	public void memberContributesDiamonds() {
		TeamContributeActivity funds = funds("member");
		funds.findViewById(R.id.contribute_ll_contribute).performClick();
		// The give screen is started for a result; the same intent is needed later to hand that
		// result back.
		Intent intent = shadowOf(funds).getNextStartedActivityForResult().intent;
		ContributeActivity give = loaded(ContributeActivity.class, intent);
		// The member's own diamond balance is 60, which bounds the amounts tried in these tests.
		assertEquals("60", text(give, R.id.contributes_tv_diamond));
		// An empty amount is refused locally, so the toast is checked at once without waiting for
		// the server.
		give.findViewById(R.id.contributes_btn_contribute).performClick();
		assertEquals(give.getString(R.string.money_not_empty), lastToast());
		type(give, R.id.contributes_et_num, "20");
		give.findViewById(R.id.contributes_btn_contribute).performClick();
		// The screen finishes only after the server accepts, which makes finishing the success
		// signal.
		waitUntil(give::isFinishing);
		assertEquals(give.getString(R.string.contribute_success), lastToast());
		// 60 − 20 = 40 for the member, and 500 + 20 = 520 for the team.
		assertEquals("40", server.db().user("2").get("money").getAsString());
		assertEquals("520", server.db().team("1").get("coin_money").getAsString());

		// Robolectric does not deliver activity results by itself; forwarding the give screen's
		// result code is what makes the funds screen reload.
		shadowOf(funds).receiveResult(intent, shadowOf(give).getResultCode(), null);
		waitUntil(() -> text(funds, R.id.contribute_tv_diamond).equals("520"));
		ListView list = (ListView) funds.findViewById(R.id.contribute_listview);
		// Row 1 is the member, whose earlier 20 (also seen in the ledger test) plus this 20 makes
		// 40.
		assertEquals("累计贡献40", text(list.getAdapter().getView(1, null, list), R.id.contrivute_tv_num));
	}

	/** Giving more than I have is refused: by the screen from the balances Home stored, by the server when those are stale. */
	@Test
	public void contributionRefusedWhenShort() {
		TeamContributeActivity funds = funds("member");
		funds.findViewById(R.id.contribute_ll_contribute).performClick();
		ContributeActivity give = loaded(ContributeActivity.class, shadowOf(funds).getNextStartedActivityForResult().intent);
		// 61 is one more than the 60 diamonds Home stored, so the screen refuses without asking
		// the server.
		type(give, R.id.contributes_et_num, "61");
		give.findViewById(R.id.contributes_btn_contribute).performClick();
		assertEquals(give.getString(R.string.diamons_not_enough), lastToast());
		// This amount is larger than an int can hold; the test expects the same "not enough" toast
		// rather than a crash or an accepted order.
		type(give, R.id.contributes_et_num, "10000000000");
		give.findViewById(R.id.contributes_btn_contribute).performClick();
		assertEquals(give.getString(R.string.diamons_not_enough), lastToast());
		give.findViewById(R.id.commonsTitle_tv_right).performClick();
		// Switches the give screen to energy; an amount of 31 is then refused, while 30 passes the
		// local check further down.
		pick(R.id.spending);
		type(give, R.id.contributes_et_num, "31");
		give.findViewById(R.id.contributes_btn_contribute).performClick();
		assertEquals(give.getString(R.string.energes_not_enough), lastToast());

		synchronized (server) {
			// Only the server's energy is lowered, to 5. The screen still holds the stale balance,
			// so 30 passes locally and the refusal has to come from the server.
			server.db().user("2").addProperty("energy", "5");
		}
		// Counting toasts before the click lets the wait detect a new toast even if its text
		// matches the previous one.
		int shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
		type(give, R.id.contributes_et_num, "30");
		give.findViewById(R.id.contributes_btn_contribute).performClick();
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > shown);
		assertEquals("能量不足", lastToast());
		// After the refusal the screen stays open, and neither the team's energy nor the member's
		// diamonds change.
		assertFalse(give.isFinishing());
		assertEquals("200", server.db().team("1").get("energy").getAsString());
		assertEquals("60", server.db().user("2").get("money").getAsString());
	}

	/** The ledger is for the captain or a manager: a plain member has no link to it, and the server refuses it to him. */
	@Test
	public void ledgerOnlyForCaptainOrManager() {
		TeamContributeActivity funds = funds("member");
		assertEquals(View.GONE, funds.findViewById(R.id.contribute_rl_money).getVisibility());
		// Opening the ledger directly with an empty intent bypasses the hidden link, so this
		// checks the server's own refusal.
		TeamBalanceActivity ledger = loaded(TeamBalanceActivity.class, new Intent());
		waitUntil(() -> "没有权限".equals(lastToast()));
		// A refused load leaves the list empty.
		assertEquals(0, rows(ledger, R.id.teamBalance_listView));
	}

	/** Job 28: my contributions of diamonds, then of energy. */
	@Test
	public void myContributionsByDiamondsThenEnergy() {
		MyContributeActivity mine = follow(funds("boss"), R.id.contribute_rl_contribution, MyContributeActivity.class);
		// The captain's diamond contributions are a single row of 50, matching the total.
		waitUntil(() -> rows(mine, R.id.myContribute_listView) == 1);
		assertEquals("50", text(mine, R.id.myContribute_tv_total));
		assertEquals("贡献50", text(row(mine, R.id.myContribute_listView, 0), R.id.myContribute_tv_num));
		mine.findViewById(R.id.commonsTitle_tv_right).performClick();
		// Energy mode for the same list: one contribution of 30.
		pick(R.id.spending);
		waitUntil(() -> text(mine, R.id.myContribute_tv_total).equals("30"));
		assertEquals(1, rows(mine, R.id.myContribute_listView));
		assertEquals("贡献30", text(row(mine, R.id.myContribute_listView, 0), R.id.myContribute_tv_num));
	}

	/** Job 29: the captain's ledger: diamond income, diamond spending, energy income. */
	@Test
	public void captainReadsTeamLedger() {
		// Opens the ledger through the captain's visible link; the income view comes first.
		TeamBalanceActivity ledger = follow(funds("boss"), R.id.contribute_rl_money, TeamBalanceActivity.class);
		waitUntil(() -> rows(ledger, R.id.teamBalance_listView) == 2);
		// Diamond income is 50 + 20 = 70, from the two contributors. The balance shows the team's
		// 500 diamonds.
		assertEquals("70", text(ledger, R.id.teamBalance_tv_total));
		assertEquals("500", text(ledger, R.id.teamBalance_tv_balance));
		assertEquals("李强贡献", text(row(ledger, R.id.teamBalance_listView, 0), R.id.teamBalance_tv_name));
		assertEquals("20", text(row(ledger, R.id.teamBalance_listView, 0), R.id.teamBalance_tv_num));

		// The spending tab lists the team's single diamond expense, 30.
		ledger.findViewById(R.id.teamBalance_tv_spending).performClick();
		waitUntil(() -> text(ledger, R.id.teamBalance_tv_total).equals("30"));
		assertEquals(1, rows(ledger, R.id.teamBalance_listView));
		assertEquals("约战场地费", text(row(ledger, R.id.teamBalance_listView, 0), R.id.teamBalance_tv_name));

		// This returns to income before switching the popup to energy, so the wait for 40 proves
		// the mode changed and not the tab.
		ledger.findViewById(R.id.teamBalance_tv_income).performClick();
		waitUntil(() -> text(ledger, R.id.teamBalance_tv_total).equals("70"));
		ledger.findViewById(R.id.commonsTitle_tv_right).performClick();
		pick(R.id.spending);
		// Energy income is 40 over two rows, and the balance and its label switch to the team's
		// 200 energy.
		waitUntil(() -> text(ledger, R.id.teamBalance_tv_total).equals("40") && rows(ledger, R.id.teamBalance_listView) == 2);
		assertEquals("200", text(ledger, R.id.teamBalance_tv_balance));
		assertEquals("收入能量：", text(ledger, R.id.teamBalance_tv_totals));
	}
}
