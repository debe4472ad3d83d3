package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** Jobs 14 and 15: my energy and its history; buying energy with diamonds. */
public class EnergyTest extends ServerTest {
	/** Each test is a fresh start of the app: the screens' static flag would otherwise carry over. */
	@Before
	public void freshStart() {
		MyEnergeActivity.isSuccess = false;
	}

	/** Logs in and opens Home, then the energy tile's screen once it shows the balance. */
	private MyEnergeActivity energyScreen(String user) {
		return energyScreen(home(user));
	}

	private MyEnergeActivity energyScreen(HomeActivity home) {
		home.findViewById(R.id.home_rl_energe).performClick();
		MyEnergeActivity screen = open(MyEnergeActivity.class, nextStarted(home), () -> true);
		waitUntil(() -> !text(screen, R.id.myDiamo_tv_value).isEmpty());
		return screen;
	}

	static ListAdapter rows(Activity activity, int listId) {
		ListAdapter a = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView().getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static String cell(Activity activity, int listId, int row, int id) {
		ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
		return text(rows(activity, listId).getView(row, null, list), id);
	}

	/** Opens the buy dialog and types the energy wanted. */
	private static Dialog buy(MyEnergeActivity screen, String energy) {
		screen.findViewById(R.id.myDiamo_tv_recharge).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.recharge_et_money)).setText(energy);
		return dialog;
	}

	@Test
	public void energyScreenShowsBalanceAndHistory() {
		MyEnergeActivity screen = energyScreen("boss");
		assertEquals("50", text(screen, R.id.myDiamo_tv_value));
		waitUntil(() -> rows(screen, R.id.my_daimo_listView).getCount() == 2);
		assertEquals("钻石兑换能量", cell(screen, R.id.my_daimo_listView, 0, R.id.mydiamo_contribute_tv_team));
		assertEquals("20", cell(screen, R.id.my_daimo_listView, 0, R.id.mydiamo_tv_contribute));
		assertEquals("完成任务", cell(screen, R.id.my_daimo_listView, 1, R.id.mydiamo_contribute_tv_team));
	}

	/** 5 energy at 2 diamonds each: the server takes 10 diamonds, and the balances come back from default/index. */
	@Test
	public void buyEnergyWithDiamonds() {
		MyEnergeActivity screen = energyScreen("boss");
		Dialog dialog = buy(screen, "5");
		assertEquals("10.0", text(dialog.getWindow().getDecorView(), R.id.recharge_tv_payMoney));
		assertEquals("120", text(dialog.getWindow().getDecorView(), R.id.recharge_tv_moneyBalance));
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		waitUntil(() -> MyEnergeActivity.isSuccess && "55".equals(text(screen, R.id.myDiamo_tv_value)));
		MyEnergeActivity.isSuccess = false;
		assertEquals("110", server.db().user("1").get("money").getAsString());
		assertEquals("55", server.db().user("1").get("energy").getAsString());
		assertEquals("110", SPUtils.get(screen, "money", ""));
		assertEquals("55", SPUtils.get(screen, "energe", ""));
		assertFalse(dialog.isShowing());
		waitUntil(() -> rows(screen, R.id.my_daimo_listView).getCount() == 3);
		assertEquals("5", cell(screen, R.id.my_daimo_listView, 0, R.id.mydiamo_tv_contribute));
	}

	/** Buying energy spends diamonds: back on Home, the diamond tile shows what is left. */
	@Test
	public void homeShowsDiamondsLeftAfterBuyingEnergy() {
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, login("rival", "123456")).setup();
		waitLoaded(c.get());
		assertEquals("150", text(c.get(), R.id.home_tv_diamond));
		MyEnergeActivity screen = energyScreen(c.get());
		buy(screen, "7").findViewById(R.id.chooseWay_btn_sure).performClick();
		waitUntil(() -> MyEnergeActivity.isSuccess);
		c.pause().resume();
		assertEquals("136", text(c.get(), R.id.home_tv_diamond));
		assertEquals("67", text(c.get(), R.id.home_tv_eneage));
	}

	/** Empty amount, more than the diamonds cover, less than one diamond: each refused on the device, nothing sent. */
	@Test
	public void buyingIsRefusedLocally() {
		MyEnergeActivity screen = energyScreen("boss");
		Dialog dialog = buy(screen, "");
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		assertEquals(screen.getString(R.string.money_not_empty), lastToast());
		((EditText) dialog.findViewById(R.id.recharge_et_money)).setText("61");
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		assertEquals(screen.getString(R.string.diamons_not_enough), lastToast());
		((EditText) dialog.findViewById(R.id.recharge_et_money)).setText("0");
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		assertEquals("充值的数量必须大于等于0.5", lastToast());
		assertTrue(dialog.isShowing());
		assertEquals("120", server.db().user("1").get("money").getAsString());
		assertEquals("50", server.db().user("1").get("energy").getAsString());
	}

	/** The device still holds 120 diamonds but the server only 5: the server refuses, nothing changes, the dialog stays. */
	@Test
	public void serverRefusesWhenDiamondsAreGone() {
		MyEnergeActivity screen = energyScreen("boss");
		server.db().user("1").addProperty("money", "5");
		Dialog dialog = buy(screen, "5");
		dialog.findViewById(R.id.chooseWay_btn_sure).performClick();
		waitUntil(() -> toasted("钻石不足"));
		assertFalse(MyEnergeActivity.isSuccess);
		assertTrue(dialog.isShowing());
		assertEquals("50", server.db().user("1").get("energy").getAsString());
		assertEquals("50", text(screen, R.id.myDiamo_tv_value));
	}
}
