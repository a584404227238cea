/*
 * Holds an arbitrary object reference as a property value. Apply methods for primitives and
 * strings replace the reference with a newly created wrapper object for that value, while
 * ApplyObject stores the given reference itself. Comparisons use reference identity, and
 * serialization writes a fixed placeholder instead of the value. As in the other scalar nodes,
 * t_clear is ignored.
 */
package com.dalsanex.handi.taunton;

class c_PropertiesPropertyObject extends c_PropertiesNode {
	Object m__value = null;

	public final c_PropertiesPropertyObject m_PropertiesPropertyObject_new(
			String t_key) {
		super.m_PropertiesNode_new("");
		m__key = t_key;
		return this;
	}

	public final c_PropertiesPropertyObject m_PropertiesPropertyObject_new2() {
		super.m_PropertiesNode_new("");
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyBool(boolean t_value, boolean t_clear) {
		m__value = (new c_BoolObject().m_BoolObject_new(t_value));
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyInt(int t_value, boolean t_clear) {
		m__value = (new c_IntObject().m_IntObject_new(t_value));
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyFloat(float t_value, boolean t_clear) {
		m__value = (new c_FloatObject().m_FloatObject_new2(t_value));
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyString(String t_value, boolean t_clear) {
		m__value = (new c_StringObject().m_StringObject_new3(t_value));
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyObject(Object t_value, boolean t_clear) {
		m__value = t_value;
		return this;
	}

	@Override
	public final int GetType() {
		return 5;
	}

	@Override
	public final int GetLength() {
		return 0;
	}

	@Override
	public final Object GetObjectValue() {
		return m__value;
	}

	@Override
	public final c_PropertiesStorage p_OnCreateStorage() {
		return null;
	}

	@Override
	public final void p_OnBuild(c_StringBuilder t_builder, int t_depth,
			boolean t_allProperties, boolean t_pretty) {
		// Writes the quoted placeholder "<object>" whatever m__value holds, including null.
		t_builder.p_Add("\"<object>\"");
	}

	@Override
	public final c_PropertiesNode ApplyProperty(c_PropertiesNode t_property,
			boolean t_clear) {
		// Takes the source's GetObjectValue, so applying one object node to another passes on the
		// same reference.
		return ApplyObject(
				(t_property) != null ? t_property.GetObjectValue() : null,
				t_clear);
	}

	@Override
	public final c_PropertiesNode CopyWithKey(String t_key) {
		// ApplyObject stores m__value as-is, so the copy points at the same object as the
		// original.
		return (((new c_PropertiesPropertyObject()
				.m_PropertiesPropertyObject_new(t_key)).p_SetExports(m__export)
				.ApplyObject(m__value, true)).ApplyMeta(m__meta, true));
	}

	@Override
	public final boolean CompareObject(Object t_value, boolean t_cast) {
		// Uses ==, so only the identical object matches; a separate object that looks equal
		// returns false.
		return t_value == m__value;
	}

	@Override
	public final boolean CompareProperty(c_PropertiesNode t_otherNode,
			boolean t_cast) {
		return (bb_std_lang.as(c_PropertiesPropertyObject.class, t_otherNode)) != null
				&& t_otherNode.GetObjectValue() == m__value;
	}

	@Override
	public final boolean IsEmpty() {
		// Only null counts as empty; a wrapper created for false or 0 is a non-null object and so
		// is not empty.
		return (m__value) == null;
	}

	@Override
	public final c_PropertiesNode Clear() {
		m__value = null;
		return this;
	}
}
