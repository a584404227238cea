package com.dalsanex.handi.taunton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Search, menu (text size, sync), forms and maps, driven through the header and page taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	AppDriver d;

	@Before
	public void startApp() throws Exception {
		AppDriver.startServer();
		d = new AppDriver().start();
		settle(1);
	}

	@After
	public void stop() {
		AppDriver.stopServer();
	}

	static c_Article cur() {
		return bb_config.g_myArticle[bb_globals.g_ca];
	}

	private void waitFor(BooleanSupplier c) {
		d.until(c);
		assertTrue(c.getAsBoolean());
	}

	private void settle(int id) {
		waitFor(() -> cur() != null && cur().m_id == id && !cur().m_events.p_Active());
		d.waitMs(200);
	}

	private void tapBlock(int i) {
		c_Article a = cur();
		c_Block b = a.m_articleBlock[i];
		c_PushButton p = b.m_button;
		float y = a.m_y + b.m_blockY + p.m_y + p.m_h / 2;
		if (y > 440) {
			d.swipe(200, 400, 200, 400 - (y - 300)).waitMs(1500);
			y = a.m_y + b.m_blockY + p.m_y + p.m_h / 2;
		}
		d.tap(a.m_x + b.m_blockX + p.m_x + p.m_w / 2, y);
	}

	private static List<Integer> links() {
		List<Integer> ids = new ArrayList<>();
		for (c_Block b : cur().m_articleBlock) if (b.m_type == 6 && b.m_link != 0) ids.add(b.m_link);
		return ids;
	}

	private void open(int id) {
		int i = 0;
		while (cur().m_articleBlock[i].m_link != id) i++;
		tapBlock(i);
		settle(id);
	}

	private void header(int n) {
		c_PushButton p = bb_config.g_ui.m_buttons[n];
		d.tap(p.m_x + p.m_w / 2, p.m_y + p.m_h / 2).waitMs(700);
	}

	private void type(String s) {
		d.gameView().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), s, 0, 0));
		d.waitMs(300);
	}

	private static <T extends View> T find(View v, Class<T> c) {
		if (c.isInstance(v)) return c.cast(v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), c);
			if (t != null) return t;
		}
		return null;
	}

	private void pick(int block, int item) {
		tapBlock(block);
		ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		list.performItemClick(null, item, item);
		d.waitMs(300);
	}

	private void enterText(String s) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText(s);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.waitMs(300);
	}

	private String registrations() throws Exception {
		return AppDriver.registrations.exists() ? new String(Files.readAllBytes(AppDriver.registrations.toPath()), StandardCharsets.UTF_8) : "";
	}

	// Job: a search lists the section's pages with the word, opens one, and back returns to the list.
	@Test
	public void searchListsPagesOpensOneAndBackReturnsToTheList() {
		open(10);
		header(3);
		type("Temperature");
		assertEquals(c_HandiApp.SEARCH_ID, cur().m_id);
		assertEquals(Arrays.asList(11, 12), links());
		open(12);
		assertEquals(0, bb_config.g_ui.m_searchState);
		d.back();
		settle(c_HandiApp.SEARCH_ID);
		assertEquals(Arrays.asList(11, 12), links());
		assertEquals("temperature", bb_config.g_ui.m_searchInput.m_text);
	}

	// Jobs/rules: a two-letter search lists nothing, a third letter does; back closes the menu, then the search, before leaving.
	@Test
	public void shortSearchListsNothingAndBackClosesMenuAndSearchFirst() {
		open(10);
		header(2);
		assertEquals(1, bb_config.g_ui.m_menuState);
		d.back().waitMs(600);
		assertEquals(0, bb_config.g_ui.m_menuState);
		assertEquals(10, cur().m_id);
		header(3);
		type("te");
		assertEquals(c_HandiApp.SEARCH_ID, cur().m_id);
		assertEquals(1, cur().m_articleBlock.length);
		type("m");
		assertEquals(Arrays.asList(11, 12), links());
		d.back();
		assertEquals(0, bb_config.g_ui.m_searchState);
		assertEquals(c_HandiApp.SEARCH_ID, cur().m_id);
		d.back();
		settle(10);
	}

	// Job: text size buttons lay the page out again and the choice is kept for the next start.
	@Test
	public void textSizeButtonsRelayTheTextAndAreKept() {
		open(10);
		int normal = cur().m_articleHeight;
		header(2);
		header(7);
		int large = cur().m_articleHeight;
		header(5);
		int small = cur().m_articleHeight;
		assertTrue(large > normal && small < normal);
		d.restart();
		settle(1);
		assertEquals(-1, bb_fonts.g_fontChange);
		assertEquals(1, bb_config.g_ui.m_buttons[5].m_selected);
		open(10);
		assertEquals(small, cur().m_articleHeight);
	}

	// Job: the menu's sync fetches a page added on the server and drops one removed there; the open page is reloaded.
	@Test
	public void menuSyncFetchesAddedPageAndDropsRemovedOne() throws Exception {
		open(10);
		File file = new File(AppDriver.content, "structure.json");
		JSONObject structure = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		JSONArray pages = structure.getJSONArray("pages");
		pages.getJSONObject(1).getJSONObject("page").getJSONArray("blocks").getJSONObject(1).getJSONArray("items")
				.put(new JSONObject().put("id", 13).put("title", "Rashes").put("icon", "chesty.png"));
		pages.put(new JSONObject("{\"id\":13,\"title\":\"Rashes\",\"page\":{\"style\":0,\"section\":\"parents\",\"blocks\":[{\"type\":\"text\",\"style\":0,\"body\":\"<p>Glass test</p>\"}]}}"));
		for (int i = 0; i < pages.length(); i++) if (pages.getJSONObject(i).getInt("id") == 30) pages.remove(i);
		Files.write(file.toPath(), structure.toString().getBytes(StandardCharsets.UTF_8));
		c_Article before = cur();
		header(2);
		header(4);
		waitFor(() -> bb_globals.g_state == 0 && cur() != before);
		assertTrue(links().contains(13));
		String index = bb_index.g_siteIndex.p_Join("|");
		assertTrue(index.contains("{\"id\":13,") && !index.contains("{\"id\":30,"));
		assertTrue(bb_fileStorage.g_GetFileSize(".handi/pages", "30") <= 0);
		open(13);
	}

	// Job: a filled form reaches the server in field order (commas become spaces); empty fields are sent empty; "Other" asks for text.
	@Test
	public void formSubmitSendsValuesInOrderAndEmptyFieldsEmpty() throws Exception {
		open(10);
		open(50);
		pick(2, 1);
		tapBlock(3);
		enterText("Ann, Smith");
		tapBlock(4);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2019, 4, 3);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.waitMs(300);
		tapBlock(5);
		settle(10);
		waitFor(() -> AppDriver.registrations.length() > 0);
		long first = AppDriver.registrations.length();
		open(50);
		pick(2, 2);
		enterText("Gran");
		tapBlock(5);
		settle(10);
		waitFor(() -> AppDriver.registrations.length() > first);
		assertEquals("Nurse,Ann  Smith,03/05/2019\nGran,,\n", registrations());
	}

	// Job: the form's Cancel sends nothing and leaves the page.
	@Test
	public void formCancelSendsNothingAndMovesOn() throws Exception {
		open(10);
		open(50);
		pick(2, 0);
		tapBlock(6);
		settle(10);
		d.waitMs(500);
		assertEquals("", registrations());
	}

	// Job: a map block tapped online opens the map view and back closes it, staying on the page.
	@Test
	public void mapBlockOpensTheMapAndBackClosesIt() {
		open(40);
		tapBlock(2);
		waitFor(() -> bb_webviews.g_webViewState == 2);
		assertNotNull(bb_webviews.g_retroWebviewGoogleMapInstance);
		d.back();
		waitFor(() -> bb_webviews.g_webViewState == 0);
		assertNull(bb_webviews.g_retroWebviewGoogleMapInstance);
		settle(40);
	}

	// Rule: offline, the map block and the menu's sync show the offline message and open or start nothing.
	@Test
	public void offlineMapAndSyncShowTheMessage() {
		open(40);
		ConnectivityManager cm = (ConnectivityManager) d.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		tapBlock(2);
		AlertDialog map = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sorry you are currently Offline", Shadows.shadowOf(map).getTitle().toString());
		assertNull(bb_webviews.g_retroWebviewGoogleMapInstance);
		assertEquals(0, bb_webviews.g_webViewState);
		header(2);
		header(4);
		assertNotSame(map, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, bb_globals.g_state);
		assertEquals(0, ((c_HandiApp) bb_app.g__app).m_syncStep);
	}
}
