/*
 * Float property node: each Apply* input becomes a float, and reads convert it out again. Booleans
 * and objects map to 1.0 or 0.0, and strings are parsed after trimming.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_PropertiesPropertyFloat extends c_PropertiesNode {
	float m__value=0.0f;
	public final c_PropertiesPropertyFloat m_PropertiesPropertyFloat_new(String t_key) {
		super.m_PropertiesNode_new("");
		this.m__key=t_key;
		return this;
	}
	public final c_PropertiesPropertyFloat m_PropertiesPropertyFloat_new2() {
		super.m_PropertiesNode_new("");
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyBool(boolean t_in,boolean t_flipKey) {
		m__value=(float)((t_in ? 1 : 0));
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyInt(int t_in,boolean t_flipKey) {
		m__value=(float)(t_in);
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyFloat(float t_in,boolean t_flipKey) {
		m__value=t_in;
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyString(String t_in,boolean t_flipKey) {
		m__value=LangUtil.parseFloat(t_in.trim());
		return this;
	}
	@Override
	public final c_PropertiesNode ApplyObject(Object t_in,boolean t_flipKey) {
		m__value=(float)(((t_in)!=null ? 1 : 0));
		return this;
	}
	@Override
	public final c_JsonValue GetJsonValue() {
		return (new c_JsonNumber()).m_JsonNumber_new2(m__value);
	}
	@Override
	public final boolean GetBoolValue() {
		return m__value!=0.0f;
	}
	@Override
	public final int GetIntValue() {
		// The cast truncates toward zero: 2.7 gives 2, -2.7 gives -2, NaN gives 0, and
		// out-of-range values clamp to the int limits.
		return (int)(m__value);
	}
	@Override
	public final float GetFloatValue() {
		return m__value;
	}
	@Override
	public final String GetStringValue() {
		// Whole values gain a decimal part, so 3 becomes "3.0".
		return String.valueOf(m__value);
	}
	@Override
	public final int GetLength() {
		return 0;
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
		return (new c_JsonNumber()).m_JsonNumber_new2(m__value);
	}
	@Override
	public final c_PropertiesNode ApplyProperty(c_PropertiesNode t_input,boolean t_flipKey) {
		// A null input stores 0.0; otherwise the input's GetFloatValue is copied.
		return ApplyFloat(bb_misctools.g_IIF3(t_input!=null,t_input!=null ? t_input.GetFloatValue() : 0.0f,0.0f),t_flipKey);
	}
	@Override
	public final c_PropertiesNode CopyWithKey(String t_key) {
		return (new c_PropertiesPropertyFloat()).m_PropertiesPropertyFloat_new(t_key).p_SetExports(m__export).ApplyFloat(m__value,true).ApplyMeta(m__meta,true);
	}
	@Override
	public final boolean MatchString(String t_value) {
		// The pattern is matched against the String.valueOf text, so a stored 3 must be matched as
		// "3.0".
		return bb_stringtools.g_MatchPattern(String.valueOf(m__value),t_value,0,null);
	}
	@Override
	public final boolean CompareBool(boolean t_value,boolean t_almost) {
		return t_value && m__value!=0.0f;
	}
	@Override
	public final boolean CompareInt(int t_value,boolean t_almost) {
		// Large ints lose precision when widened to float: 16777217 converts to 16777216.0f, so it
		// equals a stored 16777216.
		return (float)(t_value)==m__value;
	}
	@Override
	public final boolean CompareFloat(float t_value,boolean t_almost) {
		// Exact equality: NaN never matches, even itself, while 0.0 and -0.0 match.
		return t_value==m__value;
	}
	@Override
	public final boolean CompareString(String t_value,boolean t_almost) {
		return LangUtil.parseFloat(t_value.trim())==m__value;
	}
	@Override
	public final boolean CompareProperty(c_PropertiesNode t_value,boolean t_almost) {
		// Only another float property can match, compared exactly through GetFloatValue.
		return (bb_std_lang.as(c_PropertiesPropertyFloat.class,t_value))!=null && t_value.GetFloatValue()==m__value;
	}
	@Override
	public final boolean IsEmpty() {
		// -0.0 is also empty, since -0.0f == 0.0f.
		return m__value==0.0f;
	}
	@Override
	public final c_PropertiesNode Clear() {
		m__value=0.0f;
		return this;
	}
	@Override
	public final int GetType() {
		// Type code 3; the bool property uses 1.
		return 3;
	}
}
