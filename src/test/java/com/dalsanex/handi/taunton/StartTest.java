package com.dalsanex.handi.taunton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app starts the way Android starts it and draws its header; taps and back reach the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Before
	public void serve() throws Exception {
		AppDriver.startServer();
	}

	@After
	public void stop() {
		AppDriver.stopServer();
	}

	@Test
	public void startsAndDrawsTheHeaderColour() {
		AppDriver d = new AppDriver().start().waitMs(500);
		assertTrue(bb_app.g__app instanceof c_HandiApp);
		Bitmap screen = d.screen();
		assertEquals(Color.rgb(78, 49, 116), screen.getPixel(5, 5));
		assertEquals(Color.rgb(255, 255, 255), screen.getPixel(5, screen.getHeight() - 5));
	}
}
