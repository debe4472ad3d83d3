/*
 * Drives the settings and password-change screens against the test server, then checks what each
 * action leaves behind: cache files, shared prefs, push and music state, toasts and the server's
 * stored password. settings(user) logs in, opens Me and follows the settings icon, and
 * modifyPassword() continues from there to the password screen. Each next screen is built from the
 * intent the previous click started, so the clicks must run in this order. toast() gives the
 * assertions one text to compare, whichever kind of toast came last.
 */
package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.WebViewActivity;
import org.pelsaria.basketball.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37-39: settings (cache, push, music, update, about), logging out, changing the password. */
public class SettingTest extends ServerTest {
	/** Me -> the setting icon. */
	private static SettingActivity settings(String user) {
		PersonInfoActivity me = ProfileTest.me(user);
		me.findViewById(R.id.personInfos_iv_setting).performClick();
		return Robolectric.buildActivity(SettingActivity.class, nextStarted(me)).setup().get();
	}

	/**
	 * Always enters as "member"; the refusal tests then check that user "2"'s stored password is
	 * still "123456".
	 */
	private static ModifyPwsActivity modifyPassword() {
		SettingActivity settings = settings("member");
		settings.findViewById(R.id.setting_rl_changePwd).performClick();
		return Robolectric.buildActivity(ModifyPwsActivity.class, nextStarted(settings)).setup().get();
	}

	/** The latest toast's text, a ToastUtil one or a plain one. */
	private static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// Null when nothing was toasted; a toast without a view has its text read by the shadow,
		// and one with a view goes through ServerTest's lastToast().
		return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : lastToast();
	}

	@Test
	public void settingsClearCacheSwitchPushAndMusicCheckUpdateAndOpenAbout() throws IOException {
		// A 4096-byte file in the app's cache dir gives the clear-cache row something to delete
		// and a non-empty size label to start from.
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[4096]);
		}
		SettingActivity settings = settings("boss");
		assertFalse(text(settings.getWindow().getDecorView(), R.id.setting_tv_clearCache).isEmpty());
		settings.findViewById(R.id.setting_rl_clearCache).performClick();
		// Advances the main looper by two seconds so work posted by the click runs before the file
		// and the label are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(cached.exists());
		assertEquals("", text(settings.getWindow().getDecorView(), R.id.setting_tv_clearCache));

		// Each click toggles push: the first stops it and stores isPush as false, the second
		// resumes it.
		settings.findViewById(R.id.setting_slideSwitch_push).performClick();
		assertTrue(JPushInterface.isPushStopped(settings));
		assertEquals(false, SPUtils.get(settings, "isPush", true));
		settings.findViewById(R.id.setting_slideSwitch_push).performClick();
		assertFalse(JPushInterface.isPushStopped(settings));

		// The music switch drives HomeActivity's static player: first click plays, second stops.
		settings.findViewById(R.id.setting_slideSwitch_music).performClick();
		assertTrue(HomeActivity.mediaPlayer.isPlaying());
		settings.findViewById(R.id.setting_slideSwitch_music).performClick();
		assertFalse(HomeActivity.mediaPlayer.isPlaying());

		settings.findViewById(R.id.setting_rl_update).performClick();
		assertEquals(settings.getString(R.string.noupdate), toast());

		settings.findViewById(R.id.setting_rl_about).performClick();
		Intent about = nextStarted(settings);
		assertTrue(about.getStringExtra("url").endsWith("index.php?r=weixin/post/alias&k=phoneAbout"));
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, about).setup().get();
		assertEquals("关于我们", text(web.getWindow().getDecorView(), R.id.webview_title));
	}

	@Test
	public void logoutClearsTokenAndReturnsToLogin() {
		SettingActivity settings = settings("boss");
		settings.findViewById(R.id.setting_btn_quit).performClick();
		// The defaults "x" and true would come back if the keys were missing, so these checks
		// prove logout wrote an empty token and a false isScore.
		assertEquals("", SPUtils.get(settings, "token", "x"));
		assertEquals(false, SPUtils.get(settings, "isScore", true));
		assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void changedPasswordLogsIn() {
		ModifyPwsActivity screen = modifyPassword();
		type(screen, R.id.modifyPwd_et_oldPwd, "123456");
		type(screen, R.id.modifyPwd_et_pwd, "abcdef");
		type(screen, R.id.modifyPwd_et_surePwd, "abcdef");
		// Calls the button handler directly with a null view.
		screen.sure(null);
		waitUntil(screen::isFinishing);
		assertEquals("密码修改成功", toast());
		// Logging in with the new password and reaching Home shows the server stored it.
		assertEquals(HomeActivity.class.getName(), login("member", "abcdef").getComponent().getClassName());
	}

	/** The screen's own checks: an empty field or a mismatch is refused and nothing is sent. */
	@Test
	public void emptyOrMismatchedPasswordIsRefused() {
		ModifyPwsActivity screen = modifyPassword();
		// The checks run in order: empty old password first, then empty confirmation, then a
		// mismatch; each step fills one more field.
		screen.sure(null);
		assertEquals("原密码不能为空", toast());
		type(screen, R.id.modifyPwd_et_oldPwd, "123456");
		type(screen, R.id.modifyPwd_et_pwd, "abcdef");
		screen.sure(null);
		assertEquals(screen.getString(R.string.verifypwd_not_empty), toast());
		type(screen, R.id.modifyPwd_et_surePwd, "abcdeg");
		screen.sure(null);
		assertEquals(screen.getString(R.string.reinput_password), toast());
		assertFalse(screen.isFinishing());
		// The password on the server is unchanged, so none of the refused attempts was sent.
		assertEquals("123456", server.db().user("2").get("password").getAsString());
	}

	/** A wrong old password: the server refuses it, its message is shown and the screen stays. */
	@Test
	public void wrongOldPasswordIsRefusedByServer() {
		ModifyPwsActivity screen = modifyPassword();
		type(screen, R.id.modifyPwd_et_oldPwd, "654321");
		type(screen, R.id.modifyPwd_et_pwd, "abcdef");
		type(screen, R.id.modifyPwd_et_surePwd, "abcdef");
		screen.sure(null);
		// The server's reply arrives asynchronously, so the test waits for its toast.
		waitUntil(() -> "原密码错误".equals(toast()));
		assertFalse(screen.isFinishing());
		assertEquals("123456", server.db().user("2").get("password").getAsString());
	}
}
