package com.dalsanex.handi.taunton;

import static com.dalsanex.handi.taunton.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** First-start sync, pages and moving between them, against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {
	@Rule
	public AppDriver d = new AppDriver();

	// First start: pages, index and the asset are synced from the server into .handi, then home is shown.
	@Test
	public void firstStartSyncsFromTheServerToTheHomePage() throws Exception {
		d.start().waitMs(200);
		assertEquals(6, bb_globals.g_state);
		d.synced();
		assertEquals(c_HandiApp.HOME_ID, page().m_id);
		assertTrue(bb_globals.g_home);
		for (int id : new int[] {1, 10, 11, 12, 20, 21, 30, 40, 50}) assertTrue("page " + id, stored("pages/" + id).length() > 0);
		assertEquals(9, bb_index.g_siteIndex.p_Count());
		assertTrue(new String(Files.readAllBytes(stored("index").toPath()), "UTF-8").contains("{\"id\":21,\"title\":\"Temperature in children under 5\""));
		assertArrayEquals(Files.readAllBytes(new File(AppDriver.content, "images/thermometer.png").toPath()), Files.readAllBytes(stored("images/thermometer.png").toPath()));
		assertTrue(bb_globals.g_assetsList.p_Contains1("http://127.0.0.1:8765/images/thermometer.png"));
	}

	// A link item opens its page; header back, Android back, swipe back and home return; back on home closes.
	@Test
	public void aLinkOpensItsPageAndEveryWayBackReturns() {
		d.start().synced().open(10);
		assertFalse(bb_globals.g_home);
		assertEquals(c_HandiApp.HOME_ID, (int) bb_globals.g_previousID.p_Last());
		d.header(1).settle(c_HandiApp.HOME_ID);
		assertTrue(bb_globals.g_home);
		d.open(10).back().settle(c_HandiApp.HOME_ID);
		d.open(10).swipe(10, 300, 250, 300).settle(c_HandiApp.HOME_ID);
		d.open(10, 11).header(1).settle(10);
		d.open(11).header(0).settle(c_HandiApp.HOME_ID);
		assertTrue(bb_globals.g_previousID.p_IsEmpty());
		assertFalse(d.activity.isFinishing());
		d.back();
		assertTrue(d.activity.isFinishing());
	}

	// Tapping an accordion on page 11 opens it and lengthens the page.
	@Test
	public void anAccordionOpens() {
		d.start().synced().open(10, 11);
		c_Block accordion = block(5, 0);
		int height = page().m_articleHeight;
		d.tapBlock(accordion);
		assertFalse(accordion.m_folded);
		assertTrue(page().m_articleHeight > height);
		assertTrue(block(5, 1).m_folded);
	}

	// A table on page 21 opens in the web view (event 1) and back closes it (event 5).
	@Test
	public void aTableOpensInAWebViewAndBackClosesIt() {
		d.start().synced().open(20, 21).tapBlock(block(4, 0));
		WebView view = bb_webviews.g_webView.view;
		Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, "");
		d.waitMs(200);
		assertEquals(2, bb_webviews.g_webViewState);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertTrue(Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<td>Amber</td>"));
		d.back().waitMs(800);
		assertEquals(0, bb_webviews.g_webViewState);
		assertEquals(View.GONE, view.getVisibility());
		assertEquals(21, page().m_id);
	}

	// An in-text #~30 link opens page 30.
	@Test
	public void anInTextLinkOpensItsPage() {
		d.start().synced().open(10, 11);
		c_WebLink l = page().m_links[0];
		assertEquals("#~30", page().m_urls[l.m_id]);
		d.tapOnPage(l.m_button.m_x, l.m_button.m_y, l.m_button.m_w, l.m_button.m_h).settle(30);
		assertEquals(11, (int) bb_globals.g_previousID.p_Last());
	}

	// An external link opens an ACTION_VIEW intent online and shows the offline message offline.
	@Test
	public void anExternalLinkOpensTheBrowserOnlineAndTheOfflineMessageOffline() {
		d.start().synced().open(10, 11);
		c_Block external = block(6, 0);
		while (Shadows.shadowOf(d.activity).getNextStartedActivity() != null) ;
		d.tapBlock(external);
		Intent intent = Shadows.shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.nhs.uk/", intent.getDataString());
		assertNull(dialogTitle());
		goOffline();
		d.tapBlock(external);
		assertEquals("Sorry you are currently Offline", dialogTitle());
		assertNull(Shadows.shadowOf(d.activity).getNextStartedActivity());
		assertEquals(11, page().m_id);
	}

	// A stored file that is not a picture opens through OpenWithNative with a FileProvider URI.
	@Test
	public void aStoredFileOpensThroughTheFileProvider() {
		d.start().synced().open(10, 12);
		assertTrue(stored("docs/fever-leaflet.txt").exists());
		while (Shadows.shadowOf(d.activity).getNextStartedActivity() != null) ;
		d.tapBlock(block(6, 0));
		Intent intent = Shadows.shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("content://com.dalsanex.handi.taunton.provider/external_files/.handi/docs/fever-leaflet.txt", intent.getDataString());
		assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	// A second start opens home from storage with the server stopped.
	@Test
	public void aSecondStartOpensHomeFromStorageWithTheServerStopped() {
		d.start().synced().open(10);
		AppDriver.stopServer();
		d.restart().waitMs(500);
		assertEquals(0, bb_globals.g_state);
		assertEquals(c_HandiApp.HOME_ID, page().m_id);
		assertEquals(9, bb_index.g_siteIndex.p_Count());
		assertTrue(bb_globals.g_assetsList.p_Contains1("http://127.0.0.1:8765/images/thermometer.png"));
		d.open(10);
	}

	// Offline first start: the offline message, nothing stored, no crash.
	@Test
	public void anOfflineFirstStartShowsTheOfflineMessage() {
		goOffline();
		d.start().waitMs(1500);
		assertEquals("Sorry you are currently Offline", dialogTitle());
		assertNull(page());
		assertFalse(stored("pages").exists());
		assertFalse(d.activity.isFinishing());
	}

	// Unparsable structure.json ends the sync without storing pages or index.
	@Test
	public void aBrokenStructureStoresNothingAndDoesNotCrash() throws Exception {
		Files.write(new File(AppDriver.content, "structure.json").toPath(), "{\"pages\": [ {\"id\": 1,".getBytes("UTF-8"));
		d.start().waitMs(2000);
		assertTrue(stored("structure.json").exists());
		assertEquals(0, ((c_HandiApp) bb_app.g__app).m_syncStep);
		assertNull(page());
		assertFalse(stored("pages").exists());
		assertFalse(stored("index").exists());
		assertFalse(d.activity.isFinishing());
	}

	// An asset the server lacks is retried, given up, and the sync still shows home.
	@Test
	public void aFailedAssetDownloadStillFinishesTheSync() {
		assertTrue(new File(AppDriver.content, "images/thermometer.png").delete());
		d.start().synced();
		assertEquals(c_HandiApp.HOME_ID, page().m_id);
		assertFalse(stored("images/thermometer.png").exists());
		assertTrue(bb_globals.g_assetsList.p_Contains1("http://127.0.0.1:8765/images/thermometer.png"));
		// Each asset a slot takes gets all its retries, though the slot's asset before it used them up.
		String[] urls = new String[5];
		for (int i = 0; i < 5; i++) urls[i] = "\"http://127.0.0.1:8765/images/none" + i + ".png\"";
		c_Assets assets = new c_Assets().m_Assets_new((c_JsonArray) new c_JsonObject().m_JsonObject_new3("{\"a\":[" + String.join(",", urls) + "]}").p_Get3("a", null));
		assets.p_DownloadAssets();
		d.until(() -> { assets.p_Poll(); return assets.m_isComplete; });
		assertEquals(5, assets.m_failCount);
		for (int r : assets.m_retry) assertEquals(assets.m_retryCount, r);
	}
}
