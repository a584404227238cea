package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

/**
 * JSON string with type code 5. StringValue is the raw text; the JSON form is quoted and escaped
 * by bb_functions2.g_EscapeString (newlines are left as they are).
 */
class c_JsonString extends c_JsonValue {
	String m__value = "";
	public final c_JsonString m_JsonString_new(String t_val) {
		super.m_JsonValue_new();
		m__value = t_val;
		return this;
	}
	public final String p__BuildString(boolean t_prettyFlag, int t_level) {
		return "\"" + bb_functions2.g_EscapeString(m__value) + "\"";
	}
	public final void p__BuildString1(c_StringBuilder t_buff, boolean t_prettyFlag, int t_level) {
		t_buff.p_Add(p__BuildString(t_prettyFlag, t_level));
	}
	public final String p_ToJson(boolean t_prettyFlag, String t_tab) {
		return p__BuildString(t_prettyFlag, 0);
	}
	/**
	 * "true", or a number other than zero.
	 */
	public final boolean p_BoolValue() {
		return bb_stringtools.g_StringToBool(m__value, true);
	}
	public final int p_IntValue() {
		return LangUtil.parseInt(m__value.trim());
	}
	public final float p_FloatValue() {
		return LangUtil.parseFloat(m__value.trim());
	}
	public final String p_StringValue() {
		return m__value;
	}
	public final boolean p_IsEmpty() {
		return m__value.length() == 0;
	}
	public final c_JsonValue p_Copy() {
		return new c_JsonString().m_JsonString_new(m__value);
	}
	public final boolean p_Compare9(c_JsonValue t_val, boolean t_exact) {
		return t_val != null && t_val.p_Type() == p_Type() && t_val.p_StringValue().compareTo(m__value) == 0;
	}
	public final int p_Type() {
		return 5;
	}
	public final int p__CountChunks(boolean t_prettyFlag, int t_level) {
		return 1;
	}
}
