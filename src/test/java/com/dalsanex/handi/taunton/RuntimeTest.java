package com.dalsanex.handi.taunton;

import static com.dalsanex.handi.taunton.AppDriver.stored;
import static org.junit.Assert.*;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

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

	// The structure document's pages are written to page files, indexed, and loaded back as pages.
	@Test
	public void structurePagesBecomePageFilesAndLoadBack() throws Exception {
		c_Structure s = new c_Structure().m_Structure_new(sample());
		assertEquals(9, s.m_pageCount);
		for (int i = 0; i < s.m_pageCount; i++) s.p_ProcessPage(i);
		assertTrue(s.m_pagesJson.p_Get(0) instanceof c_JsonNull);
		assertTrue(stored("pages/40").isFile());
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
		c_Structure quoted = new c_Structure().m_Structure_new("{\"pages\":[{\"id\":5,\"title\":\"Say \\\"ah\\\"\",\"page\":{\"section\":\"\",\"blocks\":[]}}]}");
		quoted.p_ProcessPage(0);
		assertEquals("Say \"ah\"", new c_JsonObject().m_JsonObject_new3(bb_index.g_siteIndex.p_First()).p_GetString("title", ""));
	}

	// A tag the page parser does not know is skipped, and the block right after it is kept; a lone "<" is passed over.
	@Test
	public void unknownTagsKeepTheNextBlock() {
		c_Article a = new c_Article().m_Article_new2(0, "", "<c0><div><p>One</p></div><p>Two</p>", 0, 0, 320, 480, false);
		assertEquals(2, a.m_articleBlock.length);
		assertEquals(0, new c_Article().m_Article_new2(0, "", "<c0>1 < 2", 0, 0, 320, 480, false).m_articleBlock.length);
	}

	// Broken, block-less or missing page files fail to load.
	@Test
	public void brokenPagesFailToLoad() {
		c_Structure loader = new c_Structure().m_Structure_new2();
		assertEquals(1, bb_fileStorage.g_WriteFile(".handi/pages", "98", "{\"id\":98,\"page\":{\"blocks\":[}}"));
		assertEquals(-1, loader.p_LoadPage(98, ""));
		bb_fileStorage.g_WriteFile(".handi/pages", "99", "{\"id\":99,\"page\":{\"blocks\":[]}}");
		assertEquals(-1, loader.p_LoadPage(99, ""));
		assertEquals(-1, loader.p_LoadPage(97, ""));
		assertNull(loader.m_page);
	}

	// A page file is written to and read back from external storage as UTF-8, a shorter write replacing it whole;
	// missing files and folders give the failure values.
	@Test
	public void pageFileWritesAndReadsOnExternalStorage() throws Exception {
		String text = "{\"title\":\"Caf\u00e9 \u20ac5 \u00ac\"}";
		assertEquals(1, bb_fileStorage.g_WriteFile(".handi/pages", "7", text));
		assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(stored("pages/7").toPath()));
		assertEquals(text, bb_fileStorage.g_ReadFile(".handi/pages", "7"));
		bb_fileStorage.g_WriteFile(".handi/pages", "7", "\u00e9");
		assertEquals("\u00e9", bb_fileStorage.g_ReadFile(".handi/pages", "7"));
		assertEquals("", bb_fileStorage.g_ReadFile(".handi/pages", "404"));
		assertEquals(0, bb_fileStorage.g_WriteFile(".handi/none/deeper", "7", text));
		assertFalse(stored("none").exists());
	}

	// The map reads a markers document the way c_RetroWebViewGoogleMap loads it.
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

	// Bad marker XML sets c_XMLError and gives no document; a header after leading spaces still parses.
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

	// JSON text round trips through p_ToJson without escaping '/', keeping raw newlines, and broken text throws.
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

	// JSON arrays write, search and filter null slots as null, and compare unequal to a longer array.
	@Test
	public void jsonArraysTakeNullSlotsAndLongerArrays() {
		c_JsonArray a = new c_JsonArray().m_JsonArray_new(2);
		a.p_Set10(0, new c_JsonObject().m_JsonObject_new3("{\"k\":1,\"x\":2,\"y\":3}"));
		assertEquals("[{\"k\":1,\"x\":2,\"y\":3},null]", a.p_ToJson(false, "\t"));
		c_List5 found = new c_List5();
		assertSame(found, a.p__FindValuesRecursive(new String[] {"k"}, true, found));
		a.p_KeepChildKeys(new String[] {"k", "x"}, false, true);
		a.p_DiscardChildKeys(new String[] {"x"}, true);
		assertEquals("[{\"k\":1},null]", a.p_ToJson(false, "\t"));
		c_JsonArray b = new c_JsonArray().m_JsonArray_new3();
		b.p_PushInt(1);
		c_JsonArray c = (c_JsonArray) b.p_Copy();
		c.p_PushInt(2);
		assertTrue(c.p_Compare9(b, false));
		assertFalse(b.p_Compare9(c, false));
	}

	// Property values survive their own text: a bool's "true" and a string's quotes and backslashes in Export.
	@Test
	public void propertyValuesRoundTripThroughText() {
		c_PropertiesNode b = new c_PropertiesPropertyBool().m_PropertiesPropertyBool_new("b").ApplyBool(true, true);
		assertTrue(new c_PropertiesPropertyBool().m_PropertiesPropertyBool_new("c").ApplyString(b.GetStringValue(), true).GetBoolValue());
		c_PropertiesNode n = new c_PropertiesNode().m_PropertiesNode_new("");
		n.SetString("s", "say \"hi\" at c:\\x");
		assertEquals("say \"hi\" at c:\\x", new c_JsonObject().m_JsonObject_new3(n.Export(true, false)).p_GetString("s", ""));
	}

	// A property list reads index keys in GetAny* and RemoveKeys drops only the integer keys given.
	@Test
	public void propertyListsFindAndRemoveByIndexKeys() {
		c_PropertiesNode l = new c_PropertiesPropertyList().m_PropertiesPropertyList_new("l");
		l.AddInt(10);
		l.AddInt(11);
		l.AddInt(12);
		assertEquals(11, l.GetAnyInt(new String[] {"5", "1"}, -1));
		l.RemoveKeys(new String[] {"x", "2"});
		assertEquals(2, l.GetLength());
		assertEquals(10, l.GetPropertyWithIndex(0).GetIntValue());
	}

	// String maps keep keys sorted through many inserts in any order.
	@Test
	public void mapsStaySortedThroughInserts() {
		c_JsonObject o = new c_JsonObject().m_JsonObject_new();
		for (int i = 0; i < 200; i++) {
			int k = (i * 73) % 200;
			o.p_Set8(String.format("k%03d", k), new c_JsonString().m_JsonString_new("v" + k));
		}
		assertEquals(200, o.p_Length());
		String[] keys = o.m__KeyArray();
		for (int i = 0; i < 200; i++) assertEquals(String.format("k%03d", i), keys[i]);
		assertEquals("v42", o.p_GetString("k042", ""));
		assertNull(o.p_Get3("k200", null));
	}

	// The site index edits its lists by value: changed entries are replaced, new ones added, removed pages dropped.
	@Test
	public void siteIndexEditsByValue() {
		String sep = "\u201a\u00ac";
		bb_index.g_SaveIndex("{\"id\":1,\"t\":\"a\"}" + sep + "{\"id\":2,\"t\":\"old\"}" + sep + "{\"id\":3,\"t\":\"c\"}");
		bb_fileStorage.g_WriteFile(".handi/pages", "3", "{}");
		bb_index.g_siteIndex = new c_StringList().m_StringList_new(new String[] {"{\"id\":2,\"t\":\"new\"}", "{\"id\":4,\"t\":\"d\"}"});
		bb_index.g_ReIndex(new String[] {"3"}, false);
		String want = "{\"id\":1,\"t\":\"a\"}" + sep + "{\"id\":2,\"t\":\"new\"}" + sep + "{\"id\":4,\"t\":\"d\"}";
		assertEquals(want, bb_index.g_siteIndex.p_Join(sep));
		assertEquals(want, bb_fileStorage.g_ReadFile(".handi", "index"));
		assertFalse(stored("pages/3").exists());
	}

	// The string helpers under pages and settings: wildcard match, the headings index, path cleaning, picture URLs made https.
	@Test
	public void stringHelpersMatchIndexCleanAndSecure() {
		assertTrue(bb_stringtools.g_MatchPattern("hello world", "h*o w*d", 0, null));
		assertFalse(bb_stringtools.g_MatchPattern("hello world", "h*x", 0, null));
		assertEquals("A B ", c_Structure.m_Index("x<h1>A</h1><h1>B</h1><"));
		assertEquals("/a/b", bb_filepath.g_CleanPath("\\a\\b\\"));
		c_JsonArray imgs = new c_JsonArray().m_JsonArray_new3();
		imgs.p_Push16(new c_JsonObject().m_JsonObject_new3("{\"src\":\"http://h/x.png\"}"));
		assertEquals("<img>4\u00ac3\u00ac{\"src\":\"https://h/x.png\"}</img>", c_Structure.m_ProcessImages(imgs, 4, 3));
	}

	// The monkey://external/ and cerberus://external/ paths share one external storage root; recursive folders are made there.
	@Test
	public void externalSchemesShareOneRoot() {
		String root = Environment.getExternalStorageDirectory().getPath();
		assertEquals(root + "/.handi/x", bb_filesystem.g_FixPath("monkey://external/.handi/x"));
		assertEquals(root + "/.handi/x", bb_filesystem.g_FixPath("cerberus://external/.handi/x"));
		assertTrue(bb_filesystem.g_CreateDir("cerberus://external/.handi/a/b/c", true));
		assertTrue(stored("a/b/c").isDirectory());
		assertEquals(2, bb_filesystem.g_FileType("monkey://external/.handi/a/b"));
	}

	static String log() {
		StringBuilder b = new StringBuilder();
		for (ShadowLog.LogItem i : ShadowLog.getLogs()) b.append(i.msg).append('\n');
		return b.toString();
	}

	// Date arrays read their own fields (hour, weekday, time), weekdays hold for any year, and a month's first days step back into the one before.
	@Test
	public void dateArraysKeepTheirFieldsAndWeekdays() {
		int[] d = bb_datetime.g_CreateDate(2024, 3, 5, 8, 30, 15, 0);
		assertEquals(8, bb_datetime.g_Get12HourFrom24Hour2(d));
		assertEquals("am", bb_datetime.g_GetAmOrPm2(d));
		assertEquals("Tue", bb_datetime.g_DayOfWeekToString2(d, 3));
		assertArrayEquals(new int[] {2024, 2, 29, 8, 30, 15, 0}, bb_datetime.g_SubtractDays2(d, 5));
		assertArrayEquals(new int[] {2024, 9, 30, 0, 0, 0, 0}, bb_datetime.g_GetStartOfWeek2(bb_datetime.g_CreateDate(2024, 10, 5, 0, 0, 0, 0)));
		assertEquals(java.time.LocalDateTime.of(2024, 3, 5, 8, 30, 15).toEpochSecond(java.time.ZoneOffset.UTC),
			bb_datetime.g_DateToUnixTimestamp3(new int[] {2024, 3, 5, 8, 30, 15}));
		for (int y : new int[] {1600, 1899, 1900, 1901, 1999, 2000, 2023, 2100, 2104, 2400}) {
			for (int m : new int[] {1, 3, 12}) {
				assertEquals(y + "-" + m, java.time.LocalDate.of(y, m, 1).getDayOfWeek().getValue() - 1, bb_datetime.g_GetDayOfTheWeek(1, m, y));
			}
		}
		assertEquals("Friday", bb_datetime.g_DayToString(1999, 12, 31, 0));
	}

	// Rounding keeps the fraction's leading zeros and carries into the whole part; day differences count 29 February only when passed.
	@Test
	public void roundingAndDayDifferences() {
		assertEquals("2.05", bb_functions.g_RoundFloat(2.05f, 2));
		assertEquals("2", bb_functions.g_RoundFloat(1.999f, 2));
		assertEquals(60, bb_functions.g_getDateDifference(new String[] {"2024", "1", "1"}, new int[] {2024, 3, 1}));
		assertEquals(1, bb_functions.g_getDateDifference(new String[] {"2023", "12", "31"}, new int[] {2024, 1, 1}));
	}

	// A rectangle wholly left of or above the clip gives four zeros, and random picks reach the last element.
	@Test
	public void clipRectAndRandomPicks() {
		float[] none = {0, 0, 0, 0};
		assertArrayEquals(none, bb_misctools.g_ClipRect(new float[] {50, 50, 100, 100}, new float[] {10, 60, 20, 20}), 0);
		assertArrayEquals(none, bb_misctools.g_ClipRect(new float[] {50, 50, 100, 100}, new float[] {60, 10, 20, 20}), 0);
		bb_random.g_Seed = 1;
		boolean rnd = false, value = false;
		for (int i = 0; i < 50; i++) {
			rnd |= bb_misctools.g_RndArray4(new String[] {"a", "b"}).equals("b");
			value |= bb_misctools.g_RandomValue2(new int[] {1, 2}) == 2;
		}
		assertTrue(rnd && value);
	}

	// A date format's tokens may follow one another with no separator.
	@Test
	public void adjacentDateTokensParse() {
		assertArrayEquals(new int[] {2024, 3, 15, 9, 5, 0, 0}, bb_parsedate.g_ParseDate3("20240315 0905", "YYYYMMDD hhmm"));
	}

	// A missing pattern token fails the match, splits reach their cap, quoted text and escaped braces are kept,
	// ints are ASCII digits and extensions match whole.
	@Test
	public void stringToolsMatchSplitStripAndTest() {
		assertFalse(bb_stringtools.g_MatchPattern("hello world", "h*x*", 0, null));
		assertFalse(bb_stringtools.g_MatchPattern("a_b", "a*b*c", 0, null));
		assertArrayEquals(new String[] {"a", "b,c"}, bb_stringtools.g_SplitWithExclusion2("a,b,c", ",", "'", "'", 2));
		assertArrayEquals(new String[] {"a", "'b,c'", "d"}, bb_stringtools.g_SplitWithExclusion2("a,'b,c',d", ",", "'", "'", 0));
		assertArrayEquals(new String[] {"a", "'b, c'", "d"}, bb_stringtools.g_SplitQuoted("a, 'b, c', d", ", ", "'"));
		assertEquals("\"q\"x y", bb_stringtools.g_StripBlock("\"q\"x{b} y", "{", "}", null));
		assertEquals("a\"b{c", bb_stringtools.g_StripBlock("a\"b{c", "{", "}", null));
		c_InlineModifierDelegate up = new c_InlineModifierDelegate() {
			public boolean p_OnInlineModifierAllowed(String type) { return type.equals("up"); }
			public String p_OnInlineModifier(String type, String content) { return content.toUpperCase(); }
		};
		assertEquals("<A\\}B>", bb_stringtools.g_EvalInlineModifiers("<$up{a\\}b}>", up));
		assertTrue(bb_stringtools.g_iIsStringAnInt("0123"));
		assertFalse(bb_stringtools.g_iIsStringAnInt("\ud55c\uc548"));
		assertTrue(bb_stringtools.g_iTestForExt("Photo.PNG", "txt, png"));
		assertFalse(bb_stringtools.g_iTestForExt("readme", "txt,png"));
		assertFalse(bb_stringtools.g_iTestForExt("a.ng", "png"));
	}
}
