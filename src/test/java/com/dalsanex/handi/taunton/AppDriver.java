package com.dalsanex.handi.taunton;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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

/** The host's part for tests and the launcher: starts TreebeardApp, runs frames, passes on input, saves the screen. */
class AppDriver {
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

	/** Runs frames until done holds, for at most 30 s of real time (downloads run on worker threads). */
	AppDriver until(BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) waitMs(100);
		return this;
	}

	View gameView() {
		return activity.findViewById(R.id.gameView);
	}

	private void touch(int action, float x, float y) {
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

	Bitmap screen() {
		View v = gameView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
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

	/** Runs launcher commands: tap X Y; swipe X1 Y1 X2 Y2; back; wait MS; shot FILE; restart. */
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
				case "": break;
				default: throw new IllegalArgumentException("unknown command: " + c);
			}
		}
		return this;
	}
}
