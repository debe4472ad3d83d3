package org.pelsaria.basketball.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.bean.MatchPlan;
import org.pelsaria.basketball.user.HistoryDetailActivity;
import org.pelsaria.basketball.utils.SPUtils;

/** Jobs 55-58 and 65: events (Home -> More -> 赛事): list and search, details, team sign-up, fixtures, news and videos. */
public class EventTest extends ServerTest {
	/** Logs in, opens Home (which stores team, roles and team balance) and More, taps the event icon: the event list. */
	private static EventListActivity events(String user) {
		EventListActivity list = fromMore(user, R.id.more_iv_game, EventListActivity.class);
		waitUntil(() -> loaded(list, R.id.sign_up_listview, R.id.linear_load));
		return list;
	}

	/** The event list, then the detail screen of its row i. */
	static EventDetailActivity detail(String user, int row) {
		EventListActivity list = events(user);
		click(list, R.id.sign_up_listview, row);
		EventDetailActivity d = open(EventDetailActivity.class, nextStarted(list), () -> true);
		waitUntil(() -> d.findViewById(R.id.linear_load).getVisibility() == View.GONE);
		return d;
	}

	private static ListView list(View root, int id) {
		return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
	}

	private static int rows(View root, int id) {
		ListView lv = list(root, id);
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	private static boolean loaded(Activity a, int listId, int loadingId) {
		View root = a.getWindow().getDecorView();
		return root.findViewById(loadingId).getVisibility() != View.VISIBLE && rows(root, listId) > 0;
	}

	/** The text of view id in the list's row i (as the user sees it, headers aside). */
	private static String cell(View root, int listId, int i, int id) {
		ListView lv = list(root, listId);
		return text(lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv), id);
	}

	/** Taps the list's row i as the user sees it. */
	private static void click(Activity a, int listId, int i) {
		ListView lv = list(a.getWindow().getDecorView(), listId);
		int position = lv.getHeaderViewsCount() + i;
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
	}

	private static void search(Activity a, String key, BooleanSupplier loaded) {
		if (a.findViewById(R.id.union_rl_search).getVisibility() != View.VISIBLE)
			a.findViewById(R.id.commonsTitle_iv_right).performClick();
		type(a, R.id.union_et_search, key);
		a.findViewById(R.id.union_tv_search).performClick();
		waitUntil(loaded);
	}

