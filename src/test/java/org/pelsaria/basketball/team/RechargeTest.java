/*
 * Tests the diamond recharge flow against the test server: the shop's item list, the "my diamonds"
 * balance and history screen, and the recharge screen that either of them or Home's diamond tile
 * opens. Each test signs in as "boss", which is server user 1. It clicks real views, waits on
 * asynchronous loads with waitUntil, and then checks both the text on screen and the rows the
 * server stored. The static RechargeActivity.isSuccess flag carries the result of a payment from
 * the recharge screen to My diamonds, which reads and clears it when it resumes.
 */
package org.pelsaria.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.ShopActivity;
import org.pelsaria.basketball.user.MyDiamoActivity;
import org.pelsaria.basketball.utils.SPUtils;
import org.pelsaria.paystub.BillingStandIn;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 16 (the shop), job 36 (my diamonds) and the recharge screen they open. */
public class RechargeTest extends ServerTest {
	/** Each test is a fresh start of the app: the screens' static flag would otherwise carry over. */
	@Before
	public void freshStart() {
		// The flag is static, so a true left over from completedPaymentReloadsBalance would
		// survive into the next test in the same JVM and break its assertFalse checks.
		RechargeActivity.isSuccess = false;
	}

	/** Opens Home's diamond tile: the recharge screen, once its rate is in. */
	private static RechargeActivity recharge(String user) {
		HomeActivity home = home(user);
		home.findViewById(R.id.home_rl_diamond).performClick();
		// The intent is taken from what Home actually started, so the test fails if the diamond
		// tile launches anything other than the recharge screen.
		RechargeActivity screen = open(RechargeActivity.class, nextStarted(home), () -> true);
		// Without this wait, typing an amount could run before the rate arrives, and the pay field
		// would stay empty.
		waitLoaded(screen);
		return screen;
	}

	/**
	 * Two shop items priced 6 and 30. The 30 item forwards goods_price "30" and closes the shop.
	 * At 10 diamonds per yuan, the recharge screen turns 30 yuan into 300 diamonds and shows the
	 * price as "30.0".
	 */
	@Test
	public void shopListsDiamondItemsAndOpensRechargeWithThePrice() {
		HomeActivity home = home("boss");
		home.findViewById(R.id.home_rl_store).performClick();
		ShopActivity shop = open(ShopActivity.class, nextStarted(home), () -> true);
		LinearLayout items = (LinearLayout) shop.findViewById(R.id.pop_ll_daimo);
		// The item views are only added after the server replies, so their count is the signal
		// that loading is done.
		waitUntil(() -> items.getChildCount() == 2);
		assertEquals("6", text(items.getChildAt(0), R.id.view_poop_tv));
		assertEquals("30", text(items.getChildAt(1), R.id.view_poop_tv));
		items.getChildAt(1).performClick();
		Intent next = nextStarted(shop);
		assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("30", next.getStringExtra("goods_price"));
		assertTrue(shop.isFinishing());
		RechargeActivity screen = open(RechargeActivity.class, next, () -> true);
		// This waits on the pay field rather than on the loading view, because the field is filled
		// from goods_price only once the rate is in.
		waitUntil(() -> !text(screen, R.id.recharge_tv_payMoney).isEmpty());
		assertEquals("300", text(screen, R.id.recharge_et_money));
		assertEquals("30.0", text(screen, R.id.recharge_tv_payMoney));
	}

