package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.junit.Test;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.utils.TimeUtil;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 40 and 41: the team's training schedule, and a coach arranging a training that then shows in it. */
public class TrainScheduleTest extends ServerTest {
	/** Login -> Home -> More -> Me, then a click on the given row of Me; returns the intent it starts. */
	static Intent fromMe(String user, int row) {
		PersonInfoActivity me = ProfileTest.me(user);
		me.findViewById(row).performClick();
		return nextStarted(me);
	}

	/** Starts the screen of the intent and waits until its loading view (linear_load) is gone. */
	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		waitLoaded(a);
		return a;
	}

	/** The list view inside a pull-to-refresh list, laid out so that rows can be clicked. */
	static ListView list(View root, int id) {
		ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 4000);
		return list;
	}

	/** How many data rows the list shows (its header and footer views left out). */
	static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The text of a view of the index-th shown row. */
	static String rowText(ListView list, int index, int id) {
		return text(list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list), id);
	}

	/** A tap on the index-th shown row, as the list reports it to its click listener. */
	static void clickRow(ListView list, int index) {
		int position = index + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Opens the date-time picker, accepts the time it offers and returns the text it wrote into the form. */
	private static String pickTime(ArrangeTrainActivity a) {
		a.findViewById(R.id.arrange_train_rl_as).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> text(a.getWindow().getDecorView(), R.id.arrange_train_tv_time).length() > 0);
		return text(a.getWindow().getDecorView(), R.id.arrange_train_tv_time);
	}

	private static String time(JsonObject training) {
		return TimeUtil.getStringdatas(Long.valueOf(training.get("starttime").getAsString()));
	}

	/** Job 40: the coach sees the team's trainings, latest start first, and may arrange one. */
	@Test
	public void coachSeesTeamTrainings() {
		TrainScheduleActivity s = start(TrainScheduleActivity.class, fromMe("coach", R.id.infos_rl_practice));
		View v = s.getWindow().getDecorView();
		assertEquals("训练日程", text(v, R.id.commonsTitle_tv_center));
		assertEquals(View.VISIBLE, s.findViewById(R.id.commonsTitle_tv_right).getVisibility());
		assertEquals("安排", text(v, R.id.commonsTitle_tv_right));
		ListView list = list(v, R.id.trainSchedule_listView);
		assertEquals(2, rows(list));
		assertEquals("南山文体中心", rowText(list, 0, R.id.train_tv_adress));
		assertEquals("投篮和防守训练", rowText(list, 0, R.id.train_tv_progress));
		assertEquals(time(server.db().find("trainings", "id", "1")), rowText(list, 0, R.id.train_tv_time));
		assertEquals("体能训练", rowText(list, 1, R.id.train_tv_progress));
		s.findViewById(R.id.commonsTitle_tv_right).performClick();
		assertEquals(ArrangeTrainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 41: the coach picks a time, types place and note; the training is stored and the schedule reloads with it. */
	@Test
	public void coachArrangesTrainingThatThenShows() {
		TrainScheduleActivity s = start(TrainScheduleActivity.class, fromMe("coach", R.id.infos_rl_practice));
		s.findViewById(R.id.commonsTitle_tv_right).performClick();
		Intent arrange = shadowOf(s).getNextStartedActivity();
		ArrangeTrainActivity a = Robolectric.buildActivity(ArrangeTrainActivity.class, arrange).setup().get();
		assertEquals("安排训练", text(a.getWindow().getDecorView(), R.id.commonsTitle_tv_center));
		a.findViewById(R.id.arrange_train_rl_as).performClick();
		String picked = pickTime(a);
		type(a, R.id.arrange_train_et_adress, "市体育中心篮球馆");
		type(a, R.id.arrange_train_et_note, "战术演练");
		a.findViewById(R.id.arrange_train_btn_sure).performClick();
		waitUntil(a::isFinishing);
		assertEquals("安排训练成功", ShadowToast.getTextOfLatestToast());
		assertEquals(ArrangeTrainActivity.ARRANGE_SUCCESS, shadowOf(a).getResultCode());
		JsonObject stored = server.db().find("trainings", "id", "3");
		assertEquals("1", stored.get("team_id").getAsString());
		assertEquals("市体育中心篮球馆", stored.get("address").getAsString());
		assertEquals("战术演练", stored.get("rank").getAsString());
		assertEquals(picked, time(stored));

		shadowOf(s).receiveResult(arrange, ArrangeTrainActivity.ARRANGE_SUCCESS, null);
		ListView list = list(s.getWindow().getDecorView(), R.id.trainSchedule_listView);
		waitUntil(() -> rows(list) == 3);
		List<String> places = List.of(rowText(list, 0, R.id.train_tv_progress), rowText(list, 1, R.id.train_tv_progress),
				rowText(list, 2, R.id.train_tv_progress));
		assertEquals(true, places.contains("战术演练"));
	}

	/** The mistake the form checks for: no time, then no place; nothing is sent and the form stays. */
	@Test
	public void missingTimeOrPlaceIsRefused() {
		login("coach", "123456");
		ArrangeTrainActivity a = Robolectric.buildActivity(ArrangeTrainActivity.class).setup().get();
		type(a, R.id.arrange_train_et_adress, "南山文体中心");
		a.findViewById(R.id.arrange_train_btn_sure).performClick();
		assertEquals("请选择训练时间", ShadowToast.getTextOfLatestToast());
		pickTime(a);
		type(a, R.id.arrange_train_et_adress, "");
		a.findViewById(R.id.arrange_train_btn_sure).performClick();
		assertEquals("请输入训练地点", ShadowToast.getTextOfLatestToast());
		assertEquals(false, a.isFinishing());
		assertNull(server.db().find("trainings", "id", "3"));
	}

	/** A player (no coach) may not arrange; a team without trainings says it has none. */
	@Test
	public void playerCannotArrangeAndEmptyScheduleSaysSo() {
		TrainScheduleActivity s = start(TrainScheduleActivity.class, fromMe("rival", R.id.infos_rl_practice));
		assertEquals(View.INVISIBLE, s.findViewById(R.id.commonsTitle_tv_right).getVisibility());
		assertEquals(0, rows(list(s.getWindow().getDecorView(), R.id.trainSchedule_listView)));
		assertEquals(View.VISIBLE, s.findViewById(R.id.train_nodata).getVisibility());
	}
}
