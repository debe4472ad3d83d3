package org.pelsaria.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.pelsaria.basketball.http.HttpUtils;
import org.pelsaria.basketball.user.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/**
 * Base of the job tests: the stand-in server runs on a free loopback port (the app's server setting points at it),
 * its seed data is reloaded before each test, and screens are driven through Robolectric's paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected static StubServer server;

	@Before
	public void startServer() {
		if (server == null) {
			server = StubServer.start("127.0.0.1", 0);
			if (System.getProperty("basketball.server") == null)
				System.setProperty("basketball.server", "http://127.0.0.1:" + server.getPort() + "/");
		}
		server.reset();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * Requests and image loads still under way would finish in the next test's application: cancel them, stop the
	 * image loader and drop its results.
	 */
	@After
	public void stopLoads() throws ReflectiveOperationException {
		Field queue = HttpUtils.class.getDeclaredField("requestQueue");
		queue.setAccessible(true);
		if (queue.get(null) != null)
			((RequestQueue) queue.get(null)).cancelAll(request -> true);
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().stop();
			shadowOf(Looper.getMainLooper()).idle();
			ImageLoader.getInstance().clearMemoryCache();
		}
	}

	/** Runs the main looper until the condition holds, while Volley's threads talk to the server. */
	protected static void waitUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the screen's loading view (linear_load) is hidden: what it asked the server for has come. */
	protected static void waitLoaded(Activity screen) {
		waitUntil(() -> screen.findViewById(R.id.linear_load).getVisibility() != View.VISIBLE);
	}

	/** Waits for the next activity that the given one starts. */
	protected static Intent nextStarted(Activity activity) {
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The text of the latest ToastUtil toast (plain toasts, such as the SD card notice, are passed over). */
	protected static String lastToast() {
		java.util.List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (int i = shown.size() - 1; i >= 0; i--) {
			View view = shown.get(i).getView();
			if (view != null && view.findViewById(R.id.toast_view_tv) != null)
				return ((TextView) view.findViewById(R.id.toast_view_tv)).getText().toString();
		}
		return null;
	}

	/** Whether a ToastUtil toast with this text was shown in this test, even if other toasts followed it. */
	protected static boolean toasted(String message) {
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			if (t.getView() != null && message.equals(text(t.getView(), R.id.toast_view_tv)))
				return true;
		return false;
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Logs in through the login screen and returns the intent of the screen it opens. */
	protected static Intent login(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_et_userName, name);
		type(login, R.id.login_et_password, password);
		login.login(login.findViewById(R.id.login));
		return nextStarted(login);
	}

	/**
	 * Logs in (on a phone with its storage mounted) and opens the home screen the login leads to; returns it once
	 * its own load has ended, Home having stored the user's team, roles and balances (a previous login of the
	 * test has already stored some).
	 */
	protected static HomeActivity home(String user) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = login(user, "123456");
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		waitLoaded(home);
		return home;
	}

	/** Home, then its More icon: the More screen. */
	protected static MoreActivity more(String user) {
		HomeActivity home = home(user);
		home.findViewById(R.id.home_iv_more).performClick();
		return open(MoreActivity.class, nextStarted(home), () -> true);
	}

	/** More, then taps the icon and returns the screen it starts. */
	protected static <T extends Activity> T fromMore(String user, int icon, Class<T> cls) {
		MoreActivity more = more(user);
		more.findViewById(icon).performClick();
		return open(cls, nextStarted(more), () -> true);
	}

	/** Starts the screen of the intent and waits until it has loaded what it asks the server for. */
	protected static <T extends Activity> T open(Class<T> cls, Intent intent, BooleanSupplier loaded) {
		T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
		waitUntil(loaded);
		return activity;
	}

	/** The user's pull on the pull-to-refresh list of that id (down = from the start, up = from the end). */
	@SuppressWarnings("unchecked")
	protected static void pull(Activity screen, int id, boolean up) throws ReflectiveOperationException {
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(id);
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(ptr);
		if (up)
			listener.onPullUpToRefresh(ptr);
		else
			listener.onPullDownToRefresh(ptr);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}
}
