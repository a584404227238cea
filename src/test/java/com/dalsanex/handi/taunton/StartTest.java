package com.dalsanex.handi.taunton;

import static com.dalsanex.handi.taunton.AppDriver.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;

/** The app starts the way Android starts it and draws its header; keys and touches reach the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	static final int HEADER = Color.rgb(78, 49, 116);

	@Rule
	public AppDriver d = new AppDriver();

	private static float[] centre(c_PushButton b) {
		return new float[] {b.m_x + b.m_w / 2, b.m_y + b.m_h / 2};
	}

	// The app starts and its first frame draws the header colour at the top over the page colour.
	@Test
	public void startsAndDrawsTheHeaderColour() {
		d.start();
		assertTrue(bb_app.g__app instanceof c_HandiApp);
		Bitmap screen = d.screen();
		assertEquals(HEADER, screen.getPixel(5, 5));
		assertEquals(Color.WHITE, screen.getPixel(5, screen.getHeight() - 5));
	}

	// Android's back key, pressed and released, reaches p_OnBack and the page goes back.
	@Test
	public void backKeyReachesOnBack() {
		d.start().synced().open(10);
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		d.settle(c_HandiApp.HOME_ID);
		assertFalse(d.activity.isFinishing());
	}

	// Touches reach c_TouchPointer: a drag scrolls the page, a swipe from mid-screen does not go back, a quick tap still hits.
	@Test
	public void touchesDragSwipeAndTap() {
		d.start().synced().open(10, 11);
		assertTrue(page().m_scrollPanel.m_ch > page().m_scrollPanel.m_h);
		d.swipe(160, 400, 160, 150);
		assertTrue(page().m_scrollPanel.m_cy < -100);
		d.swipe(130, 300, 310, 300);
		assertEquals(11, page().m_id);
		float[] c = centre(bb_config.g_ui.m_buttons[2]);
		d.touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		d.touch(MotionEvent.ACTION_UP, c[0], c[1]);
		d.waitMs(100);
		assertEquals(1, bb_config.g_ui.m_menuState);
	}

	// Pause stops the frames, so the first sync waits; resume lets it finish.
	@Test
	public void framesStopOnPauseAndGoOnOnResume() {
		d.start().controller.pause();
		d.waitMs(2000);
		assertEquals(6, bb_globals.g_state);
		assertNull(page());
		d.controller.resume();
		d.synced();
		assertEquals(c_HandiApp.HOME_ID, page().m_id);
	}

	// Images and fonts load from the assets; missing or undecodable files give null or false.
	@Test
	public void imagesAndFontsLoadFromAssets() throws Exception {
		d.start();
		c_Image home = bb_graphics.g_LoadImage("icons/home.png", 1, c_Image.m_DefaultFlags);
		BufferedImage file = ImageIO.read(new File("src/main/assets/icons/home.png"));
		assertEquals(file.getWidth(), home.p_Width());
		assertEquals(file.getHeight(), home.p_Height());
		assertNotNull(bb_graphics.g_LoadImage("cerberus://data/icons/home.png", 1, c_Image.m_DefaultFlags));
		assertNull(bb_graphics.g_LoadImage("icons/nothere.png", 1, c_Image.m_DefaultFlags));
		assertNull(bb_graphics.g_LoadImage("map.html", 1, c_Image.m_DefaultFlags));
		c_GLText text = new c_GLText().m_GLText_new(new int[0]);
		assertTrue(text.p_Load1("fonts/Roboto-Medium.ttf", 20, 0));
		assertEquals("fonts/Roboto-Medium.ttf", text.p_name());
		assertTrue(text.GetTextWidthNative("Fever") > 0);
		assertFalse(new c_GLText().m_GLText_new(new int[0]).p_Load1("fonts/Nothere.ttf", 20, 0));
	}

	// Off the home page the header icons are drawn light on the header colour.
	@Test
	public void headerIconsAreDrawnLight() {
		Bitmap screen = d.start().synced().open(10).screen();
		for (int i = 0; i < 4; i++) {
			float[] c = centre(bb_config.g_ui.m_buttons[i]);
			int p = screen.getPixel((int) c[0], (int) c[1]);
			assertTrue("icon " + i, Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200);
		}
		assertEquals(HEADER, screen.getPixel(110, 5));
	}
}