	/** Job 36, opened as the profile's money icon opens it. */
	@Test
	public void myDiamondsShowBalanceAndHistoryAndOpenRecharge() {
		HomeActivity home = home("boss");
		// The screen is opened straight from an intent, the way the profile's icon starts it, with
		// no click path.
		MyDiamoActivity screen = open(MyDiamoActivity.class, new Intent(home, MyDiamoActivity.class), () -> true);
		waitUntil(() -> !text(screen, R.id.myDiamo_tv_value).isEmpty());
		assertEquals("120", text(screen, R.id.myDiamo_tv_value));
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.my_daimo_listView)).getRefreshableView();
		// The pull-to-refresh list may wrap its adapter in a HeaderViewListAdapter; unwrapping it
		// makes the count of 3 cover data rows only, not the header and footer.
		ListAdapter rows = list.getAdapter() instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
		assertEquals(3, rows.getCount());
		// Each getView call with a null convertView inflates a fresh row, so row 0 is read twice
		// independently.
		assertEquals("钻石兑换能量", text(rows.getView(0, null, list), R.id.mydiamo_contribute_tv_team));
		assertEquals("-40", text(rows.getView(0, null, list), R.id.mydiamo_tv_contribute));
		screen.findViewById(R.id.myDiamo_tv_recharge).performClick();
		assertEquals(RechargeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
	}

	/** WeChat order for 60 diamonds (6 yuan): the server keeps it unpaid, the pay step answers unpaid and the screen says so. */
	@Test
	public void rechargeCreatesOrderThatStaysUnpaid() {
		RechargeActivity screen = recharge("boss");
		assertEquals("120", text(screen, R.id.recharge_tv_moneyBalance));
		// Same rate as the shop: 60 diamonds at 10 per yuan must show 6.0.
		type(screen, R.id.recharge_et_money, "60");
		assertEquals("6.0", text(screen, R.id.recharge_tv_payMoney));
		// Choosing WeChat is what makes the stored order's pay_code "weixin".
		screen.findViewById(R.id.recharge_iv_wx).performClick();
		screen.findViewById(R.id.recharge_btn_sure).performClick();
		// With BillingStandIn not set to paid, the pay step reports unpaid, and this toast is the
		// screen's only visible reaction.
		waitUntil(() -> toasted("支付未完成"));
		List<JsonObject> orders = server.db().rows("recharge_orders");
		assertEquals(1, orders.size());
		assertEquals("1", orders.get(0).get("user_id").getAsString());
		assertEquals("weixin", orders.get(0).get("pay_code").getAsString());
		assertEquals("60", orders.get(0).get("diamonds").getAsString());
		// Status "0" together with the unchanged balance of 120 shows that creating an order never
		// credits diamonds by itself.
		assertEquals("0", orders.get(0).get("status").getAsString());
		assertEquals("120", server.db().user("1").get("money").getAsString());
		assertFalse(RechargeActivity.isSuccess);
	}

	@Test
	public void emptyAmountIsRefused() {
		RechargeActivity screen = recharge("boss");
		// With no amount typed, the screen refuses before sending any request, so the toast is
		// already there without waiting and no order row exists.
		screen.findViewById(R.id.recharge_btn_sure).performClick();
		assertTrue(toasted(screen.getString(R.string.money_not_empty)));
		assertTrue(server.db().rows("recharge_orders").isEmpty());
	}

	/** Only when the pay step reports paid: the balance comes back from the server, and My diamonds reloads on return. */
	@Test
	public void completedPaymentReloadsBalance() {
		HomeActivity home = home("boss");
		// The activity is built with a controller, not open, so the test can later pause and
		// resume it, the way returning from the recharge screen does.
		ActivityController<MyDiamoActivity> diamonds = Robolectric.buildActivity(MyDiamoActivity.class,
				new Intent(home, MyDiamoActivity.class)).setup();
		waitUntil(() -> !text(diamonds.get(), R.id.myDiamo_tv_value).isEmpty());
		diamonds.get().findViewById(R.id.myDiamo_tv_recharge).performClick();
		RechargeActivity screen = open(RechargeActivity.class, nextStarted(diamonds.get()), () -> true);
		waitLoaded(screen);
		type(screen, R.id.recharge_et_money, "60");
		// The paid setting is reset in finally, so a failed wait cannot leave later tests paying.
		BillingStandIn.setPaidForTest(true);
		try {
			// 120 + 60 = 180. The server row is raised before the click because the screen reloads
			// the balance from the server after a reported payment rather than adding it locally.
			server.db().user("1").addProperty("money", "180"); // as the provider's notice to the server would
			screen.findViewById(R.id.recharge_btn_sure).performClick();
			waitUntil(() -> toasted("充值成功"));
		} finally {
			BillingStandIn.setPaidForTest(false);
		}
		assertEquals("180", text(screen, R.id.recharge_tv_moneyBalance));
		// The new balance is also written to shared preferences under "money", where other screens
		// read it.
		assertEquals("180", SPUtils.get(screen, "money", ""));
		assertTrue(RechargeActivity.isSuccess);
		// On resume, My diamonds sees isSuccess set, clears it and reloads its balance, which the
		// next two lines check.
		diamonds.pause().resume();
		assertFalse(RechargeActivity.isSuccess);
		waitUntil(() -> "180".equals(text(diamonds.get(), R.id.myDiamo_tv_value)));
	}
}
