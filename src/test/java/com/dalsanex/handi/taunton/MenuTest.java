package com.dalsanex.handi.taunton;

import static com.dalsanex.handi.taunton.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search, menu (text size, sync), forms and maps, driven through the header and page taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	@Rule
	public AppDriver d = new AppDriver();

	@Before
	public void startApp() {
		d.start().synced();
	}

	private static List<Integer> links() {
		List<Integer> ids = new ArrayList<>();
		for (c_Block b : page().m_articleBlock) if (b.m_type == 6 && b.m_link != 0) ids.add(b.m_link);
		return ids;
	}

	/** The form page's blocks: list picker, text input, date, Submit and Cancel. */
	private static c_Block form(int i) {
		return page().m_articleBlock[i + 2];
	}

	private String registrations() throws Exception {
		return AppDriver.registrations.exists() ? new String(Files.readAllBytes(AppDriver.registrations.toPath()), StandardCharsets.UTF_8) : "";
	}

	// A search lists the section's pages with the word, opens one, and back returns to the list.
	@Test
	public void searchListsPagesOpensOneAndBackReturnsToTheList() {
		d.open(10).header(3).type("Temperature");
		assertEquals(c_HandiApp.SEARCH_ID, page().m_id);
		assertEquals(Arrays.asList(11, 12), links());
		d.open(12);
		assertEquals(0, bb_config.g_ui.m_searchState);
		d.back().settle(c_HandiApp.SEARCH_ID);
		assertEquals(Arrays.asList(11, 12), links());
		assertEquals("temperature", bb_config.g_ui.m_searchInput.m_text);
	}

	// A two-letter search lists nothing, a third letter does; back closes the menu, then the search, before leaving.
	@Test
	public void shortSearchListsNothingAndBackClosesMenuAndSearchFirst() {
		d.open(10).header(2);
		assertEquals(1, bb_config.g_ui.m_menuState);
		d.back().waitMs(600);
		assertEquals(0, bb_config.g_ui.m_menuState);
		assertEquals(10, page().m_id);
		d.header(3).type("te");
		assertEquals(c_HandiApp.SEARCH_ID, page().m_id);
		assertEquals(1, page().m_articleBlock.length);
		d.type("m");
		assertEquals(Arrays.asList(11, 12), links());
		d.back();
		assertEquals(0, bb_config.g_ui.m_searchState);
		assertEquals(c_HandiApp.SEARCH_ID, page().m_id);
		d.back().settle(10);
	}

	// Text size buttons lay the page out again and the choice is kept for the next start.
	@Test
	public void textSizeButtonsRelayTheTextAndAreKept() {
		d.open(10);
		int normal = page().m_articleHeight;
		d.header(2).header(7);
		int large = page().m_articleHeight;
		d.header(5);
		int small = page().m_articleHeight;
		assertTrue(large > normal && small < normal);
		d.restart().synced();
		assertEquals(-1, bb_fonts.g_fontChange);
		assertEquals(1, bb_config.g_ui.m_buttons[5].m_selected);
		d.open(10);
		assertEquals(small, page().m_articleHeight);
	}

	// The menu's sync fetches a page added on the server and drops one removed there; the open page is reloaded.
	@Test
	public void menuSyncFetchesAddedPageAndDropsRemovedOne() throws Exception {
		d.open(10);
		File file = new File(AppDriver.content, "structure.json");
		JSONObject structure = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		JSONArray pages = structure.getJSONArray("pages");
		pages.getJSONObject(1).getJSONObject("page").getJSONArray("blocks").getJSONObject(1).getJSONArray("items")
				.put(new JSONObject().put("id", 13).put("title", "Rashes").put("icon", "chesty.png"));
		pages.put(new JSONObject("{\"id\":13,\"title\":\"Rashes\",\"page\":{\"style\":0,\"section\":\"parents\",\"blocks\":[{\"type\":\"text\",\"style\":0,\"body\":\"<p>Glass test</p>\"}]}}"));
		for (int i = 0; i < pages.length(); i++) if (pages.getJSONObject(i).getInt("id") == 30) pages.remove(i);
		Files.write(file.toPath(), structure.toString().getBytes(StandardCharsets.UTF_8));
		c_Article before = page();
		d.header(2).header(4).until(() -> bb_globals.g_state == 0 && page() != before);
		assertTrue(links().contains(13));
		String index = bb_index.g_siteIndex.p_Join("|");
		assertTrue(index.contains("{\"id\":13,") && !index.contains("{\"id\":30,"));
		assertTrue(bb_fileStorage.g_GetFileSize(".handi/pages", "30") <= 0);
		d.open(13);
	}

	// A filled form reaches the server in field order (commas become spaces); empty fields are sent empty; "Other" asks for text.
	@Test
	public void formSubmitSendsValuesInOrderAndEmptyFieldsEmpty() throws Exception {
		d.open(10, 50).tapBlock(form(0)).pick(2);
		d.tapBlock(form(1)).type("Ann, Smith").ok();
		d.tapBlock(form(2)).date(3, 5, 2019);
		d.tapBlock(form(3)).settle(10).until(() -> AppDriver.registrations.length() > 0);
		long first = AppDriver.registrations.length();
		d.open(50).tapBlock(form(0)).pick(3).type("Gran").ok();
		d.tapBlock(form(3)).settle(10).until(() -> AppDriver.registrations.length() > first);
		assertEquals("Nurse,Ann  Smith,03/05/2019\nGran,,\n", registrations());
	}

	// The form's Cancel sends nothing and leaves the page.
	@Test
	public void formCancelSendsNothingAndMovesOn() throws Exception {
		d.open(10, 50).tapBlock(form(0)).pick(1);
		d.tapBlock(form(4)).settle(10).waitMs(500);
		assertEquals("", registrations());
	}

	// A map block tapped online opens the map view and back closes it, staying on the page.
	@Test
	public void mapBlockOpensTheMapAndBackClosesIt() {
		d.open(40).tapBlock(block(21, 0)).until(() -> bb_webviews.g_webViewState == 2);
		assertNotNull(bb_webviews.g_retroWebviewGoogleMapInstance);
		d.back().until(() -> bb_webviews.g_webViewState == 0).settle(40);
		assertNull(bb_webviews.g_retroWebviewGoogleMapInstance);
	}

	// Offline, the map block and the menu's sync show the offline message and open or start nothing.
	@Test
	public void offlineMapAndSyncShowTheMessage() {
		d.open(40);
		goOffline();
		d.tapBlock(block(21, 0));
		Object offline = dialog();
		assertEquals("Sorry you are currently Offline", dialogTitle());
		assertNull(bb_webviews.g_retroWebviewGoogleMapInstance);
		assertEquals(0, bb_webviews.g_webViewState);
		d.header(2).header(4);
		assertNotSame(offline, dialog());
		assertEquals(0, bb_globals.g_state);
		assertEquals(0, ((c_HandiApp) bb_app.g__app).m_syncStep);
	}
}
