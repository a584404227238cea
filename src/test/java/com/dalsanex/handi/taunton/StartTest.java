package com.dalsanex.handi.taunton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app starts the way Android starts it and draws its header; taps and back reach the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	static final int HEADER = Color.rgb(78, 49, 116);

	@Before
	public void serve() throws Exception {
		AppDriver.startServer();
	}

	@After
	public void stop() {
		AppDriver.stopServer();
	}

	private static AppDriver until(AppDriver d, BooleanSupplier done) {
		d.until(done);
		assertTrue(done.getAsBoolean());
		return d;
	}

	private static c_Article page() {
		return bb_config.g_myArticle[bb_globals.g_ca];
	}

	/** Starts the app, lets the first sync open home, then opens the pages in turn, each slide ended. */
	private static AppDriver onPage(int... ids) {
		AppDriver d = until(new AppDriver().start(), () -> bb_globals.g_state == 0 && page() != null);
		for (int id : ids) {
			assertEquals(0, ((c_HandiApp) bb_app.g__app).p_Navigate(id, 0));
			until(d, () -> page().m_id == id && bb_config.g_myArticle[bb_globals.g_ta] == null);
		}
		return d;
	}

	private static void touch(AppDriver d, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		d.gameView().dispatchTouchEvent(e);
		e.recycle();
	}

	private static float[] centre(c_PushButton b) {
		return new float[] {b.m_x + b.m_w / 2, b.m_y + b.m_h / 2};
	}

	// Job: the app starts and its first frame draws the header colour at the top over the page colour.
	@Test
	public void startsAndDrawsTheHeaderColour() {
		AppDriver d = new AppDriver().start();
		assertTrue(bb_app.g__app instanceof c_HandiApp);
		Bitmap screen = d.screen();
		assertEquals(HEADER, screen.getPixel(5, 5));
		assertEquals(Color.rgb(255, 255, 255), screen.getPixel(5, screen.getHeight() - 5));
	}

	// Job: a tap on the header's menu button reaches its c_PushButton and the app opens the menu.
	@Test
	public void headerTapReachesItsButton() {
		AppDriver d = onPage(10);
		float[] c = centre(bb_config.g_ui.m_buttons[2]);
		d.tap(c[0], c[1]);
		assertEquals(1, bb_config.g_ui.m_menuState);
	}

	// Job: the back key reaches p_OnBack: a page goes back, and on home the activity finishes.
	@Test
	public void backKeyReachesOnBack() {
		AppDriver d = onPage(10);
		d.back();
		assertEquals(1, page().m_id);
		assertFalse(d.activity.isFinishing());
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		d.waitMs(100);
		assertTrue(d.activity.isFinishing());
	}

	// Rule: touches reach c_TouchPointer: a drag scrolls the page, only a swipe from the left edge goes back, a quick tap still hits.
	@Test
	public void touchesDragSwipeAndTap() {
		AppDriver d = onPage(10, 11);
		assertTrue(page().m_scrollPanel.m_ch > page().m_scrollPanel.m_h);
		d.swipe(160, 400, 160, 150);
		assertTrue(page().m_scrollPanel.m_cy < -100);
		d.swipe(130, 300, 310, 300);
		assertEquals(11, page().m_id);
		d.swipe(10, 300, 250, 300);
		assertEquals(10, page().m_id);
		until(d, () -> bb_config.g_myArticle[bb_globals.g_ta] == null);
		float[] c = centre(bb_config.g_ui.m_buttons[2]);
		touch(d, MotionEvent.ACTION_DOWN, c[0], c[1]);
		touch(d, MotionEvent.ACTION_UP, c[0], c[1]);
		d.waitMs(100);
		assertEquals(1, bb_config.g_ui.m_menuState);
	}

	// Rule: pause stops the frames and resume restarts them, with the suspend and resume hooks fired around the app's calls.
	@Test
	public void framesStopOnPauseAndHooksFireAroundLifecycle() {
		AppDriver d = new AppDriver().start().waitMs(100);
		int[] updates = {0};
		List<Integer> fired = new ArrayList<>();
		bb_hooks.g_AddHook(3, (id, args) -> updates[0]++);
		for (int id = 7; id <= 10; id++) bb_hooks.g_AddHook(id, (hid, args) -> fired.add(hid));
		d.waitMs(200);
		assertTrue(updates[0] > 5);
		d.controller.pause();
		int paused = updates[0];
		d.waitMs(300);
		assertEquals(paused, updates[0]);
		assertEquals(List.of(7, 8), fired);
		d.controller.resume();
		d.waitMs(200);
		assertTrue(updates[0] > paused + 5);
		assertEquals(List.of(7, 8, 9, 10), fired);
	}

	// Rule: images and fonts load from the assets; missing or undecodable files give null or false.
	@Test
	public void imagesAndFontsLoadFromAssets() throws Exception {
		new AppDriver().start();
		c_Image home = bb_graphics.g_LoadImage("icons/home.png", 1, c_Image.m_DefaultFlags);
		BufferedImage file = ImageIO.read(new File("src/main/assets/icons/home.png"));
		assertEquals(file.getWidth(), home.p_Width());
		assertEquals(file.getHeight(), home.p_Height());
		assertNotNull(bb_graphics.g_LoadImage("cerberus://data/icons/home.png", 1, c_Image.m_DefaultFlags));
		assertNull(bb_graphics.g_LoadImage("icons/nothere.png", 1, c_Image.m_DefaultFlags));
		assertNull(bb_graphics.g_LoadImage("map.html", 1, c_Image.m_DefaultFlags));
		c_GLText text = new c_GLText().m_GLText_new(new int[0]);
		assertTrue(text.p_Load1("fonts/Roboto-Medium.ttf", 20, 0));
		assertTrue(text.GetTextWidthNative("Fever") > 0);
		assertFalse(new c_GLText().m_GLText_new(new int[0]).p_Load1("fonts/Nothere.ttf", 20, 0));
	}

	// Rule: off the home page the header icons are drawn light on the header colour.
	@Test
	public void headerIconsAreDrawnLight() {
		Bitmap screen = onPage(10).screen();
		for (int i = 0; i < 4; i++) {
			float[] c = centre(bb_config.g_ui.m_buttons[i]);
			int p = screen.getPixel((int) c[0], (int) c[1]);
			assertTrue("icon " + i, Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200);
		}
		assertEquals(HEADER, screen.getPixel(110, 5));
	}
}
