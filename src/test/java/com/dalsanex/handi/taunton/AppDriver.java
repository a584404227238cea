package com.dalsanex.handi.taunton;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * The host's part for tests and the launcher: starts TreebeardApp, runs frames, passes on the user's taps, keys
 * and dialog answers, and saves the screen.
 */
class AppDriver extends ExternalResource {
	ActivityController<TreebeardApp> controller;
	TreebeardApp activity;
	/** How the user answers the app's permission requests. */
	boolean allowPermissions = true;

	AppDriver start() {
		controller = Robolectric.buildActivity(TreebeardApp.class).setup();
		activity = controller.get();
		return this;
	}

	static HttpServer server;
	/** The served copy of the sample content, and the file the server keeps registrations in. */
	static File content, registrations;

	/** Starts the content server stand-in on the app's address, serving a fresh copy of the sample content. */
	static void startServer() throws IOException {
		File dir = Files.createTempDirectory("content").toFile();
		content = new File(dir, "content");
		registrations = new File(dir, "registrations.txt");
		Path from = Paths.get("stubs/content-server/content");
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				Files.copy(p, content.toPath().resolve(from.relativize(p).toString()));
			}
		}
		server = ContentServer.start(content, 8765, registrations);
	}

	static void stopServer() {
		if (server != null) server.stop(0);
		server = null;
	}

	/** As a test's rule, the content server runs around each test. */
	@Override
	protected void before() throws IOException {
		startServer();
	}

	@Override
	protected void after() {
		stopServer();
	}

	/** Lets the main looper run frames for ms of app time, in 20 ms steps that also wait for worker threads. */
	AppDriver waitMs(int ms) {
		for (int t = 0; t < ms; t += 20) {
			try { Thread.sleep(2); } catch (InterruptedException e) { throw new RuntimeException(e); }
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			answerPermissionRequest();
		}
		return this;
	}

	private void answerPermissionRequest() {
		ShadowActivity.PermissionsRequest r = Shadows.shadowOf(activity).getLastRequestedPermission();
		if (r == null || r == answered) return;
		answered = r;
		int[] results = new int[r.requestedPermissions.length];
		if (allowPermissions) Shadows.shadowOf(activity.getApplication()).grantPermissions(r.requestedPermissions);
		else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
		activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
	}
	private ShadowActivity.PermissionsRequest answered;

	/** Runs frames until done holds, for at most 30 s of real time (downloads run on worker threads), else fails. */
	AppDriver until(BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); waitMs(100)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
		}
		return this;
	}

	/** A file of the app's under .handi on external storage. */
	static File stored(String path) {
		return new File(Environment.getExternalStorageDirectory(), ".handi/" + path);
	}

	/** The page on screen, or null before the first. */
	static c_Article page() {
		return bb_config.g_myArticle[bb_globals.g_ca];
	}

	/** Waits for the sync to end with a page on screen. */
	AppDriver synced() {
		return until(() -> bb_globals.g_state == 0 && page() != null).settle(page().m_id);
	}

	/** Waits for page id to be on screen with its slide ended. */
	AppDriver settle(int id) {
		return until(() -> page() != null && page().m_id == id && bb_config.g_myArticle[bb_globals.g_ta] == null && !page().m_events.p_Active()).waitMs(100);
	}

	/** The page's block number n (0 is the first) of the type. */
	static c_Block block(int type, int n) {
		for (c_Block b : page().m_articleBlock) if (b.m_type == type && n-- == 0) return b;
		throw new AssertionError("no block of type " + type + " on page " + page().m_id);
	}

	/** The page's link item to page id. */
	static c_Block link(int id) {
		for (c_Block b : page().m_articleBlock) if (b.m_type == 6 && b.m_link == id) return b;
		throw new AssertionError("no link to " + id + " on page " + page().m_id);
	}

	/** Taps a spot of the page, first scrolling it up by swipes until the spot is on screen. */
	AppDriver tapOnPage(float x, float y, float w, float h) {
		for (int i = 0; i < 10 && page().m_y + y + h > bb_config.g_AppHeight; i++) swipe(160, 400, 160, 200).waitMs(1500);
		return tap(page().m_x + x + w / 2, page().m_y + y + h / 2);
	}

	AppDriver tapBlock(c_Block b) {
		return tapOnPage(b.m_blockX + b.m_button.m_x, b.m_blockY + b.m_button.m_y, b.m_button.m_w, Math.min(b.m_button.m_h, 40));
	}

	/** Taps the link items to the pages in turn, each time waiting for the page. */
	AppDriver open(int... ids) {
		for (int id : ids) tapBlock(link(id)).settle(id);
		return this;
	}

	/** Taps header button n (0 home, 1 back, 2 menu, 3 search; in the menu 4 sync, 5 to 7 text size). */
	AppDriver header(int n) {
		c_PushButton b = bb_config.g_ui.m_buttons[n];
		return tap(b.m_x + b.m_w / 2, b.m_y + b.m_h / 2).waitMs(600);
	}

	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** The dialog open over the app, or null. */
	static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	static String dialogTitle() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : Shadows.shadowOf(d).getTitle().toString();
	}

	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), type);
			if (t != null) return t;
		}
		return null;
	}

	/** Types text as the keyboard does: into the open dialog's text field, else into the game view. */
	AppDriver type(String text) {
		Dialog d = dialog();
		if (d == null) {
			gameView().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, 0, 0));
		} else {
			EditText field = find(d.getWindow().getDecorView(), EditText.class);
			field.getText().replace(Math.max(0, field.getSelectionStart()), Math.max(0, field.getSelectionEnd()), text);
		}
		return waitMs(300);
	}

	AppDriver enter() {
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		return waitMs(300);
	}

	/** Chooses row n (1 is the first) of the open list dialog. */
	AppDriver pick(int n) {
		ListView list = find(dialog().getWindow().getDecorView(), ListView.class);
		list.performItemClick(list.getAdapter().getView(n - 1, null, list), n - 1, n - 1);
		return waitMs(300);
	}

	/** Sets the open date dialog to the day and presses its OK. */
	AppDriver date(int day, int month, int year) {
		((DatePickerDialog) dialog()).updateDate(year, month - 1, day);
		return ok();
	}

	AppDriver ok() {
		return press(DialogInterface.BUTTON_POSITIVE);
	}

	AppDriver cancel() {
		return press(DialogInterface.BUTTON_NEGATIVE);
	}

	private AppDriver press(int button) {
		((AlertDialog) dialog()).getButton(button).performClick();
		return waitMs(300);
	}

	View gameView() {
		return activity.findViewById(R.id.gameView);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		gameView().dispatchTouchEvent(e);
		e.recycle();
	}

	AppDriver tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(100);
		touch(MotionEvent.ACTION_UP, x, y);
		return waitMs(100);
	}

	AppDriver swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		waitMs(40);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitMs(20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return waitMs(100);
	}

	AppDriver back() {
		activity.onBackPressed();
		return waitMs(100);
	}

	/** What the user sees: the game view, with an open dialog drawn over it where it stands. */
	Bitmap screen() {
		View v = gameView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		v.draw(canvas);
		if (dialog() != null) {
			View top = dialog().getWindow().getDecorView();
			WindowManager.LayoutParams window = dialog().getWindow().getAttributes();
			if ((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (window.dimAmount * 255), 0, 0, 0));
			Rect at = new Rect();
			Gravity.apply(window.gravity, top.getWidth(), top.getHeight(), new Rect(0, 0, b.getWidth(), b.getHeight()), window.x, window.y, at);
			canvas.translate(at.left, at.top);
			top.draw(canvas);
		}
		return b;
	}

	AppDriver shot(String path) {
		try (FileOutputStream out = new FileOutputStream(new File(path))) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return this;
	}

	/** Ends this activity and starts the app again, keeping its storage. */
	AppDriver restart() {
		controller.pause().stop().destroy();
		return start();
	}

	/** Runs the launcher's commands (see README), separated by ';'. */
	AppDriver run(String commands) {
		for (String c : commands.split(";")) {
			String[] w = c.trim().split("\\s+");
			switch (w[0]) {
				case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "swipe": swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
				case "back": back(); break;
				case "wait": waitMs(Integer.parseInt(w[1])); break;
				case "shot": shot(w[1]); break;
				case "restart": restart(); break;
				case "type": type(c.trim().substring(4).trim()); break;
				case "enter": enter(); break;
				case "pick": pick(Integer.parseInt(w[1])); break;
				case "date": String[] dmy = w[1].split("/"); date(Integer.parseInt(dmy[0]), Integer.parseInt(dmy[1]), Integer.parseInt(dmy[2])); break;
				case "ok": ok(); break;
				case "cancel": cancel(); break;
				case "": break;
				default: throw new IllegalArgumentException("unknown command: " + c);
			}
		}
		return this;
	}
}
