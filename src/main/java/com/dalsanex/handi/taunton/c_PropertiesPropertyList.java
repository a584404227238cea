/*
 * Keeps an ordered sequence of child property nodes in array storage and exposes it through the
 * shared node interface. Scalar values passed to the Add methods are wrapped in new typed child
 * nodes with empty keys. The array variants add one child per element, in order. Apply methods can
 * clear the list before appending, so unlike in the scalar nodes the t_clear flag matters here.
 * Properties taken from other nodes are passed through Copy before insertion. Key lookups parse
 * the key as an index, and the two build methods write the children in order, skipping
 * non-exported ones unless all properties are requested.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_PropertiesPropertyList extends c_PropertiesNode {
	public final c_PropertiesPropertyList m_PropertiesPropertyList_new(String t_key) {
		super.m_PropertiesNode_new("");
		m__key = t_key;
		return this;
	}

	public final c_PropertiesPropertyList m_PropertiesPropertyList_new2() {
		super.m_PropertiesNode_new("");
		return this;
	}

	/**
	 * Appends the node exactly as given, with no copy, and returns the list for chaining; the
	 * typed Add methods pass fresh nodes here and AddProperty passes a copy.
	 */
	public final c_PropertiesNode p_AddChildProperty(c_PropertiesNode t_property) {
		p_storage().p_Add9(t_property);
		return this;
	}

	@Override
	public final c_PropertiesNode AddBool(boolean t_value) {
		return (p_AddChildProperty((new c_PropertiesPropertyBool()
				.m_PropertiesPropertyBool_new("")).ApplyBool(t_value, true)));
	}

	@Override
	public final c_PropertiesNode AddInt(int t_value) {
		return (p_AddChildProperty((new c_PropertiesPropertyInt()
				.m_PropertiesPropertyInt_new("")).ApplyInt(t_value, true)));
	}

	@Override
	public final c_PropertiesNode AddFloat(float t_value) {
		return (p_AddChildProperty((new c_PropertiesPropertyFloat()
				.m_PropertiesPropertyFloat_new("")).ApplyFloat(t_value, true)));
	}

	@Override
	public final c_PropertiesNode AddString(String t_value) {
		return (p_AddChildProperty((new c_PropertiesPropertyString()
				.m_PropertiesPropertyString_new("")).ApplyString(t_value, true)));
	}

	@Override
	public final c_PropertiesNode AddObject(Object t_value) {
		return (p_AddChildProperty((new c_PropertiesPropertyObject()
				.m_PropertiesPropertyObject_new("")).ApplyObject(t_value, true)));
	}

	@Override
	public final c_PropertiesNode AddObjectArray(Object[] t_value) {
		int t_i = 0;
		// The index is advanced before the add, so each element from 0 to length-1 is appended
		// once, in order.
		while (t_i < bb_std_lang.length(t_value)) {
			Object t_o = t_value[t_i];
			t_i++;
			AddObject(t_o);
		}
		return this;
	}

	@Override
	public final c_PropertiesNode AddStringArray(String[] t_value) {
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_value)) {
			String t_o = t_value[t_i];
			t_i++;
			AddString(t_o);
		}
		return this;
	}

	@Override
	public final c_PropertiesNode AddFloatArray(float[] t_value) {
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_value)) {
			float t_o = t_value[t_i];
			t_i++;
			AddFloat(t_o);
		}
		return this;
	}

	@Override
	public final c_PropertiesNode AddIntArray(int[] t_value) {
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_value)) {
			int t_o = t_value[t_i];
			t_i++;
			AddInt(t_o);
		}
		return this;
	}

	@Override
	public final c_PropertiesNode AddBoolArray(boolean[] t_value) {
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_value)) {
			boolean t_o = t_value[t_i];
			t_i++;
			AddBool(t_o);
		}
		return this;
	}

	/**
	 * With t_clear true the old children are removed first, so ApplyBool(true, true) leaves
	 * exactly one child; with false the value is appended after the existing ones.
	 */
	@Override
	public final c_PropertiesNode ApplyBool(boolean t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddBool(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyInt(int t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddInt(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyFloat(float t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddFloat(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyString(String t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddString(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyObject(Object t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddObject(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyBoolArray(boolean[] t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddBoolArray(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyIntArray(int[] t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddIntArray(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyFloatArray(float[] t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddFloatArray(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyStringArray(String[] t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddStringArray(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode ApplyObjectArray(Object[] t_value, boolean t_clear) {
		if (t_clear) {
			Clear();
		}
		AddObjectArray(t_value);
		return this;
	}

	@Override
	public final c_PropertiesNode AddProperty(c_PropertiesNode t_property) {
		// A null property is stored as an object child holding null rather than skipped, so the
		// list still grows by one.
		if ((t_property) == null) {
			return AddObject(null);
		}
		// The child stored is the node returned by Copy, not t_property itself.
		return p_AddChildProperty(t_property.Copy());
	}

	@Override
	public final c_PropertiesNode AddUnknownBool(boolean t_value) {
		// The bb_functions4 parse helper decides which node type is created, not this list.
		return p_AddChildProperty(bb_functions4.g_ParseProperty10(t_value));
	}

	@Override
	public final c_PropertiesNode AddUnknownInt(int t_value) {
		return p_AddChildProperty(bb_functions4.g_ParseProperty9(t_value));
	}

	@Override
	public final c_PropertiesNode AddUnknownFloat(float t_value) {
		return p_AddChildProperty(bb_functions4.g_ParseProperty8(t_value));
	}

	@Override
	public final c_PropertiesNode AddUnknownString(String t_value) {
		return p_AddChildProperty(bb_functions4.g_ParseProperty7(t_value));
	}

	@Override
	public final c_PropertiesNode AddUnknownObject(Object t_value) {
		return p_AddChildProperty(bb_functions4.g_ParseProperty6(t_value));
	}

	@Override
	public final int GetType() {
		return 6;
	}

	@Override
	public final c_PropertiesStorage p_OnCreateStorage() {
		// Supplies the array implementation of c_PropertiesStorage that p_storage hands back for
		// the children.
		return (new c_PropertiesStorageArray().m_PropertiesStorageArray_new());
	}

	@Override
	public final void p_OnBuild(c_StringBuilder t_builder, int t_depth,
			boolean t_allProperties, boolean t_pretty) {
		// The non-pretty form opens with "[ " but closes with "]", so a list of 1 and 2 builds as
		// "[ 1, 2]".
		if (t_pretty) {
			t_builder.p_Add("[");
		} else {
			t_builder.p_Add("[ ");
		}
		// Hidden children are skipped before this flag changes, so no leading comma appears when
		// the first children are not exported.
		boolean t_justStarted;
		t_justStarted = true;
		c_PropertiesStorageIterator t_=
 p_storage().p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_PropertiesNode t_value= t_.p_NextObject();
			if (!(t_allProperties) && !t_value.GetExport()) {
				continue;
			}
			if (!t_justStarted) {
				t_builder.p_Add(", ");
			}
			// In pretty mode each child starts on its own line, indented one tab deeper. The comma
			// comes before the newline, so at depth 0 the list 1, 2 becomes "[\n\t1, \n\t2\n]".
			if (t_pretty) {
				t_builder.p_Add("\n");
				t_builder.p_AddRepeat("	", t_depth + 1);
			}
			t_value.p_OnBuild(t_builder, t_depth + 1, t_allProperties, t_pretty);
			t_justStarted = false;
		}
		// The closing bracket goes back to the caller's depth; an empty pretty list at depth 0
		// still gets the newline, giving "[\n]".
		if (t_pretty) {
			t_builder.p_Add("\n");
			t_builder.p_AddRepeat("	", t_depth);
		}
		t_builder.p_Add("]");
	}

	@Override
	public final c_JsonValue p_OnBuildJsonValue(boolean t_allProperties) {
		int t_validLen;
		// The JSON array is sized before it is filled, so the count must use the same export
		// filter as the fill loop. With three children, one of them hidden, both yield 2 and
		// indexes 0 and 1 are filled.
		if (t_allProperties) {
			t_validLen = GetLength();
		} else {
			t_validLen = 0;
			c_PropertiesStorageIterator t_=
 p_storage().p_ObjectEnumerator();
			while (t_.p_HasNext()) {
				c_PropertiesNode t_node= t_.p_NextObject();
				if (t_node.GetExport()) {
					t_validLen += 1;
				}
			}
		}
		int t_count;
		t_count = 0;
		c_JsonArray t_array;
		t_array = (new c_JsonArray().m_JsonArray_new(t_validLen));
		c_PropertiesStorageIterator t_2=
 p_storage().p_ObjectEnumerator();
		while (t_2.p_HasNext()) {
			c_PropertiesNode t_node2= t_2.p_NextObject();
			if (!(t_allProperties) && !t_node2.GetExport()) {
				continue;
			}
			// t_count advances only for children that are written, so skipped hidden children
			// leave no gaps in the JSON array.
			t_array.p_Set10(t_count, t_node2.p_OnBuildJsonValue(t_allProperties));
			t_count += 1;
		}
		return t_array;
	}

	public final boolean p_Valid(int t_index) {
		// Valid indexes run from 0 to count-1; a negative index or one equal to the count fails.
		return t_index >= 0 && t_index < p_storage().p_Count();
	}

	@Override
	public final c_PropertiesNode CopyWithKey(String t_key) {
		c_PropertiesNode t_list;
		// Export flags and meta are set on the new list before any children are added. Each child
		// then goes through AddProperty, so the new list holds Copy results under the new key.
		t_list = ((new c_PropertiesPropertyList()
				.m_PropertiesPropertyList_new(t_key)).p_SetExports(m__export)
				.ApplyMeta(m__meta, true));
		c_PropertiesStorageIterator t_=
 p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_PropertiesNode t_property= t_.p_NextObject();
			t_list.AddProperty(t_property);
		}
		return t_list;
	}

	@Override
	public final c_PropertiesNode GetPropertyWithIndex(int t_index) {
		if (!p_Valid(t_index)) {
			return null;
		}
		return p_storage().p_Get(t_index);
	}

	@Override
	public final c_PropertiesNode GetPropertyWithKey(String t_key) {
		// The key is trimmed and parsed as an index, so " 2 " returns the third child; an index
		// out of range returns null.
		return GetPropertyWithIndex(LangUtil.parseInt(t_key.trim()));
	}

	@Override
	public final c_PropertiesNode GetAnyProperty(String[] t_keyArray) {
		// Keys are tried in order; the first one that parses to a valid index with a non-null
		// child wins, and if none does, null is returned.
		if (GetType() == 6) {
			int t_i = 0;
			while (t_i < bb_std_lang.length(t_keyArray)) {
				String t_keyName = t_keyArray[t_i];
				t_i++;
				int t_index;
				t_index = LangUtil.parseInt(t_keyName.trim());
				if (p_Valid(t_index)) {
					c_PropertiesNode t_value;
					t_value = p_storage().p_Get(t_index);
					if ((t_value) != null) {
						return t_value;
					}
				}
			}
		}
		return null;
	}

	@Override
	public final c_PropertiesNode p_GetFirstProperty() {
		return p_storage().p_First();
	}

	@Override
	public final c_PropertiesNode p_GetLastProperty() {
		return p_storage().p_Last();
	}

	@Override
	public final c_PropertiesNode ApplyProperty(c_PropertiesNode t_property,
			boolean t_clear) {
		// A null source empties the list even when t_clear is false, so ApplyProperty(null, false)
		// leaves zero children.
		if (t_clear || (t_property) == null) {
			Clear();
		}
		if ((t_property) != null) {
			// Another list is merged element by element, so applying [2, 3] to [1] without
			// clearing gives [1, 2, 3]; any other node is appended as one copied child.
			if (t_property.GetType() == 6) {
				c_PropertiesStorageIterator t_=
 t_property.p_ObjectEnumerator();
				while (t_.p_HasNext()) {
					c_PropertiesNode t_element= t_.p_NextObject();
					AddProperty(t_element);
				}
			} else {
				AddProperty(t_property);
			}
		}
		return this;
	}
}
