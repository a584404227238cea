package com.dalsanex.handi.taunton;

/**
 * Base of the JSON values. Type codes: 0 object, 1 array, 2 null, 3 bool, 4 number, 5 string.
 * The scalar getters default to false/0/"" and a value counts as empty unless a subclass says
 * otherwise. Output is built into a c_StringBuilder: leaves write themselves in
 * p__BuildString1, containers override p__BuildBuffer.
 */
abstract class c_JsonValue {
	public final c_JsonValue m_JsonValue_new() {
		return this;
	}
	public abstract int p_Type();
	public abstract c_JsonValue p_Copy();
	public abstract boolean p_Compare9(c_JsonValue t_val, boolean t_exact);
	public boolean p_BoolValue() {
		return false;
	}
	public int p_IntValue() {
		return 0;
	}
	public float p_FloatValue() {
		return 0.0f;
	}
	public String p_StringValue() {
		return "";
	}
	public int p_Length() {
		return 0;
	}
	public boolean p_IsEmpty() {
		return true;
	}
	public c_JsonIterator p_ObjectEnumerator() {
		return new c_JsonIterator().m_JsonIterator_new(this);
	}
	/**
	 * Compact output when prettyFlag is false; otherwise one entry per line indented with tab.
	 */
	public String p_ToJson(boolean t_prettyFlag, String t_tab) {
		c_StringBuilder t_buff = new c_StringBuilder().m_StringBuilder_new(p__CountChunks(t_prettyFlag, 0));
		p__BuildBuffer(t_buff, t_prettyFlag, 0, t_tab);
		return t_buff.p_ToString();
	}
	public void p__BuildBuffer(c_StringBuilder t_buff, boolean t_prettyFlag, int t_level, String t_tab) {
		p__BuildString1(t_buff, t_prettyFlag, t_level);
	}
	public void p__BuildString1(c_StringBuilder t_buff, boolean t_prettyFlag, int t_level) {
		p__BuildBuffer(t_buff, t_prettyFlag, t_level, "\t");
	}
	public int p__CountChunks(boolean t_prettyFlag, int t_level) {
		return 1;
	}
	// Key filters and value search only do something on objects and arrays.
	public void p_KeepKeys(String[] t_keys, boolean t_negate) {
	}
	public void p_KeepChildKeys(String[] t_keys, boolean t_negate, boolean t_top) {
	}
	public void p_DiscardKeys(String[] t_keys) {
	}
	public void p_DiscardChildKeys(String[] t_keys, boolean t_top) {
	}
	public c_List5 p__FindValuesRecursive(String[] t_keys, boolean t_top, c_List5 t_found) {
		return t_found;
	}
}
