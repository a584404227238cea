/*
 * Holds a property value as text and converts other kinds into it. Booleans go through
 * bb_stringtools.g_BoolToString, numbers through String.valueOf, and any object resets the text to
 * the empty string. Reads parse the trimmed text back into an int or float with LangUtil.
 * Comparisons with numbers work the other way: they format the number and compare the text
 * exactly. Serialization quotes the text after escaping it with bb_functions2.g_EscapeString, and
 * as in the other scalar nodes t_clear is ignored.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_PropertiesPropertyString extends c_PropertiesNode {
	String m__value = "";

	public final c_PropertiesPropertyString m_PropertiesPropertyString_new(String t_key) {
		super.m_PropertiesNode_new("");
		m__key = t_key;
		return this;
	}

	public final c_PropertiesPropertyString m_PropertiesPropertyString_new2() {
		super.m_PropertiesNode_new("");
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyBool(boolean t_value, boolean t_clear) {
		m__value = bb_stringtools.g_BoolToString(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyInt(int t_value, boolean t_clear) {
		m__value = String.valueOf(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyFloat(float t_value, boolean t_clear) {
		// String.valueOf keeps the float form, so 1f stores "1.0".
		m__value = String.valueOf(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyString(String t_value, boolean t_clear) {
		m__value = t_value;
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyObject(Object t_value, boolean t_clear) {
		// The object is discarded and its content is not converted to text.
		m__value = "";
		return this;
	}

	@Override
	public final int GetType() {
		return 4;
	}

	@Override
	public final int GetLength() {
		// Reports the character count of the text, where the int and object nodes report 0.
		return m__value.length();
	}

	@Override
	public final c_JsonValue GetJsonValue() {
		return (new c_JsonString().m_JsonString_new(m__value));
	}

	@Override
	public final boolean GetBoolValue() {
		return bb_stringtools.g_StringToBool(m__value, true);
	}

	@Override
	public final int GetIntValue() {
		// Whitespace is trimmed before parsing, so " 42 " reads as 42.
		return LangUtil.parseInt(m__value.trim());
	}

	@Override
	public final float GetFloatValue() {
		return LangUtil.parseFloat(m__value.trim());
	}

	@Override
	public final String GetStringValue() {
		return m__value;
	}

	@Override
	public final c_PropertiesStorage p_OnCreateStorage() {
		return null;
	}

	@Override
	public final void p_OnBuild(c_StringBuilder t_builder, int t_depth,
			boolean t_allProperties, boolean t_pretty) {
		// The quotes are added only here, so the stored value never carries them.
		t_builder.p_Add("\"");
		t_builder.p_Add(bb_functions2.g_EscapeString(GetStringValue()));
		t_builder.p_Add("\"");
	}

	@Override
	public final c_JsonValue p_OnBuildJsonValue(boolean t_allProperties) {
		return (new c_JsonString().m_JsonString_new(m__value));
	}

	@Override
	public final c_PropertiesNode ApplyProperty(c_PropertiesNode t_property,
			boolean t_clear) {
		// A null source applies the empty string.
		return ApplyString(
				(t_property) != null ? t_property.GetStringValue() : "",
				t_clear);
	}

	@Override
	public final c_PropertiesNode CopyWithKey(String t_key) {
		return (((new c_PropertiesPropertyString()
				.m_PropertiesPropertyString_new(t_key)).p_SetExports(m__export)
				.ApplyString(m__value, true)).ApplyMeta(m__meta, true));
	}

	@Override
	public final boolean MatchString(String t_text) {
		return bb_stringtools.g_MatchPattern(m__value, t_text, 0, null);
	}

	@Override
	public final boolean CompareBool(boolean t_value, boolean t_cast) {
		return t_value == bb_stringtools.g_StringToBool(m__value, true);
	}

	@Override
	public final boolean CompareInt(int t_value, boolean t_cast) {
		// Compares text, not numbers: 5 matches "5" but not " 5" or "05", because the stored value
		// is neither trimmed nor parsed.
		return String.valueOf(t_value).compareTo(m__value) == 0;
	}

	@Override
	public final boolean CompareFloat(float t_value, boolean t_cast) {
		// String.valueOf(1f) is "1.0", so a stored "1" does not match 1f.
		return String.valueOf(t_value).compareTo(m__value) == 0;
	}

	@Override
	public final boolean CompareString(String t_value, boolean t_cast) {
		// t_value must be non-null because compareTo is called on it; the match is exact and
		// case-sensitive.
		return t_value.compareTo(m__value) == 0;
	}

	@Override
	public final boolean CompareProperty(c_PropertiesNode t_otherNode,
			boolean t_cast) {
		// Only another string node can match, so an int node holding 5 never equals a stored "5".
		return (bb_std_lang.as(c_PropertiesPropertyString.class, t_otherNode)) != null
				&& t_otherNode.GetStringValue().compareTo(m__value) == 0;
	}

	@Override
	public final boolean IsEmpty() {
		// Whitespace-only text such as " " is not empty.
		return m__value.length() == 0;
	}

	@Override
	public final c_PropertiesNode Clear() {
		m__value = "";
		return this;
	}
}
