/*
 * Boolean property node: every Apply* input is coerced to a boolean, and reads, comparisons and
 * JSON output convert it back as needed. Numbers map nonzero to true and objects map non-null to
 * true. Reads give 1 or 0, 1.0 or 0.0, or "true" or "false".
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_PropertiesPropertyBool extends c_PropertiesNode {
	boolean m__value=false;
	/**
	 * The base is set up with an empty key, then m__key is set directly to t_key.
	 */
	public final c_PropertiesPropertyBool m_PropertiesPropertyBool_new(String t_key) {
		super.m_PropertiesNode_new("");
		this.m__key=t_key;
		return this;
	}
	public final c_PropertiesPropertyBool m_PropertiesPropertyBool_new2() {
		super.m_PropertiesNode_new("");
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyBool(boolean t_in,boolean t_flipKey) {
		m__value=t_in;
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyInt(int t_in,boolean t_flipKey) {
		m__value=t_in!=0;
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyFloat(float t_in,boolean t_flipKey) {
		// NaN also counts as true, since NaN != 0.0f holds.
		m__value=t_in!=0.0f;
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyString(String t_in,boolean t_flipKey) {
		// Exactly "true" gives true. Otherwise needs both text other than exactly "false" and a
		// nonzero parse of the trimmed text. For example, " 2 " gives true and "0" gives false.
		m__value=t_in.compareTo("true")==0 || t_in.compareTo("false")!=0 && LangUtil.parseFloat(t_in.trim())!=0.0f;
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyObject(Object t_in,boolean t_flipKey) {
		m__value=(t_in)!=null;
		return this;
	}
	@Override
	public final c_JsonValue GetJsonValue() {
		return (new c_JsonBool()).m_JsonBool_new(m__value);
	}
	@Override
	public final boolean GetBoolValue() {
		return m__value;
	}
	@Override
	public final int GetIntValue() {
		if(m__value) {
			return 1;
		}
		return 0;
	}
	@Override
	public final float GetFloatValue() {
		if(m__value) {
			return 1.0f;
		}
		return 0.0f;
	}
	@Override
	public final String GetStringValue() {
		// String.valueOf gives "true" or "false", which ApplyString reads back to the same value.
		return String.valueOf(m__value);
	}
	@Override
	public final c_PropertiesStorage p_OnCreateStorage() {
		return null;
	}
	@Override
	public final void p_OnBuild(c_StringBuilder t_buffer,int t_indent,boolean t_short,boolean t_sorted) {
		t_buffer.p_Add(GetStringValue());
	}
	@Override
	public final c_JsonValue p_OnBuildJsonValue(boolean t_sorted) {
		return (new c_JsonBool()).m_JsonBool_new(m__value);
	}
	@Override
	public final c_PropertiesNode ApplyProperty(c_PropertiesNode t_input,boolean t_flipKey) {
		// A null input gives false; otherwise the input's own GetBoolValue decides.
		return ApplyBool(bb_misctools.g_IIF(t_input!=null,t_input!=null && t_input.GetBoolValue(),false),t_flipKey);
	}
	@Override
	public final c_PropertiesNode CopyWithKey(String t_key) {
		// Builds a fresh node with the new key and copies the export setting, value and meta into
		// it; this node is left as it was.
		return (new c_PropertiesPropertyBool()).m_PropertiesPropertyBool_new(t_key).p_SetExports(m__export).ApplyBool(m__value,true).ApplyMeta(m__meta,true);
	}
	@Override
	public final boolean MatchString(String t_value) {
		return bb_stringtools.g_MatchPattern(bb_stringtools.g_BoolToString(m__value),t_value,0,null);
	}
	@Override
	public final boolean CompareBool(boolean t_value,boolean t_almost) {
		return t_value==m__value;
	}
	@Override
	public final boolean CompareInt(int t_value,boolean t_almost) {
		return (t_value!=0)==m__value;
	}
	@Override
	public final boolean CompareFloat(float t_value,boolean t_almost) {
		return (t_value!=0.0f)==m__value;
	}
	@Override
	public final boolean CompareString(String t_value,boolean t_almost) {
		return bb_stringtools.g_StringToBool(t_value,true)==m__value;
	}
	@Override
	public final boolean CompareProperty(c_PropertiesNode t_value,boolean t_almost) {
		// Only another bool property can match; a float property holding 1.0 still compares false
		// here.
		return (bb_std_lang.as(c_PropertiesPropertyBool.class,t_value))!=null && t_value.GetBoolValue()==m__value;
	}
	@Override
	public final boolean IsEmpty() {
		// Empty means false, and Clear restores that state.
		return !m__value;
	}
	@Override
	public final c_PropertiesNode Clear() {
		m__value=false;
		return this;
	}
	@Override
	public final int GetType() {
		// Type code 1; the float property uses 3.
		return 1;
	}
}
