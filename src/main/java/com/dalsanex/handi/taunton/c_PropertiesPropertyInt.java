/*
 * Holds one int property value and converts it to and from the other property kinds. Every Apply
 * method coerces its input into m__value, and every Get, Compare and build method reads it back.
 * Booleans become 1 or 0, floats are truncated, and strings are trimmed and parsed with
 * LangUtil.parseInt. Objects become 1 when non-null. The t_clear flag is accepted but ignored,
 * since assigning the one field already replaces the old value.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_PropertiesPropertyInt extends c_PropertiesNode {
	/**
	 * Defaults to 0, which IsEmpty treats as empty and Clear restores.
	 */
	int m__value = 0;

	/**
	 * Sets the key after the base constructor, which is given an empty string; the second
	 * constructor leaves m__key as the base constructor left it.
	 */
	public final c_PropertiesPropertyInt m_PropertiesPropertyInt_new(String t_key) {
		super.m_PropertiesNode_new("");
		m__key = t_key;
		return this;
	}

	public final c_PropertiesPropertyInt m_PropertiesPropertyInt_new2() {
		super.m_PropertiesNode_new("");
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyBool(boolean t_value, boolean t_clear) {
		m__value = t_value ? 1 : 0;
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyInt(int t_value, boolean t_clear) {
		m__value = t_value;
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyFloat(float t_value, boolean t_clear) {
		// The cast drops the fraction toward zero, so 2.9f stores 2 and -2.9f stores -2.
		m__value = (int) t_value;
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyString(String t_value, boolean t_clear) {
		// t_value must be non-null because trim is called on it; surrounding whitespace is removed
		// before parsing.
		m__value = LangUtil.parseInt(t_value.trim());
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyObject(Object t_value, boolean t_clear) {
		m__value = ((t_value) != null ? 1 : 0);
		return this;
	}

	@Override
	public final int GetType() {
		// The list class checks GetType for 6 when merging, so this code keeps int nodes out of
		// that path.
		return 2;
	}

	@Override
	public final int GetLength() {
		return 0;
	}

	@Override
	public final c_JsonValue GetJsonValue() {
		return (new c_JsonNumber().m_JsonNumber_new(m__value));
	}

	@Override
	public final boolean GetBoolValue() {
		return m__value != 0;
	}

	@Override
	public final int GetIntValue() {
		return m__value;
	}

	@Override
	public final float GetFloatValue() {
		return m__value;
	}

	@Override
	public final String GetStringValue() {
		return String.valueOf(m__value);
	}

	@Override
	public final c_PropertiesStorage p_OnCreateStorage() {
		return null;
	}

	@Override
	public final void p_OnBuild(c_StringBuilder t_builder, int t_depth,
			boolean t_allProperties, boolean t_pretty) {
		// Writes only the decimal text, so depth and pretty settings have no effect on an int.
		t_builder.p_Add(GetStringValue());
	}

	@Override
	public final c_JsonValue p_OnBuildJsonValue(boolean t_allProperties) {
		return (new c_JsonNumber().m_JsonNumber_new(m__value));
	}

	@Override
	public final c_PropertiesNode ApplyProperty(c_PropertiesNode t_property,
			boolean t_clear) {
		// A null source applies 0; any other node supplies its own GetIntValue conversion.
		return ApplyInt((t_property) != null ? t_property.GetIntValue() : 0,
				t_clear);
	}

	@Override
	public final c_PropertiesNode CopyWithKey(String t_key) {
		// Builds a fresh node under the new key, then copies export flags, value and meta into it,
		// so the copy holds only the source's data.
		return (((new c_PropertiesPropertyInt().m_PropertiesPropertyInt_new(t_key))
				.p_SetExports(m__export).ApplyInt(m__value, true)).ApplyMeta(
				m__meta, true));
	}

	@Override
	public final boolean MatchString(String t_text) {
		return bb_stringtools.g_MatchPattern(String.valueOf(m__value), t_text, 0,
				null);
	}

	@Override
	public final boolean CompareBool(boolean t_value, boolean t_cast) {
		return t_value && m__value != 0;
	}

	@Override
	public final boolean CompareInt(int t_value, boolean t_cast) {
		return t_value == m__value;
	}

	@Override
	public final boolean CompareFloat(float t_value, boolean t_cast) {
		// Truncates before comparing, so 5.7f matches a stored 5.
		return (int) t_value == m__value;
	}

	@Override
	public final boolean CompareString(String t_value, boolean t_cast) {
		return LangUtil.parseInt(t_value.trim()) == m__value;
	}

	@Override
	public final boolean CompareProperty(c_PropertiesNode t_otherNode, boolean t_cast) {
		// bb_std_lang.as must return non-null for c_PropertiesPropertyInt, so a string node
		// holding "5" does not match a stored 5.
		return (bb_std_lang.as(c_PropertiesPropertyInt.class, t_otherNode)) != null
				&& t_otherNode.GetIntValue() == m__value;
	}

	@Override
	public final boolean IsEmpty() {
		return m__value == 0;
	}

	@Override
	public final c_PropertiesNode Clear() {
		m__value = 0;
		return this;
	}
}
