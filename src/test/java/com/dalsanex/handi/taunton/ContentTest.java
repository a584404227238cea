package com.dalsanex.handi.taunton;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** First-start sync, pages and moving between them, against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {
	@Before
	public void serve() throws Exception {
		AppDriver.startServer();
	}

	@After
	public void stop() {
		AppDriver.stopServer();
	}

	static c_Article page() {
		return bb_config.g_myArticle[bb_globals.g_ca];
	}

	static File stored(String path) {
		return new File(Environment.getExternalStorageDirectory(), ".handi/" + path);
	}

	static AppDriver synced() {
		return synced(new AppDriver().start());
	}

	static AppDriver synced(AppDriver d) {
		return d.until(() -> bb_globals.g_state == 0 && page() != null).waitMs(500);
	}

	static c_Block block(int type, int n) {
		for (c_Block b : page().m_articleBlock) if (b.m_type == type && n-- == 0) return b;
		throw new AssertionError("no block of type " + type + " on page " + page().m_id);
	}

	static c_Block link(int id) {
		for (c_Block b : page().m_articleBlock) if (b.m_type == 6 && b.m_link == id) return b;
		throw new AssertionError("no link to " + id + " on page " + page().m_id);
	}

	static void tapOnPage(AppDriver d, float x, float y, float w, float h) {
		for (int i = 0; i < 10 && page().m_y + y + h > bb_config.g_AppHeight; i++) d.swipe(160, 400, 160, 200).waitMs(1500);
		d.tap(page().m_x + x + w / 2, page().m_y + y + h / 2);
	}

	static void tapBlock(AppDriver d, c_Block b) {
		tapOnPage(d, b.m_blockX + b.m_button.m_x, b.m_blockY + b.m_button.m_y, b.m_button.m_w, Math.min(b.m_button.m_h, 40));
	}

	static void open(AppDriver d, int... ids) {
		for (int id : ids) {
			tapBlock(d, link(id));
			d.waitMs(700);
			assertEquals(id, page().m_id);
		}
	}

	static void tapHeader(AppDriver d, int button) {
		c_PushButton b = bb_config.g_ui.m_buttons[button];
		d.tap(b.m_x + b.m_w / 2, b.m_y + b.m_h / 2).waitMs(700);
	}

	static String latestDialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : Shadows.shadowOf(dialog).getTitle().toString();
	}

	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
	}

	// First start: pages, index and the asset are synced from the server into .handi, then home is shown.
	@Test
	public void firstStartSyncsFromTheServerToTheHomePage() throws Exception {
		AppDriver d = new AppDriver().start().waitMs(200);
		assertEquals(6, bb_globals.g_state);
		synced(d);
		assertEquals(0, bb_globals.g_state);
		assertEquals(1, page().m_id);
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
		AppDriver d = synced();
		open(d, 10);
		assertFalse(bb_globals.g_home);
		assertEquals(1, (int) bb_globals.g_previousID.p_Last());
		tapHeader(d, 1);
		assertEquals(1, page().m_id);
		assertTrue(bb_globals.g_home);
		open(d, 10);
		d.back().waitMs(700);
		assertEquals(1, page().m_id);
		open(d, 10);
		d.swipe(10, 300, 250, 300).waitMs(700);
		assertEquals(1, page().m_id);
		open(d, 10, 11);
		tapHeader(d, 1);
		assertEquals(10, page().m_id);
		open(d, 11);
		tapHeader(d, 0);
		assertEquals(1, page().m_id);
		assertTrue(bb_globals.g_previousID.p_IsEmpty());
		assertFalse(d.activity.isFinishing());
		d.back();
		assertTrue(d.activity.isFinishing());
	}

	// Tapping an accordion on page 11 opens it and lengthens the page.
	@Test
	public void anAccordionOpens() {
		AppDriver d = synced();
		open(d, 10, 11);
		c_Block accordion = block(5, 0);
		int height = page().m_articleHeight;
		tapBlock(d, accordion);
		assertFalse(accordion.m_folded);
		assertTrue(page().m_articleHeight > height);
		assertTrue(block(5, 1).m_folded);
	}

	// A table on page 21 opens in the web view (event 1) and back closes it (event 5).
	@Test
	public void aTableOpensInAWebViewAndBackClosesIt() {
		AppDriver d = synced();
		open(d, 20, 21);
		tapBlock(d, block(4, 0));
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
		AppDriver d = synced();
		open(d, 10, 11);
		c_WebLink l = page().m_links[0];
		assertEquals("#~30", page().m_urls[l.m_id]);
		tapOnPage(d, l.m_button.m_x, l.m_button.m_y, l.m_button.m_w, l.m_button.m_h);
		d.waitMs(700);
		assertEquals(30, page().m_id);
		assertEquals(11, (int) bb_globals.g_previousID.p_Last());
	}

	// An external link opens an ACTION_VIEW intent online and shows the offline message offline.
	@Test
	public void anExternalLinkOpensTheBrowserOnlineAndTheOfflineMessageOffline() {
		AppDriver d = synced();
		open(d, 10, 11);
		c_Block external = block(6, 0);
		while (Shadows.shadowOf(d.activity).getNextStartedActivity() != null) ;
		tapBlock(d, external);
		Intent intent = Shadows.shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.nhs.uk/", intent.getDataString());
		assertNull(latestDialogTitle());
		goOffline();
		tapBlock(d, external);
		assertEquals("Sorry you are currently Offline", latestDialogTitle());
		assertNull(Shadows.shadowOf(d.activity).getNextStartedActivity());
		assertEquals(11, page().m_id);
	}

	// A stored file that is not a picture opens through OpenWithNative with a FileProvider URI.
	@Test
	public void aStoredFileOpensThroughTheFileProvider() {
		AppDriver d = synced();
		assertTrue(stored("docs/fever-leaflet.txt").exists());
		open(d, 10, 12);
		while (Shadows.shadowOf(d.activity).getNextStartedActivity() != null) ;
		tapBlock(d, block(6, 0));
		Intent intent = Shadows.shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("content://com.dalsanex.handi.taunton.provider/external_files/.handi/docs/fever-leaflet.txt", intent.getDataString());
		assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	// A second start opens home from storage with the server stopped.
	@Test
	public void aSecondStartOpensHomeFromStorageWithTheServerStopped() {
		AppDriver d = synced();
		open(d, 10);
		AppDriver.stopServer();
		d.restart().waitMs(500);
		assertEquals(0, bb_globals.g_state);
		assertEquals(1, page().m_id);
		assertEquals(9, bb_index.g_siteIndex.p_Count());
		assertTrue(bb_globals.g_assetsList.p_Contains1("http://127.0.0.1:8765/images/thermometer.png"));
		open(d, 10);
	}

	// Offline first start: the offline message, nothing stored, no crash.
	@Test
	public void anOfflineFirstStartShowsTheOfflineMessage() {
		goOffline();
		AppDriver d = new AppDriver().start().waitMs(1500);
		assertEquals("Sorry you are currently Offline", latestDialogTitle());
		assertNull(page());
		assertFalse(stored("pages").exists());
		assertFalse(d.activity.isFinishing());
	}

	// Rule: unparsable structure.json ends the sync without storing pages or index.
	@Test
	public void aBrokenStructureStoresNothingAndDoesNotCrash() throws Exception {
		Files.write(new File(AppDriver.content, "structure.json").toPath(), "{\"pages\": [ {\"id\": 1,".getBytes("UTF-8"));
		AppDriver d = new AppDriver().start().waitMs(2000);
		assertTrue(stored("structure.json").exists());
		assertEquals(0, ((c_HandiApp) bb_app.g__app).m_syncStep);
		assertNull(page());
		assertFalse(stored("pages").exists());
		assertFalse(stored("index").exists());
		assertFalse(d.activity.isFinishing());
	}

	// Rule: an asset the server lacks is retried, given up, and the sync still shows home.
	@Test
	public void aFailedAssetDownloadStillFinishesTheSync() {
		assertTrue(new File(AppDriver.content, "images/thermometer.png").delete());
		synced();
		assertEquals(0, bb_globals.g_state);
		assertEquals(1, page().m_id);
		assertFalse(stored("images/thermometer.png").exists());
		assertTrue(bb_globals.g_assetsList.p_Contains1("http://127.0.0.1:8765/images/thermometer.png"));
	}
}
