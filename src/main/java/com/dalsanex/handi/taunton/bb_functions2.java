package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_functions2 {
	/**
	 * Every call returns the same cached array instance, so a caller that writes into it changes
	 * the whitelist for all later callers. It holds backslash, backspace, form feed, carriage
	 * return and tab but not the double quote.
	 */
	public static int[] g_GetEscapeDefaultWhitelist() {
		if (!bb_constants.g_escapeCacheDefaultWhitelistBuilt) {
			bb_constants.g_escapeCacheDefaultWhitelistBuilt = true;
			bb_constants.g_escapeCacheDefaultWhitelist = new int[5];
			bb_constants.g_escapeCacheDefaultWhitelist[0] = 92;
			bb_constants.g_escapeCacheDefaultWhitelist[1] = 8;
			bb_constants.g_escapeCacheDefaultWhitelist[2] = 12;
			bb_constants.g_escapeCacheDefaultWhitelist[3] = 13;
			bb_constants.g_escapeCacheDefaultWhitelist[4] = 9;
		}
		return bb_constants.g_escapeCacheDefaultWhitelist;
	}

	/**
	 * Holds backslash, quote, backspace, form feed, carriage return and tab; each position must
	 * match g_GetEscapeCodes index for index.
	 */
	public static int[] g_GetEscapeChars() {
		if (!bb_constants.g_escapeCacheCharsBuilt) {
			bb_constants.g_escapeCacheCharsBuilt = true;
			bb_constants.g_escapeCacheChars = new int[6];
			bb_constants.g_escapeCacheChars[0] = 92;
			bb_constants.g_escapeCacheChars[1] = 34;
			bb_constants.g_escapeCacheChars[2] = 8;
			bb_constants.g_escapeCacheChars[3] = 12;
			bb_constants.g_escapeCacheChars[4] = 13;
			bb_constants.g_escapeCacheChars[5] = 9;
		}
		return bb_constants.g_escapeCacheChars;
	}

	/**
	 * Holds the letter written after a backslash for the character at the same index in
	 * g_GetEscapeChars; reordering one table without the other would emit the wrong escape.
	 */
	public static String[] g_GetEscapeCodes() {
		if (!bb_constants.g_escapeCacheCodesBuilt) {
			bb_constants.g_escapeCacheCodesBuilt = true;
			bb_constants.g_escapeCacheCodes = bb_std_lang.stringArray(6);
			bb_constants.g_escapeCacheCodes[0] = "\\";
			bb_constants.g_escapeCacheCodes[1] = "\"";
			bb_constants.g_escapeCacheCodes[2] = "b";
			bb_constants.g_escapeCacheCodes[3] = "f";
			bb_constants.g_escapeCacheCodes[4] = "r";
			bb_constants.g_escapeCacheCodes[5] = "t";
		}
		return bb_constants.g_escapeCacheCodes;
	}

	public static int g_FindUnicodePrefix(String str, int i) {
		int t_pos = str.indexOf("\\u", i);
		if (t_pos == -1) {
			t_pos = str.indexOf("\\U", i);
		}
		return t_pos;
	}

	public static int g_ParseUnicodeEscapeVector(String str, int i) {
		int t_space = str.length() - i;
		int t_count = 2;
		if (t_space >= 6) {
			int t_j = 2;
			while (t_j < 6) {
				int t_c = (int)str.charAt(i + t_j);
				// Accepts 0-9, A-F and a-f.
				if (!((t_c >= 48 && t_c <= 57) || (t_c >= 65 && t_c <= 70) || (t_c >= 97 && t_c <= 102))) {
					break;
				}
				t_count += 1;
				t_j += 1;
			}
			return t_count;
		}
		return t_count;
	}

	public static String g_EscapeString(String str) {
		String t_output = str;
		// Backslashes must be doubled first; doing it later would also double the backslashes
		// added by the replacements below.
		t_output = bb_std_lang.replace(t_output, "\\", "\\\\");
		t_output = bb_std_lang.replace(t_output, "\"", "\\\"");
		t_output = bb_std_lang.replace(t_output, bb_constants.g_JSON_STRING_ASC_8, "\\b");
		t_output = bb_std_lang.replace(t_output, bb_constants.g_JSON_STRING_ASC_12, "\\f");
		t_output = bb_std_lang.replace(t_output, "\r", "\\r");
		t_output = bb_std_lang.replace(t_output, "\t", "\\t");
		int t_start = 0;
		int t_pos = g_FindUnicodePrefix(t_output, t_start);
		while (t_pos != -1) {
			int t_next;
			int t_count = g_ParseUnicodeEscapeVector(t_output, t_pos);
			// An incomplete escape stays doubled, and the search resumes after the prefix and any
			// hex digits it has.
			if (t_count != 6) {
				t_next = t_pos + t_count;
			} else {
				int t_numBackslash = bb_stringtools.g_CountCharsBackwards(t_output, 92, t_pos);
				if (bb_misctools.g_IsEven(t_numBackslash)) {
					// drop the backslash doubled above so complete unicode escapes stay intact
					t_start = t_pos + 6;
					t_output = (bb_std_lang.slice(t_output, 0, t_pos - 1) + bb_std_lang.slice(t_output, t_pos, t_start) + bb_std_lang.slice(t_output, t_start));
				}
				t_next = t_start;
			}
			t_pos = g_FindUnicodePrefix(t_output, t_next);
		}
		return t_output;
	}

	// Follows a path of object keys and array indices such as "a.b[2].c"; returns null if any step is missing.
	public static c_JsonValue g_TraversePath(c_JsonValue t_item, String t_path) {
		int t_pathLength = t_path.length();
		int t_endIndex = t_pathLength - 1;
		c_JsonValue t_output = t_item;
		// t_state is the meaning of the current token: 7 a field name, 6 an index inside brackets,
		// 0 the gap after a closing bracket. t_lastState records the last thing seen: 1 a dot, 2
		// an opening bracket, 3 a closing bracket, 4 a token with only digits so far, 5 a token
		// with a non-digit. t_mode copies t_lastState when a token ends.
		int t_inBracket = 0;
		int t_lastState = 0;
		int t_stopCatch = 0;
		int t_tokenLength = 0;
		int t_stopped = 0;
		int t_mode = 0;
		int t_state = 7;
		int t_startIndex = 0;
		int t_nextState = 0;
		int t_nextIndex = 0;
		int t_isEnd = 0;
		int t_i = 0;
		// Example a[2].b: a is looked up when [ arrives, 2 is indexed when ] arrives, the dot
		// after ] is consumed in state 0, and b is looked up at the end of the string.
		while (t_i <= t_endIndex) {
			int t_char = (int)t_path.charAt(t_i);
			if (t_inBracket == 0) {
				// An opening bracket ends the current token and makes the next token an array
				// index.
				if (t_char == 91) {
					t_nextIndex = t_i + 1;
					t_mode = t_lastState;
					t_inBracket = 1;
					t_lastState = 2;
					t_stopped = 1;
					t_nextState = 6;
				} else if (t_char == 46) {
					t_nextIndex = t_i + 1;
					t_mode = t_lastState;
					t_lastState = 1;
					t_stopped = 1;
					t_nextState = 7;
				} else {
					t_stopCatch = 1;
				}
			} else {
				// A closing bracket ends the index token and switches to state 0, which consumes
				// nothing, so both a[1][2] and a[1].b continue.
				if (t_char == 93) {
					t_nextIndex = t_i + 1;
					t_mode = t_lastState;
					t_inBracket = 0;
					t_lastState = 3;
					t_stopped = 1;
					t_nextState = 0;
				} else {
					t_stopCatch = 1;
				}
			}
			if (t_stopCatch == 1) {
				// A token stays 4 only while every character is a digit: 12 gives 4, while 1a and
				// a1 give 5.
				if ((t_char >= 48 && t_char <= 57) && (t_tokenLength == 0 || t_lastState == 4)) {
					t_lastState = 4;
				} else {
					t_lastState = 5;
				}
				t_tokenLength += 1;
				t_stopCatch = 0;
			}
			// At the last character, an unclosed bracket fails the whole path, and a token with no
			// separator after it is closed here.
			if (t_i == t_endIndex) {
				if (t_inBracket != 0) {
					return null;
				}
				if (t_tokenLength > 0 && t_stopped == 0) {
					t_nextIndex = t_pathLength;
					t_mode = t_lastState;
					t_stopped = 1;
				}
				t_isEnd = 1;
			}
			if (t_stopped == 1) {
				// A token with no characters, such as the one between two dots, gets mode 0.
				if (t_tokenLength == 0) {
					t_mode = 0;
				}
				if (t_state == 7) {
					// An empty field name, as in .a or a..b, fails the lookup.
					if (t_mode == 0) {
						return null;
					}
					String t_fieldName = bb_std_lang.slice(t_path, t_startIndex, t_startIndex + t_tokenLength);
					c_JsonObject t_o = bb_std_lang.as(c_JsonObject.class, t_output);
					if (t_o == null) {
						return null;
					}
					t_output = t_o.p_Get3(t_fieldName, (c_JsonValue)(null));
					if (t_output == null) {
						return null;
					}
				} else if (t_state == 6) {
					// An index token must be all digits or empty, so [x], [-1] and [ 2] fail here.
					if (t_mode != 4 && t_mode != 0) {
						return null;
					}
					String t_arrayIndex = bb_std_lang.slice(t_path, t_startIndex, t_startIndex + t_tokenLength);
					int t_arrayPos = LangUtil.parseInt(t_arrayIndex.trim());
					if (t_arrayPos < 0) {
						return null;
					}
					c_JsonArray t_a = bb_std_lang.as(c_JsonArray.class, t_output);
					if (t_a == null) {
						return null;
					}
					// An index at or past the array length returns null instead of throwing.
					if (t_arrayPos >= t_a.p_Length()) {
						return null;
					}
					t_output = t_a.p_Get(t_arrayPos);
					if (t_output == null) {
						return null;
					}
				}
				// Starts a fresh empty token after the separator; the loop's increment below lands
				// exactly on t_nextIndex.
				if (t_isEnd == 0) {
					t_i = t_nextIndex - 1;
					t_state = t_nextState;
					t_startIndex = t_nextIndex;
					t_tokenLength = 0;
					t_stopped = 0;
					t_mode = 0;
				} else {
					t_stopped = 0;
				}
			}
			t_i = t_i + 1;
		}
		return t_output;
	}

	/**
	 * Escapes each whitelisted special character as a backslash plus its code and leaves sequences
	 * that already look escaped alone. Text between escapes is pushed in slices onto a
	 * c_StringStack and joined at the end.
	 */
	public static String g_ReEscapeJson(String str, int[] whitelist, boolean ignoreExistingJSON) {
		if (ignoreExistingJSON) {
			// A string that parses as a JSON object is returned unchanged; c_JsonError means it
			// does not parse, and escaping goes on.
			try {
				new c_JsonObject().m_JsonObject_new3(str);
				return str;
			} catch (c_JsonError t_catch) {
				// not valid JSON, so escape it below
			}
		}
		if (str.length() == 0) {
			return str;
		}
		c_StringStack t_output = new c_StringStack().m_StringStack_new3();
		int t_l = str.length();
		int[] t_escapeChars = g_GetEscapeChars();
		String[] t_escapeCodes = g_GetEscapeCodes();
		int t_avail = 0;
		int t_lastIndex = 0;
		// Entry i is the escape character itself when the whitelist contains it, and -1 otherwise.
		// No character code is -1, so characters outside the whitelist never match, and a match's
		// index still lines up with t_escapeCodes.
		int[] t_priorityList = new int[bb_std_lang.length(t_escapeChars)];
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_escapeChars)) {
			t_priorityList[t_i] = -1;
			int t_j = 0;
			while (t_j < bb_std_lang.length(whitelist)) {
				if (whitelist[t_j] == t_escapeChars[t_i]) {
					t_priorityList[t_i] = t_escapeChars[t_i];
				}
				t_j += 1;
			}
			t_i += 1;
		}
		t_i = 0;
		while (t_i < t_l) {
			int t_ch = (int)str.charAt(t_i);
			int t_index = bb_misctools.g_ArrayFind2(t_ch, t_priorityList);
			if (t_index != -1) {
				boolean t_isCharEscaped = false;
				// For a backslash, the length of the backslash run starting here decides whether
				// it already forms an escape.
				if (t_ch == 92) {
					int t_j = t_i + 1;
					int t_numBackslashes = 1;
					while (t_j < t_l && (int)str.charAt(t_j) == 92) {
						t_numBackslashes += 1;
						t_j += 1;
					}
					// A lone backslash followed by a letter in g_JSON_ALL_ESCAPE_CODE_CHARS is
					// kept, and that letter is skipped as well. A lone backslash at the end of the
					// string gets escaped.
					if (t_numBackslashes == 1) {
						if (t_i < t_l - 1) {
							if (bb_misctools.g_ArrayFind2((int)str.charAt(t_i + 1), bb_constants.g_JSON_ALL_ESCAPE_CODE_CHARS) != -1) {
								t_avail += 1;
								t_isCharEscaped = true;
							}
						}
					} else if (t_numBackslashes % 2 == 0) {
						t_avail += t_numBackslashes - 1;
						t_isCharEscaped = true;
					}
				}
				// Writes out the pending text, then a backslash and the code, so a tab becomes \t.
				// t_lastIndex moves past the character so it is not copied again.
				if (!t_isCharEscaped) {
					if (t_i > t_lastIndex) {
						t_output.p_Push9(bb_std_lang.slice(str, t_lastIndex, t_i));
					}
					t_output.p_Push9("\\");
					t_output.p_Push9(t_escapeCodes[t_index]);
					t_lastIndex = t_i + 1;
				}
				if (t_avail > 0) {
					t_i += t_avail;
					t_avail = 0;
				}
			}
			t_i = t_i + 1;
		}
		// Copies the tail after the last escaped character.
		if (t_lastIndex < t_l) {
			t_output.p_Push9(bb_std_lang.slice(str, t_lastIndex));
		}
		return t_output.p_Join("");
	}

	public static String g_ReEscapeJson2(String str, String whitelist, boolean ignoreExistingJSON) {
		// Each character of whitelist becomes one whitelist entry.
		return g_ReEscapeJson(str, bb_std_lang.toChars(whitelist), ignoreExistingJSON);
	}

	public static String g_ReEscapeJson3(String str, boolean ignoreExistingJSON) {
		// The default whitelist has no quote, so quotes pass through unescaped.
		return g_ReEscapeJson(str, g_GetEscapeDefaultWhitelist(), ignoreExistingJSON);
	}

	public static boolean[] g_BoolArrayFromJsonValues(c_JsonValue[] values) {
		// Each converter returns an array as long as its input; null elements keep the array
		// default of false, 0, 0.0 or null.
		boolean[] t_convertedValues = new boolean[bb_std_lang.length(values)];
		for (int t_i = 0; t_i < bb_std_lang.length(values); t_i = t_i + 1) {
			if (values[t_i] != null) {
				t_convertedValues[t_i] = values[t_i].p_BoolValue();
			}
		}
		return t_convertedValues;
	}

	public static int[] g_IntArrayFromJsonValues(c_JsonValue[] t_values) {
		int[] t_convertedValues = new int[bb_std_lang.length(t_values)];
		for (int t_i = 0; t_i < bb_std_lang.length(t_values); t_i = t_i + 1) {
			if (t_values[t_i] != null) {
				t_convertedValues[t_i] = t_values[t_i].p_IntValue();
			}
		}
		return t_convertedValues;
	}

	public static float[] g_FloatArrayFromJsonValues(c_JsonValue[] t_values) {
		float[] t_convertedValues = new float[bb_std_lang.length(t_values)];
		for (int t_i = 0; t_i < bb_std_lang.length(t_values); t_i = t_i + 1) {
			if (t_values[t_i] != null) {
				t_convertedValues[t_i] = t_values[t_i].p_FloatValue();
			}
		}
		return t_convertedValues;
	}

	public static String[] g_StringArrayFromJsonValues(c_JsonValue[] t_values) {
		String[] t_convertedValues = bb_std_lang.stringArray(bb_std_lang.length(t_values));
		for (int t_i = 0; t_i < bb_std_lang.length(t_values); t_i = t_i + 1) {
			if (t_values[t_i] != null) {
				t_convertedValues[t_i] = t_values[t_i].p_StringValue();
			}
		}
		return t_convertedValues;
	}
}
