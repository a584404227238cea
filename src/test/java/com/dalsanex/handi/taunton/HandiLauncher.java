package com.dalsanex.handi.taunton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as its host and runs the commands in -Dcommands (see README).
 * Not part of the test suite (its name matches none of surefire's patterns): run it with -Dtest=HandiLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandiLauncher {
	@Test
	public void launch() {
		new AppDriver().start().waitMs(1000).run(System.getProperty("commands", "wait 3000; shot screen.png"));
	}
}
