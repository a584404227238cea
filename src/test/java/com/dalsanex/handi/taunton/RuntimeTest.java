package com.dalsanex.handi.taunton;

import static org.junit.Assert.*;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The runtime layer under the app: JSON structure, page files, marker XML and the language rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuntimeTest {
	@Before
	public void start() {
		new AppDriver().start();
	}

	static String sample() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/content-server/content/structure.json")), StandardCharsets.UTF_8);
	}

	static File external(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	// Job: the structure document's pages are written to page files, indexed, and loaded back as pages.
	@Test
	public void structurePagesBecomePageFilesAndLoadBack() throws Exception {
		c_Structure s = new c_Structure().m_Structure_new(sample());
		assertEquals(9, s.m_pageCount);
		for (int i = 0; i < s.m_pageCount; i++) s.p_ProcessPage(i);
		assertTrue(s.m_pagesJson.p_Get(0) instanceof c_JsonNull);
		assertTrue(external(".handi/pages/40").isFile());
		assertEquals(9, bb_index.g_siteIndex.p_Count());
		assertEquals("{\"id\":1,\"title\":\"Home\",\"index\":\"Welcome \",\"section\":\"\"}", bb_index.g_siteIndex.p_First());
		c_Structure loader = new c_Structure().m_Structure_new2();
		assertEquals(0, loader.p_LoadPage(11, ""));
		assertEquals("High temperature (fever)", loader.m_page.m_title);
		assertTrue(loader.m_page.m_body.startsWith("<c0><h1>High temperature</h1><p>Most fevers"));
		assertTrue(loader.m_page.m_body.contains("<ac>{\"body\":\"<ul><li>Paracetamol</li><li>Ibuprofen</li></ul>\",\"title\":\"Medicines\"}</ac>"));
		assertEquals(bb_colours.g_cAmber, bb_colours.g_cHeader);
		assertEquals(0, loader.p_LoadPage(12, ""));
		assertTrue(loader.m_page.m_body.contains("<img>320\u00ac180\u00ac{\"src\":\".handi/images/thermometer.png\",\"title\":\"A digital thermometer\"}</img>"));
		assertEquals(0, loader.p_LoadPage(40, ""));
		assertEquals("hospital", bb_globals.g_currentSection);
		assertTrue(loader.m_page.m_body.contains("<map>{\"proximity\":\"hospital\",\"title\":\"Find a hospital\",\"type\":\"gmap\",\"xml\":\"<markers><marker lat=\\\"51.0112\\\""));
	}

	// Job: broken structure text throws c_JsonError; broken, block-less or missing page files fail to load.
	@Test
	public void brokenJsonThrowsAndBrokenPagesFailToLoad() {
		assertThrows(c_JsonError.class, () -> new c_Structure().m_Structure_new("{\"pages\":[{\"id\":1,"));
		c_Structure loader = new c_Structure().m_Structure_new2();
		assertEquals(1, bb_fileStorage.g_WriteFile(".handi/pages", "98", "{\"id\":98,\"page\":{\"blocks\":[}}"));
		assertEquals(-1, loader.p_LoadPage(98, ""));
		bb_fileStorage.g_WriteFile(".handi/pages", "99", "{\"id\":99,\"page\":{\"blocks\":[]}}");
		assertEquals(-1, loader.p_LoadPage(99, ""));
		assertEquals(-1, loader.p_LoadPage(97, ""));
		assertNull(loader.m_page);
	}

	// Job: a page file is written to and read back from external storage; missing files and folders give the failure values.
	@Test
	public void pageFileWritesAndReadsOnExternalStorage() throws Exception {
		String text = "{\"title\":\"Caf\u00e9 \u20ac5 \u00ac\"}";
		assertEquals(1, bb_fileStorage.g_WriteFile(".handi/pages", "7", text));
		assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(external(".handi/pages/7").toPath()));
		assertEquals(text, bb_fileStorage.g_ReadFile(".handi/pages", "7"));
		assertEquals("", bb_fileStorage.g_ReadFile(".handi/pages", "404"));
		assertEquals(0, bb_fileStorage.g_WriteFile(".handi/none/deeper", "7", text));
		assertFalse(external(".handi/none").exists());
	}

	// Job: the map reads a markers document the way c_RetroWebViewGoogleMap loads it.
	@Test
	public void markersDocumentIsRead() {
		String xml = "<markers><marker lat=\"51.0112\" lng=\"-3.1212\" content=\"Example Hospital\" address=\"Taunton\"/>"
			+ "<marker lat=\"51.0150\" lng=\"-3.1000\" content=\"<a href=\"http://example.org/\">Clinic</a>\" address=\"O'Neil St\"/></markers>";
		c_RetroWebViewGoogleMap map = new c_RetroWebViewGoogleMap().m_RetroWebViewGoogleMap_new(0, 56, 320, 414, "key", "me.png");
		ShadowLog.clear();
		assertTrue(map.p_LoadMarkers(new c_MarkersRequest().m_MarkersRequest_new(xml, "pin.png")));
		String log = log();
		assertTrue(log, log.contains("newMarker('51.0112','-3.1212','Example Hospital','Taunton','pin.png');"));
		assertTrue(log, log.contains("newMarker('51.0150','-3.1000','\\u003ca href=\\\"http://example.org/\\\"\\u003eClinic\\u003c/a\\u003e','O Neil St','pin.png');"));
	}

	// Job: bad marker XML sets c_XMLError and gives no document; a header after leading spaces still parses.
	@Test
	public void badMarkersXmlSetsError() {
		c_XMLError e = new c_XMLError().m_XMLError_new();
		assertNull(bb_xml.g_ParseXML("<markers><marker lat=\"1\"></markers>", e, 1));
		assertTrue(e.m_error);
		assertEquals("mismatched end tag", e.m_message);
		e = new c_XMLError().m_XMLError_new();
		assertNull(bb_xml.g_ParseXML("<markers><marker lat=\"1\"/>", e, 1));
		assertEquals("unexpected end of xml", e.m_message);
		c_XMLDoc doc = bb_xml.g_ParseXML("        <?xml version=\"1.0\"?><markers><marker lat=\"1\"/></markers>", new c_XMLError().m_XMLError_new(), 1);
		assertEquals("markers", doc.m_nameLowerCase);
		assertEquals("1", doc.p_GetChildren(null, false).p_First().p_GetAttribute("lat"));
	}

	// Rule: JSON text round trips through p_ToJson without escaping '/', keeping raw newlines, and broken text throws.
	@Test
	public void jsonRoundTripsAndRejectsBrokenText() {
		String src = "{\"z\":\"<h1>a\\/b</h1> \\\"q\\\" back\\\\slash\\ttab\\nline\\u00e9\u20ac\",\"a\":[1,2.5,-3e2,true,false,null,{}],\"m\":{\"k\":\"\"}}";
		c_JsonObject o = new c_JsonObject().m_JsonObject_new3(src);
		String out = o.p_ToJson(false, "    ");
		assertEquals("{\"a\":[1,2.5,-3e2,true,false,null,{}],\"m\":{\"k\":\"\"},\"z\":\"<h1>a/b</h1> \\\"q\\\" back\\\\slash\\ttab\nline\u00e9\u20ac\"}", out);
		assertTrue(new c_JsonObject().m_JsonObject_new3(out).p_Compare9(o, true));
		assertEquals("a/b ", c_Structure.m_Index(out));
		for (String bad : new String[] {"", "[1]", "{\"a\":}", "{\"a\":1", "{\"a\" 1}", "{\"a\":\"x}", "{\"a\":\"\\q\"}",
				"{\"a\":1,}", "{\"a\":-}", "{\"a\":1.}", "{\"a\":\"\\u12\"}", "{a:1}", "{\"a\":tru}"}) {
			assertThrows(bad, c_JsonError.class, () -> new c_JsonObject().m_JsonObject_new3(bad));
		}
	}

	// Rule: string maps keep keys sorted through many inserts and removals; sets join and remove by value.
	@Test
	public void mapsStaySortedThroughInsertAndRemove() {
		c_JsonObject o = new c_JsonObject().m_JsonObject_new();
		String[] odd = new String[100];
		for (int i = 0; i < 200; i++) {
			int k = (i * 73) % 200;
			o.p_Set8(String.format("k%03d", k), new c_JsonString().m_JsonString_new("v" + k));
			if (k % 2 == 1) odd[k / 2] = String.format("k%03d", k);
		}
		o.p_DiscardKeys(odd);
		assertEquals(100, o.p_Length());
		String[] keys = o.m__KeyArray();
		for (int i = 0; i < 100; i++) assertEquals(String.format("k%03d", i * 2), keys[i]);
		assertEquals("v42", o.p_GetString("k042", ""));
		assertNull(o.p_Get3("k043", null));
		c_StringSet set = new c_StringSet().m_StringSet_new2(new String[] {"pear", "apple", "fig", "apple"});
		set.p_Remove2("fig");
		set.p_Insert5("Zed");
		assertEquals(3, set.p_Count());
		assertTrue(set.p_Contains1("pear") && !set.p_Contains1("fig"));
		assertEquals("Zed,apple,pear", set.p_Join(","));
		assertArrayEquals(new String[] {"Zed", "apple", "pear"}, set.p_ToArray());
	}

	// Rule: a string list copy stays a c_StringList (builders copy through it) and the site index edits lists by value.
	@Test
	public void stringListsCopyAndEditByValue() {
		c_StringBuilder b = new c_StringBuilder();
		b.p_Add("a");
		b.p_Add("b");
		c_StringBuilder c = b.p_Copy();
		c.p_Add("c");
		assertEquals("ab", b.p_ToString());
		assertEquals("abc", c.p_ToString());
		String sep = "\u201a\u00ac";
		bb_index.g_SaveIndex("{\"id\":1,\"t\":\"a\"}" + sep + "{\"id\":2,\"t\":\"old\"}" + sep + "{\"id\":3,\"t\":\"c\"}");
		bb_fileStorage.g_WriteFile(".handi/pages", "3", "{}");
		bb_index.g_siteIndex = new c_StringList().m_StringList_new(new String[] {"{\"id\":2,\"t\":\"new\"}", "{\"id\":4,\"t\":\"d\"}"});
		bb_index.g_ReIndex(new String[] {"3"}, false);
		String want = "{\"id\":1,\"t\":\"a\"}" + sep + "{\"id\":2,\"t\":\"new\"}" + sep + "{\"id\":4,\"t\":\"d\"}";
		assertEquals(want, bb_index.g_siteIndex.p_Join(sep));
		assertEquals(want, bb_fileStorage.g_ReadFile(".handi", "index"));
		assertFalse(external(".handi/pages/3").exists());
	}

	// Rule: literal split keeps empty parts, negative slices count from the end, replace is literal, slices past the end clamp.
	@Test
	public void splitSliceAndReplaceFollowMonkeyRules() {
		assertArrayEquals(new int[] {1, 0, 3, 0}, bb_stringtools.g_iStringToIntArray("1,,3,", ","));
		assertTrue(bb_stringtools.g_MatchPattern("hello world", "h*o w*d", 0, null));
		assertFalse(bb_stringtools.g_MatchPattern("hello world", "h*x", 0, null));
		assertEquals("17", bb_datetime.g_TrimFromEnd("2017", 2));
		assertEquals("21st", bb_datetime.g_AddDateOrdinal("121"));
		assertEquals("009", bb_datetime.g_AddLeadingZeros("9", 3));
		assertEquals("A B ", c_Structure.m_Index("x<h1>A</h1><h1>B</h1><"));
		assertEquals("/a/b", bb_filepath.g_CleanPath("\\a\\b\\"));
		c_JsonArray imgs = new c_JsonArray().m_JsonArray_new3();
		imgs.p_Push16(new c_JsonObject().m_JsonObject_new3("{\"src\":\"http://h/x.png\"}"));
		assertEquals("<img>4\u00ac3\u00ac{\"src\":\"https://h/x.png\"}</img>", c_Structure.m_ProcessImages(imgs, 4, 3));
	}

	// Rule: file streams write and read UTF-8 bytes (sizes in bytes), "w" truncates, and an empty file reads as "".
	@Test
	public void fileStreamsKeepUtf8AndTruncate() {
		String text = "a\u00e9\u20ac\ud83d\ude00";
		assertEquals(1, bb_fileStorage.g_WriteFile(".handi", "u", text));
		assertEquals(10, bb_fileStorage.g_GetFileSize(".handi", "u"));
		assertEquals(text, bb_fileStorage.g_ReadFile(".handi", "u"));
		bb_fileStorage.g_WriteFile(".handi", "u", "\u00e9");
		assertEquals("\u00e9", bb_fileStorage.g_ReadFile(".handi", "u"));
		bb_fileStorage.g_WriteFile(".handi", "u", "");
		assertEquals(0, bb_fileStorage.g_GetFileSize(".handi", "u"));
		assertEquals("", bb_fileStorage.g_ReadFile(".handi", "u"));
		assertThrows(c_CustomException.class, () -> new c_FileStream().m_FileStream_new2("monkey://external/.handi/missing", "r"));
	}

	// Rule: monkey://external/ and cerberus://external/ are the same external storage root; recursive folders are made and removed there.
	@Test
	public void externalSchemesShareOneRoot() {
		String root = Environment.getExternalStorageDirectory().getPath();
		assertEquals(root + "/.handi/x", bb_filesystem.g_FixPath("monkey://external/.handi/x"));
		assertEquals(root + "/.handi/x", bb_filesystem.g_FixPath("cerberus://external/.handi/x"));
		bb_fileStorage.g_WriteFile(".handi", "x", "same \u00ac");
		c_FileStream f = new c_FileStream().m_FileStream_new2("cerberus://external/.handi/x", "r");
		assertEquals("same \u00ac", f.p_ReadString1(f.p_Length(), "utf8"));
		f.p_Close();
		assertTrue(bb_filesystem.g_CreateDir("cerberus://external/a/b/c", true));
		assertTrue(external("a/b/c").isDirectory());
		assertEquals(2, bb_filesystem.g_FileType("monkey://external/a/b"));
		bb_fileStorage.g_WriteFile("a/b", "f", "1");
		assertEquals(1, bb_fileStorage.g_EraseDirectory("a"));
		assertFalse(external("a").exists());
	}

	static String log() {
		StringBuilder b = new StringBuilder();
		for (ShadowLog.LogItem i : ShadowLog.getLogs()) b.append(i.msg).append('\n');
		return b.toString();
	}
}
