package com.dalsanex.handi.taunton;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Dialogs, pickers, web views, the map, downloads, the online check and permissions, from the app's own calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativesTest {
	@Before
	public void serve() throws Exception {
		AppDriver.startServer();
	}

	@After
	public void stop() {
		AppDriver.stopServer();
	}

	private static AppDriver awaitSync(AppDriver d) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && (bb_globals.g_state != 0 || ((c_HandiApp)bb_app.g__app).m_syncStep != 0)) d.waitMs(40);
		assertEquals(0, bb_globals.g_state);
		return d;
	}

	private static AppDriver synced(int page) {
		AppDriver d = awaitSync(new AppDriver().start());
		if (page != 0) {
			((c_HandiApp)bb_app.g__app).p_Navigate(page, 0);
			d.waitMs(800);
		}
		return d;
	}

	private static c_Block block(int type) {
		for (c_Block b : bb_config.g_myArticle[bb_globals.g_ca].m_articleBlock) if (b.m_type == type) return b;
		throw new AssertionError("no block " + type);
	}

	private static Dialog tapBlock(AppDriver d, int type) {
		c_Article a = bb_config.g_myArticle[bb_globals.g_ca];
		c_Block b = block(type);
		Dialog before = ShadowDialog.getLatestDialog();
		d.tap(a.m_x + b.m_blockX + b.m_button.m_x + b.m_button.m_w / 2, a.m_y + b.m_blockY + b.m_button.m_y + b.m_button.m_h / 2);
		Dialog after = ShadowDialog.getLatestDialog();
		return after == before ? null : after;
	}

	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++) {
				T t = find(((ViewGroup)v).getChildAt(i), type);
				if (t != null) return t;
			}
		}
		return null;
	}

	private static void click(AppDriver d, Dialog dialog, int button) {
		((AlertDialog)dialog).getButton(button).performClick();
		d.waitMs(100);
	}

	private static void type(AppDriver d, Dialog dialog, String text) {
		find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
		click(d, dialog, DialogInterface.BUTTON_POSITIVE);
	}

	private static void pick(AppDriver d, Dialog dialog, int row) {
		ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		d.waitMs(100);
	}

	private static String title(int type) {
		return block(type).m_button.m_title;
	}

	private static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private static void loadPages(AppDriver d, WebViewNative w, int ms) {
		for (int t = 0; t < ms; t += 20) {
			d.waitMs(20);
			if (w.state.get() == WebViewNative.WEBVIEW_STATE_LOADING) Shadows.shadowOf(w.view).getWebViewClient().onPageFinished(w.view, "");
		}
	}

	// Job: a text input ends in the typed value (stored as the field title, pre-filled next time) or in the cancel.
	@Test
	public void textInputEndsInValueOrCancel() {
		AppDriver d = synced(50);
		Dialog dialog = tapBlock(d, 19);
		assertTrue(bb_globals.g_inputWaiting);
		type(d, dialog, "Ann Smith");
		assertEquals("Ann Smith", title(19));
		assertFalse(bb_globals.g_inputWaiting);
		dialog = tapBlock(d, 19);
		assertEquals("Ann Smith", find(dialog.getWindow().getDecorView(), EditText.class).getText().toString());
		find(dialog.getWindow().getDecorView(), EditText.class).setText("Bob");
		click(d, dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Ann Smith", title(19));
		assertFalse(bb_globals.g_inputWaiting);
		assertEquals("", bb_globals.g_inputId);
	}

	// Job: a list pick ends in the tapped row's value or in the cancel.
	@Test
	public void listPickEndsInValueOrCancel() {
		AppDriver d = synced(50);
		Dialog dialog = tapBlock(d, 16);
		pick(d, dialog, 1);
		assertEquals("Nurse", title(16));
		assertFalse(bb_globals.g_inputWaiting);
		dialog = tapBlock(d, 16);
		click(d, dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Nurse", title(16));
		assertFalse(bb_globals.g_inputWaiting);
	}

	// Job: a date pick ends in the date as dd/MM/yyyy or in the cancel.
	@Test
	public void datePickEndsInValueOrCancel() {
		AppDriver d = synced(50);
		DatePickerDialog dialog = (DatePickerDialog)tapBlock(d, 20);
		dialog.updateDate(2019, 2, 4);
		click(d, dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("04/03/2019", title(20));
		dialog = (DatePickerDialog)tapBlock(d, 20);
		dialog.updateDate(2020, 0, 1);
		click(d, dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("04/03/2019", title(20));
		assertFalse(bb_globals.g_inputWaiting);
	}

	// Rule: picker "Other" opens a text input whose state starts fresh; a late event of the old picker does not end it.
	@Test
	public void pickerOtherChainsToTextAndOldDialogEventsDoNotLeak() {
		AppDriver d = synced(50);
		Dialog picker = tapBlock(d, 16);
		pick(d, picker, 2);
		Dialog text = ShadowDialog.getLatestDialog();
		assertNotSame(picker, text);
		d.waitMs(200);
		assertTrue(bb_globals.g_inputWaiting);
		assertEquals("text", bb_globals.g_inputId);
		assertEquals("Please Select...", title(16));
		Message late = ReflectionHelpers.getField(picker, "mDismissMessage");
		((DialogInterface.OnDismissListener)late.obj).onDismiss(picker);
		d.waitMs(100);
		assertTrue(bb_globals.g_inputWaiting);
		type(d, text, "Grandparent");
		assertEquals("Grandparent", title(16));
		assertFalse(bb_globals.g_inputWaiting);
	}

	// Rule: back or dismiss ends each dialog as cancelled, freeing the form for the next input.
	@Test
	public void backOrDismissEndsAsCancelled() {
		AppDriver d = synced(50);
		tapBlock(d, 19).onBackPressed();
		d.waitMs(100);
		assertFalse(bb_globals.g_inputWaiting);
		tapBlock(d, 16).onBackPressed();
		d.waitMs(100);
		assertFalse(bb_globals.g_inputWaiting);
		tapBlock(d, 20).dismiss();
		d.waitMs(100);
		assertFalse(bb_globals.g_inputWaiting);
		assertEquals("Please Enter...", title(19));
		assertEquals("Please Select...", title(16));
		assertEquals("Please Select...", title(20));
	}

	// Job: the online check false shows the offline message instead of the map; true opens the map.
	@Test
	public void onlineCheckGatesTheMapWithAMessage() {
		AppDriver d = synced(40);
		setOnline(false);
		Dialog message = tapBlock(d, 21);
		assertEquals("Sorry you are currently Offline", Shadows.shadowOf((AlertDialog)message).getTitle().toString());
		assertNull(bb_webviews.g_retroWebviewGoogleMapInstance);
		click(d, message, DialogInterface.BUTTON_POSITIVE);
		assertFalse(message.isShowing());
		setOnline(true);
		assertNull(tapBlock(d, 21));
		assertNotNull(bb_webviews.g_retroWebviewGoogleMapInstance);
	}

	// Job: an HTML web view (table) and a URL web view (action page) reach ready and are shown over the game view.
	@Test
	public void webViewsOpenHtmlAndUrlReadyAndShown() throws Exception {
		File structure = new File(AppDriver.content, "structure.json");
		String url = "http://127.0.0.1:8765/images/thermometer.png";
		Files.write(structure.toPath(), new String(Files.readAllBytes(structure.toPath()), "UTF-8").replaceFirst("\\[", "[{\"id\":60,\"title\":\"Web\",\"page\":{\"style\":0,\"section\":\"\",\"action\":\"" + url + "\",\"blocks\":[{}]}},").getBytes("UTF-8"));
		AppDriver d = synced(21);
		tapBlock(d, 4);
		WebView view = bb_webviews.g_webView.view;
		loadPages(d, bb_webviews.g_webView, 400);
		assertEquals(2, bb_webviews.g_webViewState);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertSame(d.activity.findViewById(R.id.mainLayout), view.getParent());
		assertTrue(Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<td>Amber</td>"));
		d.back();
		d.waitMs(200);
		assertEquals(0, bb_webviews.g_webViewState);
		assertEquals(View.GONE, view.getVisibility());
		((c_HandiApp)bb_app.g__app).p_Navigate(60, 0);
		view = bb_webviews.g_webView.view;
		loadPages(d, bb_webviews.g_webView, 400);
		assertEquals(2, bb_webviews.g_webViewState);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
	}

	// Job: the map page is loaded with the key text unchanged and the markers call reaches the page script.
	@Test
	public void mapLoadsTheKeyUnchangedAndMarkersReachTheScript() throws Exception {
		File structure = new File(AppDriver.content, "structure.json");
		Files.write(structure.toPath(), new String(Files.readAllBytes(structure.toPath()), "UTF-8").replaceFirst(",\\s*\"proximity\": \"hospital\"", "").getBytes("UTF-8"));
		AppDriver d = synced(40);
		tapBlock(d, 21);
		c_WebView map = bb_webviews.g_retroWebviewGoogleMapInstance.m_mapView;
		d.waitMs(100);
		String html = Shadows.shadowOf(map.view).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("js?key=QUl6YVN5QTB5Tkc4VmZod0dEeTJtYThCQ3dtVEoycFFKSHhxLVBV&"));
		assertEquals(View.VISIBLE, map.view.getVisibility());
		loadPages(d, map, 600);
		String script = Shadows.shadowOf(map.view).getLastLoadedUrl();
		assertTrue(script, script.matches("javascript:Skn3WebViewCallJavascript\\(\\d,function\\(\\)\\{newMarker\\('51\\.01(12','-3\\.1212','Example Hospital|50','-3\\.1000','Example Clinic)','Taunton','https://mt\\.google\\.com/.*"));
	}

	// Job: a sync download arrives in external storage; a 404 download is reported failed to the delegate.
	@Test
	public void downloadArrivesInExternalStorageAndA404IsReportedFailed() throws Exception {
		AppDriver d = synced(0);
		File stored = new File(Environment.getExternalStorageDirectory(), ".handi/images/thermometer.png");
		assertArrayEquals(Files.readAllBytes(new File(AppDriver.content, "images/thermometer.png").toPath()), Files.readAllBytes(stored.toPath()));
		final Object[] report = new Object[2];
		c_ImageCache cache = new c_ImageCache().m_ImageCache_new2();
		cache.p_SetDelegate1(new c_ImageCacheDelegate() {
			public void p_OnImageCacheDownload(c_ImageCache c, String id, String path, String url, boolean success, int error) {
				report[0] = success;
				report[1] = error;
			}
		});
		cache.p_Download("x", bb_config.g_assetAddress + "images/none.png", ".handi/images/none.png", true);
		long end = System.currentTimeMillis() + 10000;
		while (report[0] == null && System.currentTimeMillis() < end) {
			d.waitMs(20);
			cache.p_Update4();
		}
		assertEquals(false, report[0]);
		assertEquals(404, report[1]);
		assertFalse(new File(Environment.getExternalStorageDirectory(), ".handi/images/none.png").exists());
	}

	// Job: the storage request refused leaves the app unsynced; granted on the next start, it syncs.
	@Test
	public void storagePermissionRefusedThenGranted() {
		AppDriver d = new AppDriver();
		d.allowPermissions = false;
		d.start().waitMs(500);
		assertTrue(ShadowLog.getLogsForTag("[Cerberus]").stream().anyMatch(l -> l.msg.equals("Storage permission denied")));
		assertEquals(6, bb_globals.g_state);
		assertEquals(0, ((c_HandiApp)bb_app.g__app).m_syncStep);
		d.allowPermissions = true;
		awaitSync(d.restart());
		assertEquals(1, bb_config.g_myArticle[bb_globals.g_ca].m_id);
		assertTrue(new File(Environment.getExternalStorageDirectory(), ".handi/pages/1").exists());
	}
}
