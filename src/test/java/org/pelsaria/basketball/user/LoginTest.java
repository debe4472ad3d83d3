/*
 * Drives the login screen and the screens it leads to against the stub server, through the
 * inherited ServerTest helpers (login, type, waitUntil, lastToast, nextStarted) and the stub's
 * table store read through server.db(). Most tests build an activity with Robolectric, act on its
 * views or call its click handlers directly with a null view, and then assert on the toast shown,
 * the intent started next or the rows the server holds. The launcher test also prints a text dump
 * of the visible login screen, built by a recursive walk of its view tree. Only the agreement
 * screen is built from a captured intent, because its token must reach the stored session.
 */
package org.pelsaria.basketball.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.pelsaria.basketball.HomeActivity;
import org.pelsaria.basketball.R;
import org.pelsaria.basketball.ServerTest;
import org.pelsaria.basketball.WebAgreementActivity;
import org.pelsaria.basketball.scorekeepers.MatchStatsActivity;
import org.pelsaria.basketball.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import server.StubServer;

/** Jobs 1-7: the launcher screen, logging in and its branches, binding a mobile, the agreement, support, password reset. */
public class LoginTest extends ServerTest {
	/** The start: the manifest's launcher opens the login screen; prints what it shows (the README's start command). */
	@Test
	public void launcherShowsLoginScreen() {
		// The package manager resolves the launcher entry from the manifest, so the class check
		// below fails if another activity takes the launcher category.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.pelsaria.basketball");
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs the create, start and resume steps, so the layout is inflated before any
		// view is looked up.
		Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		assertTrue(login.findViewById(R.id.login_et_userName) instanceof EditText);
		assertTrue(login.findViewById(R.id.login_et_password) instanceof EditText);
		// The dump is only printed; nothing about its contents is asserted.
		StringBuilder screen = new StringBuilder("Screen " + login.getClass().getSimpleName() + ":\n");
		describe(login.getWindow().getDecorView(), screen);
		System.out.print(screen);
	}