	/** Taps a tab and lets the screen swap in its fragment (which starts loading). */
	private static void tab(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String coins(String teamId) {
		return server.db().team(teamId).get("coin_money").getAsString();
	}

	/** Job 55: the events with their status, sign-up dates and area; searching narrows them. */
	@Test
	public void listShowsEventsAndSearches() {
		EventListActivity list = events("boss");
		View root = list.getWindow().getDecorView();
		assertEquals(2, rows(root, R.id.sign_up_listview));
		assertEquals("2024城市联赛", cell(root, R.id.sign_up_listview, 0, R.id.sign_up_title));
		assertEquals("报名中", cell(root, R.id.sign_up_listview, 0, R.id.sign_up_state));
		assertEquals("广东省深圳市南山区", cell(root, R.id.sign_up_listview, 0, R.id.sign_up_adress));
		assertTrue(cell(root, R.id.sign_up_listview, 0, R.id.sign_up_time).contains("至"));
		assertEquals("结束", cell(root, R.id.sign_up_listview, 1, R.id.sign_up_state));
		search(list, "三对三", () -> loaded(list, R.id.sign_up_listview, R.id.linear_load)
				&& rows(root, R.id.sign_up_listview) == 1);
		assertEquals("周末三对三", cell(root, R.id.sign_up_listview, 0, R.id.sign_up_title));
		search(list, "没有这个赛事", () -> list.findViewById(R.id.sign_up_nodata).getVisibility() == View.VISIBLE);
		assertEquals(0, rows(root, R.id.sign_up_listview));
	}

	/** Job 56: a row opens its event: status, dates, fee, team limit, organiser, venue, contact; the rules page. */
	@Test
	public void detailShowsEventAndOpensRules() {
		EventDetailActivity d = detail("boss", 0);
		View root = d.getWindow().getDecorView();
		assertEquals("2024城市联赛", text(root, R.id.sign_detail_tv_even));
		assertEquals("报名中", text(root, R.id.sign_detail_tv_type));
		assertTrue(text(root, R.id.sign_detail_tv_time).contains("至"));
		assertEquals("100", text(root, R.id.sign_detail_tv_money));
		assertEquals("2", text(root, R.id.sign_detail_tv_rule));
		assertEquals("16", text(root, R.id.sign_detail_tv_num));
		assertEquals("城市业余篮球联盟", text(root, R.id.sign_detail_tv_hoster));
		assertEquals("市体育中心篮球馆", text(root, R.id.sign_detail_tv_adress));
		assertEquals("周先生 13800000099", text(root, R.id.sign_detail_tv_person));
		assertEquals(View.VISIBLE, d.findViewById(R.id.sidn_detail_tv_sure).getVisibility());
		d.findViewById(R.id.sign_detail_tv_basic).performClick();
		Intent rules = shadowOf(d).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
		assertTrue(rules.getStringExtra("url").endsWith("index.php?r=weixin/post/matchProcess&goods_id=1"));
		WebViewActivity web = open(WebViewActivity.class, rules, () -> true);
		assertEquals("规章 ", text(web.getWindow().getDecorView(), R.id.webview_title));
	}

	/** Job 57: the manager signs the team up; the fee leaves the team wallet and the balance is refreshed. */
	@Test
	public void managerSignsTeamUpPaidFromTeamBalance() {
		EventDetailActivity d = detail("boss", 0);
		d.findViewById(R.id.sidn_detail_tv_sure).performClick();
		waitUntil(d::isFinishing);
		assertEquals("报名成功", lastToast());
		assertEquals("400", coins("1"));
		assertEquals("400", SPUtils.get(d, "team_money", ""));
		EventDetailActivity again = detail("boss", 0);
		assertEquals("已报名", text(again.getWindow().getDecorView(), R.id.sidn_detail_tv_sure));
		assertFalse(again.findViewById(R.id.sidn_detail_tv_sure).isEnabled());
		assertEquals("3", text(again.getWindow().getDecorView(), R.id.sign_detail_tv_rule));
		// signed up and the event takes challenges: the manager now sees the challenge link
		assertEquals(View.VISIBLE, again.findViewById(R.id.sign_detail_tv_war).getVisibility());
	}

	/** The harmless mistake: a plain player taps sign-up and is told to ask the manager; nothing is paid. */
	@Test
	public void playerIsSentToManager() {
		EventDetailActivity d = detail("member", 0);
		d.findViewById(R.id.sidn_detail_tv_sure).performClick();
		assertEquals("请联系球队经理人", lastToast());
		assertEquals("500", coins("1"));
		assertEquals(View.GONE, d.findViewById(R.id.sign_detail_tv_war).getVisibility());
	}

	/**
	 * Job 57, refused: by the server when the team balance has dropped since Home stored it (its message, nothing
	 * paid, the screen stays), then by the app itself once Home has stored the short balance (nothing sent).
	 */
	@Test
	public void signUpRefusedWhenTeamBalanceShort() {
		EventDetailActivity d = detail("boss", 0);
		server.db().team("1").addProperty("coin_money", "60");
		d.findViewById(R.id.sidn_detail_tv_sure).performClick();
		waitUntil(() -> "球队钱包余额不足".equals(lastToast()));
		assertFalse(d.isFinishing());
		assertEquals("60", coins("1"));
		EventDetailActivity again = detail("boss", 0);
		assertEquals("60", SPUtils.get(again, "team_money", ""));
		again.findViewById(R.id.sidn_detail_tv_sure).performClick();
		assertEquals(again.getString(R.string.dimons_not_enough), lastToast());
		assertFalse(again.isFinishing());
		assertTrue(server.db().where("orders", "goods_id", "1", "team_id", "1").isEmpty());
	}

	/** Job 57: the event's links open the schedule, challenges, ranking and information screens with the event id. */
	@Test
	public void linksOpenEventScreens() {
		EventDetailActivity d = detail("rival", 0);
		assertEquals("已报名", text(d.getWindow().getDecorView(), R.id.sidn_detail_tv_sure));
		int[] links = { R.id.sign_detail_tv_schedule, R.id.sign_detail_tv_war, R.id.sign_detail_tv_list,
				R.id.sign_detail_tv_detail };
		Class<?>[] screens = { EventScheduleActivity.class, EventArrangeGameActivity.class, EventRankActivity.class,
				EventInfomationActivity.class };
		for (int i = 0; i < links.length; i++) {
			d.findViewById(links[i]).performClick();
			Intent next = shadowOf(d).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals("1", next.getStringExtra("id"));
		}
	}

	/** A full event shows a disabled button; an ended one hides fee, button and challenge link. */
	@Test
	public void fullAndEndedEventsCannotBeSignedUp() {
		server.db().find("goods", "goods_id", "1").addProperty("team_limit", "2");
		EventDetailActivity full = detail("boss", 0);
		assertEquals("球队数已满", text(full.getWindow().getDecorView(), R.id.sidn_detail_tv_sure));
		assertFalse(full.findViewById(R.id.sidn_detail_tv_sure).isEnabled());
		EventDetailActivity over = detail("rival", 1);
		assertEquals("结束", text(over.getWindow().getDecorView(), R.id.sign_detail_tv_type));
		assertEquals(View.GONE, over.findViewById(R.id.sidn_detail_tv_sure).getVisibility());
		assertEquals(View.GONE, over.findViewById(R.id.eventDetail_ll_applyCost).getVisibility());
		assertEquals(View.GONE, over.findViewById(R.id.sign_detail_tv_war).getVisibility());
	}

	/** Job 58: the event's upcoming and past fixtures; a past one opens its box score. */
	@Test
	public void scheduleShowsFixturesAndPastOneOpensBoxScore() {
		EventDetailActivity d = detail("boss", 0);
		d.findViewById(R.id.sign_detail_tv_schedule).performClick();
		EventScheduleActivity s = open(EventScheduleActivity.class, shadowOf(d).getNextStartedActivity(),
				() -> true);
		View root = s.getWindow().getDecorView();
		waitUntil(() -> loaded(s, R.id.fragment_listview, R.id.linear_load));
		assertEquals(1, rows(root, R.id.fragment_listview));
		assertEquals("猛龙队", cell(root, R.id.fragment_listview, 0, R.id.matchLife_tv_team01Name));
		assertEquals("VS", cell(root, R.id.fragment_listview, 0, R.id.matchLife_tv_score));
		tab(s, R.id.matchSchedule_tv_history);
		waitUntil(() -> loaded(s, R.id.fragment_listview, R.id.linear_load));
		assertEquals("飞虎队", cell(root, R.id.fragment_listview, 0, R.id.matchLife_tv_team01Name));
		assertEquals("32：56", cell(root, R.id.fragment_listview, 0, R.id.matchLife_tv_score));
		search(s, "猛龙", () -> s.findViewById(R.id.common_tv_nodate).getVisibility() == View.VISIBLE);
		search(s, "雄鹰", () -> loaded(s, R.id.fragment_listview, R.id.linear_load));
		click(s, R.id.fragment_listview, 0);
		Intent box = shadowOf(s).getNextStartedActivity();
		assertEquals(HistoryDetailActivity.class.getName(), box.getComponent().getClassName());
		assertEquals("2", ((MatchPlan) box.getSerializableExtra("match")).getMatch_id());
		HistoryDetailActivity h = open(HistoryDetailActivity.class, box, () -> true);
		waitUntil(() -> h.findViewById(R.id.linear_load).getVisibility() == View.GONE);
		assertEquals("32：56", text(h.getWindow().getDecorView(), R.id.historyDeatail_tv_score));
		assertEquals("大学城球场", text(h.getWindow().getDecorView(), R.id.historyDeatail_tv_adress));
	}

	/** Job 65: the event's news and videos, searchable; a row opens its page. */
	@Test
	public void newsAndVideosOpenTheirPages() {
		EventDetailActivity d = detail("boss", 0);
		d.findViewById(R.id.sign_detail_tv_detail).performClick();
		EventInfomationActivity info = open(EventInfomationActivity.class, shadowOf(d).getNextStartedActivity(),
				() -> true);
		View root = info.getWindow().getDecorView();
		waitUntil(() -> loaded(info, R.id.teamvedio_lv_content, R.id.teamvedio_ll_progressbar));
		assertEquals(2, rows(root, R.id.teamvedio_lv_content));
		assertEquals("第一轮战报", cell(root, R.id.teamvedio_lv_content, 0, R.id.video_adapter_content));
		click(info, R.id.teamvedio_lv_content, 0);
		Intent page = shadowOf(info).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").endsWith("index.php?r=weixin/post/goodsNews&id=2"));
		search(info, "开幕", () -> loaded(info, R.id.teamvedio_lv_content, R.id.teamvedio_ll_progressbar)
				&& rows(root, R.id.teamvedio_lv_content) == 1);
		assertEquals("城市联赛开幕", cell(root, R.id.teamvedio_lv_content, 0, R.id.video_adapter_content));
		tab(info, R.id.matchSchedule_tv_history);
		waitUntil(() -> loaded(info, R.id.teamvedio_lv_content, R.id.teamvedio_ll_progressbar));
		assertEquals("开幕式集锦", cell(root, R.id.teamvedio_lv_content, 0, R.id.video_adapter_content));
		click(info, R.id.teamvedio_lv_content, 0);
		Intent video = shadowOf(info).getNextStartedActivity();
		assertTrue(video.getStringExtra("url").contains("weixin/post/video&k=opening"));
	}
}
