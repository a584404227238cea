package com.dalsanex.handi.taunton;

import static com.dalsanex.handi.taunton.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TimePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Dialogs, pickers, web views, the map, downloads and permissions, from the app's own calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativesTest {
	@Rule
	public AppDriver d = new AppDriver();

	private static String title(int type) {
		return block(type, 0).m_button.m_title;
	}

	/** Lets the app run while the web view's pages load, telling its client each load has finished. */
	private void loadPages(WebViewNative w, int ms) {
		for (int t = 0; t < ms; t += 20) {
			d.waitMs(20);
			if (w.state.get() == WebViewNative.WEBVIEW_STATE_LOADING) Shadows.shadowOf(w.view).getWebViewClient().onPageFinished(w.view, "");
		}
	}

	/** Edits the served structure: the first match of regex is replaced. */
	private static void editStructure(String regex, String replacement) throws Exception {
		File structure = new File(AppDriver.content, "structure.json");
		Files.write(structure.toPath(), new String(Files.readAllBytes(structure.toPath()), "UTF-8").replaceFirst(regex, replacement).getBytes("UTF-8"));
	}

	// A text input typed and confirmed is pre-filled with that value next time; Cancel there keeps it.
	@Test
	public void textInputIsPrefilledAndCancelKeepsTheValue() {
		d.start().synced().open(10, 50).tapBlock(block(19, 0)).type("Ann Smith").ok();
		assertEquals("Ann Smith", title(19));
		d.tapBlock(block(19, 0));
		assertEquals("Ann Smith", find(dialog().getWindow().getDecorView(), EditText.class).getText().toString());
		d.type(" Bob").cancel();
		assertEquals("Ann Smith", title(19));
		assertFalse(bb_globals.g_inputWaiting);
		assertEquals("", bb_globals.g_inputId);
	}

	// Cancel, back or a dismiss ends each dialog as cancelled, leaving its field and freeing the form.
	@Test
	public void cancelBackOrDismissEndsEachDialogAsCancelled() {
		d.start().synced().open(10, 50);
		for (int type : new int[] {19, 16, 20}) {
			d.tapBlock(block(type, 0));
			dialog().onBackPressed();
			d.waitMs(100);
			assertFalse(bb_globals.g_inputWaiting);
		}
		d.tapBlock(block(16, 0)).cancel().tapBlock(block(20, 0)).cancel().tapBlock(block(20, 0));
		dialog().dismiss();
		d.waitMs(100);
		assertFalse(bb_globals.g_inputWaiting);
		assertEquals("Please Enter...", title(19));
		assertEquals("Please Select...", title(16));
		assertEquals("Please Select...", title(20));
	}

	// Picker "Other" opens a text input whose state starts fresh; a late event of the old picker does not end it.
	@Test
	public void pickerOtherChainsToTextAndOldDialogEventsDoNotLeak() {
		d.start().synced().open(10, 50).tapBlock(block(16, 0));
		Dialog picker = dialog();
		d.pick(3);
		assertNotSame(picker, dialog());
		assertTrue(bb_globals.g_inputWaiting);
		assertEquals("text", bb_globals.g_inputId);
		assertEquals("Please Select...", title(16));
		Message late = ReflectionHelpers.getField(picker, "mDismissMessage");
		((DialogInterface.OnDismissListener) late.obj).onDismiss(picker);
		d.waitMs(100);
		assertTrue(bb_globals.g_inputWaiting);
		d.type("Grandparent").ok();
		assertEquals("Grandparent", title(16));
		assertFalse(bb_globals.g_inputWaiting);
	}

	// The time picker swapped to spinner mode on Android 7.0 starts at the initial time clamped to its limits.
	@Test
	public void timePickerOnAndroid7StartsClampedToItsLimits() {
		d.start().waitMs(100);
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N);
		NativeUITimePickerDialog picker;
		try {
			picker = new NativeUITimePickerDialog(new ContextThemeWrapper(d.activity, android.R.style.Theme_Holo_Light), android.R.style.Theme_Material_Light_Dialog, null, 1, 0, true, 7200, 0);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		TimePicker time = ReflectionHelpers.getField(picker, "mTimePicker");
		assertEquals("2:0", time.getCurrentHour() + ":" + time.getCurrentMinute());
	}

	// A link to a page with an action opens a URL web view, which reaches ready and is shown over the game view.
	@Test
	public void anActionPageOpensAUrlWebViewReadyAndShown() throws Exception {
		String url = "http://127.0.0.1:8765/images/thermometer.png";
		editStructure("\"pages\":\\s*\\[", "$0{\"id\":60,\"title\":\"Web\",\"page\":{\"style\":0,\"section\":\"\",\"action\":\"" + url + "\",\"blocks\":[{}]}},");
		editStructure("\"terms.png\"\\s*\\}", "$0,{\"id\":60,\"title\":\"Web\",\"icon\":\"terms.png\"}");
		d.start().synced().open(10).tapBlock(link(60));
		WebView view = bb_webviews.g_webView.view;
		loadPages(bb_webviews.g_webView, 400);
		assertEquals(2, bb_webviews.g_webViewState);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertSame(d.activity.findViewById(R.id.mainLayout), view.getParent());
		assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
	}

	// The map page is loaded with the key text unchanged and the markers call reaches the page script.
	@Test
	public void mapLoadsTheKeyUnchangedAndMarkersReachTheScript() throws Exception {
		editStructure(",\\s*\"proximity\": \"hospital\"", "");
		d.start().synced().open(40).tapBlock(block(21, 0));
		c_WebView map = bb_webviews.g_retroWebviewGoogleMapInstance.m_mapView;
		d.waitMs(100);
		String html = Shadows.shadowOf(map.view).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("js?key=QUl6YVN5QTB5Tkc4VmZod0dEeTJtYThCQ3dtVEoycFFKSHhxLVBV&"));
		assertEquals(View.VISIBLE, map.view.getVisibility());
		loadPages(map, 600);
		String script = Shadows.shadowOf(map.view).getLastLoadedUrl();
		assertTrue(script, script.matches("javascript:Skn3WebViewCallJavascript\\(\\d,function\\(\\)\\{newMarker\\('51\\.01(12','-3\\.1212','Example Hospital|50','-3\\.1000','Example Clinic)','Taunton','https://mt\\.google\\.com/.*"));
	}

	// A URL load keeps opening links outside and its URL; freeing a view not made, or not made yet, does not throw; a script call's result is stored before it ends.
	@Test
	public void webViewLoadsFreesAndCallsKeepTheirState() throws Exception {
		d.start().waitMs(100);
		c_WebView w = new c_WebView().m_WebView_new(0, 0, 100, 100, false, true, false, true, "255,255,255", true);
		String url = bb_config.g_assetAddress + "images/thermometer.png";
		assertTrue(w.LoadUrlNative(url, false));
		assertEquals(url, w.GetUrlNative());
		assertTrue(Shadows.shadowOf(w.view).getWebViewClient().shouldOverrideUrlLoading(w.view, bb_config.g_assetAddress + "other.html"));
		assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(d.activity).getNextStartedActivity().getAction());
		assertFalse(new c_WebView().FreeNative());
		final Object[] offMain = new Object[2];
		Thread t = new Thread(() -> {
			try {
				c_WebView v = new c_WebView().m_WebView_new(0, 0, 100, 100, false, true, false, true, "255,255,255", false);
				offMain[0] = v;
				v.FreeNative();
			} catch (Throwable e) {
				offMain[1] = e;
			}
		});
		t.start();
		t.join();
		d.waitMs(100);
		assertNull(offMain[1]);
		assertEquals(View.GONE, ((c_WebView) offMain[0]).view.getVisibility());
		assertEquals(WebViewNative.WEBVIEW_STATE_FREEING, ((c_WebView) offMain[0]).state.get());
		final boolean[] running = new boolean[1];
		final c_WebViewCallJavascriptAsync[] call = new c_WebViewCallJavascriptAsync[1];
		c_WebView page = new c_WebView() {
			@Override public int CallJavascriptNative(boolean r, String c, String[] a, int n, int timeout, boolean now, String e) { return 1; }
			@Override public boolean IsCallFinishedNative(int index) { return true; }
			@Override public String GetCallReturnNative(int index) { running[0] = call[0].IsRunning(); return "42"; }
		};
		call[0] = new c_WebViewCallJavascriptAsync().m_WebViewCallJavascriptAsync_new(page, "id", false, "f()", bb_std_lang.emptyStringArray, 0, true, "", page);
		call[0].Start();
		call[0]._thread.join();
		assertTrue(running[0]);
		assertEquals("42", call[0].m_callResult);
		d.waitMs(100);
	}

	// An app neither installed nor in a store opens nothing and does not crash; a download cancelled in its dialog releases the wake lock.
	@Test
	public void openWithMissingAppAndCancelledDownloadEndCleanly() {
		d.start().waitMs(100);
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		OpenWithNative.AppNative("com.example.notinstalled");
		OpenWithNative.DownloadAndViewNative(bb_config.g_assetAddress + "images/thermometer.png", "image/png", null);
		Message cancel = ReflectionHelpers.getField(dialog(), "mCancelMessage");
		((DialogInterface.OnCancelListener) cancel.obj).onCancel(dialog());
		d.waitMs(500);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	// A download the server answers with 404 is reported failed to the delegate and stores nothing.
	@Test
	public void a404DownloadIsReportedFailed() {
		d.start().synced();
		final Object[] report = new Object[2];
		c_ImageCache cache = new c_ImageCache().m_ImageCache_new2();
		cache.p_SetDelegate1(new c_ImageCacheDelegate() {
			public void p_OnImageCacheDownload(c_ImageCache c, String id, String path, String url, boolean success, int error) {
				report[0] = success;
				report[1] = error;
			}
		});
		cache.p_Download("x", bb_config.g_assetAddress + "images/none.png", ".handi/images/none.png", true);
		d.until(() -> {
			cache.p_Update4();
			return report[0] != null;
		});
		assertEquals(false, report[0]);
		assertEquals(404, report[1]);
		assertFalse(stored("images/none.png").exists());
	}

	// The storage request refused leaves the app unsynced; granted on the next start, it syncs.
	@Test
	public void storagePermissionRefusedThenGranted() {
		d.allowPermissions = false;
		d.start().waitMs(500);
		assertTrue(ShadowLog.getLogsForTag("[Cerberus]").stream().anyMatch(l -> l.msg.equals("Storage permission denied")));
		assertEquals(6, bb_globals.g_state);
		assertEquals(0, ((c_HandiApp) bb_app.g__app).m_syncStep);
		d.allowPermissions = true;
		d.restart().synced();
		assertEquals(c_HandiApp.HOME_ID, page().m_id);
		assertTrue(stored("pages/1").exists());
	}
}