	/**
	 * Depth-first walk of the view tree. A view that is not VISIBLE returns before its children
	 * are reached, so a GONE or INVISIBLE container hides its whole subtree from the dump.
	 */
	private static void describe(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// An EditText counts as a field even when clickable, since it is checked first; other
			// text views are buttons only when clickable.
			String kind = v instanceof EditText ? "field" : v.isClickable() ? "button" : "text";
			// Text views with neither text nor a hint are left out. An empty field with a hint
			// prints as its kind, a blank text and then the hint in parentheses.
			if (t.getText().length() > 0 || t.getHint() != null)
				out.append("  [").append(kind).append("] ").append(t.getText())
						.append(t.getHint() == null ? "" : " (hint: " + t.getHint() + ")").append('\n');
		}
		// The recursion comes after the TextView check, so a view that is both would have its own
		// line printed before its children's.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), out);
	}

	@Test
	public void memberLogsInAndGoesHomeWithSessionStored() {
		// login() returns the intent the login screen started once the server accepted the
		// credentials.
		Intent next = login("boss", "123456");
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// A bare, never-started Activity is used only as the Context that SPUtils needs for
		// reading the stored values.
		Activity any = Robolectric.buildActivity(Activity.class).get();
		assertFalse(((String) SPUtils.get(any, "token", "")).isEmpty());
		assertEquals("1", SPUtils.get(any, "uid", ""));
		assertEquals("boss", SPUtils.get(any, "userName", ""));
		// The push registration id the device reports must have travelled with the login and been
		// saved on user 1's row.
		assertEquals(JPushInterface.getRegistrationID(any), server.db().user("1").get("registration_id").getAsString());
	}

	@Test
	public void scorerGoesToMatchStats() {
		Intent next = login("scorer", "123456");
		assertEquals(MatchStatsActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndEmptyNameIsRefused() {
		// Built without an intent, so both fields start empty.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With an empty user name the screen refuses before any request, so the toast can be
		// checked at once.
		login.login(null);
		assertEquals(login.getString(R.string.account_not_empty), lastToast());
		type(login, R.id.login_et_userName, "boss");
		type(login, R.id.login_et_password, "wrong");
		login.login(null);
		// The server's reply replaces the local refusal's toast; without this wait the next
		// assertion could read the stale toast.
		waitUntil(() -> !login.getString(R.string.account_not_empty).equals(lastToast()));
		assertEquals("用户名或密码错误", lastToast());
		assertNotNull(login);
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}

	/** Jobs 2 and 3: a user without a mobile binds one by SMS code, reads the agreement and accepts it. */
	@Test
	public void bindPhoneThenAcceptAgreement() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_et_userName, "newbie");
		type(login, R.id.login_et_password, "123456");
		login.login(null);
		// Waits for a dialog holding the phone field, not just any dialog, since the bind step is
		// what a user without a mobile gets.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.phone) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.phone)).setText("13900000005");
		dialog.findViewById(R.id.sendCode).performClick();
		// The stub server records the last SMS code per number; the toast shows that the send
		// request has been answered.
		waitUntil(() -> StubServer.lastSmsCode("13900000005") != null && lastToast() != null);
		((EditText) dialog.findViewById(R.id.input_code)).setText(StubServer.lastSmsCode("13900000005"));
		dialog.findViewById(R.id.sure).performClick();
		// Confirming the code both saves the mobile on user 5 and starts the agreement screen.
		Intent agreement = nextStarted(login);
		assertEquals(WebAgreementActivity.class.getName(), agreement.getComponent().getClassName());
		assertEquals("13900000005", server.db().user("5").get("mobile").getAsString());

		WebAgreementActivity web = Robolectric.buildActivity(WebAgreementActivity.class, agreement).setup().get();
		web.findViewById(R.id.webview_tv_agree).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted(web).getComponent().getClassName());
		// Agreeing stores the token the agreement intent carried, so the session only exists after
		// acceptance.
		assertEquals(agreement.getStringExtra("token"), SPUtils.get(web, "token", ""));
	}

	@Test
	public void contactSupportDialsAndOpensQQ() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_tv_phone).performClick();
		// The support choices appear in a PopupWindow; its phone entry starts an ACTION_CALL
		// intent.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_phone).performClick();
		Intent call = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:05550100000", call.getDataString());
		login.findViewById(R.id.login_tv_qq).performClick();
		// Only the deep-link scheme of the started intent is checked.
		assertTrue(shadowOf(login).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://"));
	}

	/** Job 5: reset the password by SMS code; the new one logs in, the old one no longer does. */
	@Test
	public void forgotPasswordResetsIt() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_tv_forgetPassword).performClick();
		Intent forget = shadowOf(login).getNextStartedActivity();
		ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
		// The reset is addressed by mobile number; the logins below use the user name of the same
		// account.
		type(screen, R.id.forgetPassword_et_username, "13800000002");
		screen.getCode(null);
		waitUntil(() -> StubServer.lastSmsCode("13800000002") != null && lastToast() != null);
		type(screen, R.id.forgetPassword_et_code, StubServer.lastSmsCode("13800000002"));
		type(screen, R.id.forgetPassword_et_pwd, "654321");
		type(screen, R.id.forgetPassword_et_surePwd, "654321");
		screen.sure(null);
		// The reset screen finishing is the sign that the server accepted the code and the new
		// password.
		waitUntil(screen::isFinishing);
		assertEquals(HomeActivity.class.getName(), login("member", "654321").getComponent().getClassName());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(again, R.id.login_et_userName, "member");
		type(again, R.id.login_et_password, "123456");
		again.login(null);
		// The wait itself is the assertion: it only ends once the server rejects the old password.
		waitUntil(() -> "用户名或密码错误".equals(lastToast()));
	}
}
