/*
 * Turns JSON text into a tree of c_JsonValue nodes and writes it back out, with this object node
 * keeping its members in a c_StringMap. Parsing is a recursive descent from m__ParseValue into
 * m__ParseObject, m__ParseArray, m__ParseString and m__ParseNumber. Each of these takes a
 * one-element int array as a shared cursor and moves it past what it consumed. Writing runs
 * through p__BuildBuffer, with p__CountChunks tallying the pieces. The key filters reach child
 * values through c_JsonValue's own versions of the same methods.
 */
package com.dalsanex.handi.taunton;

/**
 * JSON object with type code 0, held in a c_StringMap, so keys come out sorted. JSON null is
 * stored as the c_JsonNull instance. m_JsonObject_new3 parses JSON text and throws c_JsonError on
 * text that is not an object; anything after the closing brace is ignored.
 */
class c_JsonObject extends c_JsonValue {
	/**
	 * Every getter, writer and key filter goes through this map, and the parser fills it directly
	 * from m__ParseObject.
	 */
	c_StringMap m__data = new c_StringMap().m_StringMap_new();
	public final c_JsonObject m_JsonObject_new() {
		super.m_JsonValue_new();
		return this;
	}
	public final c_JsonObject m_JsonObject_new3(String t_json) {
		super.m_JsonValue_new();
		// The cursor starts at index 0 and is shared by every nested parse call.
		int[] t_pos = new int[1];
		// m__Skip only peeks, so m__ParseObject's m__Expect still consumes the brace; empty or
		// all-whitespace text gives -1 here and throws.
		if (m__Skip(t_json, t_pos) != '{') {
			throw new c_JsonError().m_JsonError_new();
		}
		m__ParseObject(t_json, t_pos, this);
		return this;
	}
	/**
	 * The stored value, or dflt when the key is missing.
	 */
	public final c_JsonValue p_Get3(String t_key, c_JsonValue t_dflt) {
		c_JsonValue t_v = m__data.p_Get1(t_key);
		// A JSON null is stored as the c_JsonNull instance, not Java null, so it is returned
		// rather than replaced by dflt.
		if (t_v == null) {
			return t_dflt;
		}
		return t_v;
	}
	public final int p_GetInt(String t_key, int t_dflt) {
		c_JsonValue t_v = m__data.p_Get1(t_key);
		if (t_v == null) {
			return t_dflt;
		}
		// Only a missing key yields dflt; a present value of any type is converted by its own
		// p_IntValue.
		return t_v.p_IntValue();
	}
	public final String p_GetString(String t_key, String t_dflt) {
		c_JsonValue t_v = m__data.p_Get1(t_key);
		if (t_v == null) {
			return t_dflt;
		}
		return t_v.p_StringValue();
	}
	public final void p_Set8(String t_key, c_JsonValue t_val) {
		m__data.p_Set8(t_key, t_val);
	}
	public final c_MapKeys2 p_Keys() {
		return m__data.p_Keys();
	}
	public final int p_Type() {
		return 0;
	}
	public final int p_Length() {
		return m__data.p_Count();
	}
	public final boolean p_IsEmpty() {
		return m__data.p_IsEmpty();
	}
	/**
	 * Shallow, like c_JsonArray.p_Copy: a new map sharing the values.
	 */
	public final c_JsonValue p_Copy() {
		c_JsonObject t_o = new c_JsonObject().m_JsonObject_new();
		c_NodeEnumerator4 t_e = m__data.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			c_Node6 t_n = t_e.p_NextObject();
			t_o.m__data.p_Set8(t_n.p_Key(), t_n.p_Value());
		}
		return t_o;
	}
	/**
	 * Every key of val must be here with an equal value; exact also needs the same key count.
	 */
	public final boolean p_Compare9(c_JsonValue t_val, boolean t_exact) {
		c_JsonObject t_o = bb_std_lang.as(c_JsonObject.class, t_val);
		// Only val's keys are checked against this map: if this is {"a":1,"b":2} and val is
		// {"a":1}, the non-exact result is true, and exact is false because the counts are 2 and
		// 1.
		if (t_o == null || t_exact && t_o.p_Length() != p_Length()) {
			return false;
		}
		c_NodeEnumerator4 t_e = t_o.m__data.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			c_Node6 t_n = t_e.p_NextObject();
			c_JsonValue t_mine = m__data.p_Get1(t_n.p_Key());
			// Nested values are compared by val's child with exact passed down, so nested objects
			// follow the same rule.
			if (t_mine == null || !t_n.p_Value().p_Compare9(t_mine, t_exact)) {
				return false;
			}
		}
		return true;
	}
	public final int p__CountChunks(boolean t_prettyFlag, int t_level) {
		int t_count = m__data.p_Count();
		// Compact count: one for the opening brace, one key piece per member and count-1 commas,
		// so two members give 1+2+1 = 4 before the values; the final +1 is the closing brace.
		int t_l = 1 + t_count;
		if (t_count > 1) {
			t_l += t_count - 1;
		}
		if (t_prettyFlag) {
			// In pretty mode each member adds level+1 indentation pieces, and a non-empty object
			// adds level plus one more for its closing line.
			t_l += t_count * (t_level + 1) + t_level + (t_count > 0 ? 1 : 0);
		}
		c_NodeEnumerator4 t_e = m__data.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			c_JsonValue t_v = t_e.p_NextObject().p_Value();
			// A Java null member counts as one piece, like the literal null that p__BuildBuffer
			// writes for it.
			t_l += t_v != null ? t_v.p__CountChunks(t_prettyFlag, t_level + 1) : 1;
		}
		return t_l + 1;
	}
	/**
	 * Compact: {"a":1,"b":"x"}. Pretty: one "key": value per line at level+1 tabs.
	 */
	public final void p__BuildBuffer(c_StringBuilder t_buff, boolean t_prettyFlag, int t_level, String t_tab) {
		t_buff.p_Add("{");
		boolean t_next = false;
		c_NodeEnumerator4 t_e = m__data.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			c_Node6 t_n = t_e.p_NextObject();
			if (t_next) {
				t_buff.p_Add(",");
			}
			// The flag is set after the first member, so commas only go between members.
			t_next = true;
			if (t_prettyFlag) {
				t_buff.p_Add("\n");
				t_buff.p_AddRepeat(t_tab, t_level + 1);
			}
			t_buff.p_Add("\"" + bb_functions2.g_EscapeString(t_n.p_Key()) + (t_prettyFlag ? "\": " : "\":"));
			if (t_n.p_Value() != null) {
				t_n.p_Value().p__BuildBuffer(t_buff, t_prettyFlag, t_level + 1, t_tab);
			} else {
				t_buff.p_Add("null");
			}
		}
		// An empty object prints as {} even in pretty mode, because the closing newline is written
		// only after at least one member.
		if (t_prettyFlag && t_next) {
			t_buff.p_Add("\n");
			t_buff.p_AddRepeat(t_tab, t_level);
		}
		t_buff.p_Add("}");
	}
	/**
	 * Keeps the listed keys and removes the rest; negate keeps the rest instead.
	 */
	public final void p_KeepKeys(String[] t_keys, boolean t_negate) {
		// The keys are copied out first, so the loop can remove from m__data without also
		// enumerating it.
		String[] t_mine = m__KeyArray();
		for (int t_i = 0; t_i < t_mine.length; t_i = t_i + 1) {
			// A key is removed when "found in the list" equals negate: with keys a and b and the
			// list ["a"], negate false leaves a, and negate true leaves b.
			if ((bb_misctools.g_ArrayFind4(t_mine[t_i], t_keys) != -1) == t_negate) {
				m__data.p_Remove2(t_mine[t_i]);
			}
		}
	}
	public final void p_KeepChildKeys(String[] t_keys, boolean t_negate, boolean t_top) {
		c_NodeEnumerator4 t_e = m__data.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			c_JsonValue t_v = t_e.p_NextObject().p_Value();
			// t_top decides whether the same filter goes on down past the first level of children.
			t_v.p_KeepKeys(t_keys, t_negate);
			if (t_top) {
				t_v.p_KeepChildKeys(t_keys, t_negate, t_top);
			}
		}
	}
	public final void p_DiscardKeys(String[] t_keys) {
		for (int t_i = 0; t_i < bb_std_lang.length(t_keys); t_i = t_i + 1) {
			m__data.p_Remove2(t_keys[t_i]);
		}
	}
	public final void p_DiscardChildKeys(String[] t_keys, boolean t_top) {
		// An empty key list skips the walk over the children entirely.
		if (bb_std_lang.length(t_keys) > 0) {
			c_NodeEnumerator4 t_e = m__data.p_ObjectEnumerator();
			while (t_e.p_HasNext()) {
				c_JsonValue t_v = t_e.p_NextObject().p_Value();
				t_v.p_DiscardKeys(t_keys);
				if (t_top) {
					t_v.p_DiscardChildKeys(t_keys, t_top);
				}
			}
		}
	}
	final String[] m__KeyArray() {
		String[] t_out = new String[m__data.p_Count()];
		int t_i = 0;
		c_NodeEnumerator4 t_e = m__data.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			t_out[t_i] = t_e.p_NextObject().p_Key();
			t_i = t_i + 1;
		}
		return t_out;
	}

	// Parser: t_pos[0] is the index of the next character.

	/**
	 * Skips whitespace and returns the next character, or -1 at the end of the text.
	 */
	static int m__Skip(String t_s, int[] t_pos) {
		// Every character at or below space counts as whitespace, control characters included.
		while (t_pos[0] < t_s.length() && t_s.charAt(t_pos[0]) <= ' ') {
			t_pos[0] += 1;
		}
		// The character is returned as an int so that -1 can mark the end of the text without
		// matching any character.
		return t_pos[0] < t_s.length() ? t_s.charAt(t_pos[0]) : -1;
	}
	static void m__Expect(String t_s, int[] t_pos, int t_c) {
		if (m__Skip(t_s, t_pos) != t_c) {
			throw new c_JsonError().m_JsonError_new();
		}
		// The cursor moves only after a match; a mismatch throws and leaves it on the offending
		// character.
		t_pos[0] += 1;
	}
	/**
	 * Reads from the '{' to the matching '}' into t_obj; a repeated key keeps the last value.
	 */
	static void m__ParseObject(String t_s, int[] t_pos, c_JsonObject t_obj) {
		m__Expect(t_s, t_pos, '{');
		if (m__Skip(t_s, t_pos) == '}') {
			t_pos[0] += 1;
			return;
		}
		while (true) {
			// Member names must be quoted strings; a trailing comma before '}' fails here.
			if (m__Skip(t_s, t_pos) != '"') {
				throw new c_JsonError().m_JsonError_new();
			}
			String t_key = m__ParseString(t_s, t_pos);
			m__Expect(t_s, t_pos, ':');
			t_obj.m__data.p_Set8(t_key, m__ParseValue(t_s, t_pos));
			int t_c = m__Skip(t_s, t_pos);
			// The separator is consumed before it is checked, so on return the cursor sits just
			// past '}'; at the end of the text, -1 matches neither case and throws.
			t_pos[0] += 1;
			if (t_c == '}') {
				return;
			}
			if (t_c != ',') {
				throw new c_JsonError().m_JsonError_new();
			}
		}
	}
	static c_JsonArray m__ParseArray(String t_s, int[] t_pos) {
		c_JsonArray t_a = new c_JsonArray().m_JsonArray_new3();
		m__Expect(t_s, t_pos, '[');
		if (m__Skip(t_s, t_pos) == ']') {
			t_pos[0] += 1;
			return t_a;
		}
		while (true) {
			// Elements are pushed in text order; a trailing comma before ']' fails inside
			// m__ParseValue.
			t_a.p_Push16(m__ParseValue(t_s, t_pos));
			int t_c = m__Skip(t_s, t_pos);
			t_pos[0] += 1;
			if (t_c == ']') {
				return t_a;
			}
			if (t_c != ',') {
				throw new c_JsonError().m_JsonError_new();
			}
		}
	}
	static c_JsonValue m__ParseValue(String t_s, int[] t_pos) {
		int t_c = m__Skip(t_s, t_pos);
		if (t_c == '{') {
			c_JsonObject t_o = new c_JsonObject().m_JsonObject_new();
			m__ParseObject(t_s, t_pos, t_o);
			return t_o;
		}
		if (t_c == '[') {
			return m__ParseArray(t_s, t_pos);
		}
		if (t_c == '"') {
			return new c_JsonString().m_JsonString_new(m__ParseString(t_s, t_pos));
		}
		if (t_c == '-' || t_c >= '0' && t_c <= '9') {
			return c_JsonNumber.m_Instance(m__ParseNumber(t_s, t_pos));
		}
		// The literals are matched as prefixes, so "trueX" reads as true and leaves X for the
		// caller's separator check, which then throws.
		if (t_s.startsWith("true", t_pos[0])) {
			t_pos[0] += 4;
			return c_JsonBool.m_Instance(true);
		}
		if (t_s.startsWith("false", t_pos[0])) {
			t_pos[0] += 5;
			return c_JsonBool.m_Instance(false);
		}
		if (t_s.startsWith("null", t_pos[0])) {
			t_pos[0] += 4;
			return c_JsonNull.m_Instance();
		}
		// Any other character, including the end of the text (-1), is an error.
		throw new c_JsonError().m_JsonError_new();
	}
	/**
	 * The number's text as written: -?digits[.digits][(e|E)[+-]digits].
	 */
	static String m__ParseNumber(String t_s, int[] t_pos) {
		int t_start = t_pos[0];
		// m__ParseValue already saw '-' or a digit here, so charAt is within range.
		if (t_s.charAt(t_pos[0]) == '-') {
			t_pos[0] += 1;
		}
		// At least one integer digit is required, so "-" and "-.5" throw; leading zeros such as
		// "007" are accepted because any run of digits counts.
		if (m__Digits(t_s, t_pos) == 0) {
			throw new c_JsonError().m_JsonError_new();
		}
		if (t_pos[0] < t_s.length() && t_s.charAt(t_pos[0]) == '.') {
			t_pos[0] += 1;
			if (m__Digits(t_s, t_pos) == 0) {
				throw new c_JsonError().m_JsonError_new();
			}
		}
		if (t_pos[0] < t_s.length() && (t_s.charAt(t_pos[0]) == 'e' || t_s.charAt(t_pos[0]) == 'E')) {
			t_pos[0] += 1;
			if (t_pos[0] < t_s.length() && (t_s.charAt(t_pos[0]) == '+' || t_s.charAt(t_pos[0]) == '-')) {
				t_pos[0] += 1;
			}
			if (m__Digits(t_s, t_pos) == 0) {
				throw new c_JsonError().m_JsonError_new();
			}
		}
		// The number is returned as text for c_JsonNumber.m_Instance to convert; for "-1.5e+3" all
		// seven characters are consumed.
		return t_s.substring(t_start, t_pos[0]);
	}
	static int m__Digits(String t_s, int[] t_pos) {
		int t_start = t_pos[0];
		while (t_pos[0] < t_s.length() && t_s.charAt(t_pos[0]) >= '0' && t_s.charAt(t_pos[0]) <= '9') {
			t_pos[0] += 1;
		}
		return t_pos[0] - t_start;
	}
	/**
	 * Reads a quoted string and decodes its escapes. Raw control characters such as newlines are
	 * kept, since p_ToJson writes newlines unescaped and the app parses that output again.
	 */
	static String m__ParseString(String t_s, int[] t_pos) {
		StringBuilder t_out = new StringBuilder();
		// Reading starts one past the opening quote, which the callers have already checked.
		int t_i = t_pos[0] + 1;
		while (true) {
			if (t_i >= t_s.length()) {
				throw new c_JsonError().m_JsonError_new();
			}
			char t_c = t_s.charAt(t_i);
			t_i += 1;
			if (t_c == '"') {
				break;
			}
			if (t_c != '\\') {
				t_out.append(t_c);
				continue;
			}
			if (t_i >= t_s.length()) {
				throw new c_JsonError().m_JsonError_new();
			}
			t_c = t_s.charAt(t_i);
			t_i += 1;
			switch (t_c) {
				case '"': case '\\': case '/': t_out.append(t_c); break;
				case 'b': t_out.append('\b'); break;
				case 'f': t_out.append('\f'); break;
				case 'n': t_out.append('\n'); break;
				case 'r': t_out.append('\r'); break;
				case 't': t_out.append('\t'); break;
				case 'u':
					if (t_i + 4 > t_s.length()) {
						throw new c_JsonError().m_JsonError_new();
					}
					int t_code = 0;
					for (int t_j = 0; t_j < 4; t_j = t_j + 1) {
						// Character.digit takes both upper- and lower-case hex digits.
						int t_d = Character.digit(t_s.charAt(t_i + t_j), 16);
						if (t_d < 0) {
							throw new c_JsonError().m_JsonError_new();
						}
						t_code = t_code * 16 + t_d;
					}
					t_out.append((char) t_code);
					t_i += 4;
					break;
				default:
					throw new c_JsonError().m_JsonError_new();
			}
		}
		// The cursor is left just past the closing quote.
		t_pos[0] = t_i;
		return t_out.toString();
	}
}
